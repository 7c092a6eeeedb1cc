/*
 * Binds the party income table footer, a LinearLayout root with text views for the total amount
 * and trip count. The binding is reached through inflate or directly through bind, which throws a
 * NullPointerException naming whichever child it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewPartyIncomeTableFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView tripCountTv;

  private DataViewPartyIncomeTableFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView tripCountTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.tripCountTv = tripCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartyIncomeTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyIncomeTableFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only gives layout parameters. The view is added manually
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.data_view_party_income_table_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartyIncomeTableFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // amount_tv is checked first, so when both children are missing the message names amount_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.trip_count_tv;
      TextView tripCountTv = rootView.findViewById(id);
      if (tripCountTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException here.
      return new DataViewPartyIncomeTableFooterBinding((LinearLayout) rootView, amountTv,
          tripCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
