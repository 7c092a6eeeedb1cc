/*
 * Collects typed references to the eighteen required views of the fragment_add_driver_expenses
 * layout, among them four payment chips, their chip group, an image uploader and a progress bar.
 * The one-argument inflate delegates to the three-argument one, which always hands the new root to
 * bind. bind resolves every id in a fixed order and either builds a complete binding through the
 * private constructor or throws, naming the first absent view. Nothing is shared between
 * instances: each only points into the tree it was bound to.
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
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public final class FragmentAddDriverExpensesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the field type matches the cast in bind, so callers need
   * no cast of their own.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew amountPaidEt;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final MaterialButton btnSave;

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
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomDropDownNew expensesTypeEt;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final CustomImageUploader imageUploader;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CustomDropDownNew paymentEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew transactionIdEt;

  /**
   * Private, so the only route to an instance is bind, which calls this only after all eighteen
   * lookups returned non-null views.
   */
  private FragmentAddDriverExpensesBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountPaidEt, @NonNull LinearLayout balancePendingLyt,
      @NonNull MaterialButton btnSave, @NonNull Chip chipCash, @NonNull Chip chipCredit,
      @NonNull Chip chipDriver, @NonNull Chip chipOnline, @NonNull ChipGroup chipgroupPaymentMode,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew dateEt,
      @NonNull CustomDropDownNew expensesTypeEt, @NonNull LinearLayout imageLayout,
      @NonNull CustomImageUploader imageUploader, @NonNull CustomEditTextNew noteEt,
      @NonNull CustomDropDownNew paymentEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv, @NonNull CustomEditTextNew transactionIdEt) {
    this.rootView = rootView;
    this.amountPaidEt = amountPaidEt;
    this.balancePendingLyt = balancePendingLyt;
    this.btnSave = btnSave;
    this.chipCash = chipCash;
    this.chipCredit = chipCredit;
    this.chipDriver = chipDriver;
    this.chipOnline = chipOnline;
    this.chipgroupPaymentMode = chipgroupPaymentMode;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.expensesTypeEt = expensesTypeEt;
    this.imageLayout = imageLayout;
    this.imageUploader = imageUploader;
    this.noteEt = noteEt;
    this.paymentEt = paymentEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.transactionIdEt = transactionIdEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no parent layout params are applied and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, since with attach true it would return the parent and
    // bind would then search the wrong root; the parent is still used for layout params. Attaching
    // is done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_driver_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverExpensesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before calling findViewById, so a break out of this labeled block
    // leaves id holding the resource that was not found. With, say, chip_cash absent but
    // amount_paid_et, balance_pending_lyt and btn_save present, the fourth check breaks and id is
    // R.id.chip_cash.
    missingId: {
      id = R.id.amount_paid_et;
      CustomEditTextNew amountPaidEt = rootView.findViewById(id);
      if (amountPaidEt == null) {
        break missingId;
      }

      id = R.id.balance_pending_lyt;
      LinearLayout balancePendingLyt = rootView.findViewById(id);
      if (balancePendingLyt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The chips are looked up from the root, not from chipgroupPaymentMode, and findViewById
      // searches the whole subtree, so these lookups do not depend on where the chips sit under
      // the root.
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

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.expenses_type_et;
      CustomDropDownNew expensesTypeEt = rootView.findViewById(id);
      if (expensesTypeEt == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_uploader;
      CustomImageUploader imageUploader = rootView.findViewById(id);
      if (imageUploader == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.payment_et;
      CustomDropDownNew paymentEt = rootView.findViewById(id);
      if (paymentEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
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

      // All lookups succeeded; casting rootView assumes the layout's root element is a
      // FrameLayout, otherwise a ClassCastException is thrown here.
      return new FragmentAddDriverExpensesBinding((FrameLayout) rootView, amountPaidEt,
          balancePendingLyt, btnSave, chipCash, chipCredit, chipDriver, chipOnline,
          chipgroupPaymentMode, closeButton, dateEt, expensesTypeEt, imageLayout, imageUploader,
          noteEt, paymentEt, progressBar, titleTv, transactionIdEt);
    }
    // getResourceName turns the id into a name of the form package:id/entry, so callers see a
    // NullPointerException whose message names the layout entry, e.g. ending in id/chip_cash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
