/*
 * Binds the layout fragment_sim_tracking_add_truck to a holder with one final field per named
 * child view, eight in all. The inflate methods inflate the layout and pass its root to bind. Bind
 * checks each id in turn and either builds the holder through the private constructor or throws,
 * naming the first id it could not find. Fields never change after construction, so the holder
 * always refers to the views found at bind time.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentSimTrackingAddTruckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew driverNameEt;

  @NonNull
  public final TextView errorVehicleTv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew truckNoEt;

  private FragmentSimTrackingAddTruckBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew driverNameEt, @NonNull TextView errorVehicleTv,
      @NonNull TextView exampleTv, @NonNull ProgressBar progressBar, @NonNull TextView titleTv,
      @NonNull CustomEditTextNew truckNoEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverNameEt = driverNameEt;
    this.errorVehicleTv = errorVehicleTv;
    this.exampleTv = exampleTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.truckNoEt = truckNoEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimTrackingAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimTrackingAddTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // explicitly, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sim_tracking_add_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimTrackingAddTruckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and all its descendants, so a view may sit at any depth. If
      // two views share an id, the first one in tree order is taken.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_name_et;
      CustomDropDownNew driverNameEt = rootView.findViewById(id);
      if (driverNameEt == null) {
        break missingId;
      }

      id = R.id.error_vehicle_tv;
      TextView errorVehicleTv = rootView.findViewById(id);
      if (errorVehicleTv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_no_et;
      CustomEditTextNew truckNoEt = rootView.findViewById(id);
      if (truckNoEt == null) {
        break missingId;
      }

      return new FragmentSimTrackingAddTruckBinding((FrameLayout) rootView, btnSave, closeButton,
          driverNameEt, errorVehicleTv, exampleTv, progressBar, titleTv, truckNoEt);
    }
    // Example: if error_vehicle_tv is absent, the first three lookups pass and id still holds
    // R.id.error_vehicle_tv at the break, so the message ends with that id's resource name.
    // truck_no_et is not checked in that call, so a second missing view surfaces only after the
    // first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
