/*
 * Inflates the data_view_rewards_header layout and keeps each required view from it in a public
 * final field, so callers reach those views without searching the tree again. Both inflate
 * overloads end in bind, which can also wrap a view that was inflated elsewhere. bind looks the
 * views up one by one, stops at the first one that is absent and throws an exception naming it, so
 * a returned instance never holds a null field. The root view must be a LinearLayout, since bind
 * casts it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewRewardsHeaderBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; bind stores the same object in
   * parentLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialButton btnRechargeWallet;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView createWalletCardView;

  @NonNull
  public final TextView messageTv;

  /**
   * Not found by ID: bind puts the root view itself here, so this field always equals getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialRippleLayout transactionHistory;

  @NonNull
  public final LinearLayout viewPassbook;

  @NonNull
  public final TextView walletAmountTv;

  @NonNull
  public final MaterialCardView walletCardView;

  @NonNull
  public final TextView walletRechargeNoteTv;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every view
   * has been found; each field is assigned once here.
   */
  private DataViewRewardsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialButton btnRecharge, @NonNull MaterialButton btnRechargeWallet,
      @NonNull MaterialCardView cardView, @NonNull MaterialCardView createWalletCardView,
      @NonNull TextView messageTv, @NonNull LinearLayout parentLayout,
      @NonNull RecyclerView recycleView, @NonNull TextView titleTv,
      @NonNull MaterialRippleLayout transactionHistory, @NonNull LinearLayout viewPassbook,
      @NonNull TextView walletAmountTv, @NonNull MaterialCardView walletCardView,
      @NonNull TextView walletRechargeNoteTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnRecharge = btnRecharge;
    this.btnRechargeWallet = btnRechargeWallet;
    this.cardView = cardView;
    this.createWalletCardView = createWalletCardView;
    this.messageTv = messageTv;
    this.parentLayout = parentLayout;
    this.recycleView = recycleView;
    this.titleTv = titleTv;
    this.transactionHistory = transactionHistory;
    this.viewPassbook = viewPassbook;
    this.walletAmountTv = walletAmountTv;
    this.walletCardView = walletCardView;
    this.walletRechargeNoteTv = walletRechargeNoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no parent is used to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false and attaching is done by hand below, so parent only
    // supplies layout params here; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.data_view_rewards_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRewardsHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it still holds the ID that was not found,
    // which the exception message reports.
    int id;
    // Any missing view breaks out of this labeled block to the throw below, so reaching the return
    // means every lookup succeeded. Lookups run in a fixed order and only the first missing one is
    // reported: if amount_tv exists but btn_recharge does not, id is R.id.btn_recharge at the
    // break.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      MaterialButton btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btn_recharge_wallet;
      MaterialButton btnRechargeWallet = rootView.findViewById(id);
      if (btnRechargeWallet == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.create_wallet_card_view;
      MaterialCardView createWalletCardView = rootView.findViewById(id);
      if (createWalletCardView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The root serves as parentLayout without an ID lookup, so this step cannot break out; the
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.transaction_history;
      MaterialRippleLayout transactionHistory = rootView.findViewById(id);
      if (transactionHistory == null) {
        break missingId;
      }

      id = R.id.view_passbook;
      LinearLayout viewPassbook = rootView.findViewById(id);
      if (viewPassbook == null) {
        break missingId;
      }

      id = R.id.wallet_amount_tv;
      TextView walletAmountTv = rootView.findViewById(id);
      if (walletAmountTv == null) {
        break missingId;
      }

      id = R.id.wallet_card_view;
      MaterialCardView walletCardView = rootView.findViewById(id);
      if (walletCardView == null) {
        break missingId;
      }

      id = R.id.wallet_recharge_note_tv;
      TextView walletRechargeNoteTv = rootView.findViewById(id);
      if (walletRechargeNoteTv == null) {
        break missingId;
      }

      return new DataViewRewardsHeaderBinding((LinearLayout) rootView, amountTv, btnRecharge,
          btnRechargeWallet, cardView, createWalletCardView, messageTv, parentLayout, recycleView,
          titleTv, transactionHistory, viewPassbook, walletAmountTv, walletCardView,
          walletRechargeNoteTv);
    }
    // Reached only through a break; getResourceName turns the saved numeric ID into its full
    // package:type/entry name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
