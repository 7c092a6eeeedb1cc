/*
 * Holds typed references to the views of the activity_bulk_payout_driver_selection_review layout,
 * whose root must be a LinearLayout. Both inflate methods end in bind. bind looks up four views by
 * id in a fixed order and wraps the custom_tool_bar view in its own CustomToolBarWhiteBinding. It
 * builds an instance only when every lookup succeeds.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ActivityBulkPayoutDriverSelectionReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * A nested binding rather than a View: bind passes the found custom_tool_bar view to
   * CustomToolBarWhiteBinding.bind and stores what that returns.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBulkPayoutDriverSelectionReviewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bottamLayout, @NonNull MaterialButton btnGetStarted,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPayoutDriverSelectionReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPayoutDriverSelectionReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which is what bind expects; passing parent still lets it build layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_bulk_payout_driver_selection_review, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBulkPayoutDriverSelectionReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottam_layout;
      MaterialCardView bottamLayout = rootView.findViewById(id);
      // The first missing view leaves the block with id still naming it and skips every later
      // lookup, so only one id is reported even if several views are absent.
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new ActivityBulkPayoutDriverSelectionReviewBinding((LinearLayout) rootView,
          bottamLayout, btnGetStarted, binding_customToolBar, recyclerView);
    }
    // getResourceName returns the full package:type/entry name, so a missing btn_get_started
    // yields a message ending in id/btn_get_started.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
