/*
 * Binds the activity_main layout, the largest here, to thirteen typed view fields and its
 * LinearLayout root. The inflate overloads create the tree from that layout, attach it to a parent
 * only when asked, and hand it to bind. bind walks the thirteen ids in constructor order, from
 * iv_logo through v_status, and throws a NullPointerException carrying the resource name of the
 * first one not found. Only a tree containing all thirteen yields an instance, so callers can use
 * every field without null checks. No field is updated after construction, so each instance refers
 * to a single view tree.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot. It comes from casting the view passed to bind, so
   * it is not found by a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as LinearLayout, so bind's assignment from findViewById throws ClassCastException if the
   * view with this id is some other type.
   */
  @NonNull
  public final LinearLayout learPersonNum;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDensity;

  @NonNull
  public final TextView tvDensitySet;

  @NonNull
  public final TextView tvFailedCount;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvRealNum;

  @NonNull
  public final TextView tvSuccessCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Declared as plain View, so any view type with id v_density_status satisfies the lookup.
   */
  @NonNull
  public final View vDensityStatus;

  /**
   * Also a plain View, so only the presence of v_status is checked, not its type.
   */
  @NonNull
  public final View vStatus;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout learPersonNum, @NonNull TextView tvDate, @NonNull TextView tvDensity,
      @NonNull TextView tvDensitySet, @NonNull TextView tvFailedCount,
      @NonNull TextView tvHomeTitle, @NonNull TextView tvRealNum, @NonNull TextView tvSuccessCount,
      @NonNull TextView tvTime, @NonNull TextView tvTotalNum, @NonNull View vDensityStatus,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.learPersonNum = learPersonNum;
    this.tvDate = tvDate;
    this.tvDensity = tvDensity;
    this.tvDensitySet = tvDensitySet;
    this.tvFailedCount = tvFailedCount;
    this.tvHomeTitle = tvHomeTitle;
    this.tvRealNum = tvRealNum;
    this.tvSuccessCount = tvSuccessCount;
    this.tvTime = tvTime;
    this.tvTotalNum = tvTotalNum;
    this.vDensityStatus = vDensityStatus;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container. Attaching is
    // deferred to addView, run only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so if a view is missing, id still holds its id when
      // the block is left.
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lear_person_num;
      LinearLayout learPersonNum = rootView.findViewById(id);
      if (learPersonNum == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_density;
      TextView tvDensity = rootView.findViewById(id);
      if (tvDensity == null) {
        break missingId;
      }

      id = R.id.tv_density_set;
      TextView tvDensitySet = rootView.findViewById(id);
      if (tvDensitySet == null) {
        break missingId;
      }

      id = R.id.tv_failed_count;
      TextView tvFailedCount = rootView.findViewById(id);
      if (tvFailedCount == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = rootView.findViewById(id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_real_num;
      TextView tvRealNum = rootView.findViewById(id);
      if (tvRealNum == null) {
        break missingId;
      }

      id = R.id.tv_success_count;
      TextView tvSuccessCount = rootView.findViewById(id);
      if (tvSuccessCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_num;
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.v_density_status;
      // findViewById searches the root and all its descendants, so this view may sit at any depth
      // in the layout.
      View vDensityStatus = rootView.findViewById(id);
      if (vDensityStatus == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups found a view. The root must be a LinearLayout or this
      // cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, ivLogo, learPersonNum, tvDate,
          tvDensity, tvDensitySet, tvFailedCount, tvHomeTitle, tvRealNum, tvSuccessCount, tvTime,
          tvTotalNum, vDensityStatus, vStatus);
    }
    // Resolves the id recorded by the failing step. For example, a layout that has every view
    // except tv_time and v_status reports tv_time, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
