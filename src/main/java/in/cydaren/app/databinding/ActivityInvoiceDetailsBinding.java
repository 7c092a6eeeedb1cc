/*
 * Gives the invoice details screen typed, final references to its views: amount, GST and balance
 * texts, separate lists for trips and payments, action buttons, a swipe-to-refresh container and
 * the toolbar. Callers can use either inflate overload, which hands the new root to bind, or call
 * bind directly on a view inflated elsewhere. bind looks each view up by id in the order the
 * fields are declared. It either returns a fully populated object or throws, naming the first id
 * it could not find. Instances hold no other state and never change after construction.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityInvoiceDetailsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so binding a root of another
   * type throws ClassCastException before the object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final MaterialButton btnAddPayment;

  @NonNull
  public final MaterialButton btnViewPdf;

  /**
   * A nested binding for the included toolbar, not the toolbar view itself; its own fields come
   * from CustomToolBarWhiteBinding.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView customerMobileTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView dueTv;

  @NonNull
  public final TextView gstAmountTv;

  @NonNull
  public final LinearLayout gstPercentageLayout;

  @NonNull
  public final TextView gstPercentageTv;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final MaterialRippleLayout reminderButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView taxableAmountTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView totalBalanceTv;

  @NonNull
  public final RecyclerView tripsRecyclerView;

  private ActivityInvoiceDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull LinearLayout balanceLayout,
      @NonNull MaterialButton btnAddPayment, @NonNull MaterialButton btnViewPdf,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull TextView customerMobileTv,
      @NonNull TextView customerNameTv, @NonNull TextView dueTv, @NonNull TextView gstAmountTv,
      @NonNull LinearLayout gstPercentageLayout, @NonNull TextView gstPercentageTv,
      @NonNull RecyclerView paymentsRecyclerView, @NonNull MaterialRippleLayout reminderButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView taxableAmountTv,
      @NonNull LinearLayout topLayout, @NonNull TextView totalBalanceTv,
      @NonNull RecyclerView tripsRecyclerView) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceLayout = balanceLayout;
    this.btnAddPayment = btnAddPayment;
    this.btnViewPdf = btnViewPdf;
    this.customToolBar = customToolBar;
    this.customerMobileTv = customerMobileTv;
    this.customerNameTv = customerNameTv;
    this.dueTv = dueTv;
    this.gstAmountTv = gstAmountTv;
    this.gstPercentageLayout = gstPercentageLayout;
    this.gstPercentageTv = gstPercentageTv;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.reminderButton = reminderButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taxableAmountTv = taxableAmountTv;
    this.topLayout = topLayout;
    this.totalBalanceTv = totalBalanceTv;
    this.tripsRecyclerView = tripsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is inflated detached and gets no layout params from a
    // container, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params;
    // whether to attach is decided by the next step.
    View root = inflater.inflate(R.layout.activity_invoice_details, parent, false);
    // Adds the root to parent by hand, and this happens before bind runs; attachToParent true with
    // a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. If both due_tv and gst_amount_tv were absent, id would still
    // hold due_tv at the break, and that is the one reported.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_payment;
      MaterialButton btnAddPayment = rootView.findViewById(id);
      if (btnAddPayment == null) {
        break missingId;
      }

      id = R.id.btn_view_pdf;
      MaterialButton btnViewPdf = rootView.findViewById(id);
      if (btnViewPdf == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Fetched as a plain View because it is only passed on to CustomToolBarWhiteBinding.bind
      // below; the null check comes first so that call never gets null.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.customer_mobile_tv;
      TextView customerMobileTv = rootView.findViewById(id);
      if (customerMobileTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.gst_amount_tv;
      TextView gstAmountTv = rootView.findViewById(id);
      if (gstAmountTv == null) {
        break missingId;
      }

      id = R.id.gst_percentage_layout;
      LinearLayout gstPercentageLayout = rootView.findViewById(id);
      if (gstPercentageLayout == null) {
        break missingId;
      }

      id = R.id.gst_percentage_tv;
      TextView gstPercentageTv = rootView.findViewById(id);
      if (gstPercentageTv == null) {
        break missingId;
      }

      id = R.id.payments_recycler_view;
      RecyclerView paymentsRecyclerView = rootView.findViewById(id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reminder_button;
      MaterialRippleLayout reminderButton = rootView.findViewById(id);
      if (reminderButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.taxable_amount_tv;
      TextView taxableAmountTv = rootView.findViewById(id);
      if (taxableAmountTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_balance_tv;
      TextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
        break missingId;
      }

      id = R.id.trips_recycler_view;
      RecyclerView tripsRecyclerView = rootView.findViewById(id);
      if (tripsRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameters, since many neighbours share a type such as TextView and a swap
      // would still compile.
      return new ActivityInvoiceDetailsBinding((LinearLayout) rootView, amountTv, balanceLayout,
          btnAddPayment, btnViewPdf, binding_customToolBar, customerMobileTv, customerNameTv, dueTv,
          gstAmountTv, gstPercentageLayout, gstPercentageTv, paymentsRecyclerView, reminderButton,
          swipeRefreshLayout, taxableAmountTv, topLayout, totalBalanceTv, tripsRecyclerView);
    }
    // Turns the numeric id into its package:type/name form, such as "in.cydaren.app:id/due_tv",
    // and reports it in a NullPointerException instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
