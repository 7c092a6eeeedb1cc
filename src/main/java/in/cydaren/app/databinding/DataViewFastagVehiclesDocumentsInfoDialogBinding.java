/*
 * Binds the data_view_fastag_vehicles_documents_info_dialog layout, exposing four image views and
 * one text view under a LinearLayout root. inflate inflates the layout, adds it to parent only
 * when asked, and passes the root to bind. bind looks up each id in order and throws with the
 * resource name of the first missing one, so a returned instance has all five fields set.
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

import in.cydaren.app.R;

public final class DataViewFastagVehiclesDocumentsInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * fcIv, insIv, npIv and taxIv are all cast to ImageView on lookup, so each of their ids must
   * hold an ImageView or subclass.
   */
  @NonNull
  public final ImageView fcIv;

  @NonNull
  public final ImageView insIv;

  @NonNull
  public final ImageView npIv;

  @NonNull
  public final ImageView taxIv;

  @NonNull
  public final TextView vehicleNumTv;

  private DataViewFastagVehiclesDocumentsInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fcIv, @NonNull ImageView insIv, @NonNull ImageView npIv,
      @NonNull ImageView taxIv, @NonNull TextView vehicleNumTv) {
    this.rootView = rootView;
    this.fcIv = fcIv;
    this.insIv = insIv;
    this.npIv = npIv;
    this.taxIv = taxIv;
    this.vehicleNumTv = vehicleNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFastagVehiclesDocumentsInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFastagVehiclesDocumentsInfoDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent must be non-null if attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.data_view_fastag_vehicles_documents_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFastagVehiclesDocumentsInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // fc_iv is checked first and vehicle_num_tv last; the first null result ends the block.
    missingId: {
      id = R.id.fc_iv;
      ImageView fcIv = rootView.findViewById(id);
      if (fcIv == null) {
        break missingId;
      }

      id = R.id.ins_iv;
      ImageView insIv = rootView.findViewById(id);
      if (insIv == null) {
        break missingId;
      }

      id = R.id.np_iv;
      ImageView npIv = rootView.findViewById(id);
      if (npIv == null) {
        break missingId;
      }

      id = R.id.tax_iv;
      ImageView taxIv = rootView.findViewById(id);
      if (taxIv == null) {
        break missingId;
      }

      id = R.id.vehicle_num_tv;
      TextView vehicleNumTv = rootView.findViewById(id);
      if (vehicleNumTv == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DataViewFastagVehiclesDocumentsInfoDialogBinding((LinearLayout) rootView, fcIv,
          insIv, npIv, taxIv, vehicleNumTv);
    }
    // The message names the id of the lookup that failed, taken from id as it stood at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
