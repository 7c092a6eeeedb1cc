/*
 * Binds the card payment details layout to typed fields: a FrameLayout root, a save button, a
 * MaterialRippleLayout close container and five TextViews. Inflate builds the tree and passes its
 * root to bind. Bind resolves the seven children in a fixed order and constructs the binding only
 * when all of them are found; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

import in.cydaren.app.R;

public final class FragmentPayCreditCardDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * The number and amount fields are plain TextViews. The binding only exposes them, and the
   * caller formats any value written into them.
   */
  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final TextView chargesAmountTv;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Bind looks this field up by R.id.paymnet_amount_tv, so the field and the layout ID must stay
   * in step, or R.id lacks the constant and the class does not compile.
   */
  @NonNull
  public final TextView paymnetAmountTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountTv;

  /**
   * The constructor is private, so every instance comes from bind, after all seven lookups have
   * returned non-null views.
   */
  private FragmentPayCreditCardDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView cardNumberTv,
      @NonNull TextView chargesAmountTv, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView paymnetAmountTv, @NonNull TextView titleTv,
      @NonNull TextView totalAmountTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardNumberTv = cardNumberTv;
    this.chargesAmountTv = chargesAmountTv;
    this.closeButton = closeButton;
    this.paymnetAmountTv = paymnetAmountTv;
    this.titleTv = titleTv;
    this.totalAmountTv = totalAmountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayCreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. The inflater receives parent only to build the root's layout params.
   */
  @NonNull
  public static FragmentPayCreditCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_credit_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayCreditCardDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which ID is reported when several are missing. btn_save is checked
    // first, so a layout lacking both btn_save and title_tv reports btn_save.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_number_tv;
      TextView cardNumberTv = rootView.findViewById(id);
      if (cardNumberTv == null) {
        break missingId;
      }

      id = R.id.charges_amount_tv;
      TextView chargesAmountTv = rootView.findViewById(id);
      if (chargesAmountTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.paymnet_amount_tv;
      TextView paymnetAmountTv = rootView.findViewById(id);
      if (paymnetAmountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = rootView.findViewById(id);
      if (totalAmountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPayCreditCardDetailsBinding((FrameLayout) rootView, btnSave, cardNumberTv,
          chargesAmountTv, closeButton, paymnetAmountTv, titleTv, totalAmountTv);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName turns
    // it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
