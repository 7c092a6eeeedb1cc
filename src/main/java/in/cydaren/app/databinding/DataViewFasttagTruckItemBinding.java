/*
 * Gives typed access to the views of the data_view_fasttag_truck_item layout: a LinearLayout root
 * plus text, image, layout and MaterialRippleLayout children. The inflate overloads inflate that
 * layout and hand the root to bind. bind resolves six children by id in a fixed order, reuses the
 * root for parentLayout, and builds the object through the private constructor. A missing child
 * ends bind with a NullPointerException instead of a partly filled object.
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

public final class DataViewFasttagTruckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView numberTv1;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewFasttagTruckItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankNameTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull ImageView logoIv, @NonNull LinearLayout logoLayout, @NonNull TextView numberTv,
      @NonNull TextView numberTv1, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.detailsView = detailsView;
    this.logoIv = logoIv;
    this.logoLayout = logoLayout;
    this.numberTv = numberTv;
    this.numberTv1 = numberTv1;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFasttagTruckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFasttagTruckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_fasttag_truck_item, parent, false);
    // Attaching separately from inflation means parent must be non-null here; a null parent with
    // attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFasttagTruckItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.number_tv1;
      TextView numberTv1 = rootView.findViewById(id);
      if (numberTv1 == null) {
        break missingId;
      }

      // Taken from the root itself, so this step has no lookup, cannot fail and leaves id
      // unchanged.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // Both rootView and parentLayout receive the root as a LinearLayout, so a root of another
      // class throws ClassCastException.
      return new DataViewFasttagTruckItemBinding((LinearLayout) rootView, bankNameTv, detailsView,
          logoIv, logoLayout, numberTv, numberTv1, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
