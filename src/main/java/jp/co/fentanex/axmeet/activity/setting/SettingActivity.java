/*
 * Acts as the settings hub. Each row opens a sub-screen. The screen also shows the stored language
 * label, the app's versionName and the meeting name. A hidden debug row appears after rapid taps
 * on the version row. onResume re-reads the meeting name and the debug-options flag, so changes
 * made in MeetSettingActivity or DebugListActivity show on return.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.databinding.ActivitySettingBinding;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;

    /**
     * These two fields hold the tap-counter state for the version row. They persist only while
     * this activity instance lives.
     */
    long lastClickTime = 0L;
    int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                SettingActivity.this.finish();
            }
        });

        binding.rlSettingMeeting.setOnClickListener(view -> {
            jumpActivity(MeetSettingActivity.class);
        });

        binding.rlSettingCamera.setOnClickListener(view -> {
            jumpActivity(CameraListActivity.class);
        });

        binding.rlClear.setOnClickListener(view -> {
            jumpActivity(AutoClearSetActivity.class);
        });

        binding.rlChangePsw.setOnClickListener(view -> {
            jumpActivity(ChangePswActivity.class);
        });

        binding.rlLanguage.setOnClickListener(view -> {
            jumpActivity(LanguageSetActivity.class);
        });

        binding.rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1000 ms of the previous one increments the count, and a slower tap
                // resets it to 0. For example, taps at 0, 400, 800, 1200 and 1600 ms give counts
                // 0, 1, 2, 3 and 4. The very first tap always resets, because lastClickTime starts
                // at 0.
                if ((System.currentTimeMillis() - lastClickTime) < 1000){
                    clickCount++;
                }else {
                    clickCount = 0;
                }

                lastClickTime = System.currentTimeMillis();
                // Only the exact count 4, reached on the fifth quick tap, triggers. Storing the
                // flag keeps the row visible through onResume on later visits.
                if (clickCount == 4){
                    binding.rlDebug.setVisibility(View.VISIBLE);
                    SPUtils.put(getApplicationContext(), "is_debug_options", true);
                }
            }
        });

        binding.rlDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingActivity.this.jumpActivity(DebugListActivity.class);
            }
        });


        // When no language has been chosen, the device locale's language code is used instead.
        Locale locale = getResources().getConfiguration().locale;
        String language = (String) SPUtils.get(getApplicationContext(), "language", locale.getLanguage());

        // Any code other than "zh", "en" or "ja" leaves tvLanguage with its layout text.
        if (language.equals("zh")){
            binding.tvLanguage.setText(getResources().getString(R.string.chinese));
        }else if (language.equals("en")){
            binding.tvLanguage.setText(getResources().getString(R.string.english));
        }else if (language.equals("ja")){
            binding.tvLanguage.setText(getResources().getString(R.string.japanese));
        }

        // getPackageInfo can throw if the package name is not found. The error is only printed,
        // and the version text stays unchanged.
        try {
            binding.tvVersion.setText(getVersion());
        }catch (Exception e){
            e.printStackTrace();
        }




    }

    /**
     * Reads versionName for this app's own package, with flags 0 meaning no extra package details
     * are requested.
     */
    private String getVersion() throws Exception{
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String meetingName = (String) SPUtils.get(this, "meeting_name", getResources().getString(R.string.home_title));
        binding.tvHomeTitle.setText(meetingName);

        // DebugListActivity can switch the options flag off, so visibility is recomputed on every
        // resume instead of only once in onCreate.
        if ((Boolean) SPUtils.get(getApplicationContext(), "is_debug_options", false)){
            binding.rlDebug.setVisibility(View.VISIBLE);
        }else {
            binding.rlDebug.setVisibility(View.GONE);
        }
    }
}
