/*
 * Gives typed access to the data_view_payment_upi layout, whose LinearLayout root also serves as
 * parentLayout. The inflate methods build the tree and hand it to bind. bind resolves five
 * children by id and takes parentLayout directly from the root. It then either returns a new
 * instance or throws a NullPointerException naming the first absent id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentUpiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accountIsNotVerifiedTv;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final MaterialRippleLayout detailsView;

    /**
     * Refers to the same object as rootView, since bind assigns the cast root to both fields.
     */
    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView upiIdTv;

    private DataViewPaymentUpiBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accountIsNotVerifiedTv, @NonNull MaterialCardView cardView,
            @NonNull MaterialRippleLayout detailsView, @NonNull LinearLayout parentLayout,
            @NonNull RadioButton radioButton, @NonNull TextView upiIdTv) {
        this.rootView = rootView;
        this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
        this.cardView = cardView;
        this.detailsView = detailsView;
        this.parentLayout = parentLayout;
        this.radioButton = radioButton;
        this.upiIdTv = upiIdTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewPaymentUpiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPaymentUpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater, so the returned view is the new root. A
        // caller passing attachToParent true must also pass a parent, which receives the root
        // through addView.
        View root = inflater.inflate(R.layout.data_view_payment_upi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPaymentUpiBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, and after a break the code below reads it to build the
        // message. If radio_button is missing, the three earlier views were found and the message
        // names radio_button.
        missingId: {
            id = R.id.account_is_not_verified_tv;
            TextView accountIsNotVerifiedTv = rootView.findViewById(id);
            if (accountIsNotVerifiedTv == null) {
                break missingId;
            }
            id = R.id.card_view;
            // The result is cast to MaterialCardView on assignment, so a card_view of another
            // class throws ClassCastException instead of the missing-view error.
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.details_view;
            MaterialRippleLayout detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }
            // parentLayout is the root view itself, so it needs no lookup and cannot be missing.
            // id is left at details_view here, but no break occurs before the next line overwrites
            // it.
            LinearLayout parentLayout = (LinearLayout) rootView;
            id = R.id.radio_button;
            RadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }
            id = R.id.upi_id_tv;
            TextView upiIdTv = rootView.findViewById(id);
            if (upiIdTv == null) {
                break missingId;
            }
            return new DataViewPaymentUpiBinding((LinearLayout) rootView, accountIsNotVerifiedTv,
                    cardView, detailsView, parentLayout, radioButton, upiIdTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
