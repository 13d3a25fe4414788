/*
 * Binds the activity_language_set layout to its ListView and toolbar fields and its LinearLayout
 * root. inflate inflates the layout, optionally attaches it, and calls bind. bind checks the two
 * ids in order and either throws with the first missing id's name or returns a fully populated
 * binding.
 */
package jp.co.fentanex.axmeet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.fentanex.axmeet.R;
import jp.co.fentanex.axmeet.view.MyToolbar;

public final class ActivityLanguageSetBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type depends on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listLanguage;

  @NonNull
  public final MyToolbar toolbar;

  private ActivityLanguageSetBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listLanguage, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.listLanguage = listLanguage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the explicit addView below, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list_language;
      ListView listLanguage = rootView.findViewById(id);
      if (listLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both lookups succeeded when this line runs, so neither field can be null. The cast
      // requires a LinearLayout root.
      return new ActivityLanguageSetBinding((LinearLayout) rootView, listLanguage, toolbar);
    }
    // If list_language is missing, its name is reported even when toolbar is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
