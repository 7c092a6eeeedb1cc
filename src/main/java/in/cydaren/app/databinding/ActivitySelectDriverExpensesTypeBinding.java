/*
 * Wraps the activity_select_driver_expenses_type view tree. It exposes an add button with its
 * label, a search row, a progress bar, a list and an included toolbar as final fields. Both
 * inflate overloads end in bind, which checks nine ids one at a time in field order. It either
 * returns a complete binding or throws, naming the first id it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivitySelectDriverExpensesTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialRippleLayout from the ripple library, so the layout's add_button element must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  private ActivitySelectDriverExpensesTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull EditText inputSearch, @NonNull ProgressBar locationProgress,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriverExpensesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root keeps only its XML layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriverExpensesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_driver_expenses_type, parent, false);
    // parent is nullable in general, but it must be non-null on this branch, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriverExpensesTypeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Example: if add_button exists but add_button_tv does not, id holds add_button_tv when the
      // break runs. The message then names add_button_tv, and the later ids are never searched.
      id = R.id.add_button;
      MaterialRippleLayout addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_button_tv;
      TextView addButtonTv = rootView.findViewById(id);
      if (addButtonTv == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The null check above comes first, so a missing include is reported by its own id rather
      // than surfacing from inside the nested bind.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      // Camel-case id, so the layout must declare recyclerView exactly; an element named
      // recycler_view would count as missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull contract on the fields.
      return new ActivitySelectDriverExpensesTypeBinding((LinearLayout) rootView, addButton,
          addButtonTv, clearB, binding_customToolBar, inputSearch, locationProgress, recyclerView,
          searchIv, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
