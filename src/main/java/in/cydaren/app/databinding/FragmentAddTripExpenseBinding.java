/*
 * Binds the views of the fragment_add_trip_expense layout to typed final fields, so callers reach
 * each widget without their own lookups. A caller either inflates the layout through one of the
 * two inflate methods or hands an already inflated view to bind. Both paths end in bind, which
 * finds every required view by its ID and passes them all to the private constructor. If any
 * lookup returns null, bind stops at that view and throws with its resource name, so a binding
 * object exists only when every field is non-null. The top-level RelativeLayout is reachable both
 * through getRoot and through the public root field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

/**
 * Holds one final reference per view. All fields are set once in the constructor and never
 * reassigned, so the same widget objects stay in use for the life of the binding.
 */
public final class FragmentAddTripExpenseBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is the same object as the public root field, because bind
   * passes the one view it was given for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextNew amountChanrgedToPartyEt;

  @NonNull
  public final MaterialButton btnAddNote;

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
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomEditTextNew deductionAmountEt;

  @NonNull
  public final View disableGlassLayout;

  @NonNull
  public final CustomImageUploader imageUploader;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final TextView labelOptional;

  @NonNull
  public final AutoCompleteTextView loadEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CheckBox passToPartySw;

  @NonNull
  public final CustomDropDownNew paymentEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  /**
   * Same instance as rootView: bind casts the view it was given rather than looking this one up by
   * ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextInputLayout tilLoad;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomEditTextNew transactionIdEt;

  @NonNull
  public final CustomDropDownNew typeEt;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. The
   * constructor only stores them.
   */
  private FragmentAddTripExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew amountChanrgedToPartyEt, @NonNull MaterialButton btnAddNote,
      @NonNull MaterialButton btnSave, @NonNull Chip chipCash, @NonNull Chip chipCredit,
      @NonNull Chip chipDriver, @NonNull Chip chipOnline, @NonNull ChipGroup chipgroupPaymentMode,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout contentLayout,
      @NonNull CustomEditTextNew deductionAmountEt, @NonNull View disableGlassLayout,
      @NonNull CustomImageUploader imageUploader, @NonNull TextView infoButton,
      @NonNull TextView labelOptional, @NonNull AutoCompleteTextView loadEt,
      @NonNull CustomEditTextNew noteEt, @NonNull CheckBox passToPartySw,
      @NonNull CustomDropDownNew paymentEt, @NonNull ProgressBar progressBar,
      @NonNull CustomDropDownNew receiveDateEt, @NonNull RelativeLayout root,
      @NonNull TextInputLayout tilLoad, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull CustomEditTextNew transactionIdEt,
      @NonNull CustomDropDownNew typeEt) {
    this.rootView = rootView;
    this.amountChanrgedToPartyEt = amountChanrgedToPartyEt;
    this.btnAddNote = btnAddNote;
    this.btnSave = btnSave;
    this.chipCash = chipCash;
    this.chipCredit = chipCredit;
    this.chipDriver = chipDriver;
    this.chipOnline = chipOnline;
    this.chipgroupPaymentMode = chipgroupPaymentMode;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.deductionAmountEt = deductionAmountEt;
    this.disableGlassLayout = disableGlassLayout;
    this.imageUploader = imageUploader;
    this.infoButton = infoButton;
    this.labelOptional = labelOptional;
    this.loadEt = loadEt;
    this.noteEt = noteEt;
    this.passToPartySw = passToPartySw;
    this.paymentEt = paymentEt;
    this.progressBar = progressBar;
    this.receiveDateEt = receiveDateEt;
    this.root = root;
    this.tilLoad = tilLoad;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.transactionIdEt = transactionIdEt;
    this.typeEt = typeEt;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout params
   * for the root view.
   */
  @NonNull
  public static FragmentAddTripExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTripExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create matching layout params, but always with attach set
    // to false, so the call returns the layout's own root rather than parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_add_trip_expense, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a missing view fails the same way whether the layout was
    // just inflated or supplied by the caller.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants by ID. Views are checked in a fixed order,
   * and the first one missing ends the search, so the error names only that view even if several
   * are absent. rootView must be a RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentAddTripExpenseBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its ID kept for the error below.
    int id;
    // id is reassigned before every lookup, so at any break it holds the ID of the view that just
    // came back null. For example, if chip_driver is absent, the break after that lookup leaves id
    // at R.id.chip_driver, with the cash and credit chips already found.
    missingId: {
      id = R.id.amount_chanrged_to_party_et;
      CustomEditTextNew amountChanrgedToPartyEt = rootView.findViewById(id);
      if (amountChanrgedToPartyEt == null) {
        break missingId;
      }

      id = R.id.btn_add_note;
      MaterialButton btnAddNote = rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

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

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deduction_amount_et;
      CustomEditTextNew deductionAmountEt = rootView.findViewById(id);
      if (deductionAmountEt == null) {
        break missingId;
      }

      id = R.id.disable_glass_layout;
      View disableGlassLayout = rootView.findViewById(id);
      if (disableGlassLayout == null) {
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

      id = R.id.label_optional;
      TextView labelOptional = rootView.findViewById(id);
      if (labelOptional == null) {
        break missingId;
      }

      id = R.id.load_et;
      AutoCompleteTextView loadEt = rootView.findViewById(id);
      if (loadEt == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.pass_to_party_sw;
      CheckBox passToPartySw = rootView.findViewById(id);
      if (passToPartySw == null) {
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

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so it needs no null check. The cast
      // throws if the layout's top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.til_load;
      TextInputLayout tilLoad = rootView.findViewById(id);
      if (tilLoad == null) {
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

      id = R.id.transaction_id_et;
      CustomEditTextNew transactionIdEt = rootView.findViewById(id);
      if (transactionIdEt == null) {
        break missingId;
      }

      id = R.id.type_et;
      CustomDropDownNew typeEt = rootView.findViewById(id);
      if (typeEt == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every view passed here is non-null.
      return new FragmentAddTripExpenseBinding((RelativeLayout) rootView, amountChanrgedToPartyEt,
          btnAddNote, btnSave, chipCash, chipCredit, chipDriver, chipOnline, chipgroupPaymentMode,
          closeButton, contentLayout, deductionAmountEt, disableGlassLayout, imageUploader,
          infoButton, labelOptional, loadEt, noteEt, passToPartySw, paymentEt, progressBar,
          receiveDateEt, root, tilLoad, titleTv, topLayout, transactionIdEt, typeEt);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message points at
    // the exact entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
