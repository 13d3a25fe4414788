/*
 * Binds the dialog_change_person layout, whose root is a RelativeLayout. inflate creates that root
 * and bind fetches one EditText, one ImageView and five TextView children by ID, stopping with a
 * NullPointerException at the first one missing. After all seven are found, the private
 * constructor stores them in final fields, and getRoot returns the RelativeLayout.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;

/**
 * Describe:改变人数
 */
public final class DialogChangePersonBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only EditText here; the other five controls apart from ivClose are TextView.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSave;

  private DialogChangePersonBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNum,
      @NonNull ImageView ivClose, @NonNull TextView tvAdd, @NonNull TextView tvCancel,
      @NonNull TextView tvClear, @NonNull TextView tvReduce, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
    this.tvReduce = tvReduce;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_change_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_num;
      // Lookup order is fixed, and once one view is missing the rest are skipped.
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; a root that is not a RelativeLayout
      // throws a ClassCastException at this cast.
      return new DialogChangePersonBinding((RelativeLayout) rootView, etNum, ivClose, tvAdd,
          tvCancel, tvClear, tvReduce, tvSave);
    }
    // Example: if et_num, iv_close and tv_add are found but tv_cancel is not, id equals
    // R.id.tv_cancel and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
