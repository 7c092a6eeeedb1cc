/*
 * Wraps the activity_select_driver_to_pay view tree, exposing a search field, its clear icon and a
 * list as final fields. The inflate overloads build the tree and pass its root to bind. Bind
 * checks the three ids in order and either returns a complete binding or throws, naming the first
 * absent one.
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

public final class ActivitySelectDriverToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySelectDriverToPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearB,
      @NonNull EditText inputSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call; the binding holds no other state that could drift
    // from the tree.
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriverToPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriverToPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent, while
    // the branch below makes the attach decision.
    View root = inflater.inflate(R.layout.activity_select_driver_to_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriverToPayBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // If clear_b is missing, neither input_search nor recycler_view is looked up before the
      // throw.
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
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

      // The cast requires a LinearLayout root; any other root type causes ClassCastException
      // rather than the missing-view error.
      return new ActivitySelectDriverToPayBinding((LinearLayout) rootView, clearB, inputSearch,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
