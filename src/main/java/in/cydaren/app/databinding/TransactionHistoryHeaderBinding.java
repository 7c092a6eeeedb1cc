/*
 * Binds the transaction_history_header layout: a balance text, six ripple-wrapped buttons, four
 * title texts, a fast tag balance block and a transaction history block, all under a LinearLayout
 * root. The inflate methods inflate the layout detached, attach it to a parent only on request,
 * and then call bind. bind resolves each view by id in field order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. The topLayout field is not looked up:
 * it reuses the root, so the holder exposes the same view through both topLayout and getRoot.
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

import in.cydaren.app.R;

public final class TransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final MaterialRippleLayout driverButton;

  @NonNull
  public final TextView driverTitleTv;

  @NonNull
  public final LinearLayout fastTagBalanceLayout;

  @NonNull
  public final MaterialRippleLayout fastTagButton;

  @NonNull
  public final MaterialRippleLayout fuelCardButton;

  @NonNull
  public final MaterialRippleLayout helpButton;

  @NonNull
  public final MaterialRippleLayout partyButton;

  @NonNull
  public final TextView partyTitleTv;

  @NonNull
  public final MaterialRippleLayout shopButton;

  @NonNull
  public final TextView shopTitleTv;

  @NonNull
  public final MaterialRippleLayout supplierButton;

  @NonNull
  public final TextView supplierTitleTv;

  /**
   * The same object that getRoot returns; bind takes it from the root view and never searches for
   * it by id.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout transactionHistoryLyt;

  @NonNull
  public final TextView transactionHistoryTv;

  private TransactionHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceAmountTv, @NonNull MaterialRippleLayout driverButton,
      @NonNull TextView driverTitleTv, @NonNull LinearLayout fastTagBalanceLayout,
      @NonNull MaterialRippleLayout fastTagButton, @NonNull MaterialRippleLayout fuelCardButton,
      @NonNull MaterialRippleLayout helpButton, @NonNull MaterialRippleLayout partyButton,
      @NonNull TextView partyTitleTv, @NonNull MaterialRippleLayout shopButton,
      @NonNull TextView shopTitleTv, @NonNull MaterialRippleLayout supplierButton,
      @NonNull TextView supplierTitleTv, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout transactionHistoryLyt, @NonNull TextView transactionHistoryTv) {
    this.rootView = rootView;
    this.balanceAmountTv = balanceAmountTv;
    this.driverButton = driverButton;
    this.driverTitleTv = driverTitleTv;
    this.fastTagBalanceLayout = fastTagBalanceLayout;
    this.fastTagButton = fastTagButton;
    this.fuelCardButton = fuelCardButton;
    this.helpButton = helpButton;
    this.partyButton = partyButton;
    this.partyTitleTv = partyTitleTv;
    this.shopButton = shopButton;
    this.shopTitleTv = shopTitleTv;
    this.supplierButton = supplierButton;
    this.supplierTitleTv = supplierTitleTv;
    this.topLayout = topLayout;
    this.transactionHistoryLyt = transactionHistoryLyt;
    this.transactionHistoryTv = transactionHistoryTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching. The root then receives no layout parameters from
    // a parent, so whoever adds it later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the header's own root, which bind casts to
    // LinearLayout and also uses as topLayout.
    View root = inflater.inflate(R.layout.transaction_history_header, parent, false);
    // A null parent with attachToParent true throws at addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findViewById matches the root or any descendant. A view found under this id but of another
      // class throws ClassCastException here rather than reaching the null check.
      id = R.id.balance_amount_tv;
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.driver_button;
      MaterialRippleLayout driverButton = rootView.findViewById(id);
      if (driverButton == null) {
        break missingId;
      }

      id = R.id.driver_title_tv;
      TextView driverTitleTv = rootView.findViewById(id);
      if (driverTitleTv == null) {
        break missingId;
      }

      id = R.id.fast_tag_balance_layout;
      LinearLayout fastTagBalanceLayout = rootView.findViewById(id);
      if (fastTagBalanceLayout == null) {
        break missingId;
      }

      id = R.id.fast_tag_button;
      MaterialRippleLayout fastTagButton = rootView.findViewById(id);
      if (fastTagButton == null) {
        break missingId;
      }

      id = R.id.fuel_card_button;
      MaterialRippleLayout fuelCardButton = rootView.findViewById(id);
      if (fuelCardButton == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialRippleLayout helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.party_button;
      MaterialRippleLayout partyButton = rootView.findViewById(id);
      if (partyButton == null) {
        break missingId;
      }

      id = R.id.party_title_tv;
      TextView partyTitleTv = rootView.findViewById(id);
      if (partyTitleTv == null) {
        break missingId;
      }

      id = R.id.shop_button;
      MaterialRippleLayout shopButton = rootView.findViewById(id);
      if (shopButton == null) {
        break missingId;
      }

      id = R.id.shop_title_tv;
      TextView shopTitleTv = rootView.findViewById(id);
      if (shopTitleTv == null) {
        break missingId;
      }

      id = R.id.supplier_button;
      MaterialRippleLayout supplierButton = rootView.findViewById(id);
      if (supplierButton == null) {
        break missingId;
      }

      id = R.id.supplier_title_tv;
      TextView supplierTitleTv = rootView.findViewById(id);
      if (supplierTitleTv == null) {
        break missingId;
      }

      // The root is cast and reused here, so this step can never break out of the block and id
      // keeps its previous value. A root that is not a LinearLayout throws ClassCastException
      // here, before the last two lookups.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.transaction_history_lyt;
      LinearLayout transactionHistoryLyt = rootView.findViewById(id);
      if (transactionHistoryLyt == null) {
        break missingId;
      }

      id = R.id.transaction_history_tv;
      TextView transactionHistoryTv = rootView.findViewById(id);
      if (transactionHistoryTv == null) {
        break missingId;
      }

      // Reaching this line means all sixteen views were found. The root is passed twice: once as
      // rootView and once as topLayout.
      return new TransactionHistoryHeaderBinding((LinearLayout) rootView, balanceAmountTv,
          driverButton, driverTitleTv, fastTagBalanceLayout, fastTagButton, fuelCardButton,
          helpButton, partyButton, partyTitleTv, shopButton, shopTitleTv, supplierButton,
          supplierTitleTv, topLayout, transactionHistoryLyt, transactionHistoryTv);
    }
    // Example: if only help_button is missing, the five lookups before it succeed, then id is set
    // to help_button and the block is left. The message therefore ends in help_button's name, and
    // the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
