/*
 * Wraps the activity_select_contact view tree in an object whose final fields point at its
 * required children, so callers look each one up only once. Both inflate overloads build the tree
 * and pass its root to bind. Bind resolves every id in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLyt;

  private ActivitySelectContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearB,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull EditText inputSearch,
      @NonNull ProgressBar loadMoreProgress, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLyt) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLyt = searchLyt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, and
    // attaching is done separately below. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so if clear_b and search_iv are both absent, the exception
      // names clear_b.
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
      // The included toolbar is first found as a plain View and null-checked above. It is then
      // wrapped in its own binding, so its children are reached through customToolBar.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // This layout uses the id recyclerView in camel case, not recycler_view.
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

      id = R.id.search_lyt;
      LinearLayout searchLyt = rootView.findViewById(id);
      if (searchLyt == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivitySelectContactBinding((LinearLayout) rootView, clearB, binding_customToolBar,
          inputSearch, loadMoreProgress, recyclerView, searchIv, searchLyt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
