/*
 * Binds the item_vehicle_challan layout: a ConstraintLayout root holding a RecyclerView and two
 * TextViews. inflate builds the tree and defers to bind, which resolves the three children by id
 * and either returns a binding with all of them or throws, naming the first id it could not find.
 * The binding only holds references and sets no adapter or layout manager on the RecyclerView.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemVehicleChallanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by id like the other children. Configuring it, such as giving it an adapter, is left
     * to the caller.
     */
    @NonNull
    public final RecyclerView rvChallans;

    @NonNull
    public final TextView tvBlacklistedLabel;

    @NonNull
    public final TextView tvVehicleNumber;

    private ItemVehicleChallanBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvChallans, @NonNull TextView tvBlacklistedLabel,
            @NonNull TextView tvVehicleNumber) {
        this.rootView = rootView;
        this.rvChallans = rvChallans;
        this.tvBlacklistedLabel = tvBlacklistedLabel;
        this.tvVehicleNumber = tvVehicleNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleChallanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleChallanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the manual attach below controls placement. attachToParent true
        // with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_vehicle_challan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleChallanBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The checks run in field order, so when several views are missing only the first,
            // rv_challans before the others, appears in the exception.
            id = R.id.rv_challans;
            RecyclerView rvChallans = rootView.findViewById(id);
            if (rvChallans == null) {
                break missingId;
            }

            id = R.id.tv_blacklisted_label;
            TextView tvBlacklistedLabel = rootView.findViewById(id);
            if (tvBlacklistedLabel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_number;
            TextView tvVehicleNumber = rootView.findViewById(id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemVehicleChallanBinding((ConstraintLayout) rootView, rvChallans,
                    tvBlacklistedLabel, tvVehicleNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
