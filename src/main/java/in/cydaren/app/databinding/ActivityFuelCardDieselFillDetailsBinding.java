/*
 * Binds the diesel fill details layout to one final field per required view, so screen code can
 * fill in amount, driver, vehicle and pump text and wire the map and help buttons directly.
 * inflate creates the tree from R.layout.activity_fuel_card_diesel_fill_details and always routes
 * it through bind. bind looks up fourteen ids in a fixed order, turns the toolbar include into its
 * own binding, and builds the instance only when every lookup succeeds. Otherwise it throws with
 * the resource name of the first view it could not find. The root must be a LinearLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityFuelCardDieselFillDetailsBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns; unlike the other fields it is not looked up by id but
   * is the view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView brockerLogo;

  @NonNull
  public final LinearLayout brockerLogoLayout;

  @NonNull
  public final MaterialButton btnOpenMap;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Kept as a plain View, so any widget type carrying the dot_iv id satisfies the lookup.
   */
  @NonNull
  public final View dotIv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView driverNumberTv;

  @NonNull
  public final TextView filledCountTv;

  @NonNull
  public final MaterialRippleLayout helpCenterButton;

  @NonNull
  public final TextView pumpCityTv;

  @NonNull
  public final TextView pumpNameTv;

  /**
   * Found by the top_layout id as a descendant, so it is a separate view from the root.
   */
  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView vehicleNumberTv;

  private ActivityFuelCardDieselFillDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull ImageView brockerLogo,
      @NonNull LinearLayout brockerLogoLayout, @NonNull MaterialButton btnOpenMap,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull View dotIv,
      @NonNull TextView driverNameTv, @NonNull TextView driverNumberTv,
      @NonNull TextView filledCountTv, @NonNull MaterialRippleLayout helpCenterButton,
      @NonNull TextView pumpCityTv, @NonNull TextView pumpNameTv,
      @NonNull NestedScrollView topLayout, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.brockerLogo = brockerLogo;
    this.brockerLogoLayout = brockerLogoLayout;
    this.btnOpenMap = btnOpenMap;
    this.customToolBar = customToolBar;
    this.dotIv = dotIv;
    this.driverNameTv = driverNameTv;
    this.driverNumberTv = driverNumberTv;
    this.filledCountTv = filledCountTv;
    this.helpCenterButton = helpCenterButton;
    this.pumpCityTv = pumpCityTv;
    this.pumpNameTv = pumpNameTv;
    this.topLayout = topLayout;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardDieselFillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardDieselFillDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when attachToParent is true; a true third argument would
    // make inflate return the parent instead of this layout's root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.activity_fuel_card_diesel_fill_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardDieselFillDetailsBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that after a break it still names the lookup that failed.
    int id;
    // Leaving this labeled block is the only path to the throw below; a normal run returns from
    // inside it.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.brocker_logo;
      ImageView brockerLogo = rootView.findViewById(id);
      if (brockerLogo == null) {
        break missingId;
      }

      id = R.id.brocker_logo_layout;
      LinearLayout brockerLogoLayout = rootView.findViewById(id);
      if (brockerLogoLayout == null) {
        break missingId;
      }

      id = R.id.btn_open_map;
      MaterialButton btnOpenMap = rootView.findViewById(id);
      if (btnOpenMap == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Binding the included toolbar straight after its lookup means the rest of the ids are only
      // checked once this nested binding exists.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.dot_iv;
      View dotIv = rootView.findViewById(id);
      if (dotIv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_number_tv;
      TextView driverNumberTv = rootView.findViewById(id);
      if (driverNumberTv == null) {
        break missingId;
      }

      id = R.id.filled_count_tv;
      TextView filledCountTv = rootView.findViewById(id);
      if (filledCountTv == null) {
        break missingId;
      }

      id = R.id.help_center_button;
      MaterialRippleLayout helpCenterButton = rootView.findViewById(id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.pump_city_tv;
      TextView pumpCityTv = rootView.findViewById(id);
      if (pumpCityTv == null) {
        break missingId;
      }

      id = R.id.pump_name_tv;
      TextView pumpNameTv = rootView.findViewById(id);
      if (pumpNameTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // A view with this id that is not a NestedScrollView fails with ClassCastException at this
      // assignment instead of hitting the null check.
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityFuelCardDieselFillDetailsBinding((LinearLayout) rootView, amountTv,
          brockerLogo, brockerLogoLayout, btnOpenMap, binding_customToolBar, dotIv, driverNameTv,
          driverNumberTv, filledCountTv, helpCenterButton, pumpCityTv, pumpNameTv, topLayout,
          vehicleNumberTv);
    }
    // Example: with pump_city_tv absent, id equals R.id.pump_city_tv and the message ends with its
    // full resource name, such as "<package>:id/pump_city_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
