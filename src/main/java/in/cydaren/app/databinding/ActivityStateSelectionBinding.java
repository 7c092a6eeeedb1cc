/*
 * Binds the activity_state_selection layout: search input with clear icon, progress bar, list and
 * a toolbar. Unlike the other holders here, it wraps the toolbar in CustomToolBarBinding rather
 * than CustomToolBarWhiteBinding. inflate builds the tree and calls bind, which resolves each id
 * in order and returns a populated holder, or throws naming the first missing id.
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

public final class ActivityStateSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  /**
   * This is a CustomToolBarBinding, so the layout included under custom_tool_bar must satisfy that
   * holder's bind rather than the white variant's.
   */
  @NonNull
  public final CustomToolBarBinding customToolBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Parameters are assigned in declaration order. The call in bind must pass them in this same
   * order.
   */
  private ActivityStateSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearB,
      @NonNull CustomToolBarBinding customToolBar, @NonNull EditText inputSearch,
      @NonNull ProgressBar locationProgress, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only for layout params, then attaches by hand if requested.
   * Because of that, bind always sees the layout root, and a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_state_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only presence is checked, so a view with the right id but the wrong class throws
   * ClassCastException at its typed assignment, not the missing-view error.
   */
  @NonNull
  public static ActivityStateSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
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
      // An exception from the toolbar's own bind propagates out directly and ends the checks
      // before input_search.
      CustomToolBarBinding binding_customToolBar = CustomToolBarBinding.bind(customToolBar);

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

      // The id here is R.id.recyclerView, which is a different constant from R.id.recycler_view
      // used by the vehicles layout. Each must match its own layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityStateSelectionBinding((LinearLayout) rootView, clearB, binding_customToolBar,
          inputSearch, locationProgress, recyclerView, searchLayout);
    }
    // For example, a layout lacking location_progress ends the block with id set to
    // R.id.location_progress, and the message gives that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
