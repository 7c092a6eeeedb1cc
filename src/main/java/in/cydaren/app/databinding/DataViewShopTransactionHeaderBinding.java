/*
 * Binds the data_view_shop_transaction_header layout: inflate creates the views, and bind resolves
 * eight children by id into final fields, throwing on the first one that is absent. No public
 * field holds the LinearLayout root, so it is reached only through getRoot.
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

import in.cydaren.app.R;

/**
 * Instances exist only through bind, so each field refers to a view inside the tree rooted at
 * getRoot().
 */
public final class DataViewShopTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialRippleLayout payButton;

  @NonNull
  public final TextView payButtonTv;

  @NonNull
  public final LinearLayout titleHeading;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  private DataViewShopTransactionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull ImageView dotCollectionReminders,
      @NonNull ImageView dotEmiBook, @NonNull TextView nameTv,
      @NonNull MaterialRippleLayout payButton, @NonNull TextView payButtonTv,
      @NonNull LinearLayout titleHeading, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.nameTv = nameTv;
    this.payButton = payButton;
    this.payButtonTv = payButtonTv;
    this.titleHeading = titleHeading;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The only way to reach the root view, since no public field holds it.
    return rootView;
  }

  @NonNull
  public static DataViewShopTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewShopTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root requires attachToRoot to be false; the parent, when present,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.data_view_shop_transaction_header, parent, false);
    // addView is called on parent, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewShopTransactionHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several views are missing the exception names the
      // earliest of them in this sequence.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.dot_collection_reminders;
      ImageView dotCollectionReminders = rootView.findViewById(id);
      if (dotCollectionReminders == null) {
        break missingId;
      }

      id = R.id.dot_emi_book;
      ImageView dotEmiBook = rootView.findViewById(id);
      if (dotEmiBook == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialRippleLayout payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_tv;
      TextView payButtonTv = rootView.findViewById(id);
      if (payButtonTv == null) {
        break missingId;
      }

      id = R.id.title_heading;
      LinearLayout titleHeading = rootView.findViewById(id);
      if (titleHeading == null) {
        break missingId;
      }

      // This is the last lookup: if only view_pdf_button is absent, seven views were found before
      // the exception is thrown.
      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here,
      // after all lookups have passed.
      return new DataViewShopTransactionHeaderBinding((LinearLayout) rootView, amountTv,
          dotCollectionReminders, dotEmiBook, nameTv, payButton, payButtonTv, titleHeading,
          viewPdfButton);
    }
    // getResourceName turns the failed int id back into its resource name for the message. It
    // throws Resources.NotFoundException if the id is not found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
