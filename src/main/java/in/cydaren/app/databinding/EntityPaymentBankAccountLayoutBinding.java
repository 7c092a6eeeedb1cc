/*
 * Binds the entity_payment_bank_account_layout, holding typed references to sixteen named
 * children, which are text views, an image, two LinearLayout sections, a card, two ripple
 * containers and a plain view, under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up every child by ID once and throws on the first
 * one it cannot find. Once built, all fields are non-null; setting text, visibility or click
 * handling is done by callers, as nothing in this class does it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class EntityPaymentBankAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final ImageView approveIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final LinearLayout bankTypeLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialRippleLayout changeButton;

  /**
   * Found through its own ID, change_button_1, separate from changeButton; both are required, and
   * a layout containing only one fails in bind.
   */
  @NonNull
  public final MaterialRippleLayout changeButton1;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView doNotSupportWalletPaymentsTv;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View dotedView;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView upiIdTv;

  @NonNull
  public final LinearLayout upiTypeLayout;

  /**
   * Private so instances come only from bind, after all sixteen children have been found non-null.
   */
  private EntityPaymentBankAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull ImageView approveIv, @NonNull TextView bankNameTv,
      @NonNull LinearLayout bankTypeLayout, @NonNull MaterialCardView cardView,
      @NonNull MaterialRippleLayout changeButton, @NonNull MaterialRippleLayout changeButton1,
      @NonNull TextView cityTv, @NonNull TextView doNotSupportWalletPaymentsTv,
      @NonNull View dotedView, @NonNull TextView ifscCodeTv, @NonNull TextView nameTv,
      @NonNull TextView shopNameTv, @NonNull TextView upiIdTv,
      @NonNull LinearLayout upiTypeLayout) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.approveIv = approveIv;
    this.bankNameTv = bankNameTv;
    this.bankTypeLayout = bankTypeLayout;
    this.cardView = cardView;
    this.changeButton = changeButton;
    this.changeButton1 = changeButton1;
    this.cityTv = cityTv;
    this.doNotSupportWalletPaymentsTv = doNotSupportWalletPaymentsTv;
    this.dotedView = dotedView;
    this.ifscCodeTv = ifscCodeTv;
    this.nameTv = nameTv;
    this.shopNameTv = shopNameTv;
    this.upiIdTv = upiIdTv;
    this.upiTypeLayout = upiTypeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntityPaymentBankAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent to supply layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntityPaymentBankAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only sets
    // the root's layout params.
    View root = inflater.inflate(R.layout.entity_payment_bank_account_layout, parent, false);
    // When attachToParent is true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntityPaymentBankAccountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing view in
    // the listed order. If both upi_id_tv and upi_type_layout were absent, the message would name
    // upi_id_tv, because it is checked first.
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

      id = R.id.approve_iv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.bank_type_layout;
      // Typed as LinearLayout, so a view with this ID of another type fails with
      // ClassCastException rather than breaking out as missing.
      LinearLayout bankTypeLayout = rootView.findViewById(id);
      if (bankTypeLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialRippleLayout changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.change_button_1;
      MaterialRippleLayout changeButton1 = rootView.findViewById(id);
      if (changeButton1 == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.do_not_support_wallet_payments_tv;
      TextView doNotSupportWalletPaymentsTv = rootView.findViewById(id);
      if (doNotSupportWalletPaymentsTv == null) {
        break missingId;
      }

      id = R.id.doted_view;
      View dotedView = rootView.findViewById(id);
      if (dotedView == null) {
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

      id = R.id.shop_name_tv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.upi_id_tv;
      TextView upiIdTv = rootView.findViewById(id);
      if (upiIdTv == null) {
        break missingId;
      }

      id = R.id.upi_type_layout;
      LinearLayout upiTypeLayout = rootView.findViewById(id);
      if (upiTypeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a LinearLayout.
      return new EntityPaymentBankAccountLayoutBinding((LinearLayout) rootView,
          accountIsNotVerifiedTv, accountNumberTv, approveIv, bankNameTv, bankTypeLayout, cardView,
          changeButton, changeButton1, cityTv, doNotSupportWalletPaymentsTv, dotedView,
          ifscCodeTv, nameTv, shopNameTv, upiIdTv, upiTypeLayout);
    }
    // Turns the stored ID into its resource name for the message; an ID unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
