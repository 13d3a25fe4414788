package jp.co.fentanex.axmeet.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import jp.co.fentanex.axmeet.databinding.DialogChangePersonBinding;
import jp.co.fentanex.mylibrary.utils.SPUtils;

/**
 * Corrects the live head count. Saving stores the number as "area_person" and the difference to
 * the cameras' count ("stay_num") as "differ_num", so the number stays the live count. Cancel
 * and close store the count the dialog was opened with, so the screen keeps showing it.
 */
public class ChangePersonDialog extends Dialog {
    private final DialogChangePersonBinding binding;
    // The count the dialog was opened with: the first number set into the field.
    private String openedNum;

    public ChangePersonDialog(Context context) {
        super(context);
        binding = DialogChangePersonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The plus button adds 1 to the field's current number, and an empty field counts as 0.
        binding.tvAdd.setOnClickListener(v -> setEtNum(Integer.toString(getNum() + 1)));
        // The count never goes below 0.
        binding.tvReduce.setOnClickListener(v -> setEtNum(Integer.toString(Math.max(getNum() - 1, 0))));
        binding.tvClear.setOnClickListener(v -> setEtNum("0"));
        binding.tvSave.setOnClickListener(v -> {
            // stay_num is read with a String default, so it must be stored as a String. For
            // example, saving 9 while stay_num is "6" stores differ_num "3".
            int stay = Integer.parseInt((String) SPUtils.get(context, "stay_num", "0"));
            SPUtils.put(context, "differ_num", Integer.toString(getNum() - stay));
            SPUtils.put(context, "area_person", Integer.toString(getNum()));
            dismiss();
        });
        // Cancel and close write back the opening count, whatever has been typed since.
        View.OnClickListener keepCount = v -> {
            SPUtils.put(context, "area_person", openedNum);
            dismiss();
        };
        binding.tvCancel.setOnClickListener(keepCount);
        binding.ivClose.setOnClickListener(keepCount);
    }

    public void setEtNum(String num) {
        if (openedNum == null) {
            // Only the first call records the opening count. Later calls from the plus, minus and
            // clear buttons leave it as it is.
            openedNum = num;
        }
        binding.etNum.setText(num);
    }

    private int getNum() {
        String num = binding.etNum.getText().toString();
        // An empty field reads as 0; Integer.parseInt throws on any other text that is not a
        // number.
        return TextUtils.isEmpty(num) ? 0 : Integer.parseInt(num);
    }
}
