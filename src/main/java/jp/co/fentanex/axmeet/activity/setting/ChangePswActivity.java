/*
 * Turns a stored password on or off and sets its value through the SPUtils keys is_open_password
 * and sys_password. The switch drives showPsw, which shows or hides the two password rows and the
 * save button. Turning the switch off, including at startup when the stored flag is false,
 * immediately writes false for the flag and "admin" for sys_password. Saving with the switch on
 * needs a non-empty new password with a matching confirmation.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivityChangePswBinding;
import jp.co.fentanex.axmeet.utils.MyToast;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class ChangePswActivity extends BaseActivity {


    private ActivityChangePswBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePswBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setSubTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setTitle(getResources().getString(R.string.change_psw));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                finish();
            }
        });
        binding.tvSave.setOnClickListener(v -> {

            if (binding.swPsw.isChecked()) {
                if (TextUtils.isEmpty(binding.etNewPsw.getText().toString())) {
                    MyToast.show(getResources().getString(R.string.psw_err1));
                    return;
                }
                // When the two entries differ, nothing is saved, no message is shown and the
                // screen stays open.
                if (binding.etConfirmPsw.getText().toString().equals(binding.etNewPsw.getText().toString())) {
                    SPUtils.put(this, "is_open_password", binding.swPsw.isChecked());
                    SPUtils.put(this, "sys_password", binding.etConfirmPsw.getText().toString());
                    finish();
                }
            } else {
                SPUtils.put(this, "is_open_password", binding.swPsw.isChecked());
                finish();
            }
        });

        Boolean isOpenPassword = (Boolean) SPUtils.get(this, "is_open_password", false);
        binding.swPsw.setChecked(isOpenPassword);
        // This runs with the stored value before the listener is attached; when that value is
        // false, the off branch of showPsw rewrites both keys.
        showPsw(binding.swPsw.isChecked());

        binding.swPsw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showPsw(isChecked);
            }
        });
    }


    public void showPsw(boolean isShow) {
        if (isShow) {
            binding.rlConfirmPsw.setVisibility(View.VISIBLE);
            binding.rlNewPsw.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
        } else {
            binding.rlConfirmPsw.setVisibility(View.GONE);
            binding.rlNewPsw.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
            // Switching off resets the stored password to "admin" at once, without pressing save.
            SPUtils.put(this, "is_open_password", false);
            SPUtils.put(this, "sys_password", "admin");
        }
    }

}
