/*
 * Binds the data_view_party_report layout to twenty-two typed child views and its LinearLayout
 * root. These include text views, two RecyclerViews, a ProgressBar and several ripple and linear
 * layouts. Either inflate overload builds the tree from the layout and hands its root to bind.
 * bind finds each child by id in alphabetical field order and returns a binding only when none is
 * missing. A missing child ends the lookups early with a NullPointerException carrying that view's
 * resource name. The binding itself holds no state beyond these final references; callers fill in
 * text, visibility and list contents through them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

/**
 * Each public field points at a view inside the tree that getRoot returns. The binding neither
 * copies nor wraps these views, so changes made through a field appear on screen directly.
 */
public final class DataViewPartyReportBinding implements ViewBinding {
  /**
   * Stored only after bind has cast it to LinearLayout, so a layout whose root is another type can
   * never produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final LinearLayout collectionInfoLyt;

  @NonNull
  public final TextView collectionTv;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final MaterialRippleLayout expensesTypeButton;

  @NonNull
  public final ImageView indicatorIv;

  @NonNull
  public final TextView monthTv;

  /**
   * Bound to R.id.pBar, which is spelled as it stands and is the one id here not written in snake
   * case; renaming it in the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final TextView paymentsAmountTv;

  @NonNull
  public final MaterialRippleLayout paymentsDetailsView;

  @NonNull
  public final ImageView paymentsIndicatorIv;

  /**
   * The binding sets nothing on either RecyclerView, so no rows appear until the caller attaches
   * an adapter.
   */
  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final TextView revenueAmountTv;

  @NonNull
  public final MaterialRippleLayout revenueDetailsView;

  @NonNull
  public final RecyclerView revenueRecyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout tripSettledInfoButton;

  @NonNull
  public final LinearLayout tripSettledLayout;

  @NonNull
  public final TextView tripSettledTv;

  @NonNull
  public final LinearLayout tripStartedInfoButton;

  @NonNull
  public final TextView tripStartedTv;

  /**
   * Reached only from bind, after all twenty-two lookups have returned non-null views, so the
   * constructor itself makes no checks.
   */
  private DataViewPartyReportBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTv,
      @NonNull LinearLayout collectionInfoLyt, @NonNull TextView collectionTv,
      @NonNull LinearLayout detailsLayout, @NonNull TextView emptyTv,
      @NonNull MaterialRippleLayout expensesTypeButton, @NonNull ImageView indicatorIv,
      @NonNull TextView monthTv, @NonNull ProgressBar pBar, @NonNull TextView paymentsAmountTv,
      @NonNull MaterialRippleLayout paymentsDetailsView, @NonNull ImageView paymentsIndicatorIv,
      @NonNull RecyclerView paymentsRecyclerView, @NonNull TextView revenueAmountTv,
      @NonNull MaterialRippleLayout revenueDetailsView, @NonNull RecyclerView revenueRecyclerView,
      @NonNull TextView titleTv, @NonNull LinearLayout tripSettledInfoButton,
      @NonNull LinearLayout tripSettledLayout, @NonNull TextView tripSettledTv,
      @NonNull LinearLayout tripStartedInfoButton, @NonNull TextView tripStartedTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.collectionInfoLyt = collectionInfoLyt;
    this.collectionTv = collectionTv;
    this.detailsLayout = detailsLayout;
    this.emptyTv = emptyTv;
    this.expensesTypeButton = expensesTypeButton;
    this.indicatorIv = indicatorIv;
    this.monthTv = monthTv;
    this.pBar = pBar;
    this.paymentsAmountTv = paymentsAmountTv;
    this.paymentsDetailsView = paymentsDetailsView;
    this.paymentsIndicatorIv = paymentsIndicatorIv;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.revenueAmountTv = revenueAmountTv;
    this.revenueDetailsView = revenueDetailsView;
    this.revenueRecyclerView = revenueRecyclerView;
    this.titleTv = titleTv;
    this.tripSettledInfoButton = tripSettledInfoButton;
    this.tripSettledLayout = tripSettledLayout;
    this.tripSettledTv = tripSettledTv;
    this.tripStartedInfoButton = tripStartedInfoButton;
    this.tripStartedTv = tripStartedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no layout params from a parent; attaching it is left to the
   * caller.
   */
  @NonNull
  public static DataViewPartyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching returns the layout's own root with params
    // suited to that parent, which is the view that bind needs; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.data_view_party_report, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag is only usable
    // together with a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so bind also accepts a view inflated
   * elsewhere from this layout, for instance in a list holder.
   */
  @NonNull
  public static DataViewPartyReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run from balance_tv down to trip_started_tv; if several views are absent, only the
      // first in this order is reported, and the rest are never checked.
      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.collection_info_lyt;
      LinearLayout collectionInfoLyt = rootView.findViewById(id);
      if (collectionInfoLyt == null) {
        break missingId;
      }

