/*
 * Wraps one other-khata row layout, exposing its amount, customer name, due, time and profile name
 * texts, a divider view and a ripple container. The inflate methods inflate the row and pass it to
 * bind, and bind also accepts a root that is already inflated. bind checks each required child in
 * a fixed order and throws a NullPointerException naming the first one missing; otherwise it
 * builds one immutable holder. The root LinearLayout doubles as parentLayout.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewOtherKhataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView dueTv;

  /**
   * Typed only as View, so any widget carrying the line_view ID satisfies this field.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView timeTv;

  private DataViewOtherKhataBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView customerNameTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull TextView dueTv, @NonNull View lineView, @NonNull LinearLayout parentLayout,
      @NonNull TextView profileName, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.customerNameTv = customerNameTv;
    this.detailsView = detailsView;
    this.dueTv = dueTv;
    this.lineView = lineView;
    this.parentLayout = parentLayout;
    this.profileName = profileName;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewOtherKhataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewOtherKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. Adding happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.data_view_other_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewOtherKhataBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run in the order below. If both due_tv and time_tv are missing, the exception names
    // due_tv, the first one reached.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast rather than searched, so there is no null check and parentLayout is the
      // same object as rootView. A root of another type throws ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new DataViewOtherKhataBinding((LinearLayout) rootView, amountTv, customerNameTv,
          detailsView, dueTv, lineView, parentLayout, profileName, timeTv);
    }
    // id still holds the ID of the failed lookup, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
