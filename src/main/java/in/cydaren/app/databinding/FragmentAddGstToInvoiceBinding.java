/*
 * Collects the views of the fragment_add_gst_to_invoice layout into one object, so callers get the
 * checkbox, drop-downs, input field, buttons and status views without doing their own lookups. The
 * two inflate methods build the view tree and pass it to bind. bind finds every child by id and
 * fails at once if any is absent, and it can also be called on a tree that was inflated elsewhere.
 * The object keeps only final references to the tree it was bound to, so later changes to that
 * tree are not reflected in its fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddGstToInvoiceBinding implements ViewBinding {
  /**
   * getRoot is the only way to reach this reference from outside. It is always the view that bind
   * received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor. If the view is later
   * removed or replaced in the tree, the field still points at the old instance.
   */
  @NonNull
  public final CheckBox addGstCb;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDown gstPercentageEt;

  @NonNull
  public final CustomDropDown gstTypeEt;

  @NonNull
  public final CustomEditTextNew hsnCodeEt;

  @NonNull
  public final CustomDropDown placeOfSupplyEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentAddGstToInvoiceBinding(@NonNull FrameLayout rootView, @NonNull CheckBox addGstCb,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDown gstPercentageEt, @NonNull CustomDropDown gstTypeEt,
      @NonNull CustomEditTextNew hsnCodeEt, @NonNull CustomDropDown placeOfSupplyEt,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addGstCb = addGstCb;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.gstPercentageEt = gstPercentageEt;
    this.gstTypeEt = gstTypeEt;
    this.hsnCodeEt = hsnCodeEt;
    this.placeOfSupplyEt = placeOfSupplyEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGstToInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_* attributes on the layout's root are not turned into
    // LayoutParams. The caller must supply params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGstToInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than parent, and
    // bind receives the FrameLayout it casts. A non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_gst_to_invoice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGstToInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.add_gst_cb;
      // findViewById is generic, so a view with this id but of another class fails this assignment
      // with ClassCastException instead of yielding null.
      CheckBox addGstCb = rootView.findViewById(id);
      if (addGstCb == null) {
        break missingId;
      }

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

      id = R.id.gst_percentage_et;
      CustomDropDown gstPercentageEt = rootView.findViewById(id);
      if (gstPercentageEt == null) {
        break missingId;
      }

      id = R.id.gst_type_et;
      CustomDropDown gstTypeEt = rootView.findViewById(id);
      if (gstTypeEt == null) {
        break missingId;
      }

      id = R.id.hsn_code_et;
      CustomEditTextNew hsnCodeEt = rootView.findViewById(id);
      if (hsnCodeEt == null) {
        break missingId;
      }

      id = R.id.place_of_supply_et;
      CustomDropDown placeOfSupplyEt = rootView.findViewById(id);
      if (placeOfSupplyEt == null) {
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

      // The layout root must be a FrameLayout; any other root class throws ClassCastException
      // here, after all the lookups have passed.
      return new FragmentAddGstToInvoiceBinding((FrameLayout) rootView, addGstCb, btnSave,
          closeButton, gstPercentageEt, gstTypeEt, hsnCodeEt, placeOfSupplyEt, progressBar,
          titleTv);
    }
    // id still holds the constant from the failed lookup, and getResourceName turns it into a
    // package:id/name string. For example, if only hsn_code_et were absent, the five earlier
    // lookups pass and the message ends in id/hsn_code_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
