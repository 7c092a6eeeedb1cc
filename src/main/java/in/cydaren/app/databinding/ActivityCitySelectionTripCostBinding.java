/*
 * Inflates the activity_city_selection_trip_cost layout, or accepts a root that is already
 * inflated, and resolves its required child views into final fields. Both inflate overloads end in
 * bind, which looks up each id in a fixed order and wraps the two included sub-layouts in their
 * own binding objects. Only after every lookup succeeds does bind build the instance, so a
 * constructed object never holds a missing view. The first id that cannot be found stops the
 * lookups and raises an exception naming that id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate methods
 * delegate to bind.
 */
public final class ActivityCitySelectionTripCostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clearB;

    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final RecyclerView rvCities;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TextView tvEmptyState;

    /**
     * Only stores references; bind has already checked every argument against null before calling
     * this.
     */
    private ActivityCitySelectionTripCostBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clearB, @NonNull CustomToolBarWhiteBinding customToolBar,
            @NonNull EditText inputSearch, @NonNull LayoutProgressBinding layoutProgress,
            @NonNull RecyclerView rvCities, @NonNull ImageView searchIv,
            @NonNull LinearLayout searchLayout, @NonNull TextView tvEmptyState) {
        this.rootView = rootView;
        this.clearB = clearB;
        this.customToolBar = customToolBar;
        this.inputSearch = inputSearch;
        this.layoutProgress = layoutProgress;
        this.rvCities = rvCities;
        this.searchIv = searchIv;
        this.searchLayout = searchLayout;
        this.tvEmptyState = tvEmptyState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCitySelectionTripCostBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is inflated without layout params from a container and
        // is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCitySelectionTripCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater can use the parent for layout params
        // but leaves the view detached. Attaching is done on the next line only when requested,
        // which means a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_city_selection_trip_cost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCitySelectionTripCostBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block and assigned before each lookup, so after a break it
        // still holds the id that was not found.
        int id;
        // The block ends in a return, so control only reaches the code after it through a break
        // caused by a missing view.
        missingId: {
            id = R.id.clear_b;
            ImageView clearB = (ImageView) rootView.findViewById(id);
            if (clearB == null) {
                break missingId;
            }

            id = R.id.custom_tool_bar;
            View customToolBar = rootView.findViewById(id);
            if (customToolBar == null) {
                break missingId;
            }
            // The found view is handed to the nested binding class, and the field keeps that
            // wrapper instead of the view itself.
            CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

            id = R.id.input_search;
            EditText inputSearch = (EditText) rootView.findViewById(id);
            if (inputSearch == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            View layoutProgress = rootView.findViewById(id);
            if (layoutProgress == null) {
                break missingId;
            }
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = R.id.rv_cities;
            RecyclerView rvCities = (RecyclerView) rootView.findViewById(id);
            if (rvCities == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = (ImageView) rootView.findViewById(id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.tv_empty_state;
            TextView tvEmptyState = (TextView) rootView.findViewById(id);
            if (tvEmptyState == null) {
                break missingId;
            }

            // By this point all eight child references are non-null. The cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityCitySelectionTripCostBinding((ConstraintLayout) rootView, clearB,
                    binding_customToolBar, inputSearch, binding_layoutProgress, rvCities, searchIv,
                    searchLayout, tvEmptyState);
        }
        // Example: if clear_b is found but custom_tool_bar is not, id still equals
        // R.id.custom_tool_bar, and getResourceName returns a name of the form
        // package:id/custom_tool_bar that ends the message. Views after the first missing one are
        // never looked up, so one id at most is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
