/*
 * Binds the views of the fragment_add_maintenance layout into one object of final fields. These
 * cover the amount, reading, note and transaction inputs; the date, type and payment drop-downs;
 * the payment-mode chips and their group; a switch; an image uploader; several container layouts;
 * and the save, close and status views. inflate builds the tree, and bind resolves each child by
 * id in a fixed alphabetical order. The first id that is absent stops binding with a
 * NullPointerException naming it, so a caller never receives a partly filled binding. Callers read
 * the public fields and use getRoot as the view to display.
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

public final class FragmentAddMaintenanceBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same view that bind was given, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once. Swapping a view in the tree after binding
   * leaves the field pointing at the old instance.
   */
  @NonNull
  public final CustomEditTextNew amountPaidEt;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The four chips are bound by their own ids, independently of chipgroupPaymentMode. bind does
   * not check whether they sit inside that group.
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
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final MaterialRippleLayout daysValueButton;

  @NonNull
  public final TextView daysValueTv;

  @NonNull
  public final CustomDropDownNew expensesTypeEt;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final CustomImageUploader imageUploader;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final CustomDropDownNew paymentEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew transactionIdEt;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeTv;

  /**
   * The parameters follow the same alphabetical order as the fields, and bind passes them by
   * position. Several share a type (four Chip, five LinearLayout, four CustomEditTextNew), so
   * reordering two of them would still compile while wiring the wrong views to the fields.
   */
  private FragmentAddMaintenanceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountPaidEt, @NonNull LinearLayout balancePendingLyt,
      @NonNull MaterialButton btnSave, @NonNull Chip chipCash, @NonNull Chip chipCredit,
      @NonNull Chip chipDriver, @NonNull Chip chipOnline, @NonNull ChipGroup chipgroupPaymentMode,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew currentKmReadingEt,
      @NonNull LinearLayout customFieldsLayout, @NonNull CustomDropDownNew dateEt,
      @NonNull MaterialRippleLayout daysValueButton, @NonNull TextView daysValueTv,
      @NonNull CustomDropDownNew expensesTypeEt, @NonNull LinearLayout imageLayout,
      @NonNull CustomImageUploader imageUploader, @NonNull CustomEditTextNew noteEt,
      @NonNull SwitchMaterial passToPartySw, @NonNull CustomDropDownNew paymentEt,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reminderLayout,
      @NonNull TextView titleTv, @NonNull CustomEditTextNew transactionIdEt,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeTv) {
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
    this.currentKmReadingEt = currentKmReadingEt;
    this.customFieldsLayout = customFieldsLayout;
    this.dateEt = dateEt;
    this.daysValueButton = daysValueButton;
    this.daysValueTv = daysValueTv;
    this.expensesTypeEt = expensesTypeEt;
    this.imageLayout = imageLayout;
    this.imageUploader = imageUploader;
    this.noteEt = noteEt;
    this.passToPartySw = passToPartySw;
    this.paymentEt = paymentEt;
    this.progressBar = progressBar;
    this.reminderLayout = reminderLayout;
    this.titleTv = titleTv;
    this.transactionIdEt = transactionIdEt;
    this.typeLayout = typeLayout;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped. Whoever later adds getRoot
    // to a container must provide LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself, which bind
    // needs. A given parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_maintenance, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true. A null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMaintenanceBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The lookups run in alphabetical field order, and the first failure wins. If amount_paid_et
      // and type_tv were both absent, only amount_paid_et would be reported.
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

      // findViewById is generic, so a view with this id that is not a Chip causes a
      // ClassCastException on assignment rather than a null result.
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

      // The group is bound like any other view. Its checked state and its children are not touched
      // during binding.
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
      CustomEditTextNew currentKmReadingEt = rootView.findViewById(id);
      if (currentKmReadingEt == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = rootView.findViewById(id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      // The declared type is CustomDropDownNew, so the view with id date_et in this layout must be
      // that class or a subclass of it.
      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.days_value_button;
      MaterialRippleLayout daysValueButton = rootView.findViewById(id);
      if (daysValueButton == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      TextView daysValueTv = rootView.findViewById(id);
      if (daysValueTv == null) {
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

      // The image uploader is matched only by id and class. bind leaves its content and state as
      // inflation left them.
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

      // progress_bar, btn_save, close_button and title_tv are ids shared with other layouts. The
      // search is confined to rootView's subtree, so views in other bound layouts cannot be
      // matched.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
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

      id = R.id.type_layout;
      LinearLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all 26 child
      // lookups have succeeded.
      return new FragmentAddMaintenanceBinding((FrameLayout) rootView, amountPaidEt,
          balancePendingLyt, btnSave, chipCash, chipCredit, chipDriver, chipOnline,
          chipgroupPaymentMode, closeButton, currentKmReadingEt, customFieldsLayout, dateEt,
          daysValueButton, daysValueTv, expensesTypeEt, imageLayout, imageUploader, noteEt,
          passToPartySw, paymentEt, progressBar, reminderLayout, titleTv, transactionIdEt,
          typeLayout, typeTv);
    }
    // The label block is left only through a break, so id here is the constant whose lookup
    // returned null. For example, a missing type_tv yields a message ending in id/type_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
