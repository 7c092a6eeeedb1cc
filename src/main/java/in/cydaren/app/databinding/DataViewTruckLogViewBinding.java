/*
 * Binds a log row whose LinearLayout root holds a ripple layout, an image view, two nested
 * LinearLayouts and six text views, each kept in a final field. inflate builds the tree and passes
 * its root to bind, which checks ten ids in a fixed order and constructs the binding only if none
 * is missing. The first absent id ends the lookup with a NullPointerException that carries its
 * resource name.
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

public final class DataViewTruckLogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView fromATripTv;

  @NonNull
  public final TextView fuelExpensesTv;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  /**
   * Private, so only bind creates instances. Six parameters are TextView, so the argument order in
   * bind must match this list, or fields would silently point at the wrong views.
   */
  private DataViewTruckLogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView firstTv, @NonNull TextView fromATripTv, @NonNull TextView fuelExpensesTv,
      @NonNull ImageView imageIv, @NonNull LinearLayout secondLayout, @NonNull TextView secondTv,
      @NonNull LinearLayout thirdLayout, @NonNull TextView thirdTv,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.firstTv = firstTv;
    this.fromATripTv = fromATripTv;
    this.fuelExpensesTv = fuelExpensesTv;
    this.imageIv = imageIv;
    this.secondLayout = secondLayout;
    this.secondTv = secondTv;
    this.thirdLayout = thirdLayout;
    this.thirdTv = thirdTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTruckLogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its layout_ attributes are not applied and it
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTruckLogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root; with true, inflate would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.data_view_truck_log_view, parent, false);
    // Needs a non-null parent when attachToParent is true; the root is added with the layout
    // params that inflate built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTruckLogViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Ten lookups run in this order, and only the first missing one is ever reported.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.first_tv;
      TextView firstTv = rootView.findViewById(id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.from_a_trip_tv;
      TextView fromATripTv = rootView.findViewById(id);
      if (fromATripTv == null) {
        break missingId;
      }

      id = R.id.fuel_expenses_tv;
      TextView fuelExpensesTv = rootView.findViewById(id);
      if (fuelExpensesTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = rootView.findViewById(id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.third_layout;
      LinearLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.third_tv;
      TextView thirdTv = rootView.findViewById(id);
      if (thirdTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // This id must resolve to a MaterialRippleLayout. The generic findViewById casts on
      // assignment, so any other view type throws ClassCastException before the null check.
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new DataViewTruckLogViewBinding((LinearLayout) rootView, amountTv, firstTv,
          fromATripTv, fuelExpensesTv, imageIv, secondLayout, secondTv, thirdLayout, thirdTv,
          topLayout);
    }
    // With amount_tv through third_tv present and top_layout absent, id still equals the
    // top_layout id here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
