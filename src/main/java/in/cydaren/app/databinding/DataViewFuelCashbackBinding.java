/*
 * Holds typed references to the views of the data_view_fuel_cashback layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, and a caller can also pass a root it already
 * inflated straight to bind. bind looks up each child by id in a fixed order. It returns a filled
 * holder only when every lookup succeeds, so no public field of an instance is ever null.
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

public final class DataViewFuelCashbackBinding implements ViewBinding {
  /** Original XML root view. Currently returned by {@link #getRoot} */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Not a child lookup: bind casts the root itself into this field, so parentLayout and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView youTv;

  private DataViewFuelCashbackBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout parentLayout, @NonNull TextView titleTv,
      @NonNull LinearLayout topLayout, @NonNull TextView valueTv, @NonNull TextView youTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.parentLayout = parentLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.valueTv = valueTv;
    this.youTv = youTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so parent only supplies layout params. When
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.data_view_fuel_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelCashbackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a failed lookup breaks out with id still naming that view.
    // For example, if title_tv is absent, the search stops there and the error names title_tv,
    // even if you_tv is also missing.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.you_tv;
      TextView youTv = rootView.findViewById(id);
      if (youTv == null) {
        break missingId;
      }

      return new DataViewFuelCashbackBinding((LinearLayout) rootView, lineView, parentLayout,
          titleTv, topLayout, valueTv, youTv);
    }
    // getResourceName turns the numeric id into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
