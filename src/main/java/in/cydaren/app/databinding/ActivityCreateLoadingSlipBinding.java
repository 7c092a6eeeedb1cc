/*
 * Holds typed references to the views of the loading-slip creation layout, so callers reach them
 * without repeated lookups. The static inflate methods build the view tree from
 * R.layout.activity_create_loading_slip and pass its root to bind. Bind finds each required child
 * by id in a fixed order and hands them all to the private constructor. If any lookup returns
 * null, bind throws instead of returning a partly filled object, so every public field of a
 * returned instance is non-null. The toolbar is exposed through its own nested binding rather than
 * as a raw view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityCreateLoadingSlipBinding implements ViewBinding {
  /**
   * Root of the bound layout; bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextNew advanceAmountEt;

  @NonNull
  public final TextView billingTypeFreightAmount;

  @NonNull
  public final TextView billingTypeFreightTv;

  @NonNull
  public final LinearLayout billingTypeLyt;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Wraps the view with id custom_tool_bar, whose children are reached through this nested binding
   * built by CustomToolBarWhiteBinding.bind during bind.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomDropDownNew destinationEt;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final CustomEditTextNew lrNumberEt;

  @NonNull
  public final CustomEditTextNew materialDescriptionEt;

  @NonNull
  public final CustomDropDownNew originEt;

  @NonNull
  public final LinearLayout partyBillingTypeLayout;

  @NonNull
  public final CustomDropDownNew partyEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomEditTextNew totalBillingCountEt;

  @NonNull
  public final CustomEditTextNew totalBillingTypeEt;

  @NonNull
  public final CustomEditTextNew totalEt;

  @NonNull
  public final CustomDropDownNew vehicleEt;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private ActivityCreateLoadingSlipBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew advanceAmountEt, @NonNull TextView billingTypeFreightAmount,
      @NonNull TextView billingTypeFreightTv, @NonNull LinearLayout billingTypeLyt,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull CustomDropDownNew dateEt, @NonNull CustomDropDownNew destinationEt,
      @NonNull TextView infoButton, @NonNull LinearLayout infoLayout,
      @NonNull CustomEditTextNew lrNumberEt, @NonNull CustomEditTextNew materialDescriptionEt,
      @NonNull CustomDropDownNew originEt, @NonNull LinearLayout partyBillingTypeLayout,
      @NonNull CustomDropDownNew partyEt, @NonNull RecyclerView recyclerView,
      @NonNull CustomEditTextNew totalBillingCountEt,
      @NonNull CustomEditTextNew totalBillingTypeEt, @NonNull CustomEditTextNew totalEt,
      @NonNull CustomDropDownNew vehicleEt) {
    this.rootView = rootView;
    this.advanceAmountEt = advanceAmountEt;
    this.billingTypeFreightAmount = billingTypeFreightAmount;
    this.billingTypeFreightTv = billingTypeFreightTv;
    this.billingTypeLyt = billingTypeLyt;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.dateEt = dateEt;
    this.destinationEt = destinationEt;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.lrNumberEt = lrNumberEt;
    this.materialDescriptionEt = materialDescriptionEt;
    this.originEt = originEt;
    this.partyBillingTypeLayout = partyBillingTypeLayout;
    this.partyEt = partyEt;
    this.recyclerView = recyclerView;
    this.totalBillingCountEt = totalBillingCountEt;
    this.totalBillingTypeEt = totalBillingTypeEt;
    this.totalEt = totalEt;
    this.vehicleEt = vehicleEt;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityCreateLoadingSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is then used directly to add
   * the view.
   */
  @NonNull
  public static ActivityCreateLoadingSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, while a
    // given parent still supplies layout params; attaching by hand afterwards keeps bind working
    // on the layout root.
    View root = inflater.inflate(R.layout.activity_create_loading_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLoadingSlipBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.advance_amount_et;
      CustomEditTextNew advanceAmountEt = rootView.findViewById(id);
      if (advanceAmountEt == null) {
        break missingId;
      }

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

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Looked up as a plain View because it is the root of an included layout, which the nested
      // binding then wraps; that nested bind can throw for its own missing views.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar =
          CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.destination_et;
      CustomDropDownNew destinationEt = rootView.findViewById(id);
      if (destinationEt == null) {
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

      id = R.id.lr_number_et;
      CustomEditTextNew lrNumberEt = rootView.findViewById(id);
      if (lrNumberEt == null) {
        break missingId;
      }

      id = R.id.material_description_et;
      CustomEditTextNew materialDescriptionEt = rootView.findViewById(id);
      if (materialDescriptionEt == null) {
        break missingId;
      }

      id = R.id.origin_et;
      CustomDropDownNew originEt = rootView.findViewById(id);
      if (originEt == null) {
        break missingId;
      }

      id = R.id.party_billing_type_layout;
      LinearLayout partyBillingTypeLayout = rootView.findViewById(id);
      if (partyBillingTypeLayout == null) {
        break missingId;
      }

      id = R.id.party_et;
      CustomDropDownNew partyEt = rootView.findViewById(id);
      if (partyEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.vehicle_et;
      CustomDropDownNew vehicleEt = rootView.findViewById(id);
      if (vehicleEt == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCreateLoadingSlipBinding((RelativeLayout) rootView, advanceAmountEt,
          billingTypeFreightAmount, billingTypeFreightTv, billingTypeLyt, btnGetStarted,
          binding_customToolBar, dateEt, destinationEt, infoButton, infoLayout, lrNumberEt,
          materialDescriptionEt, originEt, partyBillingTypeLayout, partyEt, recyclerView,
          totalBillingCountEt, totalBillingTypeEt, totalEt, vehicleEt);
    }
    // Turns the int id into its resource name for the message; for example, if date_et is absent
    // from the layout, id still equals R.id.date_et and the message ends with id/date_et.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view absent from the tree yields this exception, and the caller gets no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
