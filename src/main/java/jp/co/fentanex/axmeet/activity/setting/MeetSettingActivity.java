/*
 * Edits four meeting values stored as strings: total number, area, interval time and meeting name.
 * The fields are filled from SPUtils when the screen is created. They are written back only from
 * the toolbar back callback here, so values typed before leaving by another route are not saved by
 * this code.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.os.Bundle;
import android.view.View;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivitySetMeetingBinding;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class MeetSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetMeetingBinding binding = ActivitySetMeetingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setSubTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setTitle(getResources().getString(R.string.basic_content));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                // finish() only requests closing, so the bound fields are still readable by the
                // saves that follow.
                MeetSettingActivity.this.finish();

                // The raw text is stored without any numeric check, so an empty field is saved as
                // "".
                SPUtils.put(MeetSettingActivity.this, "total_num", binding.etTotalNum.getText().toString());
                SPUtils.put(MeetSettingActivity.this, "total_area", binding.etArea.getText().toString());
                SPUtils.put(MeetSettingActivity.this, "interval_time", binding.etIntervalTime.getText().toString());
                SPUtils.put(MeetSettingActivity.this, "meeting_name", binding.etMeetingName.getText().toString());
            }
        });


        // The String casts rely on these keys always holding strings, as the back callback writes
        // them. The defaults are "0", "0" and "5".
        String totalNum = (String) SPUtils.get(this, "total_num", "0");
        String totalArea = (String) SPUtils.get(this, "total_area", "0");
        String intervalTime = (String) SPUtils.get(this, "interval_time", "5");
        // SettingActivity.onResume reads this same key with the same default, so a renamed meeting
        // appears there on return.
        String meetingName = (String) SPUtils.get(this, "meeting_name", getResources().getString(R.string.home_title));

        binding.etTotalNum.setText(totalNum);
        binding.etArea.setText(totalArea);
        binding.etIntervalTime.setText(intervalTime);
        binding.etMeetingName.setText(meetingName);
    }
}
