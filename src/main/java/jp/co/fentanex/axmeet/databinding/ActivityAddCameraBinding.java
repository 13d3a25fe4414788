/*
 * Holds direct references to the views of the activity_add_camera layout so that callers can reach
 * them without repeated lookups. A caller either uses an inflate overload, which builds the view
 * tree from that layout and passes it to bind, or calls bind on a tree that was inflated
 * elsewhere. bind looks up six views by id in a fixed order and throws as soon as one is absent.
 * Otherwise it hands all six, with the root, to the private constructor, so every public field of
 * a built instance refers to a real view.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityAddCameraBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind fills it by casting the view it is given, so that view
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCameraAdd;

  @NonNull
  public final EditText etCameraIp;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvCameraStatus;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTestConnect;

  private ActivityAddCameraBinding(@NonNull LinearLayout rootView, @NonNull EditText etCameraAdd,
      @NonNull EditText etCameraIp, @NonNull MyToolbar toolbar, @NonNull TextView tvCameraStatus,
      @NonNull TextView tvSave, @NonNull TextView tvTestConnect) {
    this.rootView = rootView;
    this.etCameraAdd = etCameraAdd;
    this.etCameraIp = etCameraIp;
    this.toolbar = toolbar;
    this.tvCameraStatus = tvCameraStatus;
    this.tvSave = tvSave;
    this.tvTestConnect = tvTestConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // without adding it. The add happens by hand below only on request, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_camera_add;
      EditText etCameraAdd = rootView.findViewById(id);
      if (etCameraAdd == null) {
        break missingId;
      }

      id = R.id.et_camera_ip;
      EditText etCameraIp = rootView.findViewById(id);
      if (etCameraIp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_camera_status;
      TextView tvCameraStatus = rootView.findViewById(id);
      if (tvCameraStatus == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_test_connect;
      TextView tvTestConnect = rootView.findViewById(id);
      if (tvTestConnect == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast throws if the bound root is not a
      // LinearLayout.
      return new ActivityAddCameraBinding((LinearLayout) rootView, etCameraAdd, etCameraIp, toolbar,
          tvCameraStatus, tvSave, tvTestConnect);
    }
    // Turns the numeric id left by the last assignment into its full resource name. For example, a
    // tree that has the first four views but no tv_save reports the tv_save id, and
    // tv_test_connect is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
