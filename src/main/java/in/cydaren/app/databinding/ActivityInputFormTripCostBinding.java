/*
 * Wraps the trip-cost input form layout in an object whose final fields point straight at its
 * views. Both inflate overloads end in bind, which looks up each required view by id in field
 * order. bind builds the object only when every lookup succeeds and throws at the first one that
 * fails. The toolbar is kept as the object returned by CustomToolBarWhiteBinding.bind rather than
 * as a plain view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityInputFormTripCostBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final Button btnCalculate;

  /**
   * Holds a nested binding over the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final View divider14;

  @NonNull
  public final TextInputLayout dropDownAxles;

  @NonNull
  public final CustomDropDownNew dropDownFrom;

  @NonNull
  public final CustomDropDownNew dropDownTo;

  @NonNull
  public final CustomEditTextNew etMileage;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * Private so that only bind creates instances, which guarantees every view was found before
   * construction.
   */
  private ActivityInputFormTripCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier9, @NonNull Button btnCalculate,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull View divider14,
      @NonNull TextInputLayout dropDownAxles, @NonNull CustomDropDownNew dropDownFrom,
      @NonNull CustomDropDownNew dropDownTo, @NonNull CustomEditTextNew etMileage,
      @NonNull LinearLayout layoutProgress) {
    this.rootView = rootView;
    this.barrier9 = barrier9;
    this.btnCalculate = btnCalculate;
    this.customToolBar = customToolBar;
    this.divider14 = divider14;
    this.dropDownAxles = dropDownAxles;
    this.dropDownFrom = dropDownFrom;
    this.dropDownTo = dropDownTo;
    this.etMileage = etMileage;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputFormTripCostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputFormTripCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; the attach is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_form_trip_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputFormTripCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, which skips
    // the return.
    missingId: {
      id = R.id.barrier9;
      Barrier barrier9 = rootView.findViewById(id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      Button btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Built only after the toolbar view is known to exist, so CustomToolBarWhiteBinding.bind is
      // never handed null.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.divider14;
      View divider14 = rootView.findViewById(id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.drop_down_axles;
      TextInputLayout dropDownAxles = rootView.findViewById(id);
      if (dropDownAxles == null) {
        break missingId;
      }

      id = R.id.drop_down_from;
      CustomDropDownNew dropDownFrom = rootView.findViewById(id);
      if (dropDownFrom == null) {
        break missingId;
      }

      id = R.id.drop_down_to;
      CustomDropDownNew dropDownTo = rootView.findViewById(id);
      if (dropDownTo == null) {
        break missingId;
      }

      id = R.id.et_mileage;
      CustomEditTextNew etMileage = rootView.findViewById(id);
      if (etMileage == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      return new ActivityInputFormTripCostBinding((ConstraintLayout) rootView, barrier9, btnCalculate,
          binding_customToolBar, divider14, dropDownAxles, dropDownFrom, dropDownTo,
          etMileage, layoutProgress);
    }
    // getResourceName gives a package:type/name string, so a missing et_mileage yields a message
    // ending in "in.cydaren.app:id/et_mileage"; only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
