/*
 * Gives typed access to the five child views of the data_view_payment_summery layout, which
 * include a RecyclerView under a LinearLayout root. The inflate methods build the tree and
 * delegate to bind. bind resolves the children by id in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewPaymentSummeryBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, unlike the children, which are public final
     * fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialRippleLayout detailsView;

    @NonNull
    public final TextView freightAmountTv;

    @NonNull
    public final ImageView indicatorIv;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTv;

    private DataViewPaymentSummeryBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRippleLayout detailsView, @NonNull TextView freightAmountTv,
            @NonNull ImageView indicatorIv, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.freightAmountTv = freightAmountTv;
        this.indicatorIv = indicatorIv;
        this.recyclerView = recyclerView;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewPaymentSummeryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPaymentSummeryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so inflate returns the new root and not parent. Adding
        // happens below only when the caller asks for it, and then parent must be non-null.
        View root = inflater.inflate(R.layout.data_view_payment_summery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPaymentSummeryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so when a break exits this block the code after it
        // knows which view was missing. For example, with indicator_iv absent, details_view and
        // freight_amount_tv are found, the break reports indicator_iv, and the later lookups never
        // run.
        missingId: {
            id = R.id.details_view;
            MaterialRippleLayout detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.freight_amount_tv;
            // The generic findViewById result is cast to the declared type. A view with this id
            // but of another class fails with ClassCastException instead of the missing-view
            // error.
            TextView freightAmountTv = rootView.findViewById(id);
            if (freightAmountTv == null) {
                break missingId;
            }
            id = R.id.indicator_iv;
            ImageView indicatorIv = rootView.findViewById(id);
            if (indicatorIv == null) {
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
            // Reached only after all five lookups returned non-null views. The root cast requires
            // the layout's top element to be a LinearLayout.
            return new DataViewPaymentSummeryBinding((LinearLayout) rootView, detailsView,
                    freightAmountTv, indicatorIv, recyclerView, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
