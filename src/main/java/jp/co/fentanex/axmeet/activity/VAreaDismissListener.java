/*
 * Does the same refresh as the horizontal listener, but on MainActivity's binding_v views: after
 * dismissal it hides the bottom UI, shows the stored area_person value, recomputes density and
 * colors the indicator.
 */
package jp.co.fentanex.axmeet.activity;

import android.content.DialogInterface;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.mylibrary.utils.SPUtils;

class VAreaDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    VAreaDismissListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.hideBottomUIMenu();
        String person = (String) SPUtils.get(activity, "area_person", "0");
        activity.binding_v.tvRealNum.setText(person);

        activity.countDensity();

        // Only two views change here, with no vStatus. Green when density_set is at most density
        // or density is exactly 0f; for example, density 0 gives green whatever density_set holds.
        if (activity.density_set == activity.density || activity.density_set < activity.density || activity.density == 0f) {
            activity.binding_v.vDensityStatus.setBackgroundColor(activity.getResources().getColor(R.color.green));
            activity.binding_v.tvRealNum.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            activity.binding_v.vDensityStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
            activity.binding_v.tvRealNum.setTextColor(activity.getResources().getColor(R.color.red));
        }


    }
}
