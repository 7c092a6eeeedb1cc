/*
 * Holds typed references to six views of the data_view_vehicle_kyc layout and to its LinearLayout
 * root. Either inflate overload builds the tree and passes it to bind. bind looks each view up by
 * id in a fixed order and throws on the first one that is missing. Only bind reaches the private
 * constructor, so every instance has all six fields set.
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

public final class DataViewVehicleKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView doneIv;

  @NonNull
  public final LinearLayout doneLyt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Arguments are positional, and three of them are TextViews. Swapping nameTv, numberTv and
   * statusTv in a call still compiles but binds the wrong views.
   */
  private DataViewVehicleKycBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView doneIv,
      @NonNull LinearLayout doneLyt, @NonNull TextView nameTv, @NonNull TextView numberTv,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.doneIv = doneIv;
    this.doneLyt = doneLyt;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVehicleKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVehicleKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no layout params from a
    // parent. When a parent is given, here it only supplies those params, and the adding is done
    // below.
    View root = inflater.inflate(R.layout.data_view_vehicle_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.details_view;
      // findViewById returns the view typed as declared. A details_view that is not a
      // MaterialRippleLayout therefore throws ClassCastException here rather than the missing-view
      // error.
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.done_iv;
      ImageView doneIv = rootView.findViewById(id);
      if (doneIv == null) {
        break missingId;
      }

      id = R.id.done_lyt;
      LinearLayout doneLyt = rootView.findViewById(id);
      if (doneLyt == null) {
        break missingId;
      }

      // name_tv is an app-wide id that the expenses binding also looks up. The search stays inside
      // rootView and its descendants, so each layout resolves its own view.
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new DataViewVehicleKycBinding((LinearLayout) rootView, detailsView, doneIv, doneLyt,
          nameTv, numberTv, statusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
