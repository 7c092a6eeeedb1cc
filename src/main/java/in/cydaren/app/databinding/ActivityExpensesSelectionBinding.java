/*
 * Binds the activity_expenses_selection layout, whose root is a LinearLayout. inflate builds the
 * tree, bind finds four views by id, and only a complete set reaches the private constructor.
 * Otherwise bind throws, naming the first id it could not find.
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

public final class ActivityExpensesSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind creates instances, after all four views have been found.
   */
  private ActivityExpensesSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull ProgressBar locationProgress, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpensesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpensesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root that bind expects; attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_expenses_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpensesSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from this block goes straight to the exception, with id left at the view that was
    // not found.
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

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      // The id is spelled in camel case, unlike the others here, and must match the layout exactly
      // for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root throws ClassCastException even if all
      // four views exist.
      return new ActivityExpensesSelectionBinding((LinearLayout) rootView, addButton, addButtonTv,
          locationProgress, recyclerView);
    }
    // Produces the full resource name of the failed id so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
