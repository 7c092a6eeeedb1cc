/*
 * Wraps an inflated customer-log row and exposes eleven required child views as final fields. Both
 * inflate methods funnel into bind. bind looks each child up by ID in field order and leaves the
 * labeled block at the first null, then throws with that view's resource name; otherwise the
 * private constructor stores every reference. The four MaterialRippleLayout fields and cancelLine
 * are plain references; nothing here attaches listeners or changes visibility.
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

public final class DataViewTripCustomerLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View cancelLine;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final ImageView extendArrow;

  @NonNull
  public final MaterialRippleLayout infoButton;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView paymentDoneIv;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final MaterialRippleLayout topLayout;

  /**
   * Only copies references; each field ends up as the same view object bind found, with no
   * wrapping or copying.
   */
  private DataViewTripCustomerLogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull View cancelLine,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull ImageView extendArrow, @NonNull MaterialRippleLayout infoButton,
      @NonNull TextView infoTv, @NonNull ImageView paymentDoneIv, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cancelLine = cancelLine;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.extendArrow = extendArrow;
    this.infoButton = infoButton;
    this.infoTv = infoTv;
    this.paymentDoneIv = paymentDoneIv;
    this.text1 = text1;
    this.text2 = text2;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the caller must place
   * getRoot() in a container itself.
   */
  @NonNull
  public static DataViewTripCustomerLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripCustomerLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this layout's root rather than the parent, and
    // bind depends on receiving that root.
    View root = inflater.inflate(R.layout.data_view_trip_customer_log, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent at that point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripCustomerLogBinding bind(@NonNull View rootView) {
    // Every required view must be found; the first missing one is reported by name.
    int id;
    // Eleven lookups run from amount_tv to top_layout, and id is reassigned before each one, so
    // after a break it names the failing view. For example, it holds info_tv's ID when amount_tv
    // through info_button were all found.
    missingId: {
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
      // Assigning to a MaterialRippleLayout casts the result, so a view of another class with this
      // ID throws ClassCastException instead of reaching the missing-view path.
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.extend_arrow;
      ImageView extendArrow = rootView.findViewById(id);
      if (extendArrow == null) {
        break missingId;
      }

      id = R.id.info_button;
      MaterialRippleLayout infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.payment_done_iv;
      ImageView paymentDoneIv = rootView.findViewById(id);
      if (paymentDoneIv == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Every argument is non-null here. The root is cast to LinearLayout only at this point,
      // after all lookups have passed.
      return new DataViewTripCustomerLogBinding((LinearLayout) rootView, amountTv, cancelLine,
          deleteButton, editButton, extendArrow, infoButton, infoTv, paymentDoneIv, text1, text2,
          topLayout);
    }
    // The Resources are taken from rootView to turn the integer ID into its name, and that name,
    // not the number, goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
