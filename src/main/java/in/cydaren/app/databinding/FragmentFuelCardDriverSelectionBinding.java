/*
 * Binds the five views of the fragment_fuel_card_driver_selection layout (a save button, a close
 * ripple layout, a CustomDropDownNew field and two text views) to final fields beneath a
 * FrameLayout root. Both inflate overloads inflate the layout and funnel into bind, which is also
 * the entry point for a view created elsewhere. Lookups run in a fixed order and stop at the first
 * ID with no matching view, so only that one is reported.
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
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentFuelCardDriverSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew nameEt;

  @NonNull
  public final TextView otpMessageTv;

  @NonNull
  public final TextView titleTv;

  private FragmentFuelCardDriverSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew nameEt, @NonNull TextView otpMessageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.nameEt = nameEt;
    this.otpMessageTv = otpMessageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCardDriverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardDriverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fuel_card_driver_selection, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the
      // one-argument overload avoids this by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardDriverSelectionBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.name_et;
      // findViewById returns the view carrying name_et, implicitly cast to CustomDropDownNew. A
      // view of another class under that ID throws ClassCastException here rather than the
      // missing-ID exception below.
      CustomDropDownNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.otp_message_tv;
      TextView otpMessageTv = rootView.findViewById(id);
      if (otpMessageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout itself. Passing some other
      // view fails with ClassCastException even when all five IDs resolve.
      return new FragmentFuelCardDriverSelectionBinding((FrameLayout) rootView, btnSave,
          closeButton, nameEt, otpMessageTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