      id = R.id.collection_tv;
      TextView collectionTv = rootView.findViewById(id);
      if (collectionTv == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = rootView.findViewById(id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.expenses_type_button;
      MaterialRippleLayout expensesTypeButton = rootView.findViewById(id);
      if (expensesTypeButton == null) {
        break missingId;
      }

      id = R.id.indicator_iv;
      ImageView indicatorIv = rootView.findViewById(id);
      if (indicatorIv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // The assignment casts the found view to ProgressBar, so a view of another class at this id
      // throws ClassCastException rather than taking the missing-view path.
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.payments_amount_tv;
      TextView paymentsAmountTv = rootView.findViewById(id);
      if (paymentsAmountTv == null) {
        break missingId;
      }

      id = R.id.payments_details_view;
      MaterialRippleLayout paymentsDetailsView = rootView.findViewById(id);
      if (paymentsDetailsView == null) {
        break missingId;
      }

      id = R.id.payments_indicator_iv;
      ImageView paymentsIndicatorIv = rootView.findViewById(id);
      if (paymentsIndicatorIv == null) {
        break missingId;
      }

      id = R.id.payments_recycler_view;
      // A RecyclerView subclass in the layout passes this cast, while any other view type at this
      // id throws ClassCastException.
      RecyclerView paymentsRecyclerView = rootView.findViewById(id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.revenue_amount_tv;
      TextView revenueAmountTv = rootView.findViewById(id);
      if (revenueAmountTv == null) {
        break missingId;
      }

      id = R.id.revenue_details_view;
      MaterialRippleLayout revenueDetailsView = rootView.findViewById(id);
      if (revenueDetailsView == null) {
        break missingId;
      }

      id = R.id.revenue_recycler_view;
      RecyclerView revenueRecyclerView = rootView.findViewById(id);
      if (revenueRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trip_settled_info_button;
      LinearLayout tripSettledInfoButton = rootView.findViewById(id);
      if (tripSettledInfoButton == null) {
        break missingId;
      }

      id = R.id.trip_settled_layout;
      LinearLayout tripSettledLayout = rootView.findViewById(id);
      if (tripSettledLayout == null) {
        break missingId;
      }

      id = R.id.trip_settled_tv;
      TextView tripSettledTv = rootView.findViewById(id);
      if (tripSettledTv == null) {
        break missingId;
      }

      id = R.id.trip_started_info_button;
      LinearLayout tripStartedInfoButton = rootView.findViewById(id);
      if (tripStartedInfoButton == null) {
        break missingId;
      }

      id = R.id.trip_started_tv;
      TextView tripStartedTv = rootView.findViewById(id);
      if (tripStartedTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only here, after every child was found, so a
      // wrong root type surfaces as ClassCastException instead of the missing-view error.
      return new DataViewPartyReportBinding((LinearLayout) rootView, balanceTv, collectionInfoLyt,
          collectionTv, detailsLayout, emptyTv, expensesTypeButton, indicatorIv, monthTv, pBar,
          paymentsAmountTv, paymentsDetailsView, paymentsIndicatorIv, paymentsRecyclerView,
          revenueAmountTv, revenueDetailsView, revenueRecyclerView, titleTv, tripSettledInfoButton,
          tripSettledLayout, tripSettledTv, tripStartedInfoButton, tripStartedTv);
    }
    // Reports the full resource name, for example "in.cydaren.app:id/balance_tv" when
    // balance_tv is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves the view tree untouched; no partial binding exists, because the
    // constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
