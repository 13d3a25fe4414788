/*
 * Lists three languages and saves the tapped one's code under "language". It then calls
 * BaseApplication.switchLanguage with that code and relaunches MainActivity in a new task. The
 * launch flags discard every screen that was built under the old language.
 */
package jp.co.fentanex.axmeet.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import jp.co.fentanex.axmeet.BaseActivity;
import jp.co.fentanex.axmeet.BaseApplication;
import jp.co.fentanex.axmeet.LanguageAdapter;
import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.activity.MainActivity;
import jp.co.fentanex.axmeet.databinding.ActivityLanguageSetBinding;
import jp.co.fentanex.axmeet.model.LanguageModel;
import jp.co.fentanex.axmeet.view.MyToolbar;
import jp.co.fentanex.mylibrary.utils.SPUtils;

public class LanguageSetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLanguageSetBinding binding = ActivityLanguageSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(getResources().getString(R.string.language));
        binding.toolbar.setSubTitle(getResources().getString(R.string.title_set));
        binding.toolbar.setOnBackListener(new MyToolbar.OnBackListener() {
            @Override
            public void onBack(View view) {
                LanguageSetActivity.this.finish();
            }
        });

        // The list order defines the position mapping used in the click handler. For example,
        // position 1 maps to "en". The codes "ja", "en" and "zh" are the same ones SettingActivity
        // compares against when it labels the current language.
        List<LanguageModel> languageList = new ArrayList<>();
        languageList.add(new LanguageModel(getResources().getString(R.string.japanese), "ja"));
        languageList.add(new LanguageModel(getResources().getString(R.string.english), "en"));
        languageList.add(new LanguageModel(getResources().getString(R.string.chinese), "zh"));


        LanguageAdapter adapter = new LanguageAdapter(this, languageList);
        binding.listLanguage.setAdapter(adapter);
        binding.listLanguage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping "English" stores "en". SettingActivity later reads this key, falling
                // back to the device locale only when nothing is stored.
                SPUtils.put(LanguageSetActivity.this,"language", languageList.get(position).getId());

                BaseApplication.switchLanguage(LanguageSetActivity.this, languageList.get(position).getId());
                Intent intent = new Intent(LanguageSetActivity.this,MainActivity.class);
                // NEW_TASK with CLEAR_TASK empties the existing back stack, including this screen
                // and SettingActivity, so MainActivity becomes the only activity and is recreated
                // with the new language.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }
}
