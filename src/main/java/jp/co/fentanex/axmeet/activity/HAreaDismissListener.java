/*
 * When the area dialog closes, refreshes MainActivity's horizontal layout (binding_h). It hides
 * the bottom UI again, shows the stored area_person count, recomputes density, then colors three
 * views green or red by comparing the activity's density fields.
 */
package jp.co.fentanex.axmeet.activity;

import android.content.DialogInterface;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.mylibrary.utils.SPUtils;

class HAreaDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    HAreaDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.hideBottomUIMenu();
        // The stored value is cast to String; when nothing is stored the label shows "0".
        String person = (String) SPUtils.get(activity, "area_person", "0");
        activity.binding_h.tvRealNum.setText(person);

        activity.countDensity();

        // Green when density_set is at most density, or when density is exactly 0f. For example,
        // density_set 2.0 with density 3.0 gives green, while density 1.5 gives red.
        if (activity.density_set == activity.density || activity.density_set < activity.density || activity.density == 0f) {

            activity.binding_h.vDensityStatus.setBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.binding_h.tvRealNum.setTextColor(activity.getResources().getColor(R.color.white));
            activity.binding_h.vStatus.setBackgroundColor(activity.getResources().getColor(R.color.green));

        } else {
            activity.binding_h.vDensityStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.binding_h.tvRealNum.setTextColor(activity.getResources().getColor(R.color.red));
            activity.binding_h.vStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
        }
    }
}
