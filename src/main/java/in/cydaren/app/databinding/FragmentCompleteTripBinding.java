/*
 * Wraps the fragment_complete_trip layout in an object whose final fields point at its twenty
 * required views. inflate builds the tree from the layout and passes it to bind, while bind also
 * accepts a tree the caller already holds. bind looks up each view under the given root and builds
 * the binding only if every lookup succeeds; otherwise it throws with the name of the first id not
 * found. After construction the object only hands out those references, and getRoot returns the
 * top-level FrameLayout.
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
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Instances always hold all twenty views, so callers never need null checks on these fields.
 */
public final class FragmentCompleteTripBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout detialsLayout;

  @NonNull
  public final LinearLayout driverLyt;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final CustomEditTextNew endKmEt;

  @NonNull
  public final TextView endLocationTv;

  /**
   * Typed as plain View, so any view kind under end_time_dot is accepted; the other fields require
   * their exact class or a subclass.
   */
  @NonNull
  public final View endTimeDot;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout vendorLyt;

  @NonNull
  public final TextView vendorNameTv;

  /**
   * Only bind calls this, after every view has been found, so no argument can be null here.
   */
  private FragmentCompleteTripBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout closeButton,
      @NonNull LinearLayout detialsLayout, @NonNull LinearLayout driverLyt,
      @NonNull TextView driverNameTv, @NonNull CustomEditTextNew endKmEt,
      @NonNull TextView endLocationTv, @NonNull View endTimeDot, @NonNull TextView endTimeTv,
      @NonNull TextView hiredTv, @NonNull TextView partyNameTv,
      @NonNull CustomDropDownNew receiveDateEt, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull TextView titleTv,
      @NonNull TextView truckLastNumberTv, @NonNull TextView truckNumberTv,
      @NonNull TextView typeTv, @NonNull LinearLayout vendorLyt, @NonNull TextView vendorNameTv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.detialsLayout = detialsLayout;
    this.driverLyt = driverLyt;
    this.driverNameTv = driverNameTv;
    this.endKmEt = endKmEt;
    this.endLocationTv = endLocationTv;
    this.endTimeDot = endTimeDot;
    this.endTimeTv = endTimeTv;
    this.hiredTv = hiredTv;
    this.partyNameTv = partyNameTv;
    this.receiveDateEt = receiveDateEt;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.titleTv = titleTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
    this.vendorLyt = vendorLyt;
    this.vendorNameTv = vendorNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_complete_trip, parent, false);
    // True with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated tree gets the same id checks as a caller-supplied one.
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. If
    // every view up to end_location_tv is found but end_time_dot is not, id is R.id.end_time_dot
    // and no later ids are tried.
    missingId: {
      id = R.id.btn_get_started;
      // findViewById searches rootView and its descendants only, so ids such as close_button and
      // title_tv, which other layouts also use, resolve to the views in this tree.
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.detials_layout;
      LinearLayout detialsLayout = rootView.findViewById(id);
      if (detialsLayout == null) {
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

      id = R.id.end_km_et;
      CustomEditTextNew endKmEt = rootView.findViewById(id);
      if (endKmEt == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_dot;
      // The generic findViewById casts to the declared type at assignment, so a typed lookup on a
      // view of another class throws ClassCastException instead of breaking out.
      View endTimeDot = rootView.findViewById(id);
      if (endTimeDot == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_last_number_tv;
      TextView truckLastNumberTv = rootView.findViewById(id);
      if (truckLastNumberTv == null) {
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

      // All twenty lookups succeeded; the cast fails with ClassCastException if rootView is not a
      // FrameLayout.
      return new FragmentCompleteTripBinding((FrameLayout) rootView, btnGetStarted, closeButton,
          detialsLayout, driverLyt, driverNameTv, endKmEt, endLocationTv, endTimeDot, endTimeTv,
          hiredTv, partyNameTv, receiveDateEt, startLocationTv, startTimeTv, titleTv,
          truckLastNumberTv, truckNumberTv, typeTv, vendorLyt, vendorNameTv);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in
    // id/end_time_dot, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type see a binding failure the
    // same way as a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
