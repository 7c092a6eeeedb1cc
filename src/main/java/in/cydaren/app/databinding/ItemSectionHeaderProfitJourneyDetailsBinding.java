/*
 * Binds a section header row in the profit journey details list: a ConstraintLayout with a revenue
 * label and a revenue total TextView. The inflate methods inflate the header layout and delegate
 * to bind. bind resolves tv_revenue_label, then tv_revenue_total, and builds the holder only if
 * both exist. A missing view produces a NullPointerException carrying the resource name of the
 * first absent ID.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemSectionHeaderProfitJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRevenueLabel;

  @NonNull
  public final TextView tvRevenueTotal;

  private ItemSectionHeaderProfitJourneyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRevenueLabel, @NonNull TextView tvRevenueTotal) {
    this.rootView = rootView;
    this.tvRevenueLabel = tvRevenueLabel;
    this.tvRevenueTotal = tvRevenueTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderProfitJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the header is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderProfitJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the root's layout parameters be built for that
    // parent. attachToParent then decides whether addView follows, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_section_header_profit_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderProfitJourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked first, so when both views are absent the exception names
    // tv_revenue_label.
    missingId: {
      id = R.id.tv_revenue_label;
      TextView tvRevenueLabel = rootView.findViewById(id);
      if (tvRevenueLabel == null) {
        break missingId;
      }

      id = R.id.tv_revenue_total;
      TextView tvRevenueTotal = rootView.findViewById(id);
      if (tvRevenueTotal == null) {
        break missingId;
      }

      // The cast requires the header's root to be a ConstraintLayout.
      return new ItemSectionHeaderProfitJourneyDetailsBinding((ConstraintLayout) rootView,
          tvRevenueLabel, tvRevenueTotal);
    }
    // id still holds the failed lookup's ID here, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
