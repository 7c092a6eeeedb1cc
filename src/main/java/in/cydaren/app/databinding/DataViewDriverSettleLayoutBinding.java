/*
 * Binds the settle layout, a LinearLayout root containing amount and message text, a pay button
 * with its label, settle and PDF ripple buttons, a top ripple container, a button row, and two
 * ImageView dots. inflate creates the view tree and hands it to bind. bind looks up each child
 * once, in a fixed order, and stores it in a final field, so callers can set text and listeners
 * without searching again. Any missing child stops bind with an exception that names that id.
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
 * A view binding class for the layout data_view_driver_settle_layout.xml.
 */
public final class DataViewDriverSettleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialRippleLayout buttonSettle;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Typed as ImageView, like dotEmiBook, so bind casts both and fails if the layout uses another
   * widget for either id.
   */
  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

  @NonNull
  public final TextView messageTv;

  /**
   * payButton is a ripple view and payButtonTv a separate TextView. bind finds each one on its own
   * by id, with no check that one sits inside the other.
   */
  @NonNull
  public final MaterialRippleLayout payButton;

  @NonNull
  public final TextView payButtonTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  private DataViewDriverSettleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialRippleLayout buttonSettle,
      @NonNull LinearLayout buttonsLayout, @NonNull ImageView dotCollectionReminders,
      @NonNull ImageView dotEmiBook, @NonNull TextView messageTv,
      @NonNull MaterialRippleLayout payButton, @NonNull TextView payButtonTv,
      @NonNull MaterialRippleLayout topLayout, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.buttonSettle = buttonSettle;
    this.buttonsLayout = buttonsLayout;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.messageTv = messageTv;
    this.payButton = payButton;
    this.payButtonTv = payButtonTv;
    this.topLayout = topLayout;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSettleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, which leaves the caller to add
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverSettleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_driver_settle_layout, parent, false);
    // Parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSettleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the one that failed whenever control leaves the
    // labeled block.
    int id;
    // Ten lookups run in order, from amount_tv to view_pdf_button, and the return below is reached
    // only if none of them is null.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.button_settle;
      MaterialRippleLayout buttonSettle = (MaterialRippleLayout) rootView.findViewById(id);
      if (buttonSettle == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.dot_collection_reminders;
      ImageView dotCollectionReminders = (ImageView) rootView.findViewById(id);
      if (dotCollectionReminders == null) {
        break missingId;
      }

      id = R.id.dot_emi_book;
      ImageView dotEmiBook = (ImageView) rootView.findViewById(id);
      if (dotEmiBook == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.pay_button;
      MaterialRippleLayout payButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_button_tv;
      TextView payButtonTv = (TextView) rootView.findViewById(id);
      if (payButtonTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = (MaterialRippleLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // The root cast requires the bound view itself to be a LinearLayout.
      return new DataViewDriverSettleLayoutBinding((LinearLayout) rootView, amountTv, buttonSettle,
          buttonsLayout, dotCollectionReminders, dotEmiBook, messageTv, payButton, payButtonTv,
          topLayout, viewPdfButton);
    }
    // Example: if the layout lacks pay_button, the lookups from amount_tv through message_tv
    // succeed, id is left at pay_button, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
