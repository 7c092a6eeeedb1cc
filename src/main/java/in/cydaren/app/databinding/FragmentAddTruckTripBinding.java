/*
 * Gives typed access to the views of the fragment_add_truck_trip layout, whose root is a
 * FrameLayout. The inflate methods build the tree and pass it to bind. bind checks each required
 * id in order and then constructs the instance. If an id cannot be found, it throws a
 * NullPointerException naming the first missing one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddTruckTripBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout. Unlike the public fields, it is not
   * found by id, and getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final MaterialRadioButton marketTruckRb;

  @NonNull
  public final RadioGroup myTruckRadioButtonGroup;

  @NonNull
  public final MaterialRadioButton myTruckRb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew supplierEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew truckNoEt;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field ends
   * up null.
   */
  private FragmentAddTruckTripBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView exampleTv, @NonNull MaterialRadioButton marketTruckRb,
      @NonNull RadioGroup myTruckRadioButtonGroup, @NonNull MaterialRadioButton myTruckRb,
      @NonNull ProgressBar progressBar, @NonNull CustomDropDownNew supplierEt,
      @NonNull TextView titleTv, @NonNull CustomEditTextNew truckNoEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.exampleTv = exampleTv;
    this.marketTruckRb = marketTruckRb;
    this.myTruckRadioButtonGroup = myTruckRadioButtonGroup;
    this.myTruckRb = myTruckRb;
    this.progressBar = progressBar;
    this.supplierEt = supplierEt;
    this.titleTv = titleTv;
    this.truckNoEt = truckNoEt;
  }

  /**
   * Returns FrameLayout rather than View, matching the layout's root type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTruckTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTruckTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and the inflater is told not to attach.
    // attachToParent is handled by addView, so bind always gets the layout's top view. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_truck_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTruckTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was absent. No
    // later ids are checked once one lookup fails.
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

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.market_truck_rb;
      MaterialRadioButton marketTruckRb = rootView.findViewById(id);
      if (marketTruckRb == null) {
        break missingId;
      }

      id = R.id.my_truck_radio_button_group;
      RadioGroup myTruckRadioButtonGroup = rootView.findViewById(id);
      if (myTruckRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.my_truck_rb;
      MaterialRadioButton myTruckRb = rootView.findViewById(id);
      if (myTruckRb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.supplier_et;
      CustomDropDownNew supplierEt = rootView.findViewById(id);
      if (supplierEt == null) {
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

      // The cast to FrameLayout happens only after all lookups succeed. A root of another type
      // therefore fails with ClassCastException here, not with the missing-view exception.
      return new FragmentAddTruckTripBinding((FrameLayout) rootView, btnSave, closeButton, exampleTv,
          marketTruckRb, myTruckRadioButtonGroup, myTruckRb, progressBar, supplierEt, titleTv,
          truckNoEt);
    }
    // Reached only through a break. getResourceName renders the id as package:id/name for the
    // message, and the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
