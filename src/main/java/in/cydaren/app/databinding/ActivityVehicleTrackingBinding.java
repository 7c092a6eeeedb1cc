/*
 * Wraps the views of the activity_vehicle_tracking layout in one object of sixteen final fields
 * plus its LinearLayout root. Both inflate overloads build the tree and route its root through
 * bind. bind performs sixteen findViewById lookups in a fixed order, converts the toolbar view
 * into a nested CustomToolBarWhiteBinding, and constructs the instance only when every lookup
 * succeeds. A failed lookup aborts with a NullPointerException naming the first absent id, so
 * callers can use every field without null checks. Nothing here sets contents, listeners or
 * visibility; the class only holds references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityVehicleTrackingBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view passed to bind, cast to LinearLayout and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnTrack;

  @NonNull
  public final ImageView buttonZoomOut;

  /**
   * Nested binding for the toolbar view. Its inner views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView lastDriverLocation;

  @NonNull
  public final TextView lastLocationTimeTv;

  @NonNull
  public final TextView lastLocationTv;

  @NonNull
  public final MaterialRippleLayout mapButton;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final TextView reApprovalTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remaingCountTv;

  @NonNull
  public final TextView simTrackCompleteTv;

  @NonNull
  public final MaterialRippleLayout simTrackShareButton;

  /**
   * Found by its own id. Because the root must be a LinearLayout, a successful bind means this
   * NestedScrollView is a separate view inside the tree, not the root.
   */
  @NonNull
  public final NestedScrollView topLayout;

  private ActivityVehicleTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnSave,
      @NonNull MaterialButton btnTrack, @NonNull ImageView buttonZoomOut,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull TextView lastDriverLocation,
      @NonNull TextView lastLocationTimeTv, @NonNull TextView lastLocationTv,
      @NonNull MaterialRippleLayout mapButton, @NonNull RelativeLayout mapLayout,
      @NonNull TextView reApprovalTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView remaingCountTv, @NonNull TextView simTrackCompleteTv,
      @NonNull MaterialRippleLayout simTrackShareButton, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnSave = btnSave;
    this.btnTrack = btnTrack;
    this.buttonZoomOut = buttonZoomOut;
    this.customToolBar = customToolBar;
    this.lastDriverLocation = lastDriverLocation;
    this.lastLocationTimeTv = lastLocationTimeTv;
    this.lastLocationTv = lastLocationTv;
    this.mapButton = mapButton;
    this.mapLayout = mapLayout;
    this.reApprovalTv = reApprovalTv;
    this.recyclerView = recyclerView;
    this.remaingCountTv = remaingCountTv;
    this.simTrackCompleteTv = simTrackCompleteTv;
    this.simTrackShareButton = simTrackShareButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it afterwards. That step requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTrackingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if last_location_tv and map_layout were both missing, id holds last_location_tv
    // when the block is left, and map_layout is never searched.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_track;
      MaterialButton btnTrack = rootView.findViewById(id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.button_zoom_out;
      ImageView buttonZoomOut = rootView.findViewById(id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to exist. Its result is the value stored in
      // customToolBar.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.last_driver_location;
      TextView lastDriverLocation = rootView.findViewById(id);
      if (lastDriverLocation == null) {
        break missingId;
      }

      id = R.id.last_location_time_tv;
      TextView lastLocationTimeTv = rootView.findViewById(id);
      if (lastLocationTimeTv == null) {
        break missingId;
      }

      id = R.id.last_location_tv;
      TextView lastLocationTv = rootView.findViewById(id);
      if (lastLocationTv == null) {
        break missingId;
      }

      id = R.id.map_button;
      MaterialRippleLayout mapButton = rootView.findViewById(id);
      if (mapButton == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.re_approval_tv;
      TextView reApprovalTv = rootView.findViewById(id);
      if (reApprovalTv == null) {
        break missingId;
      }

      // recyclerView is looked up after re_approval_tv, following the field order. That order
      // decides which id is reported when several are absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remaing_count_tv;
      TextView remaingCountTv = rootView.findViewById(id);
      if (remaingCountTv == null) {
        break missingId;
      }

      id = R.id.sim_track_complete_tv;
      TextView simTrackCompleteTv = rootView.findViewById(id);
      if (simTrackCompleteTv == null) {
        break missingId;
      }

      id = R.id.sim_track_share_button;
      MaterialRippleLayout simTrackShareButton = rootView.findViewById(id);
      if (simTrackShareButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Every lookup has passed by this point. A root that is not a LinearLayout still throws
      // ClassCastException here.
      return new ActivityVehicleTrackingBinding((LinearLayout) rootView, bottamLayout, btnSave,
          btnTrack, buttonZoomOut, binding_customToolBar, lastDriverLocation, lastLocationTimeTv,
          lastLocationTv, mapButton, mapLayout, reApprovalTv, recyclerView, remaingCountTv,
          simTrackCompleteTv, simTrackShareButton, topLayout);
    }
    // getResourceName turns the failing id into package:id/name, so the message names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
