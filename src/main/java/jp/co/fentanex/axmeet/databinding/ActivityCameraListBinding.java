/*
 * Binds the activity_camera_list layout to three typed view fields and its RelativeLayout root.
 * Callers get an instance either from an inflate overload, which inflates the layout and then
 * calls bind, or from bind directly on an existing tree. bind fails fast with a
 * NullPointerException naming the first absent view, so a constructed binding always has all three
 * views.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.CustomRecyclerView;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityCameraListBinding implements ViewBinding {
  /**
   * Unlike most of the other layouts bound here, this root is a RelativeLayout, and bind casts to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView rcyCameraList;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  private ActivityCameraListBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView rcyCameraList, @NonNull MyToolbar toolbar,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rcyCameraList = rcyCameraList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the inflater attaching the root. addView below
    // attaches it only when asked, so a null parent combined with true fails there.
    View root = inflater.inflate(R.layout.activity_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // rcy_camera_list is looked up first, then toolbar, then tv_add. For example, if both toolbar
    // and tv_add are absent, only toolbar is named in the error.
    missingId: {
      id = R.id.rcy_camera_list;
      CustomRecyclerView rcyCameraList = rootView.findViewById(id);
      if (rcyCameraList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast fails if the tree passed to bind has a root that is not a RelativeLayout, even
      // when all three ids are found.
      return new ActivityCameraListBinding((RelativeLayout) rootView, rcyCameraList, toolbar,
          tvAdd);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
