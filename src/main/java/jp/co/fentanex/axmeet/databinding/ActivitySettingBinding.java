/*
 * Binds the activity_setting layout to typed fields. The inflate overloads create the root and
 * pass it to bind, which resolves seven RelativeLayout rows, a MyToolbar and three TextView fields
 * by ID in a fixed order. Only when all eleven are present does it construct the instance.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. The root
 * itself must be a LinearLayout.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

/**
 * Describe:设置
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Same object bind was given; getRoot exposes it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlChangePsw;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlDebug;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlSettingCamera;

  @NonNull
  public final RelativeLayout rlSettingMeeting;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * Declared as MyToolbar, so the view at R.id.toolbar must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind, and every argument has been checked non-null before
   * this runs.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlChangePsw, @NonNull RelativeLayout rlClear,
      @NonNull RelativeLayout rlDebug, @NonNull RelativeLayout rlLanguage,
      @NonNull RelativeLayout rlSettingCamera, @NonNull RelativeLayout rlSettingMeeting,
      @NonNull RelativeLayout rlVersion, @NonNull MyToolbar toolbar, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvLanguage, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.rlChangePsw = rlChangePsw;
    this.rlClear = rlClear;
    this.rlDebug = rlDebug;
    this.rlLanguage = rlLanguage;
    this.rlSettingCamera = rlSettingCamera;
    this.rlSettingMeeting = rlSettingMeeting;
    this.rlVersion = rlVersion;
    this.toolbar = toolbar;
    this.tvHomeTitle = tvHomeTitle;
    this.tvLanguage = tvLanguage;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to inflate; addView below does the attaching, and it
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, and the first null stops the chain, so later IDs are not
      // searched at all.
      id = R.id.rl_change_psw;
      RelativeLayout rlChangePsw = rootView.findViewById(id);
      if (rlChangePsw == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.rl_debug;
      RelativeLayout rlDebug = rootView.findViewById(id);
      if (rlDebug == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = rootView.findViewById(id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_setting_camera;
      RelativeLayout rlSettingCamera = rootView.findViewById(id);
      if (rlSettingCamera == null) {
        break missingId;
      }

      id = R.id.rl_setting_meeting;
      RelativeLayout rlSettingMeeting = rootView.findViewById(id);
      if (rlSettingMeeting == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = rootView.findViewById(id);
      if (rlVersion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = rootView.findViewById(id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type gets past every lookup and
      // then fails here with a ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, rlChangePsw, rlClear, rlDebug,
          rlLanguage, rlSettingCamera, rlSettingMeeting, rlVersion, toolbar, tvHomeTitle,
          tvLanguage, tvVersion);
    }
    // id is left at the ID that failed: if the six rows before rl_version are found but rl_version
    // is not, the message gives the rl_version resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
