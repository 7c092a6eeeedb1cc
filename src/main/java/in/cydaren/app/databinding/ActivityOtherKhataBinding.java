/*
 * Binds the views of the activity_other_khata layout, including a search row, an empty-state group
 * and two extended action buttons, to typed final fields. Either inflate overload builds the tree
 * and passes it to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Otherwise it hands all the views to the
 * private constructor. Fields are final and set once, so the binding refers to one tree for its
 * whole life.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * ViewBinding class for activity_other_khata.xml
 * This class provides a convenient way to access views in the layout.
 */
public final class ActivityOtherKhataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a differently rooted tree
   * throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabPayment;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned the root itself in bind rather than found by id, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private ActivityOtherKhataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearB,
      @NonNull ImageView emptyIv, @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ExtendedFloatingActionButton fabPayment,
      @NonNull EditText inputSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull LinearLayout searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.fabPayment = fabPayment;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached; the caller
    // adds getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching, and returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_other_khata, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherKhataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // Ids with the same name in different layouts share one R.id constant, but findViewById
      // searches only the subtree of rootView, so only this tree's fab is found.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_payment;
      ExtendedFloatingActionButton fabPayment = rootView.findViewById(id);
      if (fabPayment == null) {
        break missingId;
      }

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

      // The root is taken directly instead of by lookup, so it cannot cause a missing-id failure.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityOtherKhataBinding((RelativeLayout) rootView, clearB, emptyIv, emptyLayout,
          emptyTv, fab, fabPayment, inputSearch, recyclerView, root, searchLayout,
          swipeRefreshLayout);
    }
    // getResourceName gives a "package:type/entry" name, so a missing search_layout produces a
    // message ending in ":id/search_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
