/*
 * Wraps an inflated trip_details_layout tree in an object that holds typed references to its
 * LinearLayout root and 31 child views, so callers do not repeat findViewById lookups. Callers
 * either let inflate build the tree from the layout resource or pass an existing tree to bind.
 * Both paths end in bind, which resolves every child by its R.id, creates the instance through the
 * private constructor, and throws if any child is absent. The instance keeps no state beyond these
 * final references, and getRoot exposes the top view for placing the tree in a window or
 * container.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Final, and created only by bind through the private constructor, so every instance carries a
 * full set of non-null view references.
 */
public final class TripDetailsLayoutBinding implements ViewBinding {
  /**
   * Top of the tree, typed as LinearLayout because bind casts the view it receives. It is the same
   * object callers get from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balancePendingTv;

  /**
   * The three button fields are MaterialRippleLayout views from the material-ripple library.
   * findViewById's generic result is cast on assignment, so the layout must declare these ids on
   * that class or a subclass.
   */
  @NonNull
  public final MaterialRippleLayout buttonViewCustomer;

  @NonNull
  public final MaterialRippleLayout buttonViewDriver;

  @NonNull
  public final MaterialRippleLayout buttonViewTruck;

  /**
   * Plain View fields such as this one are bound without a narrower type, so any widget class
   * carrying the id satisfies the lookup.
   */
  @NonNull
  public final View customerNameLine;

  @NonNull
  public final View driverLineLayout;

  @NonNull
  public final LinearLayout driverLyt;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final LinearLayout endKmLayout;

  @NonNull
  public final TextView endKmTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final View endTimeDot;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView freightAmountTv;

  @NonNull
  public final TextView hiredTv;

