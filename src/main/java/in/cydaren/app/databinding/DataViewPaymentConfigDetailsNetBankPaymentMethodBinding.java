/*
 * Binds the inflated data_view_payment_config_details_net_bank_payment_method layout to typed
 * references for a ripple layout, an image view and a name text view, plus the root LinearLayout
 * exposed as parentLayout. Both inflate overloads end in bind, which creates the binding only when
 * all three child ids are found.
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
 * parentLayout and rootView hold the same object, because bind passes the cast root for both.
 */
public final class DataViewPaymentConfigDetailsNetBankPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewPaymentConfigDetailsNetBankPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView image,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.image = image;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigDetailsNetBankPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, so the caller sets layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsNetBankPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.data_view_payment_config_details_net_bank_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsNetBankPaymentMethodBinding bind(
      @NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Stops at the first missing view. For example, if image is absent, id is left at R.id.image
    // and the exception names it, even if name_tv is also missing.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Taken from the root with a cast instead of a lookup; a root of another type fails with
      // ClassCastException instead of the missing-view exception.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPaymentConfigDetailsNetBankPaymentMethodBinding((LinearLayout) rootView,
          detailsView, image, nameTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message is package-qualified, so it identifies the exact id that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
