/*
 * Binds the activity_driver_selection layout: a search field with its icons, an add button, a list
 * with a load-more progress bar, and a nested toolbar binding. inflate creates the view tree and
 * passes its root to bind. bind resolves every id once and either returns a full instance or
 * throws, naming the first id it could not find.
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

public final class ActivityDriverSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialRippleLayout from the com.balysv.materialripple library. The view with id
   * add_button must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final ImageView clearB;

  /**
   * Nested binding for the included toolbar, created in bind from the view with id
   * custom_tool_bar.
   */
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

  /**
   * Private, so instances come only from bind, with every argument already found and non-null.
   */
  private ActivityDriverSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull EditText inputSearch, @NonNull ProgressBar loadMoreProgress,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root and not the parent. A given parent only
    // shapes the root's layout parameters until it is added below.
    View root = inflater.inflate(R.layout.activity_driver_selection, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field-name order, which fixes the id that gets reported. With both
    // clear_b and search_iv absent, id holds clear_b at the break and the message names clear_b.
    missingId: {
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
      // The include is first checked for null under its own id, so a missing include is reported
      // here rather than further in.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs only after the include is found, so this call never receives null from this method.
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

      // The root is cast to LinearLayout without a check. Another root type throws
      // ClassCastException once all lookups pass.
      return new ActivityDriverSelectionBinding((LinearLayout) rootView, addButton, addButtonTv,
          clearB, binding_customToolBar, inputSearch, loadMoreProgress, recyclerView, searchIv);
    }
    // id holds the first missing view's id; getResourceName gives its readable package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
