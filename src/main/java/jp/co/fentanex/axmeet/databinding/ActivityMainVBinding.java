/*
 * Holds direct references to the views of the activity_main_v layout, so callers can reach them
 * without looking each one up again. Both inflate overloads inflate the layout and pass the root
 * to bind. bind can also be called on a root the caller already holds; it looks up each required
 * child by ID in a fixed order and builds the object through the private constructor. If a child
 * is missing, binding stops with a NullPointerException that names the first absent ID. The root
 * must be a LinearLayout, and every field is final, so an instance keeps the same views for its
 * whole life.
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

/**
 * Describe:密度识别（垂直）
 */
public final class ActivityMainVBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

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
   * Typed as plain View, so any view class is accepted at this ID and at v_status, and callers
   * need a cast to use widget-specific methods.
   */
  @NonNull
  public final View vDensityStatus;

  @NonNull
  public final View vStatus;

  /**
   * Called only from bind, after every lookup has returned non-null, so no argument is null here.
   */
  private ActivityMainVBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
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
  public static ActivityMainVBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attach set to false, so it can shape the root's
    // layout params while attaching stays under this method's control; when attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a match can sit at any depth;
      // the first null ends the chain and later IDs are never looked up.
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
      View vDensityStatus = rootView.findViewById(id);
      if (vDensityStatus == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      // This cast runs only after all thirteen lookups succeed, so a root that is not a
      // LinearLayout fails here with a ClassCastException instead of the missing-view error.
      return new ActivityMainVBinding((LinearLayout) rootView, ivLogo, learPersonNum, tvDate,
          tvDensity, tvDensitySet, tvFailedCount, tvHomeTitle, tvRealNum, tvSuccessCount, tvTime,
          tvTotalNum, vDensityStatus, vStatus);
    }
    // id still holds the last ID tried, which is the missing one: if iv_logo and lear_person_num
    // are found but tv_date is not, the message names the tv_date resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
