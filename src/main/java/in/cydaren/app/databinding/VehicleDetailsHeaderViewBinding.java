/*
 * Wraps one inflated vehicle details header layout and gives typed, non-null references to its
 * root LinearLayout and nineteen of its descendant views. An instance comes only from inflate or
 * bind. inflate builds the view tree from the layout resource, optionally adds it to a parent, and
 * hands the root to bind. bind looks up every child by id and fails at once if any is missing.
 * After construction the object holds only these references and does no further lookups.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class VehicleDetailsHeaderViewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below refer to a descendant of the root, found by its
   * matching id. bind constructs the object only after all lookups succeed, so none of them is
   * null.
   */
  @NonNull
  public final LinearLayout bodyTypeLayout;

  @NonNull
  public final TextView bodyTypeTv;

  @NonNull
  public final MaterialCardView customerDetailsLayout;

  @NonNull
  public final TextView documentButtonTv;

  @NonNull
  public final TextView documentMessageTv;

  @NonNull
  public final TextView documentSubMessageTv;

  @NonNull
  public final ImageView documnetStatusIv;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final MaterialRippleLayout driverPhoneB;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView tripLogTv;

  @NonNull
  public final MaterialRippleLayout tripProgressButton;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final TextView vendorNameTv;

  @NonNull
  public final MaterialRippleLayout vendorPhoneB;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the views
   * it receives in the same order as the fields.
   */
  private VehicleDetailsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bodyTypeLayout, @NonNull TextView bodyTypeTv,
      @NonNull MaterialCardView customerDetailsLayout, @NonNull TextView documentButtonTv,
      @NonNull TextView documentMessageTv, @NonNull TextView documentSubMessageTv,
      @NonNull ImageView documnetStatusIv, @NonNull LinearLayout driverLayout,
      @NonNull TextView driverNameTv, @NonNull MaterialRippleLayout driverPhoneB,
      @NonNull TextView hiredTv, @NonNull TextView tripLogTv,
      @NonNull MaterialRippleLayout tripProgressButton, @NonNull TextView truckLastNumberTv,
      @NonNull TextView truckNumberTv, @NonNull TextView typeTv, @NonNull LinearLayout vendorLayout,
      @NonNull TextView vendorNameTv, @NonNull MaterialRippleLayout vendorPhoneB) {
    this.rootView = rootView;
    this.bodyTypeLayout = bodyTypeLayout;
    this.bodyTypeTv = bodyTypeTv;
    this.customerDetailsLayout = customerDetailsLayout;
    this.documentButtonTv = documentButtonTv;
    this.documentMessageTv = documentMessageTv;
    this.documentSubMessageTv = documentSubMessageTv;
    this.documnetStatusIv = documnetStatusIv;
    this.driverLayout = driverLayout;
    this.driverNameTv = driverNameTv;
    this.driverPhoneB = driverPhoneB;
    this.hiredTv = hiredTv;
    this.tripLogTv = tripLogTv;
    this.tripProgressButton = tripProgressButton;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
    this.vendorLayout = vendorLayout;
    this.vendorNameTv = vendorNameTv;
    this.vendorPhoneB = vendorPhoneB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static VehicleDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static VehicleDetailsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit its type. Passing false
    // keeps the call returning the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.vehicle_details_header_view, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so it joins the parent carrying the params created
      // above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one not found. For
   * example, if driver_layout is absent, the seven lookups before it succeed, id is left as
   * R.id.driver_layout, and no later id is checked.
   */
  @NonNull
  public static VehicleDetailsHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break out of this labeled block skips the return at its end, so the code after the block
    // runs only when a lookup returned null.
    missingId: {
      id = R.id.body_type_layout;
      LinearLayout bodyTypeLayout = rootView.findViewById(id);
      if (bodyTypeLayout == null) {
        break missingId;
      }

      id = R.id.body_type_tv;
      TextView bodyTypeTv = rootView.findViewById(id);
      if (bodyTypeTv == null) {
        break missingId;
      }

      id = R.id.customer_details_layout;
      MaterialCardView customerDetailsLayout = rootView.findViewById(id);
      if (customerDetailsLayout == null) {
        break missingId;
      }

      id = R.id.document_button_tv;
      TextView documentButtonTv = rootView.findViewById(id);
      if (documentButtonTv == null) {
        break missingId;
      }

      id = R.id.document_message_tv;
      TextView documentMessageTv = rootView.findViewById(id);
      if (documentMessageTv == null) {
        break missingId;
      }

      id = R.id.document_sub_message_tv;
      TextView documentSubMessageTv = rootView.findViewById(id);
      if (documentSubMessageTv == null) {
        break missingId;
      }

      id = R.id.documnet_status_iv;
      ImageView documnetStatusIv = rootView.findViewById(id);
      if (documnetStatusIv == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.driver_phone_b;
      MaterialRippleLayout driverPhoneB = rootView.findViewById(id);
      if (driverPhoneB == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.trip_log_tv;
      TextView tripLogTv = rootView.findViewById(id);
      if (tripLogTv == null) {
        break missingId;
      }

      id = R.id.trip_progress_button;
      MaterialRippleLayout tripProgressButton = rootView.findViewById(id);
      if (tripProgressButton == null) {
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

      id = R.id.vendor_layout;
      LinearLayout vendorLayout = rootView.findViewById(id);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.vendor_name_tv;
      TextView vendorNameTv = rootView.findViewById(id);
      if (vendorNameTv == null) {
        break missingId;
      }

      id = R.id.vendor_phone_b;
      MaterialRippleLayout vendorPhoneB = rootView.findViewById(id);
      if (vendorPhoneB == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups succeeded.
      return new VehicleDetailsHeaderViewBinding((LinearLayout) rootView, bodyTypeLayout,
          bodyTypeTv, customerDetailsLayout, documentButtonTv, documentMessageTv,
          documentSubMessageTv, documnetStatusIv, driverLayout, driverNameTv, driverPhoneB, hiredTv,
          tripLogTv, tripProgressButton, truckLastNumberTv, truckNumberTv, typeTv, vendorLayout,
          vendorNameTv, vendorPhoneB);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
