/*
 * Binds the R.layout.data_view_profit_summery layout to typed references for its ripple container,
 * amount and title text views, indicator image and nested RecyclerView. Either inflate overload
 * builds the hierarchy and passes its root to bind. bind looks up all five children by id and
 * builds the instance only when every one is found; otherwise it throws a NullPointerException
 * that names the missing id. The fields are final, so each keeps the view found at bind time for
 * the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewProfitSummeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView freightAmountTv;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DataViewProfitSummeryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView freightAmountTv,
      @NonNull ImageView indicatorIv, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.freightAmountTv = freightAmountTv;
    this.indicatorIv = indicatorIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewProfitSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot apply parent-derived layout params to the root, and
    // the root is returned without being attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewProfitSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params here; attaching is
    // done separately below, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.data_view_profit_summery, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewProfitSummeryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, so when several views are absent the one reported is the
    // earliest checked, e.g. details_view before title_tv.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.freight_amount_tv;
      TextView freightAmountTv = rootView.findViewById(id);
      if (freightAmountTv == null) {
        break missingId;
      }

      id = R.id.indicator_iv;
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root element is another type fails here
      // with ClassCastException instead of the missing-view exception.
      return new DataViewProfitSummeryBinding((LinearLayout) rootView, detailsView, freightAmountTv,
          indicatorIv, recyclerView, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
