/*
 * Wraps the activity_create_driver layout in an object whose fields point straight at its six
 * required views. Both inflate overloads build the view tree and end in bind, and bind can also be
 * handed a tree inflated elsewhere. bind looks the views up one by one and throws a
 * NullPointerException naming the first one it cannot find. When all six are found, it passes them
 * to the private constructor, so every field of a finished instance is set, and getRoot returns
 * the top LinearLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditText;

import in.cydaren.app.R;

public final class ActivityCreateDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final CustomDropDown capacityEt;

  @NonNull
  public final CustomEditText mobileEt;

  @NonNull
  public final CustomEditText nameEt;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditText vehicleEt;

  private ActivityCreateDriverBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomDropDown capacityEt,
      @NonNull CustomEditText mobileEt, @NonNull CustomEditText nameEt,
      @NonNull NestedScrollView topLayout, @NonNull CustomEditText vehicleEt) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.capacityEt = capacityEt;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.topLayout = topLayout;
    this.vehicleEt = vehicleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies the LayoutParams type
    // for the root's layout attributes, while attaching here would make inflate return the parent
    // instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and its descendants. If btn_get_started and capacity_et are
    // found but mobile_et is not, the block is left with id set to R.id.mobile_et and the last
    // three lookups are skipped.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = (MaterialButton) rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.capacity_et;
      CustomDropDown capacityEt = (CustomDropDown) rootView.findViewById(id);
      if (capacityEt == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditText mobileEt = (CustomEditText) rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditText nameEt = (CustomEditText) rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = (NestedScrollView) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_et;
      CustomEditText vehicleEt = (CustomEditText) rootView.findViewById(id);
      if (vehicleEt == null) {
        break missingId;
      }

      return new ActivityCreateDriverBinding((LinearLayout) rootView, btnGetStarted, capacityEt,
          mobileEt, nameEt, topLayout, vehicleEt);
    }
    // In that case the full resource name ends in id/mobile_et, so the message points at the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
