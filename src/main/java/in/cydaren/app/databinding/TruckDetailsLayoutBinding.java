/*
 * Binds a truck_details_layout tree to an object that holds typed references to its LinearLayout
 * root and 16 child views. inflate builds the tree from the layout resource and hands it to bind,
 * or callers pass an existing tree to bind directly. bind resolves each child by R.id in a fixed
 * order and creates the instance only when all are found. Otherwise it throws, naming the first
 * missing id. The references are final and never change after construction.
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

import in.cydaren.app.R;

/**
 * Instances exist only through bind, so every public field is non-null for the life of the object.
 */
public final class TruckDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detialsLayout;

  @NonNull
  public final LinearLayout driverLyt;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView endLocationTv;

  /**
   * Kept as a plain View, so the element under end_time_dot may be of any widget class.
   */
  @NonNull
  public final View endTimeDot;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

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
   * Private, so bind is the only caller. It stores the references it is given and checks nothing
   * itself.
   */
  private TruckDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detialsLayout, @NonNull LinearLayout driverLyt,
      @NonNull TextView driverNameTv, @NonNull TextView endLocationTv, @NonNull View endTimeDot,
      @NonNull TextView endTimeTv, @NonNull TextView hiredTv, @NonNull TextView messageTv,
      @NonNull TextView partyNameTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull TextView truckLastNumberTv,
      @NonNull TextView truckNumberTv, @NonNull TextView typeTv, @NonNull LinearLayout vendorLyt,
      @NonNull TextView vendorNameTv) {
    this.rootView = rootView;
    this.detialsLayout = detialsLayout;
    this.driverLyt = driverLyt;
    this.driverNameTv = driverNameTv;
    this.endLocationTv = endLocationTv;
    this.endTimeDot = endTimeDot;
    this.endTimeTv = endTimeTv;
    this.hiredTv = hiredTv;
    this.messageTv = messageTv;
    this.partyNameTv = partyNameTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
    this.vendorLyt = vendorLyt;
    this.vendorNameTv = vendorNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static TruckDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TruckDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters for the root; attachToRoot is false so
    // that attaching is handled below.
    View root = inflater.inflate(R.layout.truck_details_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TruckDetailsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it on the failing one. For
      // example, if message_tv is missing, seven lookups pass and the error names message_tv.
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

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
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

      // Runs only after all 16 checks pass; the root cast happens here, after the children are
      // resolved.
      return new TruckDetailsLayoutBinding((LinearLayout) rootView, detialsLayout, driverLyt,
          driverNameTv, endLocationTv, endTimeDot, endTimeTv, hiredTv, messageTv, partyNameTv,
          startLocationTv, startTimeTv, truckLastNumberTv, truckNumberTv, typeTv, vendorLyt,
          vendorNameTv);
    }
    // getResourceName maps the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
