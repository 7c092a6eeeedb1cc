/*
 * Binds the bank-details layout for an invoice to typed references for its nineteen child views,
 * so callers can use them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root to bind
 * directly. bind looks up every child by resource id in a fixed order. It then either builds one
 * holder or throws on the first id it cannot find. All fields are final and set once in the
 * private constructor, so a holder keeps pointing at the views of the tree it was bound to.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddBankDetailsToInvoiceBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; bind casts the view it receives to
   * FrameLayout, so this is that same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the child found under the matching R.id in bind; none can be
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final MaterialRippleLayout addBankAccount;

  @NonNull
  public final TextView addBankAccountTv;

  @NonNull
  public final ImageView approveIv;

  @NonNull
  public final LinearLayout banckAccountLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout changeButton;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final SwitchMaterial includeUpiSw;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew upiEt;

  @NonNull
  public final TextView upiIdTv;

  @NonNull
  public final LinearLayout upiLayout;

  /**
   * Private, so a holder can only come from bind, which passes the views in field order; swapping
   * two arguments of the same type, such as two TextViews, would still compile but wire the wrong
   * views.
   */
  private FragmentAddBankDetailsToInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull MaterialRippleLayout addBankAccount, @NonNull TextView addBankAccountTv,
      @NonNull ImageView approveIv, @NonNull LinearLayout banckAccountLayout,
      @NonNull TextView bankNameTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout changeButton, @NonNull TextView cityTv,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView ifscCodeTv,
      @NonNull SwitchMaterial includeUpiSw, @NonNull TextView nameTv,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv, @NonNull CustomEditTextNew upiEt,
      @NonNull TextView upiIdTv, @NonNull LinearLayout upiLayout) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.addBankAccount = addBankAccount;
    this.addBankAccountTv = addBankAccountTv;
    this.approveIv = approveIv;
    this.banckAccountLayout = banckAccountLayout;
    this.bankNameTv = bankNameTv;
    this.btnSave = btnSave;
    this.changeButton = changeButton;
    this.cityTv = cityTv;
    this.closeButton = closeButton;
    this.ifscCodeTv = ifscCodeTv;
    this.includeUpiSw = includeUpiSw;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.upiEt = upiEt;
    this.upiIdTv = upiIdTv;
    this.upiLayout = upiLayout;
  }

  /**
   * Returns the FrameLayout handed to bind, meeting the ViewBinding contract so generic code can
   * reach the top view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the layout_* attributes on the root element have no parent to
   * turn them into layout params.
   */
  @NonNull
  public static FragmentAddBankDetailsToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params; attachToRoot is
   * always false, so inflate returns the new root rather than parent, and attaching is done by
   * hand.
   */
  @NonNull
  public static FragmentAddBankDetailsToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_bank_details_to_invoice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the inflated view stays added to
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView's own subtree for each child and casts rootView to FrameLayout, which throws
   * ClassCastException if the root is another view type.
   */
  @NonNull
  public static FragmentAddBankDetailsToInvoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup sets id first and breaks out on null, so the first missing view in this order is
    // the one reported, even if later ones are missing too.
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

      id = R.id.add_bank_account;
      MaterialRippleLayout addBankAccount = rootView.findViewById(id);
      if (addBankAccount == null) {
        break missingId;
      }

      id = R.id.add_bank_account_tv;
      TextView addBankAccountTv = rootView.findViewById(id);
      if (addBankAccountTv == null) {
        break missingId;
      }

      id = R.id.approve_iv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.banck_account_layout;
      LinearLayout banckAccountLayout = rootView.findViewById(id);
      if (banckAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialRippleLayout changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.include_upi_sw;
      SwitchMaterial includeUpiSw = rootView.findViewById(id);
      if (includeUpiSw == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      id = R.id.upi_et;
      CustomEditTextNew upiEt = rootView.findViewById(id);
      if (upiEt == null) {
        break missingId;
      }

      id = R.id.upi_id_tv;
      TextView upiIdTv = rootView.findViewById(id);
      if (upiIdTv == null) {
        break missingId;
      }

      id = R.id.upi_layout;
      LinearLayout upiLayout = rootView.findViewById(id);
      if (upiLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; this cast is what ties the holder to a
      // FrameLayout root.
      return new FragmentAddBankDetailsToInvoiceBinding((FrameLayout) rootView,
          accountIsNotVerifiedTv, accountNumberTv, addBankAccount, addBankAccountTv, approveIv,
          banckAccountLayout, bankNameTv, btnSave, changeButton, cityTv, closeButton, ifscCodeTv,
          includeUpiSw, nameTv, progressBar, titleTv, upiEt, upiIdTv, upiLayout);
    }
    // Example: if btn_save is absent but the seven views checked before it exist, id is
    // R.id.btn_save here, and getResourceName yields a name of the form package:id/btn_save for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
