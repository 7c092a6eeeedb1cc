/*
 * Wraps the activity_create_entity_simple_khata layout, whose top view is a ConstraintLayout, and
 * exposes its button, barrier, inputs, progress bar and toolbar as fields. Unlike the plain view
 * fields, layoutAppbar holds a CustomToolBarWhiteBinding built from the included toolbar's root
 * view, so the toolbar is reached through that nested object. bind checks seven ids in order,
 * stops at the first one absent and throws with its name. Only after all seven succeed does it
 * call the private constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityCreateEntitySimpleKhataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMobileButton;

  @NonNull
  public final Barrier barrier10;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * A binding object rather than a view, built in bind from the view found under id layout_appbar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding layoutAppbar;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCreateEntitySimpleKhataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout addMobileButton, @NonNull Barrier barrier10,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding layoutAppbar,
      @NonNull CustomEditTextNew mobileEt, @NonNull CustomEditTextNew nameEt,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addMobileButton = addMobileButton;
    this.barrier10 = barrier10;
    this.btnSave = btnSave;
    this.layoutAppbar = layoutAppbar;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent-specific LayoutParams, and the
    // view stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_entity_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateEntitySimpleKhataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_mobile_button;
      MaterialRippleLayout addMobileButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (addMobileButton == null) {
        break missingId;
      }

      id = R.id.barrier10;
      Barrier barrier10 = (Barrier) rootView.findViewById(id);
      if (barrier10 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // Looked up as a plain View because it is not stored directly; it is handed to
      // CustomToolBarWhiteBinding.bind, which builds the nested binding kept in layoutAppbar.
      View layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // This runs before mobile_et is checked, so a missing mobile or name field is reported only
      // after the toolbar has been bound.
      CustomToolBarWhiteBinding binding_layoutAppbar = CustomToolBarWhiteBinding.bind(layoutAppbar);

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = (CustomEditTextNew) rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = (CustomEditTextNew) rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; rootView must be a ConstraintLayout for the cast to
      // hold.
      return new ActivityCreateEntitySimpleKhataBinding((ConstraintLayout) rootView, addMobileButton,
          barrier10, btnSave, binding_layoutAppbar, mobileEt, nameEt, progressBar);
    }
    // For example, with only progress_bar absent, id still holds R.id.progress_bar and the message
    // ends in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
