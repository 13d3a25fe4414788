/*
 * Binds the dialog_setting layout. inflate creates the LinearLayout root, and bind looks up a
 * Button, an EditText, a nested LinearLayout and a TextView by ID in that order. If all four are
 * found, bind builds the instance; otherwise it throws a NullPointerException naming the first ID
 * it could not find.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;

/**
 * Describe:设置中的弹窗
 */
public final class DialogSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button; a view of a different class at R.id.bt_enter throws a ClassCastException
   * during bind.
   */
  @NonNull
  public final Button btEnter;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout learPassword;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btEnter,
      @NonNull EditText etPassword, @NonNull LinearLayout learPassword,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btEnter = btEnter;
    this.etPassword = etPassword;
    this.learPassword = learPassword;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the addView below does it instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The first missing view ends the chain, so later IDs are not searched.
      id = R.id.bt_enter;
      Button btEnter = rootView.findViewById(id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.lear_password;
      LinearLayout learPassword = rootView.findViewById(id);
      if (learPassword == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups have succeeded, and casts the root to LinearLayout at this
      // point.
      return new DialogSettingBinding((LinearLayout) rootView, btEnter, etPassword, learPassword,
          tvDialogTitle);
    }
    // Example: if bt_enter and et_password are found but lear_password is not, id is
    // R.id.lear_password and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
