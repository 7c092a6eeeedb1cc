/*
 * Gives typed access to the four child views of the data_view_payment_summery_deatils layout:
 * three TextViews and a nested LinearLayout under a LinearLayout root. inflate builds the tree and
 * bind checks every required id. bind either returns a new instance or throws, naming the first
 * absent view.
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

import in.cydaren.app.R;

public final class DataViewPaymentSummeryDeatilsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView titleTv;

    private DataViewPaymentSummeryDeatilsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView amountTv, @NonNull LinearLayout dateLayout, @NonNull TextView dateTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.dateLayout = dateLayout;
        this.dateTv = dateTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root is returned without a parent and without
     * the XML root's layout parameters.
     */
    @NonNull
    public static DataViewPaymentSummeryDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPaymentSummeryDeatilsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root the parent's layout parameters and
        // keeps the return value the root. The addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.data_view_payment_summery_deatils, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPaymentSummeryDeatilsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order: amount_tv, date_layout, date_tv, title_tv. findViewById
            // searches only this root and its descendants, so an id that is reused in another
            // layout, such as title_tv, resolves within this tree.
            id = R.id.amount_tv;
            TextView amountTv = rootView.findViewById(id);
            if (amountTv == null) {
                break missingId;
            }
            id = R.id.date_layout;
            LinearLayout dateLayout = rootView.findViewById(id);
            if (dateLayout == null) {
                break missingId;
            }
            id = R.id.date_tv;
            TextView dateTv = rootView.findViewById(id);
            if (dateTv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }
            return new DataViewPaymentSummeryDeatilsBinding((LinearLayout) rootView, amountTv,
                    dateLayout, dateTv, titleTv);
        }
        // getResourceName turns the stored int id into its full resource name for the message. It
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
