/*
 * Binds the R.layout.data_view_revenue_summery layout to typed references for three text views and
 * a seperator_dot view. inflate builds the hierarchy and delegates to bind. bind finds all four
 * children by id and either returns a binding holding them or throws a NullPointerException naming
 * the first one missing.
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

public final class DataViewRevenueSummeryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Typed as a plain View, so the layout may use any widget for seperator_dot.
   */
  @NonNull
  public final View seperatorDot;

  private DataViewRevenueSummeryBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView cityTv, @NonNull TextView dateTv, @NonNull View seperatorDot) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cityTv = cityTv;
    this.dateTv = dateTv;
    this.seperatorDot = seperatorDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRevenueSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRevenueSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params, and addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.data_view_revenue_summery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRevenueSummeryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order is amount_tv, city_tv, date_tv, seperator_dot, so with both city_tv and date_tv absent
    // the message names city_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.seperator_dot;
      View seperatorDot = rootView.findViewById(id);
      if (seperatorDot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      return new DataViewRevenueSummeryBinding((LinearLayout) rootView, amountTv, cityTv, dateTv,
          seperatorDot);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
