/*
 * Finds nine child views of an inflated layout by ID and keeps them, with the FrameLayout root, in
 * final fields so callers reach them without searching again. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere. bind either returns an instance whose
 * fields are all non-null or throws, so holding an instance means all nine lookups succeeded.
 * Nothing changes after construction.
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

public final class FragmentAddPartyMobileNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSelectContact;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to get an instance, and it runs every null check before
   * calling this.
   */
  private FragmentAddPartyMobileNumberBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSelectContact,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView hintTv,
      @NonNull CustomEditTextNew mobileEt, @NonNull TextView nameTv, @NonNull TextView partyNameTv,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSelectContact = btnSelectContact;
    this.closeButton = closeButton;
    this.hintTv = hintTv;
    this.mobileEt = mobileEt;
    this.nameTv = nameTv;
    this.partyNameTv = partyNameTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPartyMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and it is returned detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPartyMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, which bind needs, rather than the
    // parent; a given parent still shapes the root's layout params. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_party_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPartyMobileNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_select_contact;
      MaterialButton btnSelectContact = rootView.findViewById(id);
      if (btnSelectContact == null) {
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

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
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

      // Throws ClassCastException if bind was given a root that is not a FrameLayout.
      return new FragmentAddPartyMobileNumberBinding((FrameLayout) rootView, btnSave,
          btnSelectContact, closeButton, hintTv, mobileEt, nameTv, partyNameTv, progressBar,
          titleTv);
    }
    // Reached only by a break, with id still holding the first lookup that failed. If btn_save and
    // btn_select_contact are found but close_button is not, the message names close_button and the
    // six later views are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
