/*
 * Binds the vehicle-type change layout's views to typed final fields, so callers reach each view
 * without looking it up again. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind called on a view tree that already exists. bind looks up
 * all eight child views in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first id it could not find.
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

/**
 * Instances come only from bind, because the constructor is private, so every field here refers to
 * a view that was actually found.
 */
public final class FragmentChangeVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew nameEt;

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

  private FragmentChangeVehicleTypeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew nameEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv, @NonNull TextView truckLastNumberTv,
      @NonNull TextView truckNumberTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.nameEt = nameEt;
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
  public static FragmentChangeVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. When LayoutInflater attaches,
    // it returns the parent instead of the inflated view, so adding the view by hand keeps root
    // pointing at the layout's own top view for bind. Passing parent still lets its layout
    // parameters apply to root.
    View root = inflater.inflate(R.layout.fragment_change_vehicle_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeVehicleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Each step sets id before the lookup, so at any break id holds exactly the view that was
      // not found.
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

      id = R.id.name_et;
      CustomDropDownNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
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

      // The layout's top view must be a FrameLayout. Any other root type throws ClassCastException
      // here instead of the missing-view error.
      return new FragmentChangeVehicleTypeBinding((FrameLayout) rootView, btnSave, closeButton,
          nameEt, progressBar, titleTv, truckLastNumberTv, truckNumberTv, typeTv);
    }
    // Example: if close_button is absent, the search stops right after btn_save with id set to
    // R.id.close_button, and the message ends with a resource name of the form
    // package:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
