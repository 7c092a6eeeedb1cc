/*
 * Binds the inflated data_view_payment_config_details_pref_payment_method layout to typed
 * references for a title, a convenience-fee text view, a logo image, a plain View named line_view
 * and a ripple layout, with the root LinearLayout also exposed as parentLayout. Both inflate
 * overloads end in bind, which checks every child id in order and builds the binding only when all
 * are present.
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
 * Immutable after construction; parentLayout and rootView are the same object.
 */
public final class DataViewPaymentConfigDetailsPrefPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView convenienceFeeTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  private DataViewPaymentConfigDetailsPrefPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView convenienceFeeTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull View lineView, @NonNull ImageView logoIv, @NonNull LinearLayout parentLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.convenienceFeeTv = convenienceFeeTv;
    this.detailsView = detailsView;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigDetailsPrefPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not applied until the caller
    // adds it with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsPrefPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.data_view_payment_config_details_pref_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigDetailsPrefPaymentMethodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. If line_view is missing, the first two lookups succeed, id is
    // left at R.id.line_view and the exception names that id.
    missingId: {
      id = R.id.convenience_fee_tv;
      TextView convenienceFeeTv = rootView.findViewById(id);
      if (convenienceFeeTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      // The root itself serves as parent_layout; this cast runs before title_tv is looked up, so a
      // non-LinearLayout root fails with ClassCastException even when title_tv is missing.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all five child lookups have returned non-null views.
      return new DataViewPaymentConfigDetailsPrefPaymentMethodBinding((LinearLayout) rootView, convenienceFeeTv, detailsView, lineView, logoIv, parentLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id, so other missing views surface on later runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
