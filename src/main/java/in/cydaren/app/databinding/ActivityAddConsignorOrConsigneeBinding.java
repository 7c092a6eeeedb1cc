/*
 * Binds the activity_add_consignor_or_consignee layout: its LinearLayout root plus four child
 * views, which are an add button with its label, a progress bar and a RecyclerView. Instances come
 * from inflate, which builds the tree and hands it to bind, or from bind called on an existing
 * tree. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ActivityAddConsignorOrConsigneeBinding implements ViewBinding {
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

  private ActivityAddConsignorOrConsigneeBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAddConsignorOrConsigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddConsignorOrConsigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_consignor_or_consignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddConsignorOrConsigneeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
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

      // This id is the camel-case recyclerView, unlike the underscored ids above, so the layout
      // must declare it with exactly that spelling.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found.
      return new ActivityAddConsignorOrConsigneeBinding((LinearLayout) rootView, addButton,
          addButtonTv, locationProgress, recyclerView);
    }
    // For example, if location_progress is absent, add_button and add_button_tv pass and id holds
    // R.id.location_progress. The message then ends with its id/location_progress resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
