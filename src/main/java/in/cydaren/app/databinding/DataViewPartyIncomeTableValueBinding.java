/*
 * Binds one value row of the party income table: name, amount and trip count text views and a top
 * layout, all under a LinearLayout root. Inflation and direct binding both end in bind. bind looks
 * up the four children in order and throws a NullPointerException naming the first ID it does not
 * find.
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

public final class DataViewPartyIncomeTableValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tripCountTv;

  private DataViewPartyIncomeTableValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView nameTv, @NonNull LinearLayout topLayout,
      @NonNull TextView tripCountTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.nameTv = nameTv;
    this.topLayout = topLayout;
    this.tripCountTv = tripCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartyIncomeTableValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPartyIncomeTableValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so parent only supplies layout parameters. The row is added below
    // when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.data_view_party_income_table_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartyIncomeTableValueBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // topLayout is searched by ID rather than taken from the root, so a layout lacking
      // top_layout fails binding with that ID in the message.
      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trip_count_tv;
      TextView tripCountTv = rootView.findViewById(id);
      if (tripCountTv == null) {
        break missingId;
      }

      return new DataViewPartyIncomeTableValueBinding((LinearLayout) rootView, amountTv, nameTv,
          topLayout, tripCountTv);
    }
    // id still holds the ID of the lookup that failed, turned here into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
