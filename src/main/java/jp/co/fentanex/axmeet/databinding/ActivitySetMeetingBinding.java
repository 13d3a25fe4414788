/*
 * Binds the activity_set_meeting layout. An inflate overload produces the root view, and bind
 * fetches four EditText fields, a RelativeLayout and a MyToolbar by ID, then hands them to the
 * private constructor. Lookups run in a fixed order and stop at the first absent view, throwing a
 * NullPointerException whose message carries that view's resource name. The root must be a
 * LinearLayout, and only the final cast in bind checks this.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

/**
 * Describe:会议设置
 */
public final class ActivitySetMeetingBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type, so callers need no cast to use it as one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etIntervalTime;

  @NonNull
  public final EditText etMeetingName;

  @NonNull
  public final EditText etTotalNum;

  @NonNull
  public final RelativeLayout rlSettingMeeting;

  @NonNull
  public final MyToolbar toolbar;

  private ActivitySetMeetingBinding(@NonNull LinearLayout rootView, @NonNull EditText etArea,
      @NonNull EditText etIntervalTime, @NonNull EditText etMeetingName,
      @NonNull EditText etTotalNum, @NonNull RelativeLayout rlSettingMeeting,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.etArea = etArea;
    this.etIntervalTime = etIntervalTime;
    this.etMeetingName = etMeetingName;
    this.etTotalNum = etTotalNum;
    this.rlSettingMeeting = rlSettingMeeting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching happens through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetMeetingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_interval_time;
      EditText etIntervalTime = rootView.findViewById(id);
      if (etIntervalTime == null) {
        break missingId;
      }

      id = R.id.et_meeting_name;
      EditText etMeetingName = rootView.findViewById(id);
      if (etMeetingName == null) {
        break missingId;
      }

      id = R.id.et_total_num;
      EditText etTotalNum = rootView.findViewById(id);
      if (etTotalNum == null) {
        break missingId;
      }

      id = R.id.rl_setting_meeting;
      RelativeLayout rlSettingMeeting = rootView.findViewById(id);
      if (rlSettingMeeting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Assigning the lookup result to MyToolbar fixes its type, so a view of another class at
      // R.id.toolbar fails here with a ClassCastException, not with the missing-view error.
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned non-null views.
      return new ActivitySetMeetingBinding((LinearLayout) rootView, etArea, etIntervalTime,
          etMeetingName, etTotalNum, rlSettingMeeting, toolbar);
    }
    // Example: if et_area and et_interval_time exist but et_meeting_name does not, id was last set
    // to R.id.et_meeting_name and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
