/*
 * Binds the total profit row of the journey details list, a ConstraintLayout holding a divider
 * ImageView, a profit value and a profit label. Both inflate overloads produce the row and pass it
 * to bind. bind resolves divider7, tv_profit and tv_profit_label in that order and creates the
 * holder only when all three exist. On the first missing view it throws, naming that resource.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTotalProfitJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the layout's divider7 element must be an ImageView or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView divider7;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitLabel;

  private ItemTotalProfitJourneyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider7, @NonNull TextView tvProfit, @NonNull TextView tvProfitLabel) {
    this.rootView = rootView;
    this.divider7 = divider7;
    this.tvProfit = tvProfit;
    this.tvProfitLabel = tvProfitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotalProfitJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotalProfitJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind receives the row root rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_total_profit_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotalProfitJourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching. For example, if tv_profit_label is missing,
    // divider7 and tv_profit are found first, and the break leaves id at R.id.tv_profit_label.
    missingId: {
      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_label;
      TextView tvProfitLabel = rootView.findViewById(id);
      if (tvProfitLabel == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemTotalProfitJourneyDetailsBinding((ConstraintLayout) rootView, divider7,
          tvProfit, tvProfitLabel);
    }
    // Builds the error text from the ID kept by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
