/*
 * Wraps the views of the activity_vehicle_fastag_history layout in one object of final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind. bind finds each required child by id, stops at the first one that is absent,
 * and only then calls the private constructor, so a returned instance never holds a null view. The
 * toolbar is exposed as its own nested binding built from the toolbar view that bind finds, and
 * the root itself doubles as topLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityVehicleFastagHistoryBinding implements ViewBinding {
  /**
   * Same object as topLayout, since bind passes the cast root for both. getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView fastTagLogo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final RelativeLayout rewardLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Not a separate child: bind assigns the root view itself here, so anything done to this field
   * is done to the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout topLayout;

  private ActivityVehicleFastagHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView fastTagLogo,
      @NonNull RecyclerView recyclerView, @NonNull TextView rewardAmount,
      @NonNull RelativeLayout rewardLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.fastTagLogo = fastTagLogo;
    this.recyclerView = recyclerView;
    this.rewardAmount = rewardAmount;
    this.rewardLayout = rewardLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleFastagHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleFastagHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the view is added by hand afterwards. The
    // parent, when given, still supplies the root's layout params. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_vehicle_fastag_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleFastagHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order and stop at the first lookup that returns null. If both
    // empty_layout and recycler_view were absent, the exception would name only empty_layout.
    missingId: {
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
      // The toolbar is found as a plain View and passed to CustomToolBarWhiteBinding.bind, whose
      // result becomes the customToolBar field.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fast_tag_logo;
      ImageView fastTagLogo = rootView.findViewById(id);
      if (fastTagLogo == null) {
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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // There is no lookup for topLayout; the root itself is used. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new ActivityVehicleFastagHistoryBinding((RelativeLayout) rootView, btnGetStarted,
          binding_customToolBar, emptyLayout, fastTagLogo, recyclerView, rewardAmount, rewardLayout,
          swipeRefreshLayout, topLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
