/*
 * Holds typed references to the views of a fuel-expense form. These include fields for amount,
 * fuel quantity, rate per liter, current km reading, pump name and transaction id, a date picker,
 * four payment chips with their chip group, an image uploader, a pass-to-party switch and a
 * progress bar. inflate creates the tree and calls bind. bind finds each required view by id in
 * field-name order and passes them all to the private constructor. A tree lacking any of them
 * makes bind throw with the name of the first missing id, so no instance holds a null view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public final class FragmentAddFuelExpensesBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind takes it by casting to FrameLayout rather than by
   * an id lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addQuantityButton;

  /**
   * Container views such as this one, balancePendingLyt and moreDeatilsLayout are found whatever
   * their visibility, so a section set to GONE must still exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout addQuantityLayout;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Each chip is found from the root on its own, not through chipgroupPaymentMode, so bind checks
   * only that the four chips and the group exist, not how they are nested.
   */
  @NonNull
  public final Chip chipCash;

  @NonNull
  public final Chip chipCredit;

  @NonNull
  public final Chip chipDriver;

  @NonNull
  public final Chip chipOnline;

  @NonNull
  public final ChipGroup chipgroupPaymentMode;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew currentKmReadingEt;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomEditTextNew dieselePumpNameEt;

  @NonNull
  public final CustomEditTextNew expensesAmountEt;

  @NonNull
  public final CustomEditTextNew fuelQuantityEt;

  @NonNull
  public final CustomImageUploader imageUploader;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout moreDeatilsLayout;

  @NonNull
  public final MaterialRippleLayout moreDetailsButton;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final CustomDropDownNew paymentEt;

  /**
   * Required like every input: a layout without progress_bar makes bind throw instead of giving a
   * binding with a null bar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomEditTextNew ratePerLiterEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew transactionIdEt;

  private FragmentAddFuelExpensesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addQuantityButton, @NonNull LinearLayout addQuantityLayout,
      @NonNull LinearLayout balancePendingLyt, @NonNull MaterialButton btnSave,
      @NonNull Chip chipCash, @NonNull Chip chipCredit, @NonNull Chip chipDriver,
      @NonNull Chip chipOnline, @NonNull ChipGroup chipgroupPaymentMode,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew currentKmReadingEt,
      @NonNull CustomDropDownNew dateEt, @NonNull CustomEditTextNew dieselePumpNameEt,
      @NonNull CustomEditTextNew expensesAmountEt, @NonNull CustomEditTextNew fuelQuantityEt,
      @NonNull CustomImageUploader imageUploader, @NonNull TextView infoButton,
      @NonNull LinearLayout moreDeatilsLayout, @NonNull MaterialRippleLayout moreDetailsButton,
      @NonNull SwitchMaterial passToPartySw, @NonNull CustomDropDownNew paymentEt,
      @NonNull ProgressBar progressBar, @NonNull CustomEditTextNew ratePerLiterEt,
      @NonNull TextView titleTv, @NonNull CustomEditTextNew transactionIdEt) {
    this.rootView = rootView;
    this.addQuantityButton = addQuantityButton;
    this.addQuantityLayout = addQuantityLayout;
    this.balancePendingLyt = balancePendingLyt;
    this.btnSave = btnSave;
    this.chipCash = chipCash;
    this.chipCredit = chipCredit;
    this.chipDriver = chipDriver;
    this.chipOnline = chipOnline;
    this.chipgroupPaymentMode = chipgroupPaymentMode;
    this.closeButton = closeButton;
    this.currentKmReadingEt = currentKmReadingEt;
    this.dateEt = dateEt;
    this.dieselePumpNameEt = dieselePumpNameEt;
    this.expensesAmountEt = expensesAmountEt;
    this.fuelQuantityEt = fuelQuantityEt;
    this.imageUploader = imageUploader;
    this.infoButton = infoButton;
    this.moreDeatilsLayout = moreDeatilsLayout;
    this.moreDetailsButton = moreDetailsButton;
    this.passToPartySw = passToPartySw;
    this.paymentEt = paymentEt;
    this.progressBar = progressBar;
    this.ratePerLiterEt = ratePerLiterEt;
    this.titleTv = titleTv;
    this.transactionIdEt = transactionIdEt;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the FrameLayout bind cast the root to, so
   * callers get the concrete type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied and the caller must
   * attach the view.
   */
  @NonNull
  public static FragmentAddFuelExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching keeps bind working on the layout's own root;
   * when attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentAddFuelExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_fuel_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFuelExpensesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id still set to the view just tried. Example: if
    // chip_online and transaction_id_et were both absent, id is left at chip_online, and only that
    // name is reported.
    missingId: {
      id = R.id.add_quantity_button;
      MaterialRippleLayout addQuantityButton = rootView.findViewById(id);
      if (addQuantityButton == null) {
        break missingId;
      }

      id = R.id.add_quantity_layout;
      LinearLayout addQuantityLayout = rootView.findViewById(id);
      if (addQuantityLayout == null) {
        break missingId;
      }

      id = R.id.balance_pending_lyt;
      LinearLayout balancePendingLyt = rootView.findViewById(id);
      if (balancePendingLyt == null) {
        break missingId;
      }

      // btn_save, close_button, image_uploader, info_button, title_tv and pass_to_party_sw share
      // resource constants with the add-expense layout; lookup stays inside rootView, so views in
      // another inflated screen never match.
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chip_cash;
      Chip chipCash = rootView.findViewById(id);
      if (chipCash == null) {
        break missingId;
      }

      id = R.id.chip_credit;
      Chip chipCredit = rootView.findViewById(id);
      if (chipCredit == null) {
        break missingId;
      }

      id = R.id.chip_driver;
      Chip chipDriver = rootView.findViewById(id);
      if (chipDriver == null) {
        break missingId;
      }

      id = R.id.chip_online;
      Chip chipOnline = rootView.findViewById(id);
      if (chipOnline == null) {
        break missingId;
      }

      // The group is checked after its chips only because lookups follow field-name order; with
      // all chips present but the group missing, the error names chipgroup_payment_mode.
      id = R.id.chipgroup_payment_mode;
      ChipGroup chipgroupPaymentMode = rootView.findViewById(id);
      if (chipgroupPaymentMode == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.current_km_reading_et;
      // A view whose id matches but whose class differs fails the cast on assignment with
      // ClassCastException, not the missing-view message.
      CustomEditTextNew currentKmReadingEt = rootView.findViewById(id);
      if (currentKmReadingEt == null) {
        break missingId;
      }

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.diesele_pump_name_et;
      CustomEditTextNew dieselePumpNameEt = rootView.findViewById(id);
      if (dieselePumpNameEt == null) {
        break missingId;
      }

      id = R.id.expenses_amount_et;
      CustomEditTextNew expensesAmountEt = rootView.findViewById(id);
      if (expensesAmountEt == null) {
        break missingId;
      }

      id = R.id.fuel_quantity_et;
      CustomEditTextNew fuelQuantityEt = rootView.findViewById(id);
      if (fuelQuantityEt == null) {
        break missingId;
      }

      id = R.id.image_uploader;
      CustomImageUploader imageUploader = rootView.findViewById(id);
      if (imageUploader == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.more_deatils_layout;
      LinearLayout moreDeatilsLayout = rootView.findViewById(id);
      if (moreDeatilsLayout == null) {
        break missingId;
      }

      id = R.id.more_details_button;
      MaterialRippleLayout moreDetailsButton = rootView.findViewById(id);
      if (moreDetailsButton == null) {
        break missingId;
      }

      id = R.id.pass_to_party_sw;
      SwitchMaterial passToPartySw = rootView.findViewById(id);
      if (passToPartySw == null) {
        break missingId;
      }

      id = R.id.payment_et;
      CustomDropDownNew paymentEt = rootView.findViewById(id);
      if (paymentEt == null) {
        break missingId;
      }

      // Unlike the other checks, a missing progress_bar cannot be confused with a hidden one:
      // visibility plays no part in findViewById, only presence in the tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_per_liter_et;
      CustomEditTextNew ratePerLiterEt = rootView.findViewById(id);
      if (ratePerLiterEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transaction_id_et;
      CustomEditTextNew transactionIdEt = rootView.findViewById(id);
      if (transactionIdEt == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed; a top view that is not a FrameLayout
      // then throws ClassCastException.
      return new FragmentAddFuelExpensesBinding((FrameLayout) rootView, addQuantityButton,
          addQuantityLayout, balancePendingLyt, btnSave, chipCash, chipCredit, chipDriver,
          chipOnline, chipgroupPaymentMode, closeButton, currentKmReadingEt, dateEt,
          dieselePumpNameEt, expensesAmountEt, fuelQuantityEt, imageUploader, infoButton,
          moreDeatilsLayout, moreDetailsButton, passToPartySw, paymentEt, progressBar,
          ratePerLiterEt, titleTv, transactionIdEt);
    }
    // getResourceName turns the last tried id into a package:type/name string, so the error ends
    // in a readable name such as id/progress_bar rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
