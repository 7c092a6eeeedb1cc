/*
 * Binds layout_filter_transactions_report, which is inflated directly into a caller-supplied
 * parent and then looked up there. The resulting binding has parent as its root. bind resolves two
 * MaterialButtons, a LinearLayout and a TextView by id in a fixed order. It throws a
 * NullPointerException naming the first id not found, so a binding never holds a null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

import java.util.Objects;

public final class LayoutFilterTransactionsReportBinding implements ViewBinding {
    /**
     * Plain View because bind accepts any view, and after inflate it is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton btnClearFilters;

    @NonNull
    public final MaterialButton btnTripFilter;

    @NonNull
    public final LinearLayout layoutFiltersApplied;

    @NonNull
    public final TextView tvFiltersApplied;

    private LayoutFilterTransactionsReportBinding(@NonNull View rootView,
            @NonNull MaterialButton btnClearFilters, @NonNull MaterialButton btnTripFilter,
            @NonNull LinearLayout layoutFiltersApplied, @NonNull TextView tvFiltersApplied) {
        this.rootView = rootView;
        this.btnClearFilters = btnClearFilters;
        this.btnTripFilter = btnTripFilter;
        this.layoutFiltersApplied = layoutFiltersApplied;
        this.tvFiltersApplied = tvFiltersApplied;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterTransactionsReportBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws a NullPointerException with the message "parent" before inflating. There is no
        // overload that inflates without a container.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent this inflate attaches the layout's views to it, which bind below
        // relies on.
        inflater.inflate(R.layout.layout_filter_transactions_report, parent);
        // Searches all of parent. If parent already contains views with these ids, findViewById
        // may return those instead of the new ones.
        return bind(parent);
    }

    @NonNull
    public static LayoutFilterTransactionsReportBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Example: if btn_trip_filter is missing but btn_clear_filters exists, the second
            // break fires and the message names btn_trip_filter.
            id = R.id.btn_clear_filters;
            MaterialButton btnClearFilters = rootView.findViewById(id);
            if (btnClearFilters == null) {
                break missingId;
            }

            id = R.id.btn_trip_filter;
            MaterialButton btnTripFilter = rootView.findViewById(id);
            if (btnTripFilter == null) {
                break missingId;
            }

            id = R.id.layout_filters_applied;
            LinearLayout layoutFiltersApplied = rootView.findViewById(id);
            if (layoutFiltersApplied == null) {
                break missingId;
            }

            id = R.id.tv_filters_applied;
            TextView tvFiltersApplied = rootView.findViewById(id);
            if (tvFiltersApplied == null) {
                break missingId;
            }

            // No cast is applied, so any view type is accepted as the root here.
            return new LayoutFilterTransactionsReportBinding(rootView, btnClearFilters,
                    btnTripFilter, layoutFiltersApplied, tvFiltersApplied);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
