/*
 * Wraps the activity_bulk_payout_driver_selection layout, topped by a LinearLayout. It exposes a
 * list, a MaterialCardView, a button, separate empty, error and success layouts with their texts,
 * and the tool bar binding. inflate creates the tree and hands it to bind. bind checks eleven IDs
 * in a fixed order and either returns a fully populated object or throws naming the first ID not
 * found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ActivityBulkPayoutDriverSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the ID bottam_layout, which shares this field's spelling.
   */
  @NonNull
  public final MaterialCardView bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Holds the tool bar's binding, not the View found under custom_tool_bar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView successTv;

  /**
   * Private: only bind creates instances, after checking each view for null.
   */
  private ActivityBulkPayoutDriverSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bottamLayout, @NonNull MaterialButton btnGetStarted,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptySubText,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout successLayout,
      @NonNull TextView successTv) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptySubText = emptySubText;
    this.errorLayout = errorLayout;
    this.errorTv = errorTv;
    this.recyclerView = recyclerView;
    this.successLayout = successLayout;
    this.successTv = successTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBulkPayoutDriverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is built without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBulkPayoutDriverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.activity_bulk_payout_driver_selection, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The generic findViewById result is cast to each declared type. An ID found on a view of
   * another class therefore throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityBulkPayoutDriverSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits to the throw, with id left at the ID that failed.
    missingId: {
      id = R.id.bottam_layout;
      MaterialCardView bottamLayout = rootView.findViewById(id);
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
      // CustomToolBarWhiteBinding.bind runs only once the view is known to exist.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_sub_text;
      TextView emptySubText = rootView.findViewById(id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.success_tv;
      TextView successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the top view is not a LinearLayout, even after
      // every lookup has succeeded.
      return new ActivityBulkPayoutDriverSelectionBinding((LinearLayout) rootView, bottamLayout,
          btnGetStarted, binding_customToolBar, emptyIv, emptyLayout, emptySubText, errorLayout,
          errorTv, recyclerView, successLayout, successTv);
    }
    // Example: the first eight views resolve but recyclerView does not. Then id is
    // R.id.recyclerView, and the exception reads "Missing required view with ID: " plus a name of
    // the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
