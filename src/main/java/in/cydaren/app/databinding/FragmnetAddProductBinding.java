/*
 * Looks up the root and eight child views of the fragmnet_add_product layout once and holds them
 * as final fields, so callers reach each view directly instead of calling findViewById again.
 * Either inflate overload builds the layout and hands its root to bind. bind finds each required
 * child in a fixed order and either returns a filled binding or throws, naming the first ID it
 * could not find.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddProductBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to FrameLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRadioButton driverAndOtherRb;

  @NonNull
  public final MaterialRadioButton maintenanceRb;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RadioGroup typeGroup;

  private FragmnetAddProductBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull MaterialRadioButton driverAndOtherRb,
      @NonNull MaterialRadioButton maintenanceRb, @NonNull CustomEditTextNew nameEt,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv, @NonNull RadioGroup typeGroup) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverAndOtherRb = driverAndOtherRb;
    this.maintenanceRb = maintenanceRb;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.typeGroup = typeGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_* attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and
    // attaching is done by hand below, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragmnet_add_product, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. Control then falls
    // through to the exception with id still set to the ID that failed.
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

      id = R.id.driver_and_other_rb;
      MaterialRadioButton driverAndOtherRb = rootView.findViewById(id);
      if (driverAndOtherRb == null) {
        break missingId;
      }

      id = R.id.maintenance_rb;
      MaterialRadioButton maintenanceRb = rootView.findViewById(id);
      if (maintenanceRb == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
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

      id = R.id.type_group;
      RadioGroup typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      return new FragmnetAddProductBinding((FrameLayout) rootView, btnSave, closeButton,
          driverAndOtherRb, maintenanceRb, nameEt, progressBar, titleTv, typeGroup);
    }
    // For example, if btn_save is found but close_button is not, the break leaves id at
    // R.id.close_button, and the message ends with that entry's full resource name, of the form
    // package:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
