/*
 * Wraps the views of the activity_vehicle_selection layout in one object of final fields. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves six required views by
 * id in a fixed order, turns the toolbar view into a nested
 * CustomDropDownSerachWhiteTollBarBinding, and calls the private constructor only when none is
 * missing. Two separate ProgressBar fields are kept, each bound to its own id.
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

import in.cydaren.app.R;

public final class ActivityVehicleSelectionBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  /**
   * Holds a nested binding rather than a raw view, so the toolbar's own fields are reached through
   * it.
   */
  @NonNull
  public final CustomDropDownSerachWhiteTollBarBinding customToolBar;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityVehicleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull CustomDropDownSerachWhiteTollBarBinding customToolBar,
      @NonNull ProgressBar loadMoreProgress, @NonNull ProgressBar locationProgress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.customToolBar = customToolBar;
    this.loadMoreProgress = loadMoreProgress;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the XML root are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and addView runs afterwards. attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with add_button present but add_button_tv absent, id holds add_button_tv when the
    // block is left, and the toolbar is never looked up.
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

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to exist. The returned binding is what the
      // customToolBar field holds.
      CustomDropDownSerachWhiteTollBarBinding binding_customToolBar = CustomDropDownSerachWhiteTollBarBinding.bind(customToolBar);

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, even though
      // every lookup succeeded.
      return new ActivityVehicleSelectionBinding((LinearLayout) rootView, addButton, addButtonTv,
          binding_customToolBar, loadMoreProgress, locationProgress, recyclerView);
    }
    // Converts the id left in id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
