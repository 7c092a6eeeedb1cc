/*
 * Gives typed access to the views of the data_view_payment_mode layout, whose root must be a
 * LinearLayout. Either inflate method builds the view tree and hands it to bind. bind looks up
 * each required child by id and wraps the root and children in an instance whose fields never
 * change. bind can also be called on a tree that was inflated elsewhere.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewPaymentModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialRippleLayout detailsView;

    @NonNull
    public final TextView nameTv;

    private DataViewPaymentModeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.detailsView = detailsView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters written on the XML root are dropped and the
     * caller must attach the returned root.
     */
    @NonNull
    public static DataViewPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters. Attach is false here,
        // so inflate returns the root itself rather than the parent. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.data_view_payment_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPaymentModeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break leaves it naming the first missing
        // view. If name_tv is absent, the message carries the resource name of R.id.name_tv.
        missingId: {
            id = R.id.details_view;
            MaterialRippleLayout detailsView = rootView.findViewById(id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.name_tv;
            TextView nameTv = rootView.findViewById(id);
            if (nameTv == null) {
                break missingId;
            }
            return new DataViewPaymentModeBinding((LinearLayout) rootView, detailsView, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
