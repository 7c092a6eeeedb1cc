/*
 * Binds the activity_simple_khata_vehicle_details layout: a toolbar and four MaterialRippleLayout
 * entries. inflate produces the view tree and hands it to bind. bind checks the five ids in order
 * and builds the holder, or throws naming the first one absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivitySimpleKhataVehicleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonDocumnets;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final MaterialRippleLayout dieselCard;

  @NonNull
  public final MaterialRippleLayout fastagButton;

  @NonNull
  public final MaterialRippleLayout simTrackingButton;

  /**
   * Four of the parameters are MaterialRippleLayout, so the compiler cannot catch a swapped
   * argument. The order must follow the call at the end of bind.
   */
  private ActivitySimpleKhataVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonDocumnets,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull MaterialRippleLayout dieselCard,
      @NonNull MaterialRippleLayout fastagButton, @NonNull MaterialRippleLayout simTrackingButton) {
    this.rootView = rootView;
    this.buttonDocumnets = buttonDocumnets;
    this.customToolBar = customToolBar;
    this.dieselCard = dieselCard;
    this.fastagButton = fastagButton;
    this.simTrackingButton = simTrackingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleKhataVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params. Attaching, when asked, is a separate addView
   * call that needs a non-null parent.
   */
  @NonNull
  public static ActivitySimpleKhataVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_simple_khata_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleKhataVehicleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The spelling button_documnets must match the id declared in the layout, or this lookup
      // fails and that name is reported.
      id = R.id.button_documnets;
      MaterialRippleLayout buttonDocumnets = rootView.findViewById(id);
      if (buttonDocumnets == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups. A failure inside it ends bind before
      // dieselCard and the others are checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.diesel_card;
      MaterialRippleLayout dieselCard = rootView.findViewById(id);
      if (dieselCard == null) {
        break missingId;
      }

      id = R.id.fastag_button;
      MaterialRippleLayout fastagButton = rootView.findViewById(id);
      if (fastagButton == null) {
        break missingId;
      }

      id = R.id.sim_tracking_button;
      MaterialRippleLayout simTrackingButton = rootView.findViewById(id);
      if (simTrackingButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivitySimpleKhataVehicleDetailsBinding((LinearLayout) rootView, buttonDocumnets,
          binding_customToolBar, dieselCard, fastagButton, simTrackingButton);
    }
    // For example, if only fastag_button is missing, id is R.id.fastag_button here, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
