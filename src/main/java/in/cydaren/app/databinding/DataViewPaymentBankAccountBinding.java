/*
 * Binds the inflated data_view_payment_bank_account layout to typed references for a radio button,
 * a card, a ripple layout and text views for the account number, bank name, IFSC code, name and an
 * unverified-account notice. Both inflate overloads end in bind, which checks every child id and
 * builds the binding only when all are present.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Holds final references set once by bind; parentLayout and rootView refer to the same object.
 */
public final class DataViewPaymentBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private, so instances come only from bind, which has already ensured every argument is
   * non-null.
   */
  private DataViewPaymentBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull TextView bankNameTv, @NonNull MaterialCardView cardView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView ifscCodeTv,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.bankNameTv = bankNameTv;
    this.cardView = cardView;
    this.detailsView = detailsView;
    this.ifscCodeTv = ifscCodeTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved, so the caller supplies
    // layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only supplies layout params, and it must be non-null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.data_view_payment_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentBankAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null, leaving id set to that lookup. For
    // example, if account_number_tv is missing, id still holds R.id.account_number_tv when the
    // code breaks out, and the exception names that id.
    missingId: {
      id = R.id.account_is_not_verified_tv;
      TextView accountIsNotVerifiedTv = rootView.findViewById(id);
      if (accountIsNotVerifiedTv == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // parent_layout is the root itself, not a child, so it needs no lookup; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Reached only after all seven child lookups have returned non-null views.
      return new DataViewPaymentBankAccountBinding((LinearLayout) rootView, accountIsNotVerifiedTv,
          accountNumberTv, bankNameTv, cardView, detailsView, ifscCodeTv, nameTv, parentLayout,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so fixing it can reveal the next missing
    // view on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
