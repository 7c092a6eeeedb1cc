/*
 * Holds typed references to the views of the fragmnet_add_vehicle_document layout: nineteen child
 * views plus the root FrameLayout. The two inflate overloads create the view tree and route its
 * root through bind, while bind alone can wrap a tree created elsewhere. bind resolves every id in
 * a fixed order and calls the private constructor only once all nineteen are found; otherwise it
 * throws, so a caller never receives a partly filled binding. The fields are final and set once,
 * so the binding stays tied to the tree it was built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public final class FragmnetAddVehicleDocumentBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot; it is the same object passed to
   * bind, assigned without copying.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addPermitExpensesButton;

  @NonNull
  public final TextView addPermittTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final MaterialRippleLayout daysValueButton;

  @NonNull
  public final TextView daysValueTv;

  @NonNull
  public final CustomEditTextNew documentNameEt;

  @NonNull
  public final CustomEditTextNew expensesAmountEt;

  @NonNull
  public final CustomEditTextNew expiryDateEt;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final CustomImageUploader imageUploader;

  @NonNull
  public final CustomEditTextNew numberEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Only bind reaches this constructor, and it passes the views in the same order as the fields
   * are declared; swapping two arguments of the same type, such as two TextViews, would still
   * compile and bind the wrong views.
   */
  private FragmnetAddVehicleDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addPermitExpensesButton, @NonNull TextView addPermittTv,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew dateEt, @NonNull MaterialRippleLayout daysValueButton,
      @NonNull TextView daysValueTv, @NonNull CustomEditTextNew documentNameEt,
      @NonNull CustomEditTextNew expensesAmountEt, @NonNull CustomEditTextNew expiryDateEt,
      @NonNull LinearLayout imageLayout, @NonNull CustomImageUploader imageUploader,
      @NonNull CustomEditTextNew numberEt, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reminderLayout, @NonNull TextView titleTv,
      @NonNull TextView truckLastNumberTv, @NonNull TextView truckNumberTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.addPermitExpensesButton = addPermitExpensesButton;
    this.addPermittTv = addPermittTv;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.daysValueButton = daysValueButton;
    this.daysValueTv = daysValueTv;
    this.documentNameEt = documentNameEt;
    this.expensesAmountEt = expensesAmountEt;
    this.expiryDateEt = expiryDateEt;
    this.imageLayout = imageLayout;
    this.imageUploader = imageUploader;
    this.numberEt = numberEt;
    this.progressBar = progressBar;
    this.reminderLayout = reminderLayout;
    this.titleTv = titleTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attachment, so the
   * caller is left to place the returned root in a hierarchy.
   */
  @NonNull
  public static FragmnetAddVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent is used only to build
    // LayoutParams for the root. Attaching is done separately below, which needs parent to be
    // non-null whenever attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragmnet_add_vehicle_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same root whether or not it was just added to parent, so attaching does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmnetAddVehicleDocumentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id receives the id about to be searched, so a null result followed by
    // the break leaves id naming that view for the message after the block. Say image_layout
    // resolves but image_uploader does not: the twelfth lookup returns null, the break fires with
    // id equal to R.id.image_uploader, and the later seven ids are never searched. If several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.add_permit_expenses_button;
      MaterialRippleLayout addPermitExpensesButton = rootView.findViewById(id);
      if (addPermitExpensesButton == null) {
        break missingId;
      }

      id = R.id.add_permitt_tv;
      TextView addPermittTv = rootView.findViewById(id);
      if (addPermittTv == null) {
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

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.days_value_button;
      MaterialRippleLayout daysValueButton = rootView.findViewById(id);
      if (daysValueButton == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      TextView daysValueTv = rootView.findViewById(id);
      if (daysValueTv == null) {
        break missingId;
      }

      id = R.id.document_name_et;
      CustomEditTextNew documentNameEt = rootView.findViewById(id);
      if (documentNameEt == null) {
        break missingId;
      }

      id = R.id.expenses_amount_et;
      CustomEditTextNew expensesAmountEt = rootView.findViewById(id);
      if (expensesAmountEt == null) {
        break missingId;
      }

      id = R.id.expiry_date_et;
      CustomEditTextNew expiryDateEt = rootView.findViewById(id);
      if (expiryDateEt == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_uploader;
      CustomImageUploader imageUploader = rootView.findViewById(id);
      if (imageUploader == null) {
        break missingId;
      }

      id = R.id.number_et;
      CustomEditTextNew numberEt = rootView.findViewById(id);
      if (numberEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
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

      // Reached only after all nineteen lookups returned a view; the FrameLayout cast can still
      // throw ClassCastException if the layout's top element is another type.
      return new FragmnetAddVehicleDocumentBinding((FrameLayout) rootView,
          addPermitExpensesButton, addPermittTv, btnSave, closeButton, dateEt, daysValueButton,
          daysValueTv, documentNameEt, expensesAmountEt, expiryDateEt, imageLayout, imageUploader,
          numberEt, progressBar, reminderLayout, titleTv, truckLastNumberTv, truckNumberTv, typeTv);
    }
    // The numeric id is turned into its full resource name, with package, type and entry, so the
    // exception message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
