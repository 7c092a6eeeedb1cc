/*
 * Holds typed references to the views of the fragment_add_advance layout so that calling code can
 * reach each one without its own lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id under that root,
 * throws on the first one it cannot find, and otherwise passes them all to the private
 * constructor. The object is immutable: every field is final and set once, and getRoot returns the
 * FrameLayout the other views sit under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddAdvanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew advanceAmountEt;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CustomDropDownNew paymentDateEt;

  @NonNull
  public final TextView paymentErrorTv;

  @NonNull
  public final SwitchMaterial receivedByDriverSw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomEditTextNew referanceNumEt;

  @NonNull
  public final TextView referanceOptionalTv;

  @NonNull
  public final SwitchMaterial sendSmsSw;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Does no lookups or null checks of its own. It relies on bind having confirmed every view
   * exists before the call.
   */
  private FragmentAddAdvanceBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew advanceAmountEt, @NonNull LinearLayout balancePendingLyt,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew noteEt, @NonNull CustomDropDownNew paymentDateEt,
      @NonNull TextView paymentErrorTv, @NonNull SwitchMaterial receivedByDriverSw,
      @NonNull RecyclerView recyclerView, @NonNull CustomEditTextNew referanceNumEt,
      @NonNull TextView referanceOptionalTv, @NonNull SwitchMaterial sendSmsSw,
      @NonNull LinearLayout smsLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.advanceAmountEt = advanceAmountEt;
    this.balancePendingLyt = balancePendingLyt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.noteEt = noteEt;
    this.paymentDateEt = paymentDateEt;
    this.paymentErrorTv = paymentErrorTv;
    this.receivedByDriverSw = receivedByDriverSw;
    this.recyclerView = recyclerView;
    this.referanceNumEt = referanceNumEt;
    this.referanceOptionalTv = referanceOptionalTv;
    this.sendSmsSw = sendSmsSw;
    this.smsLayout = smsLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container. The caller adds getRoot() to a parent later if it needs to.
   */
  @NonNull
  public static FragmentAddAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentAddAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent. Parent is still given so that the root's layout attributes become
    // LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.fragment_add_advance, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation means bind receives the inflated root in both branches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAdvanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores the id before its lookup. When a check breaks out of this labelled block,
    // id still names the view that was not found. A full pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.advance_amount_et;
      // findViewById searches rootView and its descendants. A match whose class differs from the
      // declared type fails with a ClassCastException at this assignment, not at the null check.
      CustomEditTextNew advanceAmountEt = rootView.findViewById(id);
      if (advanceAmountEt == null) {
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

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.payment_date_et;
      CustomDropDownNew paymentDateEt = rootView.findViewById(id);
      if (paymentDateEt == null) {
        break missingId;
      }

      id = R.id.payment_error_tv;
      TextView paymentErrorTv = rootView.findViewById(id);
      if (paymentErrorTv == null) {
        break missingId;
      }

      id = R.id.received_by_driver_sw;
      SwitchMaterial receivedByDriverSw = rootView.findViewById(id);
      if (receivedByDriverSw == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referance_num_et;
      CustomEditTextNew referanceNumEt = rootView.findViewById(id);
      if (referanceNumEt == null) {
        break missingId;
      }

      id = R.id.referance_optional_tv;
      TextView referanceOptionalTv = rootView.findViewById(id);
      if (referanceOptionalTv == null) {
        break missingId;
      }

      id = R.id.send_sms_sw;
      SwitchMaterial sendSmsSw = rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown here, after every lookup has passed.
      return new FragmentAddAdvanceBinding((FrameLayout) rootView, advanceAmountEt,
          balancePendingLyt, btnSave, closeButton, noteEt, paymentDateEt, paymentErrorTv,
          receivedByDriverSw, recyclerView, referanceNumEt, referanceOptionalTv, sendSmsSw,
          smsLayout, titleTv);
    }
    // Example: advance_amount_et exists but balance_pending_lyt does not. The block exits at the
    // second check, and the message ends with that view's resource name in package:type/entry
    // form, ending ":id/balance_pending_lyt". When several views are missing, the lookup order
    // decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
