/*
 * Holds typed references to the views of the activity_sim_track_status layout, so callers reach
 * them without repeated lookups. Either inflate overload turns the layout into a view tree and
 * passes its root to bind. bind looks up each required id in a fixed order, then either builds the
 * holder or throws, naming the first id it could not find. The toolbar entry is wrapped in its own
 * CustomToolBarWhiteBinding, and every reference is final once the holder is built.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every child field
 * has passed its null check before it is stored.
 */
public final class ActivitySimTrackStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apporavlTimeTv;

  @NonNull
  public final TextView approvalMessage;

  @NonNull
  public final TextView approvalSubMessage;

  @NonNull
  public final TextView askTv;

  /**
   * A nested holder rather than a plain view: it wraps whatever bind found under custom_tool_bar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final MaterialCardView driverApprovalLayout;

  @NonNull
  public final TextView driverNotApprovalTv;

  @NonNull
  public final TextView failedCountTv;

  @NonNull
  public final MaterialRippleLayout helpButton;

  @NonNull
  public final ImageView networkProviderIv;

  @NonNull
  public final MaterialCardView pendingLayout;

  @NonNull
  public final MaterialRippleLayout retryButton;

  @NonNull
  public final MaterialCardView retryLayout;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final TextView shareMobileNumberTv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores each reference unchanged. Several parameters share a type (nine TextView-like fields,
   * three cards, three ripple layouts), so a swapped argument in the call at the end of bind would
   * still compile but bind the wrong view.
   */
  private ActivitySimTrackStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apporavlTimeTv, @NonNull TextView approvalMessage,
      @NonNull TextView approvalSubMessage, @NonNull TextView askTv,
      @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull MaterialCardView driverApprovalLayout, @NonNull TextView driverNotApprovalTv,
      @NonNull TextView failedCountTv, @NonNull MaterialRippleLayout helpButton,
      @NonNull ImageView networkProviderIv, @NonNull MaterialCardView pendingLayout,
      @NonNull MaterialRippleLayout retryButton, @NonNull MaterialCardView retryLayout,
      @NonNull MaterialRippleLayout shareButton, @NonNull TextView shareMobileNumberTv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.apporavlTimeTv = apporavlTimeTv;
    this.approvalMessage = approvalMessage;
    this.approvalSubMessage = approvalSubMessage;
    this.askTv = askTv;
    this.customToolBar = customToolBar;
    this.driverApprovalLayout = driverApprovalLayout;
    this.driverNotApprovalTv = driverNotApprovalTv;
    this.failedCountTv = failedCountTv;
    this.helpButton = helpButton;
    this.networkProviderIv = networkProviderIv;
    this.pendingLayout = pendingLayout;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.shareButton = shareButton;
    this.shareMobileNumberTv = shareMobileNumberTv;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same view that bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no container supplies layout params and the root is left detached.
   */
  @NonNull
  public static ActivitySimTrackStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimTrackStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit that container.
    // Attaching is done by hand below, so the value handed to bind is always the inflated layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.activity_sim_track_status, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, since findViewById searches at any
   * depth. The root itself must be a LinearLayout, or the cast in the return fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivitySimTrackStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if apporavl_time_tv is found but approval_message is not, the break leaves id set
      // to R.id.approval_message, so that name is reported and the later ids are never looked up.
      id = R.id.apporavl_time_tv;
      TextView apporavlTimeTv = rootView.findViewById(id);
      if (apporavlTimeTv == null) {
        break missingId;
      }

      id = R.id.approval_message;
      TextView approvalMessage = rootView.findViewById(id);
      if (approvalMessage == null) {
        break missingId;
      }

      id = R.id.approval_sub_message;
      TextView approvalSubMessage = rootView.findViewById(id);
      if (approvalSubMessage == null) {
        break missingId;
      }

      id = R.id.ask_tv;
      TextView askTv = rootView.findViewById(id);
      if (askTv == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // If this call throws, the exception leaves bind directly and bypasses the report at the
      // end.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_approval_layout;
      MaterialCardView driverApprovalLayout = rootView.findViewById(id);
      if (driverApprovalLayout == null) {
        break missingId;
      }

      id = R.id.driver_not_approval_tv;
      TextView driverNotApprovalTv = rootView.findViewById(id);
      if (driverNotApprovalTv == null) {
        break missingId;
      }

      id = R.id.failed_count_tv;
      TextView failedCountTv = rootView.findViewById(id);
      if (failedCountTv == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialRippleLayout helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.network_provider_iv;
      ImageView networkProviderIv = rootView.findViewById(id);
      if (networkProviderIv == null) {
        break missingId;
      }

      id = R.id.pending_layout;
      MaterialCardView pendingLayout = rootView.findViewById(id);
      if (pendingLayout == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialRippleLayout retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      MaterialCardView retryLayout = rootView.findViewById(id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_mobile_number_tv;
      TextView shareMobileNumberTv = rootView.findViewById(id);
      if (shareMobileNumberTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no null ever reaches the constructor.
      return new ActivitySimTrackStatusBinding((LinearLayout) rootView, apporavlTimeTv,
          approvalMessage, approvalSubMessage, askTv, binding_customToolBar, driverApprovalLayout,
          driverNotApprovalTv, failedCountTv, helpButton, networkProviderIv, pendingLayout,
          retryButton, retryLayout, shareButton, shareMobileNumberTv, topLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the exact
    // missing entry. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning null, means a caller never gets a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
