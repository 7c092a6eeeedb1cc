/*
 * Wraps the market_fuel_card layout and exposes nine of its views as public final fields. Eight
 * are found by id, and one, cardView, is the RelativeLayout root itself. Both inflate overloads
 * funnel into bind, which looks the ids up in a fixed order and returns a binding only once every
 * lookup succeeds. The fields are set once in the private constructor, so a binding stays tied to
 * the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class MarketFuelCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView brockerLogo;

  @NonNull
  public final LinearLayout brockerLogoLayout;

  /**
   * Holds the same object as rootView, since bind assigns the root here rather than finding a
   * child view.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView carrierIdTv;

  @NonNull
  public final MaterialRippleLayout driverEdit;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverMobileTv;

  @NonNull
  public final TextView truckNumberTv;

  private MarketFuelCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceTv,
      @NonNull ImageView brockerLogo, @NonNull LinearLayout brockerLogoLayout,
      @NonNull RelativeLayout cardView, @NonNull TextView carrierIdTv,
      @NonNull MaterialRippleLayout driverEdit, @NonNull LinearLayout driverLayout,
      @NonNull TextView driverMobileTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.brockerLogo = brockerLogo;
    this.brockerLogoLayout = brockerLogoLayout;
    this.cardView = cardView;
    this.carrierIdTv = carrierIdTv;
    this.driverEdit = driverEdit;
    this.driverLayout = driverLayout;
    this.driverMobileTv = driverMobileTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFuelCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFuelCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params for the root, and attaching happens
    // below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.market_fuel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFuelCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The lookups run in field order, so when several views are absent the exception names
    // whichever comes first. For example, if both driver_edit and truck_number_tv are missing, the
    // message names driver_edit.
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

      // There is no lookup or null check here because the card view is the root. This cast, like
      // the one in the constructor call, throws ClassCastException if the layout root is not a
      // RelativeLayout.
      RelativeLayout cardView = (RelativeLayout) rootView;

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

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      return new MarketFuelCardBinding((RelativeLayout) rootView, balanceTv, brockerLogo,
          brockerLogoLayout, cardView, carrierIdTv, driverEdit, driverLayout, driverMobileTv,
          truckNumberTv);
    }
    // getResourceName turns the numeric id kept in id into its full resource name, so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
