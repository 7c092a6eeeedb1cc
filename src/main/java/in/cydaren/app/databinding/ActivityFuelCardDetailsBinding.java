/*
 * Holds typed references to the views of the fuel card details layout so callers reach them
 * without repeated lookups. inflate builds the tree from R.layout.activity_fuel_card_details and
 * passes its root to bind. bind finds each required child by id, wraps the toolbar include in its
 * own binding, and hands everything to the private constructor. bind throws on the first absent
 * id, so a returned instance has every field set. The root must be a RelativeLayout, and it is
 * exposed both by getRoot and as topLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityFuelCardDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; bind stores the same object in topLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView brockerLargeIv;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * A nested binding rather than a plain view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout fastTagLogo;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Never searched for by id: bind assigns the root view itself here, so topLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private ActivityFuelCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView brockerLargeIv, @NonNull MaterialButton btnGetStarted,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout fastTagLogo,
      @NonNull LinearLayout playButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView rewardAmount,
      @NonNull RelativeLayout rewardLayout, @NonNull TextView saveTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.brockerLargeIv = brockerLargeIv;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.fastTagLogo = fastTagLogo;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rewardAmount = rewardAmount;
    this.rewardLayout = rewardLayout;
    this.saveTv = saveTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately below so that bind receives the layout's own root, not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_fuel_card_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw. Ids are checked in the order written, so when several are missing the first one
    // listed is reported.
    missingId: {
      id = R.id.brocker_large_iv;
      ImageView brockerLargeIv = rootView.findViewById(id);
      if (brockerLargeIv == null) {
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

      id = R.id.fast_tag_logo;
      LinearLayout fastTagLogo = rootView.findViewById(id);
      if (fastTagLogo == null) {
        break missingId;
      }

      id = R.id.play_button;
      LinearLayout playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reward_amount;
      TextView rewardAmount = rootView.findViewById(id);
      if (rewardAmount == null) {
        break missingId;
      }

      id = R.id.reward_layout;
      RelativeLayout rewardLayout = rootView.findViewById(id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new ActivityFuelCardDetailsBinding((RelativeLayout) rootView, brockerLargeIv,
          btnGetStarted, binding_customToolBar, fastTagLogo, playButton, progressBar, recyclerView,
          rewardAmount, rewardLayout, saveTv, swipeRefreshLayout, topLayout);
    }
    // For example, if play_button is missing, id still holds R.id.play_button here, and
    // getResourceName yields a name such as "<package>:id/play_button" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
