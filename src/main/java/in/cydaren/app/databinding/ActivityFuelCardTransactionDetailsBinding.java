/*
 * Exposes the views of the fuel card transaction details layout as typed fields: amount, order id,
 * payment date, truck number, broker name and logo, and three ripple-wrapped buttons for help,
 * share and pay again. inflate creates the tree from
 * R.layout.activity_fuel_card_transaction_details and passes its root to bind. bind looks up
 * fifteen ids in a fixed order, turns the toolbar include into a nested binding, and constructs
 * the instance only if every lookup succeeds. On the first missing id it throws a
 * NullPointerException carrying that id's resource name. The inflated root must be a LinearLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivityFuelCardTransactionDetailsBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot returns it and it is the view that
   * callers attach or set as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView brockerLogo;

  @NonNull
  public final LinearLayout brockerLogoLayout;

  @NonNull
  public final TextView brockerNameTv;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds a nested binding, so toolbar children are reached as customToolBar's own fields.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final MaterialRippleLayout helpCenterButton;

  @NonNull
  public final TextView orderIdTitleTv;

  @NonNull
  public final TextView orderIdTv;

  /**
   * The clickable ripple container, kept separate from payAgainButtonTv, which holds the button's
   * label text.
   */
  @NonNull
  public final MaterialRippleLayout payAgainButton;

  @NonNull
  public final TextView payAgainButtonTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final MaterialRippleLayout shareButton;

  /**
   * Looked up by the top_layout id, so it is a descendant and not the root itself.
   */
  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView truckNumberTv;

  private ActivityFuelCardTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull ImageView brockerLogo,
      @NonNull LinearLayout brockerLogoLayout, @NonNull TextView brockerNameTv,
      @NonNull LinearLayout buttonLayout, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull MaterialRippleLayout helpCenterButton, @NonNull TextView orderIdTitleTv,
      @NonNull TextView orderIdTv, @NonNull MaterialRippleLayout payAgainButton,
      @NonNull TextView payAgainButtonTv, @NonNull TextView paymentDateTv,
      @NonNull MaterialRippleLayout shareButton, @NonNull NestedScrollView topLayout,
      @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.brockerLogo = brockerLogo;
    this.brockerLogoLayout = brockerLogoLayout;
    this.brockerNameTv = brockerNameTv;
    this.buttonLayout = buttonLayout;
    this.customToolBar = customToolBar;
    this.helpCenterButton = helpCenterButton;
    this.orderIdTitleTv = orderIdTitleTv;
    this.orderIdTv = orderIdTv;
    this.payAgainButton = payAgainButton;
    this.payAgainButtonTv = payAgainButtonTv;
    this.paymentDateTv = paymentDateTv;
    this.shareButton = shareButton;
    this.topLayout = topLayout;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: a true value there would make inflate
    // return the parent, and bind needs this layout's own root.
    View root = inflater.inflate(R.layout.activity_fuel_card_transaction_details, parent, false);
    if (attachToParent) {
      // When this branch runs, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardTransactionDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the throw below can report which view was absent.
    int id;
    // Every failed null check leaves this block early; only when all fifteen lookups succeed does
    // the return inside it run.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.brocker_logo;
      ImageView brockerLogo = rootView.findViewById(id);
      if (brockerLogo == null) {
        break missingId;
      }

      id = R.id.brocker_logo_layout;
      LinearLayout brockerLogoLayout = rootView.findViewById(id);
      if (brockerLogoLayout == null) {
        break missingId;
      }

      id = R.id.brocker_name_tv;
      TextView brockerNameTv = rootView.findViewById(id);
      if (brockerNameTv == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The nested toolbar binding is created right after its view is found, before
      // help_center_button and later ids are checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.help_center_button;
      MaterialRippleLayout helpCenterButton = rootView.findViewById(id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.order_id_title_tv;
      TextView orderIdTitleTv = rootView.findViewById(id);
      if (orderIdTitleTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = rootView.findViewById(id);
      if (orderIdTv == null) {
        break missingId;
      }

      id = R.id.pay_again_button;
      // Assigning a found view of another type to this MaterialRippleLayout variable throws
      // ClassCastException rather than taking the null branch.
      MaterialRippleLayout payAgainButton = rootView.findViewById(id);
      if (payAgainButton == null) {
        break missingId;
      }

      id = R.id.pay_again_button_tv;
      TextView payAgainButtonTv = rootView.findViewById(id);
      if (payAgainButtonTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout's root is of another
      // type.
      return new ActivityFuelCardTransactionDetailsBinding((LinearLayout) rootView, amountTv,
          brockerLogo, brockerLogoLayout, brockerNameTv, buttonLayout, binding_customToolBar,
          helpCenterButton, orderIdTitleTv, orderIdTv, payAgainButton, payAgainButtonTv,
          paymentDateTv, shareButton, topLayout, truckNumberTv);
    }
    // Example: if share_button is missing while all earlier ids resolve, id equals
    // R.id.share_button, and the message ends with a name such as "<package>:id/share_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
