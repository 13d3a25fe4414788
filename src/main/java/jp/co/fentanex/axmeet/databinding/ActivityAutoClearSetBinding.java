/*
 * Binds the activity_auto_clear_set layout to typed fields for its five named views and its
 * LinearLayout root. The inflate overloads only build the tree and delegate to bind, so every
 * instance comes from bind's lookup. That lookup stops at the first id that is not found and
 * throws with that id's resource name. A returned binding therefore never holds a null view.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityAutoClearSetBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot, typed as the LinearLayout that bind casts
   * the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAutoClear;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final Switch swAuto;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvAutoClearTime;

  private ActivityAutoClearSetBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAutoClear, @NonNull RelativeLayout rlClear,
      @NonNull Switch swAuto, @NonNull MyToolbar toolbar, @NonNull TextView tvAutoClearTime) {
    this.rootView = rootView;
    this.rlAutoClear = rlAutoClear;
    this.rlClear = rlClear;
    this.swAuto = swAuto;
    this.toolbar = toolbar;
    this.tvAutoClearTime = tvAutoClearTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoClearSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoClearSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets matching layout params. Attaching is
    // left to the addView call, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_clear_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoClearSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the same order as the constructor arguments, so the first absent one in
      // this order is the one reported.
      id = R.id.rl_auto_clear;
      RelativeLayout rlAutoClear = rootView.findViewById(id);
      if (rlAutoClear == null) {
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        break missingId;
      }

      id = R.id.sw_auto;
      Switch swAuto = rootView.findViewById(id);
      if (swAuto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_auto_clear_time;
      TextView tvAutoClearTime = rootView.findViewById(id);
      if (tvAutoClearTime == null) {
        break missingId;
      }

      // Every local here is non-null at this point, because each null result left the block before
      // reaching this line.
      return new ActivityAutoClearSetBinding((LinearLayout) rootView, rlAutoClear, rlClear, swAuto,
          toolbar, tvAutoClearTime);
    }
    // id still holds the id that failed the lookup, and its resource name goes into the exception
    // text instead of the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
