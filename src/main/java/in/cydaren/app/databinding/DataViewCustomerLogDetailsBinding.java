/*
 * Binds a payment-log row layout with a LinearLayout root to twelve typed child views, among them
 * three ripple-wrapped buttons and several plain View fields. The inflate overloads create the
 * tree and pass its root to bind. bind looks each ID up in a fixed order and only calls the
 * private constructor once all twelve are found with compatible classes, so the fields are never
 * null. Otherwise it throws, naming the first ID that could not be found.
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

public final class DataViewCustomerLogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * Declared as plain View, so only the existence of cancel_line is checked, not its class;
   * dotView and lineView are handled the same way.
   */
  @NonNull
  public final View cancelLine;

  /**
   * deleteButton, editButton and infoButton must each be a MaterialRippleLayout or a subclass, or
   * their typed assignments in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final View dotView;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final MaterialRippleLayout infoButton;

  /**
   * Looked up separately from infoButton; bind places no requirement on where the two sit relative
   * to each other.
   */
  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final ImageView paymentDoneIv;

  @NonNull
  public final TextView paymentModeTv;

  private DataViewCustomerLogDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull View cancelLine,
      @NonNull MaterialRippleLayout deleteButton, @NonNull View dotView,
      @NonNull MaterialRippleLayout editButton, @NonNull MaterialRippleLayout infoButton,
      @NonNull LinearLayout infoLayout, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull TextView paymentDateTv, @NonNull ImageView paymentDoneIv,
      @NonNull TextView paymentModeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cancelLine = cancelLine;
    this.deleteButton = deleteButton;
    this.dotView = dotView;
    this.editButton = editButton;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentDoneIv = paymentDoneIv;
    this.paymentModeTv = paymentModeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomerLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomerLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching off makes bind receive the inflated root even when it is then added
    // by addView; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.data_view_customer_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomerLogDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs are tried alphabetically, from amount_tv to payment_mode_tv. If cancel_line and
      // payment_done_iv are both missing, the break happens at cancel_line, so only that ID is
      // reported.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      View cancelLine = rootView.findViewById(id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      MaterialRippleLayout infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_done_iv;
      ImageView paymentDoneIv = rootView.findViewById(id);
      if (paymentDoneIv == null) {
        break missingId;
      }

      id = R.id.payment_mode_tv;
      TextView paymentModeTv = rootView.findViewById(id);
      if (paymentModeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after all twelve lookups have succeeded.
      return new DataViewCustomerLogDetailsBinding((LinearLayout) rootView, amountTv, cancelLine,
          deleteButton, dotView, editButton, infoButton, infoLayout, lineView, nameTv,
          paymentDateTv, paymentDoneIv, paymentModeTv);
    }
    // The name is package-qualified in the form "package:id/entry", for example
    // "in.cydaren.app:id/cancel_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
