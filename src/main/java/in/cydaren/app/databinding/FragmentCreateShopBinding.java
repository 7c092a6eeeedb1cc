/*
 * Holds typed references to the eight views of the fragment_create_shop layout under a FrameLayout
 * root. Both inflate methods end in bind, which looks up every required view by id and builds the
 * instance through the private constructor. An instance exists only if all eight views were found,
 * so every public field is non-null from the start.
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

public final class FragmentCreateShopBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMobileButton;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every
   * argument has passed its null check.
   */
  private FragmentCreateShopBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addMobileButton, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView hintTv,
      @NonNull CustomEditTextNew mobileEt, @NonNull CustomEditTextNew nameEt,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addMobileButton = addMobileButton;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.hintTv = hintTv;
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
  public static FragmentCreateShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed only so the root's layout params
    // fit that container, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_create_shop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateShopBinding bind(@NonNull View rootView) {
    // Each step sets id before it searches, so after a break id still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.add_mobile_button;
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

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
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

      // The root of the bound view must really be a FrameLayout, or this cast throws
      // ClassCastException.
      return new FragmentCreateShopBinding((FrameLayout) rootView, addMobileButton, btnSave,
          closeButton, hintTv, mobileEt, nameEt, progressBar, titleTv);
    }
    // Reached only through a break. If btn_save is absent, for example, id holds R.id.btn_save,
    // and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
