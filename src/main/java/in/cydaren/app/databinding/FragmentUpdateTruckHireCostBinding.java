/*
 * Gives typed, non-null access to the views of the truck hire cost layout, from its header and
 * billing-type rows down to the list and the three total fields. Both inflate overloads build the
 * tree and pass its root to bind, which can also be called on an existing tree. bind finds sixteen
 * views by ID, reuses the root itself for one more field, and builds the object only if every
 * lookup succeeds. Otherwise it throws an exception that names the first ID it could not find. All
 * references are final, so an instance stays tied to the single tree it was bound to.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentUpdateTruckHireCostBinding implements ViewBinding {
  /**
   * Private handle returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingTypeFreightAmount;

  @NonNull
  public final TextView billingTypeFreightTv;

  @NonNull
  public final LinearLayout billingTypeLyt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as a plain View, so callers get only View methods from it unless they cast it
   * themselves.
   */
  @NonNull
  public final View disableGlassLayout;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares its object with rootView, because bind assigns both from the same root view and does
   * not look this one up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomEditTextNew totalBillingCountEt;

  @NonNull
  public final CustomEditTextNew totalBillingTypeEt;

  @NonNull
  public final CustomEditTextNew totalEt;

  /**
   * Private, so every instance comes from bind and holds views that were really found.
   */
  private FragmentUpdateTruckHireCostBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingTypeFreightAmount, @NonNull TextView billingTypeFreightTv,
      @NonNull LinearLayout billingTypeLyt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout contentLayout,
      @NonNull View disableGlassLayout, @NonNull TextView infoButton, @NonNull LinearLayout infoLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull CustomEditTextNew totalBillingCountEt,
      @NonNull CustomEditTextNew totalBillingTypeEt, @NonNull CustomEditTextNew totalEt) {
    this.rootView = rootView;
    this.billingTypeFreightAmount = billingTypeFreightAmount;
    this.billingTypeFreightTv = billingTypeFreightTv;
    this.billingTypeLyt = billingTypeLyt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.disableGlassLayout = disableGlassLayout;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.totalBillingCountEt = totalBillingCountEt;
    this.totalBillingTypeEt = totalBillingTypeEt;
    this.totalEt = totalEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateTruckHireCostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateTruckHireCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not the parent, which bind
    // needs to search from.
    View root = inflater.inflate(R.layout.fragment_update_truck_hire_cost, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateTruckHireCostBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the ID that failed.
    int id;
    // Any lookup that returns null leaves this block early; the return at its end means the
    // statements after it run only on failure.
    missingId: {
      id = R.id.billing_type_freight_amount;
      TextView billingTypeFreightAmount = rootView.findViewById(id);
      if (billingTypeFreightAmount == null) {
        break missingId;
      }

      id = R.id.billing_type_freight_tv;
      TextView billingTypeFreightTv = rootView.findViewById(id);
      if (billingTypeFreightTv == null) {
        break missingId;
      }

      id = R.id.billing_type_lyt;
      LinearLayout billingTypeLyt = rootView.findViewById(id);
      if (billingTypeLyt == null) {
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

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_glass_layout;
      View disableGlassLayout = rootView.findViewById(id);
      if (disableGlassLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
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

      // No lookup is done here, so this step can never break out of the block; the cast throws
      // ClassCastException before the later lookups if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_billing_count_et;
      CustomEditTextNew totalBillingCountEt = rootView.findViewById(id);
      if (totalBillingCountEt == null) {
        break missingId;
      }

      id = R.id.total_billing_type_et;
      CustomEditTextNew totalBillingTypeEt = rootView.findViewById(id);
      if (totalBillingTypeEt == null) {
        break missingId;
      }

      id = R.id.total_et;
      CustomEditTextNew totalEt = rootView.findViewById(id);
      if (totalEt == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root, and both casts need the
      // layout root to be a RelativeLayout.
      return new FragmentUpdateTruckHireCostBinding((RelativeLayout) rootView,
          billingTypeFreightAmount, billingTypeFreightTv, billingTypeLyt, btnSave, closeButton,
          contentLayout, disableGlassLayout, infoButton, infoLayout, progressBar, recyclerView,
          root, titleTv, topLayout, totalBillingCountEt, totalBillingTypeEt, totalEt);
    }
    // Turns the failed ID into "package:type/name". For example, if total_et is missing, every
    // earlier lookup succeeded, and the message ends in ":id/total_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
