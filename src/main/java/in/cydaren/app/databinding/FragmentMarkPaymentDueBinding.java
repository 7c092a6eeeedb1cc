/*
 * Binds the fragment_mark_payment_due layout to typed, non-null fields, including a SwitchMaterial
 * and a CustomDropDownNew. Callers go through inflate, which inflates the layout and calls bind,
 * or they call bind on an existing tree. bind resolves eight ids one after another and constructs
 * the private instance only when every lookup succeeds. When one fails, bind stops at that id and
 * throws a NullPointerException carrying its resource name, so a layout change that drops or
 * renames any of these ids breaks every caller at bind time rather than later.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentMarkPaymentDueBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout daysValueButton;

  @NonNull
  public final TextView daysValueTv;

  @NonNull
  public final SwitchMaterial passToPartySw;

  /**
   * Typed as CustomDropDownNew, so the view with id receive_date_et must be that class or a
   * subclass; otherwise the implicit cast of findViewById's generic result fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView titleTv;

  private FragmentMarkPaymentDueBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout daysValueButton, @NonNull TextView daysValueTv,
      @NonNull SwitchMaterial passToPartySw, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull LinearLayout reminderLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.daysValueButton = daysValueButton;
    this.daysValueTv = daysValueTv;
    this.passToPartySw = passToPartySw;
    this.receiveDateEt = receiveDateEt;
    this.reminderLayout = reminderLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkPaymentDueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment: the root comes back detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkPaymentDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the layout root, not the parent;
    // attaching, if requested, is done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_mark_payment_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkPaymentDueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in this order and the first null ends them; for example, a layout
      // lacking both days_value_tv and title_tv reports days_value_tv.
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      id = R.id.pass_to_party_sw;
      SwitchMaterial passToPartySw = rootView.findViewById(id);
      if (passToPartySw == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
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

      return new FragmentMarkPaymentDueBinding((FrameLayout) rootView, btnGetStarted, closeButton,
          daysValueButton, daysValueTv, passToPartySw, receiveDateEt, reminderLayout, titleTv);
    }
    // Runs only after a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
