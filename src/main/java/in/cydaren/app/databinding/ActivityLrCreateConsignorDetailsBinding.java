/*
 * Binds the views of the activity_lr_create_consignor_details layout to typed final fields, so a
 * screen can fill and read them without repeated lookups. The fields form two parallel groups, one
 * for the consignor and one for the consignee, each with its own details layout, address lines,
 * GST number, name, number, pincode and state text views. The screen also holds add and edit
 * controls, a back and a save button, an lr number input and an lr date view. Both inflate
 * overloads inflate the layout and pass the tree to bind, which finds all twenty-seven child views
 * by id and fails at the first one absent. An instance holds only these references and the root.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityLrCreateConsignorDetailsBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; bind casts the view it receives to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout addConsigneeButton;

  @NonNull
  public final MaterialRippleLayout addConsignorButton;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonEdit;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView consigneeAddressTv1;

  @NonNull
  public final TextView consigneeAddressTv2;

  @NonNull
  public final MaterialRippleLayout consigneeButtonEdit;

  @NonNull
  public final LinearLayout consigneeDetailsLayout;

  @NonNull
  public final TextView consigneeGstNumberTv;

  @NonNull
  public final TextView consigneeNameTv;

  @NonNull
  public final TextView consigneeNumberTv;

  @NonNull
  public final TextView consigneePincodeTv;

  @NonNull
  public final TextView consigneeStateTv;

  @NonNull
  public final TextView consignorAddressTv1;

  @NonNull
  public final TextView consignorAddressTv2;

  @NonNull
  public final LinearLayout consignorDetailsLayout;

  @NonNull
  public final TextView consignorGstNumberTv;

  @NonNull
  public final TextView consignorNameTv;

  @NonNull
  public final TextView consignorNumberTv;

  @NonNull
  public final TextView consignorPincodeTv;

  @NonNull
  public final TextView consignorStateTv;

  /**
   * Typed as TextView, not EditText, so any TextView subclass under lr_date_input binds here.
   */
  @NonNull
  public final TextView lrDateInput;

  /**
   * The only field typed as EditText, so its lookup in bind fails with a ClassCastException if the
   * view under lr_number_input is some other kind of view.
   */
  @NonNull
  public final EditText lrNumberInput;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned a
   * non-null view; the arguments follow the order of the fields.
   */
  private ActivityLrCreateConsignorDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addConsigneeButton,
      @NonNull MaterialRippleLayout addConsignorButton, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout buttonEdit,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView consigneeAddressTv1,
      @NonNull TextView consigneeAddressTv2,
      @NonNull MaterialRippleLayout consigneeButtonEdit,
      @NonNull LinearLayout consigneeDetailsLayout, @NonNull TextView consigneeGstNumberTv,
      @NonNull TextView consigneeNameTv, @NonNull TextView consigneeNumberTv,
      @NonNull TextView consigneePincodeTv, @NonNull TextView consigneeStateTv,
      @NonNull TextView consignorAddressTv1, @NonNull TextView consignorAddressTv2,
      @NonNull LinearLayout consignorDetailsLayout, @NonNull TextView consignorGstNumberTv,
      @NonNull TextView consignorNameTv, @NonNull TextView consignorNumberTv,
      @NonNull TextView consignorPincodeTv, @NonNull TextView consignorStateTv,
      @NonNull TextView lrDateInput, @NonNull EditText lrNumberInput,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.addConsigneeButton = addConsigneeButton;
    this.addConsignorButton = addConsignorButton;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.buttonEdit = buttonEdit;
    this.buttonsLayout = buttonsLayout;
    this.consigneeAddressTv1 = consigneeAddressTv1;
    this.consigneeAddressTv2 = consigneeAddressTv2;
    this.consigneeButtonEdit = consigneeButtonEdit;
    this.consigneeDetailsLayout = consigneeDetailsLayout;
    this.consigneeGstNumberTv = consigneeGstNumberTv;
    this.consigneeNameTv = consigneeNameTv;
    this.consigneeNumberTv = consigneeNumberTv;
    this.consigneePincodeTv = consigneePincodeTv;
    this.consigneeStateTv = consigneeStateTv;
    this.consignorAddressTv1 = consignorAddressTv1;
    this.consignorAddressTv2 = consignorAddressTv2;
    this.consignorDetailsLayout = consignorDetailsLayout;
    this.consignorGstNumberTv = consignorGstNumberTv;
    this.consignorNameTv = consignorNameTv;
    this.consignorNumberTv = consignorNumberTv;
    this.consignorPincodeTv = consignorPincodeTv;
    this.consignorStateTv = consignorStateTv;
    this.lrDateInput = lrDateInput;
    this.lrNumberInput = lrNumberInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  /**
   * Hands back the same root object that bind was given, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLrCreateConsignorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLrCreateConsignorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while giving attachToRoot false lets the inflater take layout params from
    // the parent but leaves attaching to the check below.
    View root = inflater.inflate(R.layout.activity_lr_create_consignor_details, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it without a
    // check; with false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a tree handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLrCreateConsignorDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it tried, and the
    // code after the block turns that id into the error.
    missingId: {
      // The views are looked up in a fixed order, and the first one missing ends the search; for
      // example, with both btn_back and top_layout absent, only btn_back is reported because it is
      // tried earlier.
      id = R.id.add_consignee_button;
      MaterialRippleLayout addConsigneeButton = rootView.findViewById(id);
      if (addConsigneeButton == null) {
        break missingId;
      }

      id = R.id.add_consignor_button;
      MaterialRippleLayout addConsignorButton = rootView.findViewById(id);
      if (addConsignorButton == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialRippleLayout buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.consignee_address_tv1;
      TextView consigneeAddressTv1 = rootView.findViewById(id);
      if (consigneeAddressTv1 == null) {
        break missingId;
      }

      id = R.id.consignee_address_tv2;
      TextView consigneeAddressTv2 = rootView.findViewById(id);
      if (consigneeAddressTv2 == null) {
        break missingId;
      }

      id = R.id.consignee_button_edit;
      MaterialRippleLayout consigneeButtonEdit = rootView.findViewById(id);
      if (consigneeButtonEdit == null) {
        break missingId;
      }

      // The consignee details layout is required like any leaf view, so a layout that leaves it
      // out fails here even if every view inside it is defined elsewhere.
      id = R.id.consignee_details_layout;
      LinearLayout consigneeDetailsLayout = rootView.findViewById(id);
      if (consigneeDetailsLayout == null) {
        break missingId;
      }

      id = R.id.consignee_gst_number_tv;
      TextView consigneeGstNumberTv = rootView.findViewById(id);
      if (consigneeGstNumberTv == null) {
        break missingId;
      }

      id = R.id.consignee_name_tv;
      TextView consigneeNameTv = rootView.findViewById(id);
      if (consigneeNameTv == null) {
        break missingId;
      }

      id = R.id.consignee_number_tv;
      TextView consigneeNumberTv = rootView.findViewById(id);
      if (consigneeNumberTv == null) {
        break missingId;
      }

      id = R.id.consignee_pincode_tv;
      TextView consigneePincodeTv = rootView.findViewById(id);
      if (consigneePincodeTv == null) {
        break missingId;
      }

      id = R.id.consignee_state_tv;
      TextView consigneeStateTv = rootView.findViewById(id);
      if (consigneeStateTv == null) {
        break missingId;
      }

      id = R.id.consignor_address_tv1;
      TextView consignorAddressTv1 = rootView.findViewById(id);
      if (consignorAddressTv1 == null) {
        break missingId;
      }

      id = R.id.consignor_address_tv2;
      TextView consignorAddressTv2 = rootView.findViewById(id);
      if (consignorAddressTv2 == null) {
        break missingId;
      }

      id = R.id.consignor_details_layout;
      LinearLayout consignorDetailsLayout = rootView.findViewById(id);
      if (consignorDetailsLayout == null) {
        break missingId;
      }

      id = R.id.consignor_gst_number_tv;
      TextView consignorGstNumberTv = rootView.findViewById(id);
      if (consignorGstNumberTv == null) {
        break missingId;
      }

      id = R.id.consignor_name_tv;
      TextView consignorNameTv = rootView.findViewById(id);
      if (consignorNameTv == null) {
        break missingId;
      }

      id = R.id.consignor_number_tv;
      TextView consignorNumberTv = rootView.findViewById(id);
      if (consignorNumberTv == null) {
        break missingId;
      }

      id = R.id.consignor_pincode_tv;
      TextView consignorPincodeTv = rootView.findViewById(id);
      if (consignorPincodeTv == null) {
        break missingId;
      }

      id = R.id.consignor_state_tv;
      TextView consignorStateTv = rootView.findViewById(id);
      if (consignorStateTv == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so these views may sit at any depth,
      // but each id must resolve to a view of the declared type.
      id = R.id.lr_date_input;
      TextView lrDateInput = rootView.findViewById(id);
      if (lrDateInput == null) {
        break missingId;
      }

      id = R.id.lr_number_input;
      EditText lrNumberInput = rootView.findViewById(id);
      if (lrNumberInput == null) {
        break missingId;
      }

      // This id uses camel case, unlike the others, so it must match that exact name in the
      // layout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the cast requires the root itself to
      // be a LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityLrCreateConsignorDetailsBinding((LinearLayout) rootView,
          addConsigneeButton, addConsignorButton, btnBack, btnSave, buttonEdit, buttonsLayout,
          consigneeAddressTv1, consigneeAddressTv2, consigneeButtonEdit, consigneeDetailsLayout,
          consigneeGstNumberTv, consigneeNameTv, consigneeNumberTv, consigneePincodeTv,
          consigneeStateTv, consignorAddressTv1, consignorAddressTv2, consignorDetailsLayout,
          consignorGstNumberTv, consignorNameTv, consignorNumberTv, consignorPincodeTv,
          consignorStateTv, lrDateInput, lrNumberInput, swipeRefreshLayout, topLayout);
    }
    // getResourceName turns the failed id into its full resource name, so the message names the
    // missing view; for example, a missing consignee_state_tv gives a message ending with a name
    // in the form package:id/consignee_state_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
