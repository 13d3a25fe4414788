/*
 * Holds typed references to the views of the item_camera layout so callers reach them without
 * repeated lookups. Either inflate method builds the layout and hands its root to bind. bind looks
 * up each required child by id and throws on the first one that is absent. Only when all are found
 * does it call the private constructor. getRoot returns the same LinearLayout that bind received,
 * which is also stored as itemRoot, so both fields point at one view.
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

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDel;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final RelativeLayout rlDebug;

  @NonNull
  public final RelativeLayout rlSlde;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvStay;

  @NonNull
  public final View vStatus;

  /**
   * Private so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ItemCameraBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDel,
      @NonNull LinearLayout itemRoot, @NonNull RelativeLayout rlDebug,
      @NonNull RelativeLayout rlSlde, @NonNull TextView tvAddress, @NonNull TextView tvEnter,
      @NonNull TextView tvIp, @NonNull TextView tvLeave, @NonNull TextView tvPass,
      @NonNull TextView tvReturn, @NonNull TextView tvStay, @NonNull View vStatus) {
    this.rootView = rootView;
    this.itemDel = itemDel;
    this.itemRoot = itemRoot;
    this.rlDebug = rlDebug;
    this.rlSlde = rlSlde;
    this.tvAddress = tvAddress;
    this.tvEnter = tvEnter;
    this.tvIp = tvIp;
    this.tvLeave = tvLeave;
    this.tvPass = tvPass;
    this.tvReturn = tvReturn;
    this.tvStay = tvStay;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent is used only to build the root's
    // layout params, and adding it by hand below means the value passed on is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before calling findViewById, so on a null result the break
      // leaves id naming exactly that view for the error built below.
      id = R.id.item_del;
      TextView itemDel = rootView.findViewById(id);
      if (itemDel == null) {
        break missingId;
      }

      // itemRoot is the root view itself rather than a child found by id. The cast throws
      // ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.rl_debug;
      RelativeLayout rlDebug = rootView.findViewById(id);
      if (rlDebug == null) {
        break missingId;
      }

      id = R.id.rl_slde;
      RelativeLayout rlSlde = rootView.findViewById(id);
      if (rlSlde == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = rootView.findViewById(id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_stay;
      TextView tvStay = rootView.findViewById(id);
      if (tvStay == null) {
        break missingId;
      }

      id = R.id.v_status;
      // vStatus is looked up as a plain View, so any view type under that id is accepted.
      View vStatus = rootView.findViewById(id);
      if (vStatus == null) {
        break missingId;
      }

      return new ItemCameraBinding((LinearLayout) rootView, itemDel, itemRoot, rlDebug, rlSlde,
          tvAddress, tvEnter, tvIp, tvLeave, tvPass, tvReturn, tvStay, vStatus);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
