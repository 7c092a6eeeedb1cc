/*
 * Binds the eight required views of the fragment_add_driver_to_vehicle layout, including four text
 * views, a driver drop-down and a progress bar, to final fields. inflate always funnels the new
 * root into bind, which either finds every view by id and constructs the binding or throws for the
 * first one missing.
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

import in.cydaren.app.R;

public final class FragmentAddDriverToVehicleBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew driverEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  private FragmentAddDriverToVehicleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew driverEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv, @NonNull TextView truckLastNumberTv,
      @NonNull TextView truckNumberTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverEt = driverEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverToVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverToVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of this layout's root, so
    // attaching happens separately; callers passing attachToParent true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_driver_to_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverToVehicleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned before every lookup, breaking out of this block carries the failing
    // id to the code after it; e.g. a missing driver_et stops at the third check, after btn_save
    // and close_button were found.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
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

      id = R.id.truck_last_number_tv;
      TextView truckLastNumberTv = rootView.findViewById(id);
      if (truckLastNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // Only reached when all eight views exist; the cast requires a FrameLayout root.
      return new FragmentAddDriverToVehicleBinding((FrameLayout) rootView, btnSave, closeButton,
          driverEt, progressBar, titleTv, truckLastNumberTv, truckNumberTv, typeTv);
    }
    // The message uses the resource name rather than the raw integer, so it ends in e.g.
    // id/driver_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
