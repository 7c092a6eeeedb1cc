/*
 * Gives typed access to the data_view_pro layout: a MaterialCheckBox, two TextViews, an ImageView
 * and a MaterialRippleLayout found by id, plus parentLayout, which is the LinearLayout root.
 * inflate builds the tree and calls bind. bind checks each child in a fixed order and either
 * returns an instance holding them or throws a NullPointerException naming the first absent id.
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
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public final class DataViewProBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox ceckBox;

    @NonNull
    public final TextView desTv;

    @NonNull
    public final MaterialRippleLayout detailsView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView nameTv;

    /**
     * Same object as rootView, because bind assigns the cast root to both fields.
     */
    @NonNull
    public final LinearLayout parentLayout;

    private DataViewProBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCheckBox ceckBox, @NonNull TextView desTv,
            @NonNull MaterialRippleLayout detailsView, @NonNull ImageView image,
            @NonNull TextView nameTv, @NonNull LinearLayout parentLayout) {
        this.rootView = rootView;
        this.ceckBox = ceckBox;
        this.desTv = desTv;
        this.detailsView = detailsView;
        this.image = image;
        this.nameTv = nameTv;
        this.parentLayout = parentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewProBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the root. The parent, when non-null, only supplies
        // layout parameters, and addView attaches it when requested.
        View root = inflater.inflate(R.layout.data_view_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewProBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order ceck_box, des_tv, details_view, image, name_tv. A missing
        // des_tv, for instance, leaves id at R.id.des_tv, and the remaining three are never
        // searched.
        missingId: {
            id = R.id.ceck_box;
            MaterialCheckBox ceckBox = rootView.findViewById(id);
            if (ceckBox == null) {
                break missingId;
            }
            id = R.id.des_tv;
            TextView desTv = rootView.findViewById(id);
            if (desTv == null) {
                break missingId;
            }
            id = R.id.details_view;
            MaterialRippleLayout detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }
            // Assigned after every lookup has succeeded and without a null check, since it is the
            // root passed in. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout parentLayout = (LinearLayout) rootView;

            return new DataViewProBinding((LinearLayout) rootView, ceckBox, desTv, detailsView,
                    image, nameTv, parentLayout);
        }
        // getResourceName turns the int id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
