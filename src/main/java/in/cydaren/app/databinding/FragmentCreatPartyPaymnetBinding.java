/*
 * Binds the party payment layout to typed view fields. Both inflate overloads build
 * R.layout.fragment_creat_party_paymnet and pass the result to bind, which looks up eleven
 * required child views by id. The private constructor then stores those views, with the
 * FrameLayout root, in final fields. A binding object exists only after every lookup has
 * succeeded; otherwise bind throws a NullPointerException that names the first missing id. Callers
 * read the public fields directly and use getRoot as the view to display.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentCreatPartyPaymnetBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew advanceAmountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew driverEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final CustomDropDownNew paymentDateEt;

  @NonNull
  public final CustomDropDownNew paymentModeEt;

  /**
   * Holds a reference to the switch itself, not its checked state, so reads always see the
   * switch's current value.
   */
  @NonNull
  public final SwitchMaterial receivedByDriverSw;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalBalanceTv;

  /**
   * Private so that instances come only from bind, after each of the eleven views has been checked
   * as non-null.
   */
  private FragmentCreatPartyPaymnetBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew advanceAmountEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew driverEt,
      @NonNull CustomEditTextNew noteEt, @NonNull TextView partyNameTv,
      @NonNull CustomDropDownNew paymentDateEt, @NonNull CustomDropDownNew paymentModeEt,
      @NonNull SwitchMaterial receivedByDriverSw, @NonNull TextView titleTv,
      @NonNull TextView totalBalanceTv) {
    this.rootView = rootView;
    this.advanceAmountEt = advanceAmountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverEt = driverEt;
    this.noteEt = noteEt;
    this.partyNameTv = partyNameTv;
    this.paymentDateEt = paymentDateEt;
    this.paymentModeEt = paymentModeEt;
    this.receivedByDriverSw = receivedByDriverSw;
    this.titleTv = titleTv;
    this.totalBalanceTv = totalBalanceTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object on every call, the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentCreatPartyPaymnetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and the inflater creates no LayoutParams
    // for it from a parent; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatPartyPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // LayoutParams from the layout's root attributes, and attaching happens separately below.
    // Because of this, the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_creat_party_paymnet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even on the attach path, bind receives the layout root and not the parent, so the field
    // lookups search the right subtree.
    return bind(root);
  }

  @NonNull
  public static FragmentCreatPartyPaymnetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after a break id still holds the id that
    // failed. Checks run in field order: if both note_et and title_tv were absent, the error names
    // note_et. If the layout repeats an id, findViewById returns the first match it meets, and
    // only that view is bound.
    missingId: {
      id = R.id.advance_amount_et;
      CustomEditTextNew advanceAmountEt = rootView.findViewById(id);
      if (advanceAmountEt == null) {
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

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.payment_date_et;
      CustomDropDownNew paymentDateEt = rootView.findViewById(id);
      if (paymentDateEt == null) {
        break missingId;
      }

      id = R.id.payment_mode_et;
      CustomDropDownNew paymentModeEt = rootView.findViewById(id);
      if (paymentModeEt == null) {
        break missingId;
      }

      id = R.id.received_by_driver_sw;
      SwitchMaterial receivedByDriverSw = rootView.findViewById(id);
      if (receivedByDriverSw == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_balance_tv;
      TextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. If the root passed in is not a
      // FrameLayout, this cast throws ClassCastException instead of the NullPointerException
      // below.
      return new FragmentCreatPartyPaymnetBinding((FrameLayout) rootView, advanceAmountEt, btnSave,
          closeButton, driverEt, noteEt, partyNameTv, paymentDateEt, paymentModeEt,
          receivedByDriverSw, titleTv, totalBalanceTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable, for example the entry name btn_save when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
