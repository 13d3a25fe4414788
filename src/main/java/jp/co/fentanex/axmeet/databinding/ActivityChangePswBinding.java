/*
 * Binds the activity_change_psw layout to seven typed view fields and its LinearLayout root.
 * inflate builds the tree from the layout and optionally adds it to a parent, then always routes
 * through bind. bind walks the seven ids in constructor order and throws a NullPointerException
 * naming the first one that findViewById cannot locate in the tree. Only when every lookup
 * succeeds does it cast the root and call the private constructor, so instances never hold missing
 * views.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityChangePswBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it comes from the cast in bind, not from a separate
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etConfirmPsw;

  @NonNull
  public final EditText etNewPsw;

  @NonNull
  public final RelativeLayout rlConfirmPsw;

  @NonNull
  public final RelativeLayout rlNewPsw;

  @NonNull
  public final Switch swPsw;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final TextView tvSave;

  private ActivityChangePswBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etConfirmPsw, @NonNull EditText etNewPsw,
      @NonNull RelativeLayout rlConfirmPsw, @NonNull RelativeLayout rlNewPsw,
      @NonNull Switch swPsw, @NonNull MyToolbar toolbar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etConfirmPsw = etConfirmPsw;
    this.etNewPsw = etNewPsw;
    this.rlConfirmPsw = rlConfirmPsw;
    this.rlNewPsw = rlNewPsw;
    this.swPsw = swPsw;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, so the root is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false means layout params come from it, but the view is not
    // added yet. Adding is done explicitly below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The first lookup. If et_confirm_psw is missing, none of the remaining six ids is checked
      // before the throw.
      id = R.id.et_confirm_psw;
      EditText etConfirmPsw = rootView.findViewById(id);
      if (etConfirmPsw == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      EditText etNewPsw = rootView.findViewById(id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.rl_confirm_psw;
      RelativeLayout rlConfirmPsw = rootView.findViewById(id);
      if (rlConfirmPsw == null) {
        break missingId;
      }

      id = R.id.rl_new_psw;
      RelativeLayout rlNewPsw = rootView.findViewById(id);
      if (rlNewPsw == null) {
        break missingId;
      }

      id = R.id.sw_psw;
      Switch swPsw = rootView.findViewById(id);
      if (swPsw == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // All seven locals are non-null here. The root cast throws ClassCastException rather than
      // the missing-view error if the root type does not match.
      return new ActivityChangePswBinding((LinearLayout) rootView, etConfirmPsw, etNewPsw,
          rlConfirmPsw, rlNewPsw, swPsw, toolbar, tvSave);
    }
    // id holds the value set just before the failed lookup. For example, a tree lacking only
    // sw_psw reports sw_psw, because the four earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