  /**
   * Bound as a TextView, so the view declared under info_button must be a TextView or a subclass,
   * whatever its role on screen.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout partyNameLayout;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView reminderDateTv;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final LinearLayout startKmLayout;

  @NonNull
  public final TextView startKmTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final LinearLayout truckNumberLayout;

  @NonNull
  public final View truckNumberLine;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout vendorLyt;

  @NonNull
  public final TextView vendorNameTv;

  /**
   * Private, so bind is the only caller. It only copies references and does no lookup or
   * validation, relying on bind having rejected every null.
   */
  private TripDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balancePendingTv, @NonNull MaterialRippleLayout buttonViewCustomer,
      @NonNull MaterialRippleLayout buttonViewDriver, @NonNull MaterialRippleLayout buttonViewTruck,
      @NonNull View customerNameLine, @NonNull View driverLineLayout,
      @NonNull LinearLayout driverLyt, @NonNull TextView driverNameTv,
      @NonNull LinearLayout endKmLayout, @NonNull TextView endKmTv,
      @NonNull TextView endLocationTv, @NonNull View endTimeDot, @NonNull TextView endTimeTv,
      @NonNull TextView freightAmountTv, @NonNull TextView hiredTv, @NonNull TextView infoButton,
      @NonNull LinearLayout partyNameLayout, @NonNull TextView partyNameTv,
      @NonNull TextView reminderDateTv, @NonNull LinearLayout reminderLayout,
      @NonNull LinearLayout startKmLayout, @NonNull TextView startKmTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull TextView truckLastNumberTv, @NonNull LinearLayout truckNumberLayout,
      @NonNull View truckNumberLine, @NonNull TextView truckNumberTv, @NonNull TextView typeTv,
      @NonNull LinearLayout vendorLyt, @NonNull TextView vendorNameTv) {
    this.rootView = rootView;
    this.balancePendingTv = balancePendingTv;
    this.buttonViewCustomer = buttonViewCustomer;
    this.buttonViewDriver = buttonViewDriver;
    this.buttonViewTruck = buttonViewTruck;
    this.customerNameLine = customerNameLine;
    this.driverLineLayout = driverLineLayout;
    this.driverLyt = driverLyt;
    this.driverNameTv = driverNameTv;
    this.endKmLayout = endKmLayout;
    this.endKmTv = endKmTv;
    this.endLocationTv = endLocationTv;
    this.endTimeDot = endTimeDot;
    this.endTimeTv = endTimeTv;
    this.freightAmountTv = freightAmountTv;
    this.hiredTv = hiredTv;
    this.infoButton = infoButton;
    this.partyNameLayout = partyNameLayout;
    this.partyNameTv = partyNameTv;
    this.reminderDateTv = reminderDateTv;
    this.reminderLayout = reminderLayout;
    this.startKmLayout = startKmLayout;
    this.startKmTv = startKmTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberLayout = truckNumberLayout;
    this.truckNumberLine = truckNumberLine;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
    this.vendorLyt = vendorLyt;
    this.vendorNameTv = vendorNameTv;
  }

  /**
   * The covariant return lets callers use the root as a LinearLayout without casting; it is the
   * exact view that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout parameters and is left
   * unattached.
   */
  @NonNull
  public static TripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root that
    // match the parent's type. attachToRoot stays false, so attaching is decided by the next step
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.trip_details_layout, parent, false);
    // Attaching is done by hand with addView. When attachToParent is true, the parent must be
    // non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated trees get the same missing-view check
    // as trees passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the ids; findViewById searches the view itself and all
   * its descendants, so ids may sit at any depth. It fails with NullPointerException naming the
   * first absent id, or with ClassCastException if a found view or the root has another type.
   */
  @NonNull
  public static TripDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed check jump straight past the constructor call. Labels
    // live in their own namespace, so the String variable of the same name below does not clash
    // with it.
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if driver_name_tv is absent, the first seven lookups succeed and id ends as
      // R.id.driver_name_tv.
      id = R.id.balance_pending_tv;
      TextView balancePendingTv = rootView.findViewById(id);
      if (balancePendingTv == null) {
        break missingId;
      }

      id = R.id.button_view_customer;
      MaterialRippleLayout buttonViewCustomer = rootView.findViewById(id);
      if (buttonViewCustomer == null) {
        break missingId;
      }

      id = R.id.button_view_driver;
      MaterialRippleLayout buttonViewDriver = rootView.findViewById(id);
      if (buttonViewDriver == null) {
        break missingId;
      }

      id = R.id.button_view_truck;
      MaterialRippleLayout buttonViewTruck = rootView.findViewById(id);
      if (buttonViewTruck == null) {
        break missingId;
      }

      id = R.id.customer_name_line;
      View customerNameLine = rootView.findViewById(id);
      if (customerNameLine == null) {
        break missingId;
      }

      id = R.id.driver_line_layout;
      View driverLineLayout = rootView.findViewById(id);
      if (driverLineLayout == null) {
        break missingId;
      }

      id = R.id.driver_lyt;
      LinearLayout driverLyt = rootView.findViewById(id);
      if (driverLyt == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.end_km_layout;
      LinearLayout endKmLayout = rootView.findViewById(id);
      if (endKmLayout == null) {
        break missingId;
      }

      id = R.id.end_km_tv;
      TextView endKmTv = rootView.findViewById(id);
      if (endKmTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_dot;
      View endTimeDot = rootView.findViewById(id);
      if (endTimeDot == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.freight_amount_tv;
      TextView freightAmountTv = rootView.findViewById(id);
      if (freightAmountTv == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.party_name_layout;
      LinearLayout partyNameLayout = rootView.findViewById(id);
      if (partyNameLayout == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.reminder_date_tv;
      TextView reminderDateTv = rootView.findViewById(id);
      if (reminderDateTv == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.start_km_layout;
      LinearLayout startKmLayout = rootView.findViewById(id);
      if (startKmLayout == null) {
        break missingId;
      }

      id = R.id.start_km_tv;
      TextView startKmTv = rootView.findViewById(id);
      if (startKmTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.truck_last_number_tv;
      TextView truckLastNumberTv = rootView.findViewById(id);
      if (truckLastNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_number_layout;
      LinearLayout truckNumberLayout = rootView.findViewById(id);
      if (truckNumberLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_line;
      View truckNumberLine = rootView.findViewById(id);
      if (truckNumberLine == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.vendor_lyt;
      LinearLayout vendorLyt = rootView.findViewById(id);
      if (vendorLyt == null) {
        break missingId;
      }

      id = R.id.vendor_name_tv;
      TextView vendorNameTv = rootView.findViewById(id);
      if (vendorNameTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The root is cast here, after the child
      // checks, so a root of another type fails with ClassCastException rather than with the
      // missing-view message.
      return new TripDetailsLayoutBinding((LinearLayout) rootView, balancePendingTv,
          buttonViewCustomer, buttonViewDriver, buttonViewTruck, customerNameLine,
          driverLineLayout, driverLyt, driverNameTv, endKmLayout, endKmTv, endLocationTv,
          endTimeDot, endTimeTv, freightAmountTv, hiredTv, infoButton, partyNameLayout, partyNameTv,
          reminderDateTv, reminderLayout, startKmLayout, startKmTv, startLocationTv, startTimeTv,
          truckLastNumberTv, truckNumberLayout, truckNumberLine, truckNumberTv, typeTv, vendorLyt,
          vendorNameTv);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception text says which view the layout lacks rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
