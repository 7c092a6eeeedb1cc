/*
 * Wraps the inflated review-item layout, a LinearLayout root holding text views for name, amount,
 * bank name, account number and reason, two ripple buttons, a card, two inner LinearLayouts and a
 * separator view. Callers reach each child through a typed final field instead of repeating
 * lookups. Both inflate overloads hand the new root to bind, which performs every lookup once. The
 * constructor is private, so bind is the only way to get an instance. No field is reassigned after
 * construction, so a binding keeps pointing at the same views for as long as it lives.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * A view binding class for the layout data_view_driver_selection_bulk_payment_review_item.xml.
 */
public final class DataViewDriverSelectionBulkPaymentReviewItemBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the supplied root to that type; getRoot hands back
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final MaterialRippleLayout addBankAccountButton;

  @NonNull
  public final MaterialRippleLayout addReasonButton;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView doNotSupportWalletPaymentsTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reasonTv;

  /**
   * Typed as plain View because bind takes it without a cast, so any widget carrying this id is
   * accepted.
   */
  @NonNull
  public final View separate;

  private DataViewDriverSelectionBulkPaymentReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumberTv, @NonNull MaterialRippleLayout addBankAccountButton,
      @NonNull MaterialRippleLayout addReasonButton, @NonNull TextView amountTv,
      @NonNull LinearLayout bankDetailsLayout, @NonNull TextView bankNameTv,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialCardView cardView,
      @NonNull TextView doNotSupportWalletPaymentsTv, @NonNull TextView nameTv,
      @NonNull TextView reasonTv, @NonNull View separate) {
    this.rootView = rootView;
    this.accountNumberTv = accountNumberTv;
    this.addBankAccountButton = addBankAccountButton;
    this.addReasonButton = addReasonButton;
    this.amountTv = amountTv;
    this.bankDetailsLayout = bankDetailsLayout;
    this.bankNameTv = bankNameTv;
    this.buttonsLayout = buttonsLayout;
    this.cardView = cardView;
    this.doNotSupportWalletPaymentsTv = doNotSupportWalletPaymentsTv;
    this.nameTv = nameTv;
    this.reasonTv = reasonTv;
    this.separate = separate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the inflated root itself rather
    // than the parent. A non-null parent still supplies layout params for it, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.data_view_driver_selection_bulk_payment_review_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentReviewItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so that on a break the error below names exactly the view
    // that was absent.
    int id;
    // Twelve lookups run in a fixed order, and the first null result leaves the labeled block. The
    // return inside the block runs only when all of them are found.
    missingId: {
      id = R.id.account_number_tv;
      // The cast assumes the view under this id is a TextView; another widget type fails with
      // ClassCastException before the null check is reached.
      TextView accountNumberTv = (TextView) rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.add_bank_account_button;
      MaterialRippleLayout addBankAccountButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addBankAccountButton == null) {
        break missingId;
      }

      id = R.id.add_reason_button;
      MaterialRippleLayout addReasonButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addReasonButton == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bank_details_layout;
      LinearLayout bankDetailsLayout = (LinearLayout) rootView.findViewById(id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = (TextView) rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.do_not_support_wallet_payments_tv;
      TextView doNotSupportWalletPaymentsTv = (TextView) rootView.findViewById(id);
      if (doNotSupportWalletPaymentsTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = (TextView) rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.separate;
      View separate = rootView.findViewById(id);
      if (separate == null) {
        break missingId;
      }

      // Requires the bound view itself to be a LinearLayout, or the cast throws.
      return new DataViewDriverSelectionBulkPaymentReviewItemBinding((LinearLayout) rootView,
          accountNumberTv, addBankAccountButton, addReasonButton, amountTv, bankDetailsLayout,
          bankNameTv, buttonsLayout, cardView, doNotSupportWalletPaymentsTv, nameTv, reasonTv,
          separate);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name, so
    // a missing reason_tv yields a message ending in a name of the form package:id/reason_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
