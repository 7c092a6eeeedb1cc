/*
 * Binds the item_vehicle_document card: a MaterialCardView root with an ImageView and two
 * TextViews. The inflate overloads create the tree and pass it to bind. bind finds each child by
 * id in a fixed order and stores it in a public final field, throwing a NullPointerException that
 * names the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemVehicleDocumentBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Bound under the id imageView3 exactly as the layout declares it, so renaming the id in the
     * layout renames this field.
     */
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView tvExpiryLabel;

    @NonNull
    public final TextView tvVehicleNumber;

    private ItemVehicleDocumentBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imageView3, @NonNull TextView tvExpiryLabel,
            @NonNull TextView tvVehicleNumber) {
        this.rootView = rootView;
        this.imageView3 = imageView3;
        this.tvExpiryLabel = tvExpiryLabel;
        this.tvVehicleNumber = tvVehicleNumber;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVehicleDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params here. Attaching happens afterwards and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_vehicle_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVehicleDocumentBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Example: if tv_expiry_label is missing, the break leaves id as R.id.tv_expiry_label,
            // and tv_vehicle_number is never looked up.
            id = R.id.imageView3;
            ImageView imageView3 = rootView.findViewById(id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.tv_expiry_label;
            TextView tvExpiryLabel = rootView.findViewById(id);
            if (tvExpiryLabel == null) {
                break missingId;
            }

            id = R.id.tv_vehicle_number;
            TextView tvVehicleNumber = rootView.findViewById(id);
            if (tvVehicleNumber == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a MaterialCardView.
            return new ItemVehicleDocumentBinding((MaterialCardView) rootView, imageView3,
                    tvExpiryLabel, tvVehicleNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
