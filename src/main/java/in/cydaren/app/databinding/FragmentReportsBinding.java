/*
 * Inflates the fragment_reports layout and keeps typed references to its RelativeLayout root and
 * ten views inside it: one ImageView, seven MaterialRippleLayout wrappers, one TextView and one
 * NestedScrollView. Both inflate overloads pass the inflated root to bind. bind looks up every
 * required id in a fixed order and builds the holder only when all of them are found. Otherwise it
 * throws, naming the first id that was not found. Callers read the public fields after bind
 * returns, and since all fields are final, the references never change afterward.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. The public
   * fields cover only the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonOpenWebSite;

  @NonNull
  public final MaterialRippleLayout otherReportButton;

  @NonNull
  public final MaterialRippleLayout partIncomeButton;

  @NonNull
  public final MaterialRippleLayout partyBalanceButton;

  @NonNull
  public final MaterialRippleLayout profitAndLossButton;

  @NonNull
  public final TextView profitAndLossTv;

  @NonNull
  public final MaterialRippleLayout supplierBalanceButton;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final MaterialRippleLayout transactionsReportButton;

  @NonNull
  public final MaterialRippleLayout truckIncomeButton;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling it.
   */
  private FragmentReportsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonOpenWebSite, @NonNull MaterialRippleLayout otherReportButton,
      @NonNull MaterialRippleLayout partIncomeButton,
      @NonNull MaterialRippleLayout partyBalanceButton,
      @NonNull MaterialRippleLayout profitAndLossButton, @NonNull TextView profitAndLossTv,
      @NonNull MaterialRippleLayout supplierBalanceButton, @NonNull NestedScrollView topLayout,
      @NonNull MaterialRippleLayout transactionsReportButton,
      @NonNull MaterialRippleLayout truckIncomeButton) {
    this.rootView = rootView;
    this.buttonOpenWebSite = buttonOpenWebSite;
    this.otherReportButton = otherReportButton;
    this.partIncomeButton = partIncomeButton;
    this.partyBalanceButton = partyBalanceButton;
    this.profitAndLossButton = profitAndLossButton;
    this.profitAndLossTv = profitAndLossTv;
    this.supplierBalanceButton = supplierBalanceButton;
    this.topLayout = topLayout;
    this.transactionsReportButton = transactionsReportButton;
    this.truckIncomeButton = truckIncomeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no parent-specific layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here. Attaching happens in the next
    // step, and only if attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is overwritten before each lookup, so after a break it holds the first missing id. For
   * example, if the first five views are found but profit_and_loss_tv is not, id equals
   * R.id.profit_and_loss_tv and the exception names that resource. The later ids are never
   * checked.
   */
  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.button_open_web_site;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view of a different class under this id throws ClassCastException
      // instead of breaking out.
      ImageView buttonOpenWebSite = rootView.findViewById(id);
      if (buttonOpenWebSite == null) {
        break missingId;
      }

      id = R.id.other_report_button;
      MaterialRippleLayout otherReportButton = rootView.findViewById(id);
      if (otherReportButton == null) {
        break missingId;
      }

      id = R.id.part_income_button;
      MaterialRippleLayout partIncomeButton = rootView.findViewById(id);
      if (partIncomeButton == null) {
        break missingId;
      }

      id = R.id.party_balance_button;
      MaterialRippleLayout partyBalanceButton = rootView.findViewById(id);
      if (partyBalanceButton == null) {
        break missingId;
      }

      id = R.id.profit_and_loss_button;
      MaterialRippleLayout profitAndLossButton = rootView.findViewById(id);
      if (profitAndLossButton == null) {
        break missingId;
      }

      id = R.id.profit_and_loss_tv;
      TextView profitAndLossTv = rootView.findViewById(id);
      if (profitAndLossTv == null) {
        break missingId;
      }

      id = R.id.supplier_balance_button;
      MaterialRippleLayout supplierBalanceButton = rootView.findViewById(id);
      if (supplierBalanceButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.transactions_report_button;
      MaterialRippleLayout transactionsReportButton = rootView.findViewById(id);
      if (transactionsReportButton == null) {
        break missingId;
      }

      id = R.id.truck_income_button;
      MaterialRippleLayout truckIncomeButton = rootView.findViewById(id);
      if (truckIncomeButton == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout's top view is a RelativeLayout. Otherwise
      // ClassCastException is thrown even when all ten children were found.
      return new FragmentReportsBinding((RelativeLayout) rootView, buttonOpenWebSite,
          otherReportButton, partIncomeButton, partyBalanceButton, profitAndLossButton,
          profitAndLossTv, supplierBalanceButton, topLayout, transactionsReportButton,
          truckIncomeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
