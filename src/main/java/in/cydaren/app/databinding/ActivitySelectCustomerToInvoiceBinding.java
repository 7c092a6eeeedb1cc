/*
 * Wraps the activity_select_customer_to_invoice view tree and exposes its search field, clear
 * icon, hint layout, list and included toolbar as final fields. The inflate overloads build the
 * tree and pass the root to bind. Bind resolves the ids in field order and either returns a
 * complete binding or throws, naming the first id it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivitySelectCustomerToInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  /**
   * A nested binding rather than a view, so the toolbar's children are reached as customToolBar's
   * own fields.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectCustomerToInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull LinearLayout hintLayout, @NonNull EditText inputSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.hintLayout = hintLayout;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, so showing getRoot() displays the same tree that every
    // field here points into.
    return rootView;
  }

  @NonNull
  public static ActivitySelectCustomerToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCustomerToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the root get layout params
    // suited to that parent. The addView branch below then decides whether it actually joins it.
    View root = inflater.inflate(R.layout.activity_select_customer_to_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCustomerToInvoiceBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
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
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.hint_layout;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      // Here the list id is recycler_view with an underscore, unlike the layouts that use
      // recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ActivitySelectCustomerToInvoiceBinding((LinearLayout) rootView, clearB,
          binding_customToolBar, hintLayout, inputSearch, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
