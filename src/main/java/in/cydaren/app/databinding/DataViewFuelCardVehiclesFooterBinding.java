/*
 * Gives typed access to the data_view_fuel_card_vehicles_footer layout: a LinearLayout root and
 * five children of image, MaterialRippleLayout, ConstraintLayout, TextView and LinearLayout types.
 * The inflate overloads inflate the layout and call bind, which finds the five children by id in
 * declaration order and builds the object only if none is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewFuelCardVehiclesFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final MaterialRippleLayout moreButton;

  @NonNull
  public final ConstraintLayout pumpsButton;

  @NonNull
  public final TextView pumpsCountTv;

  /**
   * Typed as LinearLayout; bind looks it up under the textView_address id.
   */
  @NonNull
  public final LinearLayout textViewAddress;

  private DataViewFuelCardVehiclesFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCard, @NonNull MaterialRippleLayout moreButton,
      @NonNull ConstraintLayout pumpsButton, @NonNull TextView pumpsCountTv,
      @NonNull LinearLayout textViewAddress) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.moreButton = moreButton;
    this.pumpsButton = pumpsButton;
    this.pumpsCountTv = pumpsCountTv;
    this.textViewAddress = textViewAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFuelCardVehiclesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFuelCardVehiclesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. With attachToParent true it must be non-null, since
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.data_view_fuel_card_vehicles_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFuelCardVehiclesFooterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.imageView_card;
      ImageView imageViewCard = rootView.findViewById(id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.more_button;
      MaterialRippleLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.pumps_button;
      // The assignment checks the found view's class: a pumps_button view that is not a
      // ConstraintLayout throws ClassCastException rather than taking the missing-view path.
      ConstraintLayout pumpsButton = rootView.findViewById(id);
      if (pumpsButton == null) {
        break missingId;
      }

      id = R.id.pumps_count_tv;
      TextView pumpsCountTv = rootView.findViewById(id);
      if (pumpsCountTv == null) {
        break missingId;
      }

      id = R.id.textView_address;
      LinearLayout textViewAddress = rootView.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new DataViewFuelCardVehiclesFooterBinding((LinearLayout) rootView, imageViewCard,
          moreButton, pumpsButton, pumpsCountTv, textViewAddress);
    }
    // Resolves the failed id to its resource name, e.g. the pumps_count_tv entry when only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
