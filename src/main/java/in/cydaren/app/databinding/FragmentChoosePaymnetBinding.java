/*
 * Binds the twelve child views of the payment-choice layout to typed final fields on one object,
 * together with the root FrameLayout. inflate builds the layout from its resource and hands the
 * new root to bind. bind checks each required id in turn and either returns the filled object or
 * throws for the first view it does not find. Callers then read the public fields and, through
 * getRoot, get the view to place on screen.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Immutable once built. All fields are final and set once from a single view tree, so the binding
 * must be rebuilt if that tree is replaced.
 */
public final class FragmentChoosePaymnetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView destinationTv;

  /**
   * Typed only as View, so any widget carrying the iv_seperator id satisfies bind. Callers get
   * only View methods on it unless they cast.
   */
  @NonNull
  public final View ivSeperator;

  /**
   * For bind to succeed, the element under layout_location_points must be a LinearLayout or a
   * subclass. A different class fails with ClassCastException at the lookup, not with the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout layoutLocationPoints;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView vehicleNumberTv;

  /**
   * Stores the references as given, without checks. The only caller is bind, which passes views it
   * has already confirmed are non-null.
   */
  private FragmentChoosePaymnetBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull TextView amountTv,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView dateTv, @NonNull TextView destinationTv, @NonNull View ivSeperator,
      @NonNull LinearLayout layoutLocationPoints, @NonNull TextView locationNameTv,
      @NonNull TextView titleTv, @NonNull TextView totalPriceTv,
      @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.amountTv = amountTv;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateTv = dateTv;
    this.destinationTv = destinationTv;
    this.ivSeperator = ivSeperator;
    this.layoutLocationPoints = layoutLocationPoints;
    this.locationNameTv = locationNameTv;
    this.titleTv = titleTv;
    this.totalPriceTv = totalPriceTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePaymnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_paymnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the twelve views is required, with no optional entries. A layout variant that
   * lacks any of them cannot be bound by this method.
   */
  @NonNull
  public static FragmentChoosePaymnetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.amount_et;
      // findViewById searches rootView and its descendants. The first match in that search is used
      // even if several views share the id.
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      TextView destinationTv = rootView.findViewById(id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.iv_seperator;
      View ivSeperator = rootView.findViewById(id);
      if (ivSeperator == null) {
        break missingId;
      }

      id = R.id.layout_location_points;
      LinearLayout layoutLocationPoints = rootView.findViewById(id);
      if (layoutLocationPoints == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      TextView locationNameTv = rootView.findViewById(id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_price_tv;
      TextView totalPriceTv = rootView.findViewById(id);
      if (totalPriceTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout root to be a
      // FrameLayout.
      return new FragmentChoosePaymnetBinding((FrameLayout) rootView, amountEt, amountTv, btnSave,
          closeButton, dateTv, destinationTv, ivSeperator, layoutLocationPoints, locationNameTv,
          titleTv, totalPriceTv, vehicleNumberTv);
    }
    // Example: if amount_et is the missing view, the block breaks on the very first check, and
    // none of the other eleven views are looked up before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
