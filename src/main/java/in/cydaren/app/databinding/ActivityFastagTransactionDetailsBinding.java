/*
 * Holds typed references to the views of the activity_fastag_transaction_details layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind, which checks 33 child ids in a fixed
 * order, wraps the included toolbar in a CustomToolBarWhiteBinding, and takes the root itself as
 * topLayout. Only when every lookup succeeds does bind call the private constructor, so all 34
 * public fields of a returned instance are set. The first absent id stops bind with a
 * NullPointerException that names it. Nothing is cached between calls; each bind call searches the
 * given tree again.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ActivityFastagTransactionDetailsBinding implements ViewBinding {
    /**
     * The same object as topLayout: bind passes the cast root in both places, so getRoot() ==
     * topLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bankLogo;

    @NonNull
    public final LinearLayout bankLogoLayout;

    /**
     * cardView1 and cardView2 map to ids card_view_1 and card_view_2; both must exist, or bind
     * fails.
     */
    @NonNull
    public final MaterialCardView cardView1;

    @NonNull
    public final MaterialCardView cardView2;

    /**
     * Holds a nested binding for the included toolbar, not a View; reach the toolbar's inner views
     * through it.
     */
    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    /**
     * Typed as a MaterialRippleLayout container, not a button, so only that class's API is
     * available on it without a cast.
     */
    @NonNull
    public final MaterialRippleLayout helpCenterButton;

    @NonNull
    public final LinearLayout layoutTransaction;

    @NonNull
    public final LinearLayout layoutTree;

    /**
     * Typed as plain View, as is refundLine, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView orderIdTv;

    @NonNull
    public final ImageView paymentIv;

    @NonNull
    public final LinearLayout paymentIvLayout;

    @NonNull
    public final TextView paymentStatusTv;

    @NonNull
    public final TextView paymentTimeTv;

    @NonNull
    public final MaterialButton rechargeAgainButton;

    @NonNull
    public final LinearLayout rechargeAgainButtonLayout;

    @NonNull
    public final TextView rechargeAmountTv;

    @NonNull
    public final ImageView refundIv;

    @NonNull
    public final LinearLayout refundIvLayout;

    @NonNull
    public final LinearLayout refundLayout;

    @NonNull
    public final View refundLine;

    @NonNull
    public final TextView refundStatusTv;

    @NonNull
    public final TextView refundTimeTv;

    /**
     * Not found by id: bind uses the root view itself, so this field needs no id in the layout.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Mapped from id transaction_1_iv; it is a different view from transactionIv, which comes from
     * transaction_iv.
     */
    @NonNull
    public final ImageView transaction1Iv;

    @NonNull
    public final ImageView transactionIv;

    @NonNull
    public final LinearLayout transactionIvLayout;

    @NonNull
    public final TextView transactionStatusTv;

    /**
     * Mapped from id transaction_status_tv_1; transactionTimeTv1 likewise comes from
     * transaction_time_tv_1, each separate from the unsuffixed view.
     */
    @NonNull
    public final TextView transactionStatusTv1;

    @NonNull
    public final TextView transactionTimeTv;

    @NonNull
    public final TextView transactionTimeTv1;

    /**
     * The one CheckBox in the binding, found by id truck_expense_cb and typed so its checked state
     * can be read or set directly.
     */
    @NonNull
    public final CheckBox truckExpenseCb;

    @NonNull
    public final TextView vehicleNumberTv;

    /**
     * Arguments are matched by position. Many of them share a type such as TextView or
     * LinearLayout, so swapping two in bind's call would still compile but bind the wrong views to
     * fields.
     */
    private ActivityFastagTransactionDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bankLogo, @NonNull LinearLayout bankLogoLayout,
            @NonNull MaterialCardView cardView1, @NonNull MaterialCardView cardView2,
            @NonNull CustomToolBarWhiteBinding customToolBar,
            @NonNull MaterialRippleLayout helpCenterButton,
            @NonNull LinearLayout layoutTransaction, @NonNull LinearLayout layoutTree,
            @NonNull View line, @NonNull TextView nameTv, @NonNull TextView orderIdTv,
            @NonNull ImageView paymentIv, @NonNull LinearLayout paymentIvLayout,
            @NonNull TextView paymentStatusTv, @NonNull TextView paymentTimeTv,
            @NonNull MaterialButton rechargeAgainButton,
            @NonNull LinearLayout rechargeAgainButtonLayout, @NonNull TextView rechargeAmountTv,
            @NonNull ImageView refundIv, @NonNull LinearLayout refundIvLayout,
            @NonNull LinearLayout refundLayout, @NonNull View refundLine,
            @NonNull TextView refundStatusTv, @NonNull TextView refundTimeTv,
            @NonNull LinearLayout topLayout, @NonNull ImageView transaction1Iv,
            @NonNull ImageView transactionIv, @NonNull LinearLayout transactionIvLayout,
            @NonNull TextView transactionStatusTv, @NonNull TextView transactionStatusTv1,
            @NonNull TextView transactionTimeTv, @NonNull TextView transactionTimeTv1,
            @NonNull CheckBox truckExpenseCb, @NonNull TextView vehicleNumberTv) {
        this.rootView = rootView;
        this.bankLogo = bankLogo;
        this.bankLogoLayout = bankLogoLayout;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.customToolBar = customToolBar;
        this.helpCenterButton = helpCenterButton;
        this.layoutTransaction = layoutTransaction;
        this.layoutTree = layoutTree;
        this.line = line;
        this.nameTv = nameTv;
        this.orderIdTv = orderIdTv;
        this.paymentIv = paymentIv;
        this.paymentIvLayout = paymentIvLayout;
        this.paymentStatusTv = paymentStatusTv;
        this.paymentTimeTv = paymentTimeTv;
        this.rechargeAgainButton = rechargeAgainButton;
        this.rechargeAgainButtonLayout = rechargeAgainButtonLayout;
        this.rechargeAmountTv = rechargeAmountTv;
        this.refundIv = refundIv;
        this.refundIvLayout = refundIvLayout;
        this.refundLayout = refundLayout;
        this.refundLine = refundLine;
        this.refundStatusTv = refundStatusTv;
        this.refundTimeTv = refundTimeTv;
        this.topLayout = topLayout;
        this.transaction1Iv = transaction1Iv;
        this.transactionIv = transactionIv;
        this.transactionIvLayout = transactionIvLayout;
        this.transactionStatusTv = transactionStatusTv;
        this.transactionStatusTv1 = transactionStatusTv1;
        this.transactionTimeTv = transactionTimeTv;
        this.transactionTimeTv1 = transactionTimeTv1;
        this.truckExpenseCb = truckExpenseCb;
        this.vehicleNumberTv = vehicleNumberTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastagTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached; the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastagTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are used. Attaching is always false here
        // and done by hand below, because inflating with attach set would return the parent rather
        // than the layout root that bind casts.
        View root = inflater.inflate(R.layout.activity_fastag_transaction_details, parent, false);
        // Setting attachToParent to true needs a non-null parent, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastagTransactionDetailsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id kept for the error message.
        int id;
        // Lookups run in declaration order and stop at the first absent id. If refund_iv and
        // vehicle_number_tv are both missing, only refund_iv is reported, and vehicle_number_tv is
        // not checked until the earlier one is fixed.
        missingId: {
            id = R.id.bank_logo;
            ImageView bankLogo = rootView.findViewById(id);
            if (bankLogo == null) {
                break missingId;
            }

            id = R.id.bank_logo_layout;
            LinearLayout bankLogoLayout = rootView.findViewById(id);
            if (bankLogoLayout == null) {
                break missingId;
            }

            id = R.id.card_view_1;
            MaterialCardView cardView1 = rootView.findViewById(id);
            if (cardView1 == null) {
                break missingId;
            }

            id = R.id.card_view_2;
            MaterialCardView cardView2 = rootView.findViewById(id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.custom_tool_bar;
            // Typed as plain View because the include is checked only for presence here before
            // being bound below.
            View customToolBar = rootView.findViewById(id);
            if (customToolBar == null) {
                break missingId;
            }
            // The found include is handed to CustomToolBarWhiteBinding.bind, so this field's value
            // comes from that class rather than from a cast.
            CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

            id = R.id.help_center_button;
            MaterialRippleLayout helpCenterButton = rootView.findViewById(id);
            if (helpCenterButton == null) {
                break missingId;
            }

            id = R.id.layout_transaction;
            LinearLayout layoutTransaction = rootView.findViewById(id);
            if (layoutTransaction == null) {
                break missingId;
            }

            id = R.id.layout_tree;
            LinearLayout layoutTree = rootView.findViewById(id);
            if (layoutTree == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.order_id_tv;
            TextView orderIdTv = rootView.findViewById(id);
            if (orderIdTv == null) {
                break missingId;
            }

            id = R.id.payment_iv;
            ImageView paymentIv = rootView.findViewById(id);
            if (paymentIv == null) {
                break missingId;
            }

            id = R.id.payment_iv_layout;
            LinearLayout paymentIvLayout = rootView.findViewById(id);
            if (paymentIvLayout == null) {
                break missingId;
            }

            id = R.id.payment_status_tv;
            TextView paymentStatusTv = rootView.findViewById(id);
            if (paymentStatusTv == null) {
                break missingId;
            }

            id = R.id.payment_time_tv;
            TextView paymentTimeTv = rootView.findViewById(id);
            if (paymentTimeTv == null) {
                break missingId;
            }

            id = R.id.recharge_again_button;
            MaterialButton rechargeAgainButton = rootView.findViewById(id);
            if (rechargeAgainButton == null) {
                break missingId;
            }

            id = R.id.recharge_again_button_layout;
            LinearLayout rechargeAgainButtonLayout = rootView.findViewById(id);
            if (rechargeAgainButtonLayout == null) {
                break missingId;
            }

            id = R.id.recharge_amount_tv;
            TextView rechargeAmountTv = rootView.findViewById(id);
            if (rechargeAmountTv == null) {
                break missingId;
            }

            id = R.id.refund_iv;
            ImageView refundIv = rootView.findViewById(id);
            if (refundIv == null) {
                break missingId;
            }

            id = R.id.refund_iv_layout;
            LinearLayout refundIvLayout = rootView.findViewById(id);
            if (refundIvLayout == null) {
                break missingId;
            }

            id = R.id.refund_layout;
            LinearLayout refundLayout = rootView.findViewById(id);
            if (refundLayout == null) {
                break missingId;
            }

            id = R.id.refund_line;
            View refundLine = rootView.findViewById(id);
            if (refundLine == null) {
                break missingId;
            }

            id = R.id.refund_status_tv;
            TextView refundStatusTv = rootView.findViewById(id);
            if (refundStatusTv == null) {
                break missingId;
            }

            id = R.id.refund_time_tv;
            TextView refundTimeTv = rootView.findViewById(id);
            if (refundTimeTv == null) {
                break missingId;
            }

            // No id check happens here. The root is cast to LinearLayout in the middle of the
            // lookups, so a root of another type throws ClassCastException before the transaction
            // and vehicle views are ever checked.
            LinearLayout topLayout = (LinearLayout) rootView;

            // Lookups resume after the root cast; nine more ids remain, through vehicle_number_tv.
            id = R.id.transaction_1_iv;
            ImageView transaction1Iv = rootView.findViewById(id);
            if (transaction1Iv == null) {
                break missingId;
            }

            id = R.id.transaction_iv;
            ImageView transactionIv = rootView.findViewById(id);
            if (transactionIv == null) {
                break missingId;
            }

            id = R.id.transaction_iv_layout;
            LinearLayout transactionIvLayout = rootView.findViewById(id);
            if (transactionIvLayout == null) {
                break missingId;
            }

            id = R.id.transaction_status_tv;
            TextView transactionStatusTv = rootView.findViewById(id);
            if (transactionStatusTv == null) {
                break missingId;
            }

            id = R.id.transaction_status_tv_1;
            TextView transactionStatusTv1 = rootView.findViewById(id);
            if (transactionStatusTv1 == null) {
                break missingId;
            }

            id = R.id.transaction_time_tv;
            TextView transactionTimeTv = rootView.findViewById(id);
            if (transactionTimeTv == null) {
                break missingId;
            }

            id = R.id.transaction_time_tv_1;
            TextView transactionTimeTv1 = rootView.findViewById(id);
            if (transactionTimeTv1 == null) {
                break missingId;
            }

            id = R.id.truck_expense_cb;
            CheckBox truckExpenseCb = rootView.findViewById(id);
            if (truckExpenseCb == null) {
                break missingId;
            }

            id = R.id.vehicle_number_tv;
            TextView vehicleNumberTv = rootView.findViewById(id);
            if (vehicleNumberTv == null) {
                break missingId;
            }

            // Reached only after all 33 id lookups succeeded. The root is cast again here and is
            // passed once as rootView and once as topLayout, so both fields hold one object.
            return new ActivityFastagTransactionDetailsBinding((LinearLayout) rootView, bankLogo,
                    bankLogoLayout, cardView1, cardView2, binding_customToolBar, helpCenterButton,
                    layoutTransaction, layoutTree, line, nameTv, orderIdTv, paymentIv,
                    paymentIvLayout, paymentStatusTv, paymentTimeTv, rechargeAgainButton,
                    rechargeAgainButtonLayout, rechargeAmountTv, refundIv, refundIvLayout,
                    refundLayout, refundLine, refundStatusTv, refundTimeTv, topLayout,
                    transaction1Iv, transactionIv, transactionIvLayout, transactionStatusTv,
                    transactionStatusTv1, transactionTimeTv, transactionTimeTv1, truckExpenseCb,
                    vehicleNumberTv);
        }
        // Only reached through a break, so id still holds the lookup that failed. getResourceName
        // gives a name of the form package:id/entry, so a missing order_id_tv yields a message
        // ending in id/order_id_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
