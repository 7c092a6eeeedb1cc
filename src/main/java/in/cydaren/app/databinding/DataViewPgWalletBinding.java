/*
 * Gives typed access to the data_view_pg_wallet layout: five looked-up children plus parentLayout,
 * which is the LinearLayout root itself. inflate builds the tree and calls bind. bind checks the
 * children in a fixed order and either returns a holder of final references or throws, naming the
 * first id it could not find. Callers read the public fields and getRoot, and nothing here changes
 * view state.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPgWalletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView balanceTv;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView checkBoxIv;

    @NonNull
    public final MaterialRippleLayout detailsView;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final TextView payButtonTv;

    private DataViewPgWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTv,
            @NonNull MaterialCardView cardView, @NonNull ImageView checkBoxIv,
            @NonNull MaterialRippleLayout detailsView, @NonNull LinearLayout parentLayout,
            @NonNull TextView payButtonTv) {
        this.rootView = rootView;
        this.balanceTv = balanceTv;
        this.cardView = cardView;
        this.checkBoxIv = checkBoxIv;
        this.detailsView = detailsView;
        this.parentLayout = parentLayout;
        this.payButtonTv = payButtonTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent, so no layout parameters are applied and nothing is
     * attached.
     */
    @NonNull
    public static DataViewPgWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPgWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root pick up the parent's layout parameters
        // while keeping the returned view the root. The addView below performs the attach and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.data_view_pg_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPgWalletBinding bind(@NonNull View rootView) {
        int id;
        // A break carries the last assigned id to the error path. For example, with balance_tv and
        // card_view present but check_box_iv absent, the message reports check_box_iv and the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.balance_tv;
            TextView balanceTv = rootView.findViewById(id);
            if (balanceTv == null) {
                break missingId;
            }
            id = R.id.card_view;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.check_box_iv;
            ImageView checkBoxIv = rootView.findViewById(id);
            if (checkBoxIv == null) {
                break missingId;
            }
            id = R.id.details_view;
            MaterialRippleLayout detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }
            // Taken from the root rather than searched for, so it has no null check. id still
            // holds details_view, which would matter only if a break came next, and the next
            // statement reassigns it.
            LinearLayout parentLayout = (LinearLayout) rootView;
            id = R.id.pay_button_tv;
            TextView payButtonTv = rootView.findViewById(id);
            if (payButtonTv == null) {
                break missingId;
            }
            return new DataViewPgWalletBinding((LinearLayout) rootView, balanceTv, cardView,
                    checkBoxIv, detailsView, parentLayout, payButtonTv);
        }
        // Reached only by a break. The resource name in the message identifies which child of the
        // layout was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
