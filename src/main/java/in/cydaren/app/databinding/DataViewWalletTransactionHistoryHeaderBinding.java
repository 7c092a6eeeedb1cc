/*
 * Holds typed references to the five named views of the
 * data_view_wallet_transaction_history_header layout and to its LinearLayout root. inflate builds
 * the tree and passes the root to bind, which resolves each view by id in order. The first id that
 * finds nothing ends the lookup and raises a NullPointerException carrying that id's resource
 * name.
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

public final class DataViewWalletTransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components button; the layout must declare that class under btn_report, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final LinearLayout titleHeading;

  @NonNull
  public final TextView walletBalanceLable;

  @NonNull
  public final TextView walletBalanceTv;

  @NonNull
  public final TextView walletRechargeNoteTv;

  private DataViewWalletTransactionHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull LinearLayout titleHeading,
      @NonNull TextView walletBalanceLable, @NonNull TextView walletBalanceTv,
      @NonNull TextView walletRechargeNoteTv) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.titleHeading = titleHeading;
    this.walletBalanceLable = walletBalanceLable;
    this.walletBalanceTv = walletBalanceTv;
    this.walletRechargeNoteTv = walletRechargeNoteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewWalletTransactionHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewWalletTransactionHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.data_view_wallet_transaction_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewWalletTransactionHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the failed lookup, which the message below names.
    missingId: {
      id = R.id.btn_report;
      MaterialButton btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.title_heading;
      LinearLayout titleHeading = rootView.findViewById(id);
      if (titleHeading == null) {
        break missingId;
      }

      id = R.id.wallet_balance_lable;
      TextView walletBalanceLable = rootView.findViewById(id);
      if (walletBalanceLable == null) {
        break missingId;
      }

      id = R.id.wallet_balance_tv;
      TextView walletBalanceTv = rootView.findViewById(id);
      if (walletBalanceTv == null) {
        break missingId;
      }

      id = R.id.wallet_recharge_note_tv;
      TextView walletRechargeNoteTv = rootView.findViewById(id);
      if (walletRechargeNoteTv == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout.
      return new DataViewWalletTransactionHistoryHeaderBinding((LinearLayout) rootView, btnReport,
          titleHeading, walletBalanceLable, walletBalanceTv, walletRechargeNoteTv);
    }
    // For example, if the first three lookups succeed but wallet_balance_tv is missing, the
    // message ends with in.cydaren.app:id/wallet_balance_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
