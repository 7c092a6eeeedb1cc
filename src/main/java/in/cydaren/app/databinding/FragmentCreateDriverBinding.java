/*
 * Binds the create-driver layout to typed view fields. Both inflate overloads build
 * R.layout.fragment_create_driver and route the root through bind. bind resolves fourteen required
 * views by id, one after another, and the private constructor keeps them in final fields next to
 * the FrameLayout root. A missing view stops bind at the first failure, and the method throws a
 * NullPointerException carrying that view's resource name. The two radio buttons and the radio
 * group are looked up separately, and bind does not check which group holds which button.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentCreateDriverBinding implements ViewBinding {
  /**
   * Must be a FrameLayout at runtime, because bind casts the view it receives to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addOpeningBalanceButton;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Found by its own id, independently of gstPaidByRadioButtonGroup, so it is bound even if the
   * layout places it outside that group.
   */
  @NonNull
  public final MaterialRadioButton driverHasToGetRb;

  @NonNull
  public final MaterialRadioButton driverHasToPayRb;

  /**
   * Kept next to the two radio buttons; checked-state queries can go through either the group or
   * each button, since both are references to the live views.
   */
  @NonNull
  public final RadioGroup gstPaidByRadioButtonGroup;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final LinearLayout openingBalanceLayout;

  @NonNull
  public final TextView otpMessageTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * References the switch view only; its checked state is read from the view whenever needed and
   * is never stored in the binding.
   */
  @NonNull
  public final SwitchMaterial sendSmsSw;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that a binding can be built only by bind, after all fourteen lookups have returned
   * non-null views.
   */
  private FragmentCreateDriverBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addOpeningBalanceButton, @NonNull CustomEditTextNew amountEt,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRadioButton driverHasToGetRb, @NonNull MaterialRadioButton driverHasToPayRb,
      @NonNull RadioGroup gstPaidByRadioButtonGroup, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew nameEt, @NonNull LinearLayout openingBalanceLayout,
      @NonNull TextView otpMessageTv, @NonNull ProgressBar progressBar,
      @NonNull SwitchMaterial sendSmsSw, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addOpeningBalanceButton = addOpeningBalanceButton;
    this.amountEt = amountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverHasToGetRb = driverHasToGetRb;
    this.driverHasToPayRb = driverHasToPayRb;
    this.gstPaidByRadioButtonGroup = gstPaidByRadioButtonGroup;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.openingBalanceLayout = openingBalanceLayout;
    this.otpMessageTv = otpMessageTv;
    this.progressBar = progressBar;
    this.sendSmsSw = sendSmsSw;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the same FrameLayout that bind received; never null once the object exists.
    return rootView;
  }

  @NonNull
  public static FragmentCreateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and gets no LayoutParams from a parent,
    // so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root's attributes, while attachToRoot false makes
    // the inflater return the layout root itself. Attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_create_driver, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id first, so a break leaves id naming the view that failed. Searches
    // run in declaration order. For example, with both otp_message_tv and send_sms_sw absent, the
    // error reports otp_message_tv, and progress_bar, send_sms_sw and title_tv are never searched.
    // A repeated id binds whichever match findViewById meets first.
    missingId: {
      id = R.id.add_opening_balance_button;
      MaterialRippleLayout addOpeningBalanceButton = rootView.findViewById(id);
      if (addOpeningBalanceButton == null) {
        break missingId;
      }

      id = R.id.amount_et;
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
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

      id = R.id.driver_has_to_get_rb;
      MaterialRadioButton driverHasToGetRb = rootView.findViewById(id);
      if (driverHasToGetRb == null) {
        break missingId;
      }

      id = R.id.driver_has_to_pay_rb;
      MaterialRadioButton driverHasToPayRb = rootView.findViewById(id);
      if (driverHasToPayRb == null) {
        break missingId;
      }

      id = R.id.gst_paid_by_radio_button_group;
      RadioGroup gstPaidByRadioButtonGroup = rootView.findViewById(id);
      if (gstPaidByRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.opening_balance_layout;
      LinearLayout openingBalanceLayout = rootView.findViewById(id);
      if (openingBalanceLayout == null) {
        break missingId;
      }

      id = R.id.otp_message_tv;
      TextView otpMessageTv = rootView.findViewById(id);
      if (otpMessageTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_sms_sw;
      SwitchMaterial sendSmsSw = rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only when all fourteen views are non-null. The cast throws ClassCastException if the
      // root passed to bind is not a FrameLayout, before any binding is created.
      return new FragmentCreateDriverBinding((FrameLayout) rootView, addOpeningBalanceButton,
          amountEt, btnSave, closeButton, driverHasToGetRb, driverHasToPayRb,
          gstPaidByRadioButtonGroup, mobileEt, nameEt, openingBalanceLayout, otpMessageTv,
          progressBar, sendSmsSw, titleTv);
    }
    // Looks up the full resource name of the failing id so the exception text shows a name such as
    // send_sms_sw rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
