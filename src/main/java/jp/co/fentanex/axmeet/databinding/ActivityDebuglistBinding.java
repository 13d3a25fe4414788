/*
 * Binds the activity_debuglist layout to four typed view fields, two of them Switch views, plus
 * its LinearLayout root. The inflate overloads inflate that layout, attach it only on request, and
 * pass it to bind. bind finds each id in turn and throws with the resource name of the first one
 * it cannot find. It constructs a binding only when all four lookups succeed.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityDebuglistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type relies on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlDebug;

  @NonNull
  public final Switch swDebug;

  @NonNull
  public final Switch swDebugOptions;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityDebuglistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlDebug, @NonNull Switch swDebug,
      @NonNull Switch swDebugOptions, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.rlDebug = rlDebug;
    this.swDebug = swDebug;
    this.swDebugOptions = swDebugOptions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuglistBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the new root without attaching it. Attachment is a
    // separate addView, run only when attachToParent is true, so that case needs a parent.
    View root = inflater.inflate(R.layout.activity_debuglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuglistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is rl_Debug with a capital D, unlike the lowercase ids that follow. Lookups match
      // the resource id itself, so a layout must declare it with that exact spelling.
      id = R.id.rl_Debug;
      RelativeLayout rlDebug = rootView.findViewById(id);
      if (rlDebug == null) {
        break missingId;
      }

      id = R.id.sw_debug;
      Switch swDebug = rootView.findViewById(id);
      if (swDebug == null) {
        break missingId;
      }

      id = R.id.sw_debug_options;
      Switch swDebugOptions = rootView.findViewById(id);
      if (swDebugOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once rl_Debug, sw_debug, sw_debug_options and toolbar have all been found, in
      // that order.
      return new ActivityDebuglistBinding((LinearLayout) rootView, rlDebug, swDebug, swDebugOptions,
          toolbar);
    }
    // Names the first missing id, so a layout lacking both Switch views reports only sw_debug.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
