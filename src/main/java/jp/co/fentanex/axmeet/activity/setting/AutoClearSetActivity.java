/*
 * Settings screen for an automatic clear at a daily time, stored under the SPUtils keys
 * is_auto_clear, clear_time_h and clear_time_m. onCreate loads the flag and the time, the switch
 * shows or hides the time row, and tapping the time opens a 24-hour TimePickerDialog that updates
 * the hour and minutes fields. The toolbar back action always saves the flag, but saves the time
 * only while the switch is on.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivityAutoClearSetBinding;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class AutoClearSetActivity extends BaseActivity {

    ActivityAutoClearSetBinding binding;
    /**
     * Working copy of the chosen time: loaded from storage in onCreate and replaced by each picker
     * selection.
     */
    int hour = 0;
    int minutes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAutoClearSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setSubTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setTitle(getResources().getString(R.string.auto_clear));

        Boolean isAutoClear = (Boolean) SPUtils.get(this, "is_auto_clear", false);
        binding.swAuto.setChecked(isAutoClear);
        // Visibility is applied once for the stored value here, because the change listener is
        // attached later and does not see this setChecked.
        showAutoClear(binding.swAuto.isChecked());

        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                // The toolbar back action is where these settings are written.
                SPUtils.put(AutoClearSetActivity.this, "is_auto_clear", binding.swAuto.isChecked());

                if (binding.swAuto.isChecked()) {
                    SPUtils.put(AutoClearSetActivity.this, "clear_time_h", hour);
                    SPUtils.put(AutoClearSetActivity.this, "clear_time_m", minutes);
                }

                finish();
            }
        });


        // Defaults to 00:00 when nothing was stored.
        hour = (int) SPUtils.get(this, "clear_time_h", 0);
        minutes = (int) SPUtils.get(this, "clear_time_m", 0);

        analysisTime(hour, minutes);

        binding.swAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showAutoClear(isChecked);
            }
        });


        binding.tvAutoClearTime.setOnClickListener(v -> {

            //显示时间提示框
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    //设置control显示值为刚刚拿到的值时间的值；
                    hour = hourOfDay;
                    minutes = minute;

                    String timeStr = hour + ":" + minutes;
                    binding.tvAutoClearTime.setText(timeStr);
                    // Formats the time with zero padding, replacing the unpadded text set just
                    // above; for example, 7 and 5 become "07:05".
                    analysisTime(hourOfDay, minute);
                }
            }, 0, 0, true).show();

        });

    }


    public void showAutoClear(boolean isShow) {
        if (isShow) {
            binding.rlAutoClear.setVisibility(View.VISIBLE);
        } else {
            binding.rlAutoClear.setVisibility(View.GONE);
        }
    }

    /**
     * Pads each part below 10 with a leading zero: (9, 30) gives "09:30" and (14, 3) gives
     * "14:03".
     */
    public void analysisTime(int hourOfDay, int minute) {
        String time = "";
        if (hourOfDay < 10) {

            if (minute < 10) {
                time = "0" + hourOfDay + ":0" + minute;
            } else {
                time = "0" + hourOfDay + ":" + minute;
            }

        } else {
            if (minute < 10) {
                time = hourOfDay + ":0" + minute;
            } else {
                time = hourOfDay + ":" + minute;
            }
        }
        binding.tvAutoClearTime.setText(time);
    }
}
