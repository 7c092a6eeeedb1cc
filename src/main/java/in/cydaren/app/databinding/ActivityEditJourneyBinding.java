/*
 * Binds the activity_edit_journey layout: edit buttons, two text labels, a list of loads, and two
 * nested bindings, one for the included toolbar and one for an included progress layout. inflate
 * creates the tree and passes its root to bind. bind resolves each id in a fixed order, wraps the
 * two includes in their own binding classes, and returns a complete instance or throws naming the
 * first missing id. The root is exposed both through getRoot and through the linearLayout field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityEditJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnVendorDriverEdit;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Nested binding for the included view with id layout_progress, built in bind after that view is
   * found.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final ConstraintLayout layoutVendorDriver;

  /**
   * The root view itself, the same object getRoot returns. bind takes it from a cast, never from
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final RecyclerView rvLoads;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView vendorDriverNameTv;

  /**
   * Private, so only bind builds instances, after checking all nine looked-up views.
   */
  private ActivityEditJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnVendorDriverEdit,
      @NonNull ConstraintLayout constraintLayout3, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull ConstraintLayout layoutVendorDriver,
      @NonNull ConstraintLayout linearLayout, @NonNull RecyclerView rvLoads,
      @NonNull TextView vehicleNumberTv, @NonNull TextView vendorDriverNameTv) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnVendorDriverEdit = btnVendorDriverEdit;
    this.constraintLayout3 = constraintLayout3;
    this.customToolBar = customToolBar;
    this.layoutProgress = layoutProgress;
    this.layoutVendorDriver = layoutVendorDriver;
    this.linearLayout = linearLayout;
    this.rvLoads = rvLoads;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vendorDriverNameTv = vendorDriverNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout's root and not the parent. A parent, when given,
    // only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_edit_journey, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJourneyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each search. If btn_edit is present but btn_vendor_driver_edit is not, id
    // holds btn_vendor_driver_edit at the break and the seven later lookups are skipped.
    missingId: {
      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_vendor_driver_edit;
      MaterialButton btnVendorDriverEdit = rootView.findViewById(id);
      if (btnVendorDriverEdit == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Looked up as a plain View, so a missing include is reported under custom_tool_bar before
      // any nested binding is attempted.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The include's root goes to CustomToolBarWhiteBinding.bind, and the returned binding is
      // kept instead of the raw view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.layout_progress;
      // Same pattern as the toolbar: a null check under layout_progress's own id, then its root
      // goes to LayoutProgressBinding.bind and that binding is stored.
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_vendor_driver;
      ConstraintLayout layoutVendorDriver = rootView.findViewById(id);
      if (layoutVendorDriver == null) {
        break missingId;
      }

      // This cast runs before the rv_loads and text-view lookups. A root that is not a
      // ConstraintLayout throws ClassCastException here, even if those later views are missing.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.rv_loads;
      RecyclerView rvLoads = rootView.findViewById(id);
      if (rvLoads == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vendor_driver_name_tv;
      TextView vendorDriverNameTv = rootView.findViewById(id);
      if (vendorDriverNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views. rootView and linearLayout both refer
      // to the root.
      return new ActivityEditJourneyBinding((ConstraintLayout) rootView, btnEdit,
          btnVendorDriverEdit, constraintLayout3, binding_customToolBar, binding_layoutProgress,
          layoutVendorDriver, linearLayout, rvLoads, vehicleNumberTv, vendorDriverNameTv);
    }
    // Reached only through a break, so the message names the first id, in lookup order, that
    // findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
