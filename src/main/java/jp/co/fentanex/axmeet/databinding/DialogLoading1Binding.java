/*
 * Binds the dialog_loading1 layout. bind treats the root LinearLayout as the dialog view, then
 * looks up an ImageView and a TextView by ID, throwing a NullPointerException naming the first
 * missing one. The inflate overloads inflate the layout and delegate to bind.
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

public final class DialogLoading1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself to fill it.
   */
  @NonNull
  public final LinearLayout dialogView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvLoadingTx;

  private DialogLoading1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull ImageView ivLoading, @NonNull TextView tvLoadingTx) {
    this.rootView = rootView;
    this.dialogView = dialogView;
    this.ivLoading = ivLoading;
    this.tvLoadingTx = tvLoadingTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading1Binding bind(@NonNull View rootView) {
    // The root view itself is the dialog view.
    LinearLayout dialogView = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails before the
    // missing-view check can report anything.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_tx;
      TextView tvLoadingTx = rootView.findViewById(id);
      if (tvLoadingTx == null) {
        break missingId;
      }

      // rootView and dialogView are passed as the same LinearLayout object.
      return new DialogLoading1Binding((LinearLayout) rootView, dialogView, ivLoading, tvLoadingTx);
    }
    // If iv_loading is found but tv_loading_tx is not, id is R.id.tv_loading_tx and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
