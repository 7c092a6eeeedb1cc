/*
 * Keeps direct references to the 23 views of the data_view_vehice_fastag_history_header layout,
 * plus its root. inflate builds the layout and passes the root to bind, which can also be called
 * on a tree that already exists. bind looks up 22 children by id in a fixed order and takes the
 * root itself as topLayout. It calls the private constructor only when every lookup succeeded. The
 * first missing id ends the search with an exception that names it, and later ids are never
 * checked.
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
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DataViewVehiceFastagHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attemptCountMessageTv;

  @NonNull
  public final LinearLayout balanceAmountLayout;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceNotFetchedTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView bankLogo;

  @NonNull
  public final LinearLayout bankLogoLayout;

  /**
   * The view at btn_get_balance must be a MaterialButton; any other class there makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialButton btnGetBalance;

  @NonNull
  public final TextView cashbackEarnedTv;

  /**
   * Resolved from R.id.date_tv, the same id that DataViewVehiceFastagHistoryBinding uses.
   * findViewById searches only this binding's own tree, so the two do not clash.
   */
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView getBalanceCountTv;

  @NonNull
  public final MaterialRippleLayout helpButton;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * Declared as a plain View despite the _iv suffix, so any view class at status_iv is accepted.
   */
  @NonNull
  public final View statusIv;

  @NonNull
  public final TextView statusTv;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout transactionHistoryLyt;

  @NonNull
  public final TextView transactionHistoryTv;

  @NonNull
  public final TextView vehicleNumberTv;

  /**
   * Arguments are positional and many share a type. Swapping two TextView or LinearLayout
   * arguments here or in bind would still compile, yet it would wire fields to the wrong views.
   * The order must match the call at the end of bind.
   */
  private DataViewVehiceFastagHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attemptCountMessageTv, @NonNull LinearLayout balanceAmountLayout,
      @NonNull LinearLayout balanceLayout, @NonNull TextView balanceNotFetchedTv,
      @NonNull TextView balanceTv, @NonNull ImageView bankLogo,
      @NonNull LinearLayout bankLogoLayout, @NonNull MaterialButton btnGetBalance,
      @NonNull TextView cashbackEarnedTv, @NonNull TextView dateTv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView getBalanceCountTv,
      @NonNull MaterialRippleLayout helpButton, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageTv, @NonNull LinearLayout phoneNumberLayout,
      @NonNull TextView phoneNumberTv, @NonNull View statusIv, @NonNull TextView statusTv,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout transactionHistoryLyt,
      @NonNull TextView transactionHistoryTv, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.attemptCountMessageTv = attemptCountMessageTv;
    this.balanceAmountLayout = balanceAmountLayout;
    this.balanceLayout = balanceLayout;
    this.balanceNotFetchedTv = balanceNotFetchedTv;
    this.balanceTv = balanceTv;
    this.bankLogo = bankLogo;
    this.bankLogoLayout = bankLogoLayout;
    this.btnGetBalance = btnGetBalance;
    this.cashbackEarnedTv = cashbackEarnedTv;
    this.dateTv = dateTv;
    this.emptyLayout = emptyLayout;
    this.getBalanceCountTv = getBalanceCountTv;
    this.helpButton = helpButton;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTv = phoneNumberTv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.topLayout = topLayout;
    this.transactionHistoryLyt = transactionHistoryLyt;
    this.transactionHistoryTv = transactionHistoryTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has nothing to build layout params from, so the layout_
   * attributes on the layout's root element are ignored.
   */
  @NonNull
  public static DataViewVehiceFastagHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params for the root, and addView
   * attaches it afterwards when asked. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static DataViewVehiceFastagHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_vehice_fastag_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehiceFastagHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so on a break id names the view that was missing. If
    // both balance_tv and vehicle_number_tv are absent, only balance_tv is reported, because the
    // break happens before the later lookup runs.
    missingId: {
      id = R.id.attempt_count_message_tv;
      TextView attemptCountMessageTv = rootView.findViewById(id);
      if (attemptCountMessageTv == null) {
        break missingId;
      }

      id = R.id.balance_amount_layout;
      LinearLayout balanceAmountLayout = rootView.findViewById(id);
      if (balanceAmountLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_not_fetched_tv;
      TextView balanceNotFetchedTv = rootView.findViewById(id);
      if (balanceNotFetchedTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bank_logo;
      ImageView bankLogo = rootView.findViewById(id);
      if (bankLogo == null) {
        break missingId;
      }

      id = R.id.bank_logo_layout;
      LinearLayout bankLogoLayout = rootView.findViewById(id);
      if (bankLogoLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_balance;
      MaterialButton btnGetBalance = rootView.findViewById(id);
      if (btnGetBalance == null) {
        break missingId;
      }

      id = R.id.cashback_earned_tv;
      TextView cashbackEarnedTv = rootView.findViewById(id);
      if (cashbackEarnedTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.get_balance_count_tv;
      TextView getBalanceCountTv = rootView.findViewById(id);
      if (getBalanceCountTv == null) {
        break missingId;
      }

      id = R.id.help_button;
      MaterialRippleLayout helpButton = rootView.findViewById(id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = rootView.findViewById(id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      View statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast rather than searched for, with no null check and no change to id. If the
      // root is not a LinearLayout, ClassCastException is thrown here, before
      // transaction_history_lyt, transaction_history_tv and vehicle_number_tv are checked. A
      // missing id among those three would then go unreported.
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

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // This cast repeats the one that produced topLayout, so it cannot fail by now; rootView and
      // topLayout arrive as the same object.
      return new DataViewVehiceFastagHistoryHeaderBinding((LinearLayout) rootView,
          attemptCountMessageTv, balanceAmountLayout, balanceLayout, balanceNotFetchedTv, balanceTv,
          bankLogo, bankLogoLayout, btnGetBalance, cashbackEarnedTv, dateTv, emptyLayout,
          getBalanceCountTv, helpButton, messageLayout, messageTv, phoneNumberLayout, phoneNumberTv,
          statusIv, statusTv, topLayout, transactionHistoryLyt, transactionHistoryTv,
          vehicleNumberTv);
    }
    // Reached only by a break. getResourceName turns the int id into a full name, for example one
    // ending in id/balance_tv. The failure surfaces as NullPointerException, so code that wants to
    // catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
