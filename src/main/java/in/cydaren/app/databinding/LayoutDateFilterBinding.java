/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. inflate adds the layout's views to parent, then runs
 * bind on parent, which finds the single VehicleBookDateFilter by id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

import java.util.Objects;

public final class LayoutDateFilterBinding implements ViewBinding {
    /**
     * Plain View because it is whatever view was passed to bind, which after inflate is the
     * parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final VehicleBookDateFilter btnDateFilter;

    private LayoutDateFilterBinding(@NonNull View rootView,
            @NonNull VehicleBookDateFilter btnDateFilter) {
        this.rootView = rootView;
        this.btnDateFilter = btnDateFilter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDateFilterBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the message "parent". This binding has no form that inflates without
        // a container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null parent, so the views are in parent
        // before bind searches it.
        inflater.inflate(R.layout.layout_date_filter, parent);
        // Binds parent, not the inflated view. If parent already holds another view with this id,
        // findViewById returns whichever it reaches first.
        return bind(parent);
    }

    @NonNull
    public static LayoutDateFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_date_filter;
            VehicleBookDateFilter btnDateFilter = rootView.findViewById(id);
            if (btnDateFilter == null) {
                break missingId;
            }

            return new LayoutDateFilterBinding(rootView, btnDateFilter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
