/*
 * Gives typed access to the views of the create-truck layout, so callers reach each view through a
 * field instead of repeated lookups. Both inflate methods build the view tree and pass it to bind.
 * bind finds each required view by id, stops at the first one it cannot find, and otherwise hands
 * them all to the private constructor. The toolbar is held as its own CustomToolBarWhiteBinding
 * built from the included view. The root is exposed twice, through getRoot and through the root
 * field. All fields are final, so a built instance never changes.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityCreateTruckBinding implements ViewBinding {
  /**
   * Top of the bound view tree and the value getRoot returns. It is the same object as the public
   * root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMoreDetialsButton;

  @NonNull
  public final MaterialRippleLayout assignDriverButton;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew driverEt;

  @NonNull
  public final LinearLayout driverLyt;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RadioGroup gstPaidByRadioButtonGroup;

  @NonNull
  public final MaterialRadioButton marketTruckRb;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final MaterialRadioButton myTruckRb;

  @NonNull
  public final CustomEditTextNew nameEt;

  /**
   * bind fills this by casting the passed root view instead of looking it up by id, so it is
   * always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView topLayout;

  @NonNull
  public final CustomEditTextNew truckNoEt;

  @NonNull
  public final CustomDropDownNew vendorEt;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The constructor itself does no checks.
   */
  private ActivityCreateTruckBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout addMoreDetialsButton,
      @NonNull MaterialRippleLayout assignDriverButton, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout customFieldsLayout, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull CustomDropDownNew driverEt, @NonNull LinearLayout driverLyt,
      @NonNull TextView exampleTv, @NonNull RecyclerView gridView,
      @NonNull RadioGroup gstPaidByRadioButtonGroup, @NonNull MaterialRadioButton marketTruckRb,
      @NonNull CustomEditTextNew mobileEt, @NonNull MaterialRadioButton myTruckRb,
      @NonNull CustomEditTextNew nameEt, @NonNull RelativeLayout root,
      @NonNull ScrollView topLayout, @NonNull CustomEditTextNew truckNoEt,
      @NonNull CustomDropDownNew vendorEt) {
    this.rootView = rootView;
    this.addMoreDetialsButton = addMoreDetialsButton;
    this.assignDriverButton = assignDriverButton;
    this.btnSave = btnSave;
    this.customFieldsLayout = customFieldsLayout;
    this.customToolBar = customToolBar;
    this.driverEt = driverEt;
    this.driverLyt = driverLyt;
    this.exampleTv = exampleTv;
    this.gridView = gridView;
    this.gstPaidByRadioButtonGroup = gstPaidByRadioButtonGroup;
    this.marketTruckRb = marketTruckRb;
    this.mobileEt = mobileEt;
    this.myTruckRb = myTruckRb;
    this.nameEt = nameEt;
    this.root = root;
    this.topLayout = topLayout;
    this.truckNoEt = truckNoEt;
    this.vendorEt = vendorEt;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCreateTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCreateTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false. The inflater builds LayoutParams that suit the
    // parent, and attaching happens only through the explicit addView below, before binding.
    View root = inflater.inflate(R.layout.activity_create_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTruckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labelled block with id still naming that
    // view. Control then skips the constructor and reaches the throw below, so only the first
    // absent view in this order is reported. For example, if driver_et is absent, the four views
    // before it and the toolbar are found, the break happens with id set to R.id.driver_et, and
    // later views are never searched.
    missingId: {
      id = R.id.add_more_detials_button;
      MaterialRippleLayout addMoreDetialsButton = rootView.findViewById(id);
      if (addMoreDetialsButton == null) {
        break missingId;
      }

      id = R.id.assign_driver_button;
      MaterialRippleLayout assignDriverButton = rootView.findViewById(id);
      if (assignDriverButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = rootView.findViewById(id);
      if (customFieldsLayout == null) {
        break missingId;
      }

      // The toolbar is an included layout. Its root view is found here and then wrapped in its own
      // binding rather than stored as a plain view.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

      id = R.id.driver_lyt;
      LinearLayout driverLyt = rootView.findViewById(id);
      if (driverLyt == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.grid_view;
      RecyclerView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gst_paid_by_radio_button_group;
      RadioGroup gstPaidByRadioButtonGroup = rootView.findViewById(id);
      if (gstPaidByRadioButtonGroup == null) {
        break missingId;
      }

      id = R.id.market_truck_rb;
      MaterialRadioButton marketTruckRb = rootView.findViewById(id);
      if (marketTruckRb == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.my_truck_rb;
      MaterialRadioButton myTruckRb = rootView.findViewById(id);
      if (myTruckRb == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout's root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error, and it does so before top_layout is
      // searched.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.top_layout;
      ScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.truck_no_et;
      CustomEditTextNew truckNoEt = rootView.findViewById(id);
      if (truckNoEt == null) {
        break missingId;
      }

      id = R.id.vendor_et;
      CustomDropDownNew vendorEt = rootView.findViewById(id);
      if (vendorEt == null) {
        break missingId;
      }

      return new ActivityCreateTruckBinding((RelativeLayout) rootView, addMoreDetialsButton,
          assignDriverButton, btnSave, customFieldsLayout, binding_customToolBar, driverEt,
          driverLyt, exampleTv, gridView, gstPaidByRadioButtonGroup, marketTruckRb, mobileEt,
          myTruckRb, nameEt, root, topLayout, truckNoEt, vendorEt);
    }
    // getResourceName turns the numeric id into a name of the form package:id/driver_et, so the
    // NullPointerException message names the absent view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
