/*
 * Holds typed references to the views of the activity_choose_truck_expense_type layout, whose root
 * must be a LinearLayout. inflate creates the layout without attaching, optionally adds it to a
 * parent, and passes the root to bind. bind looks up eight views by id in a fixed order. It wraps
 * custom_tool_bar in a CustomToolBarWhiteBinding and builds the instance only if no lookup returns
 * null. Otherwise it throws a NullPointerException naming the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivityChooseTruckExpenseTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the MaterialRippleLayout from the material-ripple library; bind requires the
   * add_button view to be that class.
   */
  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final ImageView clearB;

  /**
   * A nested CustomToolBarWhiteBinding, built in bind from the custom_tool_bar view; it is not
   * itself a View.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Private, and reached only from bind after all eight lookups succeed, so no field is ever null.
   */
  private ActivityChooseTruckExpenseTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull EditText inputSearch, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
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
  public static ActivityChooseTruckExpenseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTruckExpenseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent;
    // parent only informs layout params.
    View root = inflater.inflate(R.layout.activity_choose_truck_expense_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTruckExpenseTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      // findViewById takes its type from this variable, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view error.
      MaterialRippleLayout addButton = rootView.findViewById(id);
      if (addButton == null) {
        // Breaking out here leaves id at R.id.add_button for the error message, and none of the
        // seven later lookups run.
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
      // Runs only after the null check above. Later lookups can still fail, in which case this
      // nested binding is built and then dropped.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      // Three ImageView-or-layout arguments share types with others (clearB and searchIv are both
      // ImageView), so swapped same-type arguments would compile silently; the order must match
      // the constructor.
      return new ActivityChooseTruckExpenseTypeBinding((LinearLayout) rootView, addButton,
          addButtonTv, clearB, binding_customToolBar, inputSearch, recyclerView, searchIv,
          searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with input_search and search_layout both absent, the break happens at input_search.
    // The message names only that id, ending in id/input_search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
