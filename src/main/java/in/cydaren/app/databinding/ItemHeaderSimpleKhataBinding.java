/*
 * Binds the item_header_simple_khata layout, a LinearLayout root holding a MaterialButton and five
 * TextViews, to final fields. The two inflate methods create the tree and pass it to bind. bind
 * looks up the six ids in a fixed order and returns an instance only when all are present, and
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemHeaderSimpleKhataBinding implements ViewBinding {
  /**
   * Root of the tree; bind's cast guarantees it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the view under btn_report must be one or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnReport;

  /**
   * This field and the four label fields below are final and non-null after bind, since bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView tvBalanceAmt;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvCreditLabel;

  @NonNull
  public final TextView tvDebitLabel;

  @NonNull
  public final TextView tvEntryLabel;

  private ItemHeaderSimpleKhataBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReport, @NonNull TextView tvBalanceAmt,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvCreditLabel,
      @NonNull TextView tvDebitLabel, @NonNull TextView tvEntryLabel) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.tvBalanceAmt = tvBalanceAmt;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvCreditLabel = tvCreditLabel;
    this.tvDebitLabel = tvDebitLabel;
    this.tvEntryLabel = tvEntryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added below, and parent
    // still supplies layout params. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_header_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSimpleKhataBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // The lookup order is btn_report, tv_balance_amt, tv_balance_label, tv_credit_label,
    // tv_debit_label, tv_entry_label. If only tv_debit_label and tv_entry_label are absent, the
    // message names tv_debit_label, after four successful lookups.
    missingId: {
      id = R.id.btn_report;
      MaterialButton btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.tv_balance_amt;
      TextView tvBalanceAmt = rootView.findViewById(id);
      if (tvBalanceAmt == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_credit_label;
      TextView tvCreditLabel = rootView.findViewById(id);
      if (tvCreditLabel == null) {
        break missingId;
      }

      id = R.id.tv_debit_label;
      TextView tvDebitLabel = rootView.findViewById(id);
      if (tvDebitLabel == null) {
        break missingId;
      }

      id = R.id.tv_entry_label;
      TextView tvEntryLabel = rootView.findViewById(id);
      if (tvEntryLabel == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException only when all six children exist.
      return new ItemHeaderSimpleKhataBinding((LinearLayout) rootView, btnReport, tvBalanceAmt,
          tvBalanceLabel, tvCreditLabel, tvDebitLabel, tvEntryLabel);
    }
    // id still holds the lookup that returned null, because each id assignment sits directly
    // before its findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
