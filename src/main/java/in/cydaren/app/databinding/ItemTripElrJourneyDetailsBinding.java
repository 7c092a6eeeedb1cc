/*
 * Binds the trip e-LR journey details item, a ConstraintLayout with two Buttons and a nested trip
 * info section. The nested section is exposed as its own LayoutTripInfoBinding rather than as a
 * plain view. inflate builds the item and delegates to bind. bind finds btn_create_elr,
 * btn_view_lr and layout_trip_info in that order, and wraps the last one with
 * LayoutTripInfoBinding.bind before building the holder. A missing top-level view makes this class
 * throw with that view's resource name.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTripElrJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateElr;

  @NonNull
  public final Button btnViewLr;

  /**
   * Holds the nested section's own holder, so its child views are reached through this field
   * rather than by separate lookups.
   */
  @NonNull
  public final LayoutTripInfoBinding layoutTripInfo;

  private ItemTripElrJourneyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateElr, @NonNull Button btnViewLr,
      @NonNull LayoutTripInfoBinding layoutTripInfo) {
    this.rootView = rootView;
    this.btnCreateElr = btnCreateElr;
    this.btnViewLr = btnViewLr;
    this.layoutTripInfo = layoutTripInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripElrJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripElrJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand, so bind receives the item root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_elr_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripElrJourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create_elr;
      Button btnCreateElr = rootView.findViewById(id);
      if (btnCreateElr == null) {
        break missingId;
      }

      id = R.id.btn_view_lr;
      Button btnViewLr = rootView.findViewById(id);
      if (btnViewLr == null) {
        break missingId;
      }

      id = R.id.layout_trip_info;
      // Fetched as a plain View because it is only checked for presence here and then passed to
      // the nested binding.
      View layoutTripInfo = rootView.findViewById(id);
      if (layoutTripInfo == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing layout_trip_info is reported by this class.
      // Any checks inside the nested section happen in LayoutTripInfoBinding.bind.
      LayoutTripInfoBinding binding_layoutTripInfo = LayoutTripInfoBinding.bind(layoutTripInfo);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemTripElrJourneyDetailsBinding((ConstraintLayout) rootView, btnCreateElr,
          btnViewLr, binding_layoutTripInfo);
    }
    // id holds the top-level ID that was not found when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
