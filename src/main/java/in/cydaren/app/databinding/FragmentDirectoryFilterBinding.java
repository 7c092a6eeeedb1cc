/*
 * Gives typed, non-null references to the eight tagged child views of the
 * fragment_directory_filter layout, plus its FrameLayout root. Both inflate overloads build the
 * view tree and hand it to bind, which looks each view up by ID in a fixed order and constructs
 * the object only once every lookup has succeeded. An instance never changes: the private
 * constructor is the only place fields are set, so callers can get one only through inflate or
 * bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentDirectoryFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew fromEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomDropDownNew toEt;

  @NonNull
  public final CustomDropDownNew truckTypeEt;

  @NonNull
  public final MaterialCheckBox verifiedCb;

  private FragmentDirectoryFilterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnComplete,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew fromEt,
      @NonNull TextView titleTv, @NonNull CustomDropDownNew toEt,
      @NonNull CustomDropDownNew truckTypeEt, @NonNull MaterialCheckBox verifiedCb) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnComplete = btnComplete;
    this.closeButton = closeButton;
    this.fromEt = fromEt;
    this.titleTv = titleTv;
    this.toEt = toEt;
    this.truckTypeEt = truckTypeEt;
    this.verifiedCb = verifiedCb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of this layout's root; the parent only supplies LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_directory_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call fail, so callers passing true
      // must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectoryFilterBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the first view that was
    // not found; e.g. if btn_clear resolves but btn_complete does not, id is R.id.btn_complete
    // when the message is built.
    int id;
    missingId: {
      id = R.id.btn_clear;
      MaterialButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      MaterialButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.from_et;
      CustomDropDownNew fromEt = rootView.findViewById(id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_et;
      CustomDropDownNew toEt = rootView.findViewById(id);
      if (toEt == null) {
        break missingId;
      }

      id = R.id.truck_type_et;
      CustomDropDownNew truckTypeEt = rootView.findViewById(id);
      if (truckTypeEt == null) {
        break missingId;
      }

      id = R.id.verified_cb;
      MaterialCheckBox verifiedCb = rootView.findViewById(id);
      if (verifiedCb == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new FragmentDirectoryFilterBinding((FrameLayout) rootView, btnClear, btnComplete,
          closeButton, fromEt, titleTv, toEt, truckTypeEt, verifiedCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
