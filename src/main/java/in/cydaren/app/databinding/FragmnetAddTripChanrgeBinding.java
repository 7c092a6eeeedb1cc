/*
 * Holds the root and twenty-three views of the fragmnet_add_trip_chanrge layout as final fields,
 * resolved once so callers can use each view without repeated lookups. The inflate overloads build
 * the layout and pass its root to bind. bind checks twenty-two child IDs in a fixed order and
 * reuses the root view for the root field. It then either returns the binding or throws an
 * exception naming the first ID it could not find. The binding holds direct references into that
 * one view hierarchy.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddTripChanrgeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as the public root field, since bind passes the
   * one view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind finds this and reduceFromBillRb by ID anywhere under the root. It does not check that
   * they sit inside myTruckRadioButtonGroup or any other RadioGroup.
   */
  @NonNull
  public final MaterialRadioButton addToBillRb;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew deductionAmountEt;

  @NonNull
  public final RadioGroup myTruckRadioButtonGroup;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final TextView partyBalanceAmountTv;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final MaterialRippleLayout partyChargeB;

  @NonNull
  public final ImageView partyChargeIv;

  @NonNull
  public final TextView partyChargeTv;

  @NonNull
  public final TextView profitAmountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final MaterialRadioButton reduceFromBillRb;

  /**
   * Not looked up by ID. bind fills it with the root view itself, so this field and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialRippleLayout supplierChargeB;

  @NonNull
  public final ImageView supplierIv;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomDropDownNew typeEt;

  private FragmnetAddTripChanrgeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRadioButton addToBillRb, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew deductionAmountEt,
      @NonNull RadioGroup myTruckRadioButtonGroup, @NonNull CustomEditTextNew noteEt,
      @NonNull TextView partyBalanceAmountTv, @NonNull TextView partyBalanceTv,
      @NonNull MaterialRippleLayout partyChargeB, @NonNull ImageView partyChargeIv,
      @NonNull TextView partyChargeTv, @NonNull TextView profitAmountTv,
      @NonNull ProgressBar progressBar, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull MaterialRadioButton reduceFromBillRb, @NonNull RelativeLayout root,
      @NonNull MaterialRippleLayout supplierChargeB, @NonNull ImageView supplierIv,
      @NonNull TextView supplierTv, @NonNull LinearLayout tabsLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull CustomDropDownNew typeEt) {
    this.rootView = rootView;
    this.addToBillRb = addToBillRb;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.deductionAmountEt = deductionAmountEt;
    this.myTruckRadioButtonGroup = myTruckRadioButtonGroup;
    this.noteEt = noteEt;
    this.partyBalanceAmountTv = partyBalanceAmountTv;
    this.partyBalanceTv = partyBalanceTv;
    this.partyChargeB = partyChargeB;
    this.partyChargeIv = partyChargeIv;
    this.partyChargeTv = partyChargeTv;
    this.profitAmountTv = profitAmountTv;
    this.progressBar = progressBar;
    this.receiveDateEt = receiveDateEt;
    this.reduceFromBillRb = reduceFromBillRb;
    this.root = root;
    this.supplierChargeB = supplierChargeB;
    this.supplierIv = supplierIv;
    this.supplierTv = supplierTv;
    this.tabsLayout = tabsLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.typeEt = typeEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddTripChanrgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's
    // layout_* attributes are dropped until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddTripChanrgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's root and not the parent.
    // Attaching, when asked for, is done separately just below.
    View root = inflater.inflate(R.layout.fragmnet_add_trip_chanrge, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddTripChanrgeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block and skips the return. The
    // exception after the block then reads id, which still holds the ID that failed.
    missingId: {
      id = R.id.add_to_bill_rb;
      MaterialRadioButton addToBillRb = rootView.findViewById(id);
      if (addToBillRb == null) {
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

      id = R.id.deduction_amount_et;
      CustomEditTextNew deductionAmountEt = rootView.findViewById(id);
      if (deductionAmountEt == null) {
        break missingId;
      }

      id = R.id.my_truck_radio_button_group;
      RadioGroup myTruckRadioButtonGroup = rootView.findViewById(id);
      if (myTruckRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.party_balance_amount_tv;
      TextView partyBalanceAmountTv = rootView.findViewById(id);
      if (partyBalanceAmountTv == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(id);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.party_charge_b;
      MaterialRippleLayout partyChargeB = rootView.findViewById(id);
      if (partyChargeB == null) {
        break missingId;
      }

      id = R.id.party_charge_iv;
      ImageView partyChargeIv = rootView.findViewById(id);
      if (partyChargeIv == null) {
        break missingId;
      }

      id = R.id.party_charge_tv;
      TextView partyChargeTv = rootView.findViewById(id);
      if (partyChargeTv == null) {
        break missingId;
      }

      id = R.id.profit_amount_tv;
      TextView profitAmountTv = rootView.findViewById(id);
      if (profitAmountTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      id = R.id.reduce_from_bill_rb;
      MaterialRadioButton reduceFromBillRb = rootView.findViewById(id);
      if (reduceFromBillRb == null) {
        break missingId;
      }

      // The root is the view passed in, so it needs no lookup or null check. The cast happens
      // here, so a root of another type throws ClassCastException before supplier_charge_b and the
      // later IDs are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.supplier_charge_b;
      MaterialRippleLayout supplierChargeB = rootView.findViewById(id);
      if (supplierChargeB == null) {
        break missingId;
      }

      id = R.id.supplier_iv;
      ImageView supplierIv = rootView.findViewById(id);
      if (supplierIv == null) {
        break missingId;
      }

      id = R.id.supplier_tv;
      TextView supplierTv = rootView.findViewById(id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // type_et is the last lookup, so its absence is reported only when every earlier ID is
      // present.
      id = R.id.type_et;
      CustomDropDownNew typeEt = rootView.findViewById(id);
      if (typeEt == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor's parameter order; several
      // neighbours share a type, so a swap would still compile. rootView and root are passed as
      // the same object.
      return new FragmnetAddTripChanrgeBinding((RelativeLayout) rootView, addToBillRb, btnSave,
          closeButton, deductionAmountEt, myTruckRadioButtonGroup, noteEt, partyBalanceAmountTv,
          partyBalanceTv, partyChargeB, partyChargeIv, partyChargeTv, profitAmountTv, progressBar,
          receiveDateEt, reduceFromBillRb, root, supplierChargeB, supplierIv, supplierTv,
          tabsLayout, titleTv, topLayout, typeEt);
    }
    // For example, if add_to_bill_rb is present but btn_save is missing, id is R.id.btn_save when
    // the block is left, and the message ends with its full resource name, of the form
    // package:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
