/*
 * Two switches persist the debug flags "is_debug_options" and "is_debug" through SPUtils. Their
 * listeners keep the flags linked. Turning the options switch off also clears and unchecks the
 * debug switch. Turning the debug switch on also sets and checks the options switch. As a result,
 * "is_debug" is never left true while "is_debug_options" is false.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivityDebuglistBinding;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class DebugListActivity extends AppCompatActivity {
    private ActivityDebuglistBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDebuglistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getResources().getString(R.string.debug_options));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                DebugListActivity.this.finish();
            }
        });

        // The stored state is applied before the listener is attached, so this setChecked call
        // writes nothing back to preferences.
        binding.swDebugOptions.setChecked((Boolean) SPUtils.get(getApplicationContext(), "is_debug_options", false));
        binding.swDebugOptions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked){
                    SPUtils.put(getApplicationContext(), "is_debug", false);
                    // This fires the debug switch's listener with false, which stores false again
                    // and leaves the options switch alone, so the two listeners cannot loop.
                    binding.swDebug.setChecked(false);
                }
                SPUtils.put(getApplicationContext(), "is_debug_options", isChecked);
            }
        });

        Boolean is_debug = (Boolean) SPUtils.get(getApplicationContext(), "is_debug", false);
        binding.swDebug.setChecked(is_debug);
        binding.swDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.put(getApplicationContext(), "is_debug", isChecked);

                if (isChecked){
                    SPUtils.put(getApplicationContext(), "is_debug_options", true);
                    // This fires the options listener with true. That listener skips its clearing
                    // branch and stores true again, so the calls end there. If the options switch
                    // is already checked, no callback fires.
                    binding.swDebugOptions.setChecked(true);
                }
            }
        });

    }
}
