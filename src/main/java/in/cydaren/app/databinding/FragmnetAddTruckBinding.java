/*
 * Keeps typed references to the views of the fragmnet_add_truck layout, so a caller looks each
 * view up once instead of on every use. Either inflate overload builds the view tree and passes
 * its root to bind, and bind can also be called directly on a tree that already exists. bind
 * searches for fifteen child views by id in a fixed order and hands them, with the root, to the
 * private constructor, which is the only way an instance is created. Every field is final, so one
 * instance always refers to the same view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddTruckBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; a layout whose top element is another type fails
   * in bind with ClassCastException rather than here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout assignDriverButton;

  @NonNull
  public final LinearLayout balancePendingLyt;

  @NonNull
  public final CustomDropDownNew bodyTypeEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomDropDownNew capacityEt;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout driverLyt;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew truckNoEt;

  @NonNull
  public final CustomDropDownNew vendorEt;

  private FragmnetAddTruckBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout assignDriverButton,
      @NonNull LinearLayout balancePendingLyt, @NonNull CustomDropDownNew bodyTypeEt,
      @NonNull MaterialButton btnSave, @NonNull CustomDropDownNew capacityEt,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout driverLyt,
      @NonNull TextView exampleTv, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew nameEt, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull CustomEditTextNew truckNoEt, @NonNull CustomDropDownNew vendorEt) {
    this.rootView = rootView;
    this.assignDriverButton = assignDriverButton;
    this.balancePendingLyt = balancePendingLyt;
    this.bodyTypeEt = bodyTypeEt;
    this.btnSave = btnSave;
    this.capacityEt = capacityEt;
    this.closeButton = closeButton;
    this.driverLyt = driverLyt;
    this.exampleTv = exampleTv;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.truckNoEt = truckNoEt;
    this.vendorEt = vendorEt;
  }

  /**
   * Returns the root as FrameLayout rather than the plain View that ViewBinding declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes have no parent to turn them into
   * LayoutParams, and the caller must attach the root itself.
   */
  @NonNull
  public static FragmnetAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies LayoutParams for
    // the root, and attaching is done below by hand. Passing attachToParent as true with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragmnet_add_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddTruckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves this block,
    // id still names the missing view. For example, if capacity_et is absent while the four ids
    // before it resolve, the break happens with id equal to R.id.capacity_et and the exception
    // names that view; later ids are never checked, so only the first missing view is reported.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so a view nested at any
      // depth in the layout satisfies the lookup.
      id = R.id.assign_driver_button;
      MaterialRippleLayout assignDriverButton = rootView.findViewById(id);
      if (assignDriverButton == null) {
        break missingId;
      }

      id = R.id.balance_pending_lyt;
      LinearLayout balancePendingLyt = rootView.findViewById(id);
      if (balancePendingLyt == null) {
        break missingId;
      }

      id = R.id.body_type_et;
      CustomDropDownNew bodyTypeEt = rootView.findViewById(id);
      if (bodyTypeEt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.capacity_et;
      CustomDropDownNew capacityEt = rootView.findViewById(id);
      if (capacityEt == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_lyt;
      LinearLayout driverLyt = rootView.findViewById(id);
      if (driverLyt == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = rootView.findViewById(id);
      if (exampleTv == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_no_et;
      CustomEditTextNew truckNoEt = rootView.findViewById(id);
      if (truckNoEt == null) {
        break missingId;
      }

      id = R.id.vendor_et;
      CustomDropDownNew vendorEt = rootView.findViewById(id);
      if (vendorEt == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast is the last check on the layout.
      return new FragmnetAddTruckBinding((FrameLayout) rootView, assignDriverButton,
          balancePendingLyt, bodyTypeEt, btnSave, capacityEt, closeButton, driverLyt, exampleTv,
          mobileEt, nameEt, progressBar, recyclerView, titleTv, truckNoEt, vendorEt);
    }
    // Turns the numeric id into its full resource name, with package, type and entry, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
