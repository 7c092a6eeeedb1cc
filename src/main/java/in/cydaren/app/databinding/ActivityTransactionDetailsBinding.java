/*
 * Binds the views of the activity_transaction_details layout to typed, final fields, so callers
 * can reach each view without looking it up again. Callers get an instance either from inflate,
 * which inflates the layout and then passes its root to bind, or from bind directly on a root that
 * is already inflated. bind looks up each required view by id in a fixed order, wraps the included
 * toolbar view in its own binding, and passes everything to the private constructor. The first
 * view that cannot be found stops the lookups and raises a NullPointerException naming that id.
 * Once built, the object only stores these references and exposes the root through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Implements ViewBinding so generic code can ask for the root view. Every field is final and
 * non-null and is set once by the constructor, so an instance either holds all of its views or is
 * never created.
 */
public final class ActivityTransactionDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it was given to LinearLayout
   * before storing it, so the layout's top-level element must be a LinearLayout. Otherwise bind
   * fails with a ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHolderNameTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final LinearLayout bankNameLayout;

  @NonNull
  public final TextView bankNameTv;

  /**
   * The only MaterialButton among the fields. The other fields named as buttons are typed as
   * MaterialRippleLayout containers, so they expose that container's API rather than a button's.
   */
  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialRippleLayout cancelRetryButton;

  @NonNull
  public final MaterialCardView cardTransactionDetails;

  @NonNull
  public final MaterialRippleLayout copyButton;

  /**
   * Unlike the other fields, this holds a binding rather than a view. bind finds the included view
   * by R.id.custom_tool_bar and wraps it with CustomToolBarWhiteBinding.bind, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
   * references, so changing this field's visibility shows or hides a whole set of views at once
   * rather than a single view.
   */
  @NonNull
  public final Group groupPayout;

  /**
   * Works the same way as groupPayout: a visibility change on this Group spreads to every view it
   * references. The layout decides which views those are, not this class.
   */
  @NonNull
  public final Group groupRefund;

  @NonNull
  public final MaterialRippleLayout helpCenterButton;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final ImageView ivPayoutStatus;

  @NonNull
  public final ImageView ivRefundStatus;

  @NonNull
  public final ImageView ivTransferStatus;

  /**
   * This field and the three other line fields are typed as plain View, matching how bind looks
   * them up. Only View methods such as setVisibility are available on them without a cast.
   */
  @NonNull
  public final View lineBottomPayout;

  @NonNull
  public final View lineBottomTransfer;

  @NonNull
  public final View lineTopPayout;

  @NonNull
  public final View lineTopRefund;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final LinearLayout multiPaymentLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final LinearLayout partyLayout;

  @NonNull
  public final TextView partyNameTv;

  /**
   * payAgainButton and payAgainButtonTv are separate references found under separate ids: one is a
   * ripple container and the other a TextView. Text changes go through the TextView field.
   */
  @NonNull
  public final MaterialRippleLayout payAgainButton;

  @NonNull
  public final TextView payAgainButtonTv;

  @NonNull
  public final LinearLayout paymentFailedLayout;

  @NonNull
  public final ImageView profileIv;

  /**
   * Two separate RecyclerViews are held, each under its own id. This class sets no adapter or
   * layout manager on either one; that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewPayment;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final LinearLayout singlePaymentLayout;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * The scroll container is stored like any other view. It is found even though it is not the
   * root, because findViewById searches the whole subtree under rootView.
   */
  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final LinearLayout transactionIdDetailsLayout;

  @NonNull
  public final MaterialCardView transferPendingMessage;

  @NonNull
  public final LinearLayout tripDetailsLayout;

  @NonNull
  public final LinearLayout tripLayout;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvEntityType;

  @NonNull
  public final TextView tvLabelEntityType;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderIdLabel;

  @NonNull
  public final TextView tvPayoutStatus;

  @NonNull
  public final TextView tvPayoutTimestamp;

  @NonNull
  public final TextView tvRefundStatus;

  @NonNull
  public final TextView tvRefundTimestamp;

  @NonNull
  public final TextView tvTransferStatus;

  @NonNull
  public final TextView tvTransferTimestamp;

  @NonNull
  public final TextView upiIdTv;

  @NonNull
  public final LinearLayout upiLayout;

  @NonNull
  public final TextView utrNumber;

  @NonNull
  public final TextView vDriverNameTv;

  @NonNull
  public final TextView vHiredTv;

  @NonNull
  public final TextView vVehicleNumberTv;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final TextView vendorBalanceTv;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final TextView vendorNameTv;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and many
   * share the TextView type. Adding a view therefore means updating the field, the parameter, the
   * assignment and the call in bind in the same order, because a swapped pair of TextViews would
   * still compile but store the wrong views.
   */
  private ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHolderNameTv, @NonNull TextView accountNumberTv,
      @NonNull TextView amountTv, @NonNull LinearLayout bankDetailsLayout,
      @NonNull LinearLayout bankNameLayout, @NonNull TextView bankNameTv,
      @NonNull MaterialButton btnRetry, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialRippleLayout cancelRetryButton,
      @NonNull MaterialCardView cardTransactionDetails, @NonNull MaterialRippleLayout copyButton,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull TextView driverNameTv,
      @NonNull TextView endLocationTv, @NonNull TextView endTimeTv, @NonNull Group groupPayout,
      @NonNull Group groupRefund, @NonNull MaterialRippleLayout helpCenterButton,
      @NonNull TextView hiredTv, @NonNull ImageView ivPayoutStatus,
      @NonNull ImageView ivRefundStatus, @NonNull ImageView ivTransferStatus,
      @NonNull View lineBottomPayout, @NonNull View lineBottomTransfer,
      @NonNull View lineTopPayout, @NonNull View lineTopRefund, @NonNull LinearLayout linearLayout2,
      @NonNull TextView mobileTv, @NonNull LinearLayout multiPaymentLayout,
      @NonNull TextView nameTv, @NonNull TextView partyBalanceTv,
      @NonNull LinearLayout partyLayout, @NonNull TextView partyNameTv,
      @NonNull MaterialRippleLayout payAgainButton, @NonNull TextView payAgainButtonTv,
      @NonNull LinearLayout paymentFailedLayout, @NonNull ImageView profileIv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewPayment,
      @NonNull MaterialRippleLayout shareButton, @NonNull LinearLayout singlePaymentLayout,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull NestedScrollView topLayout, @NonNull LinearLayout transactionIdDetailsLayout,
      @NonNull MaterialCardView transferPendingMessage, @NonNull LinearLayout tripDetailsLayout,
      @NonNull LinearLayout tripLayout, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvEntityType, @NonNull TextView tvLabelEntityType,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderIdLabel,
      @NonNull TextView tvPayoutStatus, @NonNull TextView tvPayoutTimestamp,
      @NonNull TextView tvRefundStatus, @NonNull TextView tvRefundTimestamp,
      @NonNull TextView tvTransferStatus, @NonNull TextView tvTransferTimestamp,
      @NonNull TextView upiIdTv, @NonNull LinearLayout upiLayout, @NonNull TextView utrNumber,
      @NonNull TextView vDriverNameTv, @NonNull TextView vHiredTv,
      @NonNull TextView vVehicleNumberTv, @NonNull TextView vehicleNumberTv,
      @NonNull TextView vendorBalanceTv, @NonNull LinearLayout vendorLayout,
      @NonNull TextView vendorNameTv) {
    // Only field assignments happen here. No view is touched or configured, so text, listeners and
    // visibility are all set later through the fields.
    this.rootView = rootView;
    this.accountHolderNameTv = accountHolderNameTv;
    this.accountNumberTv = accountNumberTv;
    this.amountTv = amountTv;
    this.bankDetailsLayout = bankDetailsLayout;
    this.bankNameLayout = bankNameLayout;
    this.bankNameTv = bankNameTv;
    this.btnRetry = btnRetry;
    this.buttonLayout = buttonLayout;
    this.cancelRetryButton = cancelRetryButton;
    this.cardTransactionDetails = cardTransactionDetails;
    this.copyButton = copyButton;
    // Stores the toolbar binding that bind created, not the raw view found by id.
    this.customToolBar = customToolBar;
    this.driverNameTv = driverNameTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.groupPayout = groupPayout;
    this.groupRefund = groupRefund;
    this.helpCenterButton = helpCenterButton;
    this.hiredTv = hiredTv;
    this.ivPayoutStatus = ivPayoutStatus;
    this.ivRefundStatus = ivRefundStatus;
    this.ivTransferStatus = ivTransferStatus;
    this.lineBottomPayout = lineBottomPayout;
    this.lineBottomTransfer = lineBottomTransfer;
    this.lineTopPayout = lineTopPayout;
    this.lineTopRefund = lineTopRefund;
    this.linearLayout2 = linearLayout2;
    this.mobileTv = mobileTv;
    this.multiPaymentLayout = multiPaymentLayout;
    this.nameTv = nameTv;
    this.partyBalanceTv = partyBalanceTv;
    this.partyLayout = partyLayout;
    this.partyNameTv = partyNameTv;
    this.payAgainButton = payAgainButton;
    this.payAgainButtonTv = payAgainButtonTv;
    this.paymentFailedLayout = paymentFailedLayout;
    this.profileIv = profileIv;
    this.recyclerView = recyclerView;
    this.recyclerViewPayment = recyclerViewPayment;
    this.shareButton = shareButton;
    this.singlePaymentLayout = singlePaymentLayout;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.topLayout = topLayout;
    this.transactionIdDetailsLayout = transactionIdDetailsLayout;
    this.transferPendingMessage = transferPendingMessage;
    this.tripDetailsLayout = tripDetailsLayout;
    this.tripLayout = tripLayout;
    this.tvAmountLabel = tvAmountLabel;
    this.tvEntityType = tvEntityType;
    this.tvLabelEntityType = tvLabelEntityType;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdLabel = tvOrderIdLabel;
    this.tvPayoutStatus = tvPayoutStatus;
    this.tvPayoutTimestamp = tvPayoutTimestamp;
    this.tvRefundStatus = tvRefundStatus;
    this.tvRefundTimestamp = tvRefundTimestamp;
    this.tvTransferStatus = tvTransferStatus;
    this.tvTransferTimestamp = tvTransferTimestamp;
    this.upiIdTv = upiIdTv;
    this.upiLayout = upiLayout;
    this.utrNumber = utrNumber;
    this.vDriverNameTv = vDriverNameTv;
    this.vHiredTv = vHiredTv;
    this.vVehicleNumberTv = vVehicleNumberTv;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vendorBalanceTv = vendorBalanceTv;
    this.vendorLayout = vendorLayout;
    this.vendorNameTv = vendorNameTv;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. The inflated root then gets no layout params from
    // any parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it. If
   * it is false, parent may be null; when it is given, LayoutInflater uses it only to build layout
   * params for the new root.
   */
  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach set
    // to false, LayoutInflater returns the layout's own root instead of the parent, and that root
    // is what bind needs. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    // Attaching is done by hand after inflating. The root joins the parent, but the reference
    // passed to bind remains the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing view therefore throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere. It must be the layout's top-level LinearLayout,
   * because every lookup searches downward from it and the final constructor call casts it.
   */
  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up. Each step assigns it before searching,
    // so at the moment of a break it still names the view that was not found.
    int id;
    // A labeled block that gives every failed lookup one exit. A break jumps past the return to
    // the error code after the block. Success leaves through the return inside, so only failures
    // reach the throw.
    missingId: {
      // Lookups run in the fixed order below and stop at the first null. If several views are
      // missing, only the earliest in this sequence is reported. For example, if both hired_tv and
      // vendor_name_tv were absent, the exception would name hired_tv, because its check comes
      // first.
      id = R.id.account_holder_name_tv;
      TextView accountHolderNameTv = rootView.findViewById(id);
      if (accountHolderNameTv == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.bank_details_layout;
      LinearLayout bankDetailsLayout = rootView.findViewById(id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_layout;
      LinearLayout bankNameLayout = rootView.findViewById(id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      MaterialButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel_retry_button;
      MaterialRippleLayout cancelRetryButton = rootView.findViewById(id);
      if (cancelRetryButton == null) {
        break missingId;
      }

      id = R.id.card_transaction_details;
      MaterialCardView cardTransactionDetails = rootView.findViewById(id);
      if (cardTransactionDetails == null) {
        break missingId;
      }

      id = R.id.copy_button;
      MaterialRippleLayout copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      // The included toolbar is fetched as a plain View because it is handed to another binding
      // rather than stored directly.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Wrapped immediately, so the constructor receives a binding object. The remaining lookups
      // continue only after this call returns.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.group_payout;
      Group groupPayout = rootView.findViewById(id);
      if (groupPayout == null) {
        break missingId;
      }

      id = R.id.group_refund;
      Group groupRefund = rootView.findViewById(id);
      if (groupRefund == null) {
        break missingId;
      }

      id = R.id.help_center_button;
      MaterialRippleLayout helpCenterButton = rootView.findViewById(id);
      if (helpCenterButton == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.iv_payout_status;
      ImageView ivPayoutStatus = rootView.findViewById(id);
      if (ivPayoutStatus == null) {
        break missingId;
      }

      id = R.id.iv_refund_status;
      ImageView ivRefundStatus = rootView.findViewById(id);
      if (ivRefundStatus == null) {
        break missingId;
      }

      id = R.id.iv_transfer_status;
      ImageView ivTransferStatus = rootView.findViewById(id);
      if (ivTransferStatus == null) {
        break missingId;
      }

      id = R.id.line_bottom_payout;
      View lineBottomPayout = rootView.findViewById(id);
      if (lineBottomPayout == null) {
        break missingId;
      }

      id = R.id.line_bottom_transfer;
      View lineBottomTransfer = rootView.findViewById(id);
      if (lineBottomTransfer == null) {
        break missingId;
      }

      id = R.id.line_top_payout;
      View lineTopPayout = rootView.findViewById(id);
      if (lineTopPayout == null) {
        break missingId;
      }

      id = R.id.line_top_refund;
      View lineTopRefund = rootView.findViewById(id);
      if (lineTopRefund == null) {
        break missingId;
      }

      // This id keeps the camel-case name linearLayout2, unlike the snake-case ids around it. The
      // R.id constant and the field therefore share the same spelling.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.multi_payment_layout;
      LinearLayout multiPaymentLayout = rootView.findViewById(id);
      if (multiPaymentLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(id);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.party_layout;
      LinearLayout partyLayout = rootView.findViewById(id);
      if (partyLayout == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.pay_again_button;
      MaterialRippleLayout payAgainButton = rootView.findViewById(id);
      if (payAgainButton == null) {
        break missingId;
      }

      id = R.id.pay_again_button_tv;
      TextView payAgainButtonTv = rootView.findViewById(id);
      if (payAgainButtonTv == null) {
        break missingId;
      }

      id = R.id.payment_failed_layout;
      LinearLayout paymentFailedLayout = rootView.findViewById(id);
      if (paymentFailedLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_payment;
      RecyclerView recyclerViewPayment = rootView.findViewById(id);
      if (recyclerViewPayment == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.single_payment_layout;
      LinearLayout singlePaymentLayout = rootView.findViewById(id);
      if (singlePaymentLayout == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.transaction_id_details_layout;
      LinearLayout transactionIdDetailsLayout = rootView.findViewById(id);
      if (transactionIdDetailsLayout == null) {
        break missingId;
      }

      id = R.id.transfer_pending_message;
      MaterialCardView transferPendingMessage = rootView.findViewById(id);
      if (transferPendingMessage == null) {
        break missingId;
      }

      id = R.id.trip_details_layout;
      LinearLayout tripDetailsLayout = rootView.findViewById(id);
      if (tripDetailsLayout == null) {
        break missingId;
      }

      id = R.id.trip_layout;
      LinearLayout tripLayout = rootView.findViewById(id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_entity_type;
      TextView tvEntityType = rootView.findViewById(id);
      if (tvEntityType == null) {
        break missingId;
      }

      id = R.id.tv_label_entity_type;
      TextView tvLabelEntityType = rootView.findViewById(id);
      if (tvLabelEntityType == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_id_label;
      TextView tvOrderIdLabel = rootView.findViewById(id);
      if (tvOrderIdLabel == null) {
        break missingId;
      }

      id = R.id.tv_payout_status;
      TextView tvPayoutStatus = rootView.findViewById(id);
      if (tvPayoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_payout_timestamp;
      TextView tvPayoutTimestamp = rootView.findViewById(id);
      if (tvPayoutTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_refund_status;
      TextView tvRefundStatus = rootView.findViewById(id);
      if (tvRefundStatus == null) {
        break missingId;
      }

      id = R.id.tv_refund_timestamp;
      TextView tvRefundTimestamp = rootView.findViewById(id);
      if (tvRefundTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_transfer_status;
      TextView tvTransferStatus = rootView.findViewById(id);
      if (tvTransferStatus == null) {
        break missingId;
      }

      id = R.id.tv_transfer_timestamp;
      TextView tvTransferTimestamp = rootView.findViewById(id);
      if (tvTransferTimestamp == null) {
        break missingId;
      }

      id = R.id.upi_id_tv;
      TextView upiIdTv = rootView.findViewById(id);
      if (upiIdTv == null) {
        break missingId;
      }

      id = R.id.upi_layout;
      LinearLayout upiLayout = rootView.findViewById(id);
      if (upiLayout == null) {
        break missingId;
      }

      id = R.id.utr_number;
      TextView utrNumber = rootView.findViewById(id);
      if (utrNumber == null) {
        break missingId;
      }

      id = R.id.v_driver_name_tv;
      TextView vDriverNameTv = rootView.findViewById(id);
      if (vDriverNameTv == null) {
        break missingId;
      }

      id = R.id.v_hired_tv;
      TextView vHiredTv = rootView.findViewById(id);
      if (vHiredTv == null) {
        break missingId;
      }

      id = R.id.v_vehicle_number_tv;
      TextView vVehicleNumberTv = rootView.findViewById(id);
      if (vVehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vendor_balance_tv;
      TextView vendorBalanceTv = rootView.findViewById(id);
      if (vendorBalanceTv == null) {
        break missingId;
      }

      id = R.id.vendor_layout;
      LinearLayout vendorLayout = rootView.findViewById(id);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.vendor_name_tv;
      TextView vendorNameTv = rootView.findViewById(id);
      if (vendorNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every argument is non-null. The arguments
      // must stay in the constructor's parameter order. The cast of rootView to LinearLayout
      // throws a ClassCastException if the root has any other type.
      return new ActivityTransactionDetailsBinding((LinearLayout) rootView, accountHolderNameTv,
          accountNumberTv, amountTv, bankDetailsLayout, bankNameLayout, bankNameTv, btnRetry,
          buttonLayout, cancelRetryButton, cardTransactionDetails, copyButton,
          binding_customToolBar, driverNameTv, endLocationTv, endTimeTv, groupPayout, groupRefund,
          helpCenterButton, hiredTv, ivPayoutStatus, ivRefundStatus, ivTransferStatus,
          lineBottomPayout, lineBottomTransfer, lineTopPayout, lineTopRefund, linearLayout2,
          mobileTv, multiPaymentLayout, nameTv, partyBalanceTv, partyLayout, partyNameTv,
          payAgainButton, payAgainButtonTv, paymentFailedLayout, profileIv, recyclerView,
          recyclerViewPayment, shareButton, singlePaymentLayout, startLocationTv, startTimeTv,
          topLayout, transactionIdDetailsLayout, transferPendingMessage, tripDetailsLayout,
          tripLayout, tvAmountLabel, tvEntityType, tvLabelEntityType, tvOrderId, tvOrderIdLabel,
          tvPayoutStatus, tvPayoutTimestamp, tvRefundStatus, tvRefundTimestamp, tvTransferStatus,
          tvTransferTimestamp, upiIdTv, upiLayout, utrNumber, vDriverNameTv, vHiredTv,
          vVehicleNumberTv, vehicleNumberTv, vendorBalanceTv, vendorLayout, vendorNameTv);
    }
    // Reached only through a break, so id is the resource id of the first view that was not found.
    // getResourceName turns it into a readable package:type/entry string. For example, a failed
    // amount_tv lookup gives a name ending in id/amount_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    // concat appends the resource name to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
