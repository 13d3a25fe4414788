/*
 * Builds the password dialog from its bound layout and checks the typed password on each press of
 * enter, against the value stored at that moment. Only a match starts the settings screen and
 * closes the dialog.
 */
package jp.co.fentanex.axmeet.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.activity.setting.SettingActivity;
import jp.co.fentanex.axmeet.databinding.DialogSettingBinding;
import jp.co.fentanex.axmeet.utils.MyToast;
import jp.co.fentanex.mylibrary.utils.SPUtils;

/**
 * Asks for the settings password ("sys_password", "admin" until one is set); the right one opens
 * the settings.
 */
public class ConfigDialog extends Dialog {

    public ConfigDialog(Context context, String title) {
        super(context);
        DialogSettingBinding binding = DialogSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDialogTitle.setText(title);
        binding.btEnter.setOnClickListener(v -> {
            String password = binding.etPassword.getText().toString();
            // An empty field only shows the empty-password toast and is never compared.
            if (TextUtils.isEmpty(password)) {
                MyToast.show(context.getString(R.string.psw_empty));
            } else if (password.equals(SPUtils.get(context, "sys_password", "admin"))) {
                context.startActivity(new Intent(context, SettingActivity.class));
                // Dismissing only on success leaves the dialog open for another try after a wrong
                // password.
                dismiss();
            } else {
                MyToast.show(context.getString(R.string.psw_error));
            }
        });
    }
}
