/*
 * Binds the fuel_card layout, whose root is a LinearLayout, to typed fields for its balance, card
 * number, carrier id, driver and truck text views, its logo views and the driver_edit view. It is
 * used in two ways: inflated on its own through inflate, or bound to an already inflated subtree,
 * as FuelCardRechargeSuccessBinding.bind does with its nested card. bind looks up ten child ids in
 * order and throws naming the first one that is absent. The root itself is exposed both through
 * getRoot and as cardView.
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

import in.cydaren.app.R;

public final class FuelCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView brockerLogo;

  @NonNull
  public final LinearLayout brockerLogoLayout;

  @NonNull
  public final TextView cardNumberTv;

  /**
   * Same object as rootView, not a separate child; callers may use either, and a change made
   * through one shows through the other.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView carrierIdTv;

  @NonNull
  public final MaterialRippleLayout driverEdit;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverMobileTv;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView truckNumberTv;

  private FuelCardBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTv,
      @NonNull ImageView brockerLogo, @NonNull LinearLayout brockerLogoLayout,
      @NonNull TextView cardNumberTv, @NonNull LinearLayout cardView,
      @NonNull TextView carrierIdTv, @NonNull MaterialRippleLayout driverEdit,
      @NonNull LinearLayout driverLayout, @NonNull TextView driverMobileTv,
      @NonNull TextView driverNameTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.brockerLogo = brockerLogo;
    this.brockerLogoLayout = brockerLogoLayout;
    this.cardNumberTv = cardNumberTv;
    this.cardView = cardView;
    this.carrierIdTv = carrierIdTv;
    this.driverEdit = driverEdit;
    this.driverLayout = driverLayout;
    this.driverMobileTv = driverMobileTv;
    this.driverNameTv = driverNameTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root, so bind receives the
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.fuel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCardBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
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

      id = R.id.card_number_tv;
      TextView cardNumberTv = rootView.findViewById(id);
      if (cardNumberTv == null) {
        break missingId;
      }

      // There is no lookup or null check here: the card view is the root that was passed in, cast
      // to LinearLayout, so a root of another type throws ClassCastException at this point rather
      // than the missing-view exception.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.carrier_id_tv;
      TextView carrierIdTv = rootView.findViewById(id);
      if (carrierIdTv == null) {
        break missingId;
      }

      id = R.id.driver_edit;
      MaterialRippleLayout driverEdit = rootView.findViewById(id);
      if (driverEdit == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_mobile_tv;
      TextView driverMobileTv = rootView.findViewById(id);
      if (driverMobileTv == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both arguments refer to the same
      // view.
      return new FuelCardBinding((LinearLayout) rootView, balanceTv, brockerLogo, brockerLogoLayout,
          cardNumberTv, cardView, carrierIdTv, driverEdit, driverLayout, driverMobileTv,
          driverNameTv, truckNumberTv);
    }
    // When this binding is used nested, the message names an id from the card layout, so a failure
    // inside the included card is reported by its inner id rather than by fuel_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
