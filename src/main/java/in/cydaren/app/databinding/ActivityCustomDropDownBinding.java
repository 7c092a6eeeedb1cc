/*
 * Gives typed access to the views of a drop-down selection layout: a list, a progress bar, a
 * not-found text, an empty-state layout and add buttons. Inflating goes through bind, which looks
 * up each of the nine views by id in a fixed order. If one is not found, bind throws a
 * NullPointerException naming the first absent view; otherwise the private constructor stores the
 * views with the root LinearLayout. Unlike the other bindings in this document, this one has
 * neither a toolbar binding nor a public root field, so the root is reached only through getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityCustomDropDownBinding implements ViewBinding {
  /**
   * Root of the tree. Because there is no separate root field, getRoot is the only way to reach
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final MaterialRippleLayout addCustomButton;

  @NonNull
  public final MaterialButton btnAddLocation;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView frequentlyUsedTv;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectCustomLocation;

  @NonNull
  public final TextView tvNotFound;

  /**
   * Only bind calls this, after all nine lookups have succeeded.
   */
  private ActivityCustomDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addButtonTv, @NonNull MaterialRippleLayout addCustomButton,
      @NonNull MaterialButton btnAddLocation, @NonNull LinearLayout emptyLayout,
      @NonNull TextView frequentlyUsedTv, @NonNull ProgressBar locationProgress,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selectCustomLocation,
      @NonNull TextView tvNotFound) {
    this.rootView = rootView;
    this.addButtonTv = addButtonTv;
    this.addCustomButton = addCustomButton;
    this.btnAddLocation = btnAddLocation;
    this.emptyLayout = emptyLayout;
    this.frequentlyUsedTv = frequentlyUsedTv;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
    this.selectCustomLocation = selectCustomLocation;
    this.tvNotFound = tvNotFound;
  }

  /**
   * Returns the root already narrowed to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attach is false here, so adding happens only through
    // the addView below.
    View root = inflater.inflate(R.layout.activity_custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDropDownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out with id still naming that view. The constructor is skipped and
    // the throw below reports it, so later views are never searched. For example, if
    // location_progress is absent, five views are found first, id holds R.id.location_progress,
    // and recyclerView and the rest are skipped.
    missingId: {
      id = R.id.add_button_tv;
      TextView addButtonTv = rootView.findViewById(id);
      if (addButtonTv == null) {
        break missingId;
      }

      id = R.id.add_custom_button;
      MaterialRippleLayout addCustomButton = rootView.findViewById(id);
      if (addCustomButton == null) {
        break missingId;
      }

      id = R.id.btn_add_location;
      MaterialButton btnAddLocation = rootView.findViewById(id);
      if (btnAddLocation == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.frequently_used_tv;
      TextView frequentlyUsedTv = rootView.findViewById(id);
      if (frequentlyUsedTv == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      // This constant is camel case while the others in this method are snake case. Each constant
      // must match the id spelled in the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_custom_location;
      LinearLayout selectCustomLocation = rootView.findViewById(id);
      if (selectCustomLocation == null) {
        break missingId;
      }

      id = R.id.tv_not_found;
      TextView tvNotFound = rootView.findViewById(id);
      if (tvNotFound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // therefore passes all nine lookups and then fails with ClassCastException.
      return new ActivityCustomDropDownBinding((LinearLayout) rootView, addButtonTv,
          addCustomButton, btnAddLocation, emptyLayout, frequentlyUsedTv, locationProgress,
          recyclerView, selectCustomLocation, tvNotFound);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the
    // NullPointerException message names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
