/*
 * Gives typed access to the views of the data_view_invoice_item layout: text views for invoice
 * number, date, customer, amount, balance, due and status, plus a MaterialCardView, a
 * MaterialRippleLayout, a status row and a dot view. inflate creates the tree from the layout and
 * hands it to bind, and bind can also wrap a tree that is already inflated. bind finds eleven
 * children by ID and treats the root itself as parentLayout, so a returned instance has all twelve
 * public fields set. Lookups run in a fixed order, and the first absent ID decides the error
 * message.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewInvoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView customerNameTv;

  /**
   * bind assigns the result of findViewById to this type, so a view of another class at
   * details_view throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Declared as a plain View, so any view class at due_dot passes the lookup.
   */
  @NonNull
  public final View dueDot;

  @NonNull
  public final TextView dueTv;

  @NonNull
  public final TextView invoiceDateTv;

  @NonNull
  public final TextView invoiceNumberTv;

  /**
   * Same object as rootView. bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTv;

  private DataViewInvoiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView balanceTv, @NonNull MaterialCardView cardView,
      @NonNull TextView customerNameTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull View dueDot, @NonNull TextView dueTv, @NonNull TextView invoiceDateTv,
      @NonNull TextView invoiceNumberTv, @NonNull LinearLayout parentLayout,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.balanceTv = balanceTv;
    this.cardView = cardView;
    this.customerNameTv = customerNameTv;
    this.detailsView = detailsView;
    this.dueDot = dueDot;
    this.dueTv = dueTv;
    this.invoiceDateTv = invoiceDateTv;
    this.invoiceNumberTv = invoiceNumberTv;
    this.parentLayout = parentLayout;
    this.statusLayout = statusLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the next step and only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_invoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewInvoiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Example: if amount_tv and balance_tv resolve but card_view does not, the break leaves id
      // as R.id.card_view, and the exception names card_view. Views checked later are not looked
      // at.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.due_dot;
      View dueDot = rootView.findViewById(id);
      if (dueDot == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.invoice_date_tv;
      TextView invoiceDateTv = rootView.findViewById(id);
      if (invoiceDateTv == null) {
        break missingId;
      }

      id = R.id.invoice_number_tv;
      TextView invoiceNumberTv = rootView.findViewById(id);
      if (invoiceNumberTv == null) {
        break missingId;
      }

      // This cast runs before status_layout and status_tv are looked up. A root that is not a
      // LinearLayout therefore throws a ClassCastException even if those two views are also
      // absent.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.status_layout;
      LinearLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new DataViewInvoiceItemBinding((LinearLayout) rootView, amountTv, balanceTv, cardView,
          customerNameTv, detailsView, dueDot, dueTv, invoiceDateTv, invoiceNumberTv, parentLayout,
          statusLayout, statusTv);
    }
    // id still holds the last ID tried, which is the one that failed, because each step sets id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
