/*
 * Gives typed access to the data_view_payment_type layout: a MaterialRippleLayout, two ImageViews,
 * a TextView and a nested LinearLayout under a LinearLayout root. inflate creates the tree and
 * delegates to bind. bind fetches each child by id and returns a binding only if all five exist.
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

import in.cydaren.app.R;

public final class DataViewPaymentTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialRippleLayout button;

    @NonNull
    public final ImageView fastTagIv;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DataViewPaymentTypeBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRippleLayout button, @NonNull ImageView fastTagIv,
            @NonNull ImageView icon, @NonNull TextView name, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.button = button;
        this.fastTagIv = fastTagIv;
        this.icon = icon;
        this.name = name;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataViewPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is always the layout root. Attachment,
        // when requested, is done by addView on the non-null parent.
        View root = inflater.inflate(R.layout.data_view_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPaymentTypeBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, any break skips the constructor call and falls through to the
        // error path with id still set to the failed lookup. With fast_tag_iv absent, only button
        // has been found, and the exception names fast_tag_iv.
        missingId: {
            id = R.id.button;
            MaterialRippleLayout button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }
            id = R.id.fast_tag_iv;
            // The assignment casts the found view to ImageView. A view with this id but of another
            // class throws ClassCastException.
            ImageView fastTagIv = rootView.findViewById(id);
            if (fastTagIv == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }
            id = R.id.text_layout;
            LinearLayout textLayout = rootView.findViewById(id);
            if (textLayout == null) {
                break missingId;
            }
            // The root is cast here rather than looked up. It must already be a LinearLayout, or
            // ClassCastException is thrown.
            return new DataViewPaymentTypeBinding((LinearLayout) rootView, button, fastTagIv, icon,
                    name, textLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
