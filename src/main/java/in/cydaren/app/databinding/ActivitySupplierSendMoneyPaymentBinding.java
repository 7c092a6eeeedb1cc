/*
 * Wraps the inflated send-money payment layout: its root LinearLayout, seven child views and two
 * nested bindings are held in final fields. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind on a view they already have. bind looks
 * up each required id in a fixed order. It builds the binding through the private constructor only
 * when every lookup succeeds and throws otherwise, so a returned instance has no null field.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivitySupplierSendMoneyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final EntityPaymentBankAccountLayoutBinding bankOrUpi;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Also a nested binding, built from the view found under custom_tool_bar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView partyTv;

  @NonNull
  public final LinearLayout sendMoneyLyt;

  @NonNull
  public final TextView supplierNameTv;

  @NonNull
  public final TextView totalBalanceLableTv;

  @NonNull
  public final TextView totalBalanceTv;

  private ActivitySupplierSendMoneyPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankAccountLayout, @NonNull EntityPaymentBankAccountLayoutBinding bankOrUpi,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull TextView partyTv, @NonNull LinearLayout sendMoneyLyt,
      @NonNull TextView supplierNameTv, @NonNull TextView totalBalanceLableTv,
      @NonNull TextView totalBalanceTv) {
    this.rootView = rootView;
    this.bankAccountLayout = bankAccountLayout;
    this.bankOrUpi = bankOrUpi;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.partyTv = partyTv;
    this.sendMoneyLyt = sendMoneyLyt;
    this.supplierNameTv = supplierNameTv;
    this.totalBalanceLableTv = totalBalanceLableTv;
    this.totalBalanceTv = totalBalanceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierSendMoneyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierSendMoneyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params for the root and the
    // next step does the attaching. That step needs a non-null parent: attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_supplier_send_money_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierSendMoneyPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    missingId: {
      id = R.id.bank_account_layout;
      LinearLayout bankAccountLayout = rootView.findViewById(id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_or_upi;
      View bankOrUpi = rootView.findViewById(id);
      if (bankOrUpi == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later lookups, so it
      // is created even when a later id turns out to be missing.
      EntityPaymentBankAccountLayoutBinding bindingBankOrUpi = EntityPaymentBankAccountLayoutBinding.bind(bankOrUpi);

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding bindingCustomToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.party_tv;
      TextView partyTv = rootView.findViewById(id);
      if (partyTv == null) {
        break missingId;
      }

      id = R.id.send_money_lyt;
      LinearLayout sendMoneyLyt = rootView.findViewById(id);
      if (sendMoneyLyt == null) {
        break missingId;
      }

      id = R.id.supplier_name_tv;
      TextView supplierNameTv = rootView.findViewById(id);
      if (supplierNameTv == null) {
        break missingId;
      }

      id = R.id.total_balance_lable_tv;
      TextView totalBalanceLableTv = rootView.findViewById(id);
      if (totalBalanceLableTv == null) {
        break missingId;
      }

      id = R.id.total_balance_tv;
      TextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after every lookup has succeeded. If the root has the
      // wrong type and children are also missing, the missing id is reported instead of a
      // ClassCastException.
      return new ActivitySupplierSendMoneyPaymentBinding((LinearLayout) rootView,
          bankAccountLayout, bindingBankOrUpi, btnGetStarted, bindingCustomToolBar, partyTv,
          sendMoneyLyt, supplierNameTv, totalBalanceLableTv, totalBalanceTv);
    }
    // id still holds the last id tried, which is the one that was not found, so the message names
    // it, for example "in.cydaren.app:id/party_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an unchecked NullPointerException instead of a null result. If several ids
    // are missing, only the first in lookup order is named: with party_tv and total_balance_tv
    // both absent, the message names party_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
