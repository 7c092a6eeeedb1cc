/*
 * Binds the fuel_card_recharge_success layout: a FrameLayout root holding a title, a LinearLayout
 * of close, share and view-pin controls, and an included fuel card. bind looks up each id in
 * order. For the included card it finds the card's root by fuel_card and delegates to
 * FuelCardBinding.bind, so the card's own views are checked and exposed through the nested
 * fuelCard binding rather than as fields here. Any absent view ends binding with an exception that
 * names its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FuelCardRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * A nested binding rather than a View; the card's root is reachable as fuelCard.getRoot() and
   * its children through fuelCard's fields.
   */
  @NonNull
  public final FuelCardBinding fuelCard;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialRippleLayout viewPinButton;

  private FuelCardRechargeSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialRippleLayout closeButton,
      @NonNull FuelCardBinding fuelCard, @NonNull MaterialRippleLayout shareButton,
      @NonNull TextView titleTv, @NonNull MaterialRippleLayout viewPinButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.closeButton = closeButton;
    this.fuelCard = fuelCard;
    this.shareButton = shareButton;
    this.titleTv = titleTv;
    this.viewPinButton = viewPinButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCardRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCardRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_card_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCardRechargeSuccessBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fuel_card;
      // Looked up as plain View because FuelCardBinding.bind takes a View and does its own
      // LinearLayout cast.
      View fuelCard = rootView.findViewById(id);
      if (fuelCard == null) {
        break missingId;
      }
      // The nested bind runs before share_button and the later ids are checked, so if the card
      // lacks one of its children, the exception from FuelCardBinding names that inner id and the
      // outer lookups are never reached.
      FuelCardBinding binding_fuelCard = FuelCardBinding.bind(fuelCard);

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.view_pin_button;
      MaterialRippleLayout viewPinButton = rootView.findViewById(id);
      if (viewPinButton == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, with the nested binding in the place of the
      // fuelCard field.
      return new FuelCardRechargeSuccessBinding((FrameLayout) rootView, buttonsLayout, closeButton,
          binding_fuelCard, shareButton, titleTv, viewPinButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
