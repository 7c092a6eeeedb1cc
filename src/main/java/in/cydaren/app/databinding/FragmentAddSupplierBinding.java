/*
 * Finds seven child views of an inflated layout by ID, two of them custom text inputs and two
 * ripple layouts, and holds them with the FrameLayout root in final fields. Both inflate paths
 * produce the root view and pass it to bind, which also serves callers holding a view already
 * inflated. bind returns only when every lookup succeeded and throws otherwise, so fields never
 * hold null.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddSupplierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMobileButton;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and supplies arguments that all passed a null check.
   */
  private FragmentAddSupplierBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addMobileButton, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew nameEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addMobileButton = addMobileButton;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so the root itself comes back for bind, with
    // attaching done by addView; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSupplierBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first null, leaving id on that view so the error
    // names it.
    missingId: {
      id = R.id.add_mobile_button;
      // Assignment throws ClassCastException if the view with this ID is not a
      // MaterialRippleLayout, since findViewById casts to the inferred type.
      MaterialRippleLayout addMobileButton = rootView.findViewById(id);
      if (addMobileButton == null) {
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

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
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

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FragmentAddSupplierBinding((FrameLayout) rootView, addMobileButton, btnSave,
          closeButton, mobileEt, nameEt, progressBar, titleTv);
    }
    // If add_mobile_button, btn_save and close_button are found but mobile_et is not, id is
    // R.id.mobile_et here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
