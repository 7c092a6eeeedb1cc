/*
 * Binds the item_truck_recent_search_vahan_info layout to typed fields. Its MaterialRippleLayout
 * root wraps a content ConstraintLayout with a truck-number label, two images, a divider and a
 * Barrier. bind checks the children in order and throws, naming the first one missing. The root is
 * reused for layoutRipple rather than looked up.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ItemTruckRecentSearchVahanInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialRippleLayout rootView;

  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final View divider15;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * This is the same object as rootView, because bind assigns it from the root cast, not from
   * findViewById.
   */
  @NonNull
  public final MaterialRippleLayout layoutRipple;

  @NonNull
  public final TextView tvTruckNumber;

  private ItemTruckRecentSearchVahanInfoBinding(@NonNull MaterialRippleLayout rootView,
      @NonNull Barrier barrier12, @NonNull View divider15, @NonNull ImageView imageView22,
      @NonNull ImageView imageView24, @NonNull ConstraintLayout layoutContent,
      @NonNull MaterialRippleLayout layoutRipple, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.barrier12 = barrier12;
    this.divider15 = divider15;
    this.imageView22 = imageView22;
    this.imageView24 = imageView24;
    this.layoutContent = layoutContent;
    this.layoutRipple = layoutRipple;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public MaterialRippleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckRecentSearchVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root, and parent-derived layout params
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckRecentSearchVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView runs below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_truck_recent_search_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckRecentSearchVahanInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break leaves id naming the view that was not found.
    // For example, if imageView24 is missing after barrier12, divider15 and imageView22 pass, the
    // message carries imageView24's resource name.
    missingId: {
      id = R.id.barrier12;
      Barrier barrier12 = rootView.findViewById(id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.divider15;
      View divider15 = rootView.findViewById(id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = rootView.findViewById(id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = rootView.findViewById(id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root needs no ID check, so this step leaves id untouched. It can fail only by
      // ClassCastException, when the root is not a MaterialRippleLayout.
      MaterialRippleLayout layoutRipple = (MaterialRippleLayout) rootView;

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      return new ItemTruckRecentSearchVahanInfoBinding((MaterialRippleLayout) rootView, barrier12,
          divider15, imageView22, imageView24, layoutContent, layoutRipple, tvTruckNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
