/*
 * Wraps a fragment_vendor_settelment_confirm view tree in an object whose final fields point
 * straight at its eight named child views, so callers need no repeated findViewById calls. Either
 * inflate method builds the tree with LayoutInflater, adds it to a parent if asked, and then hands
 * the root to bind. bind looks up every child by id and calls the private constructor only once
 * all eight exist. If any is missing, it throws a NullPointerException naming the first id it
 * could not find, and the object holds no other state.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

// Binding for the layout fragment_vendor_settelment_confirm.xml
public final class FragmentVendorSettelmentConfirmBinding implements ViewBinding {
    /**
     * Kept private and handed out only by getRoot; its static type is FrameLayout because bind
     * casts the root it receives to that class.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView amountTv;

    @NonNull
    public final LinearLayout bodyTypeLayout;

    @NonNull
    public final TextView bodyTypeTv;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final TextView truckTypeTv;

    @NonNull
    public final TextView tuckNumber;

    @NonNull
    public final TextView tuckNumber1;

    @NonNull
    public final TextView vendorNameTv;

    private FragmentVendorSettelmentConfirmBinding(@NonNull FrameLayout rootView,
                                                   @NonNull TextView amountTv,
                                                   @NonNull LinearLayout bodyTypeLayout,
                                                   @NonNull TextView bodyTypeTv,
                                                   @NonNull MaterialButton buttonCancel,
                                                   @NonNull TextView truckTypeTv,
                                                   @NonNull TextView tuckNumber,
                                                   @NonNull TextView tuckNumber1,
                                                   @NonNull TextView vendorNameTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.bodyTypeLayout = bodyTypeLayout;
        this.bodyTypeTv = bodyTypeTv;
        this.buttonCancel = buttonCancel;
        this.truckTypeTv = truckTypeTv;
        this.tuckNumber = tuckNumber;
        this.tuckNumber1 = tuckNumber1;
        this.vendorNameTv = vendorNameTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVendorSettelmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no LayoutParams from its XML layout_ attributes and
        // the returned tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVendorSettelmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // False is always passed here, and a non-null parent only lets the inflater build matching
        // LayoutParams for the root; attaching is done by hand below so that bind still receives
        // the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_vendor_settelment_confirm, parent, false);
        // With attachToParent true the parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVendorSettelmentConfirmBinding bind(@NonNull View rootView) {
        // id holds the first required view that was not found
        int id = R.id.amount_tv;
        // Ids are checked in alphabetical order of their names, from amount_tv to vendor_name_tv,
        // and the first failure ends the chain; if both body_type_tv and tuck_number are absent,
        // id still holds body_type_tv when control falls out to the throw.
        TextView amountTv = rootView.findViewById(id);
        if (amountTv != null) {
            id = R.id.body_type_layout;
            LinearLayout bodyTypeLayout = rootView.findViewById(id);
            if (bodyTypeLayout != null) {
                id = R.id.body_type_tv;
                TextView bodyTypeTv = rootView.findViewById(id);
                if (bodyTypeTv != null) {
                    id = R.id.button_cancel;
                    MaterialButton buttonCancel = rootView.findViewById(id);
                    if (buttonCancel != null) {
                        id = R.id.truck_type_tv;
                        TextView truckTypeTv = rootView.findViewById(id);
                        if (truckTypeTv != null) {
                            id = R.id.tuck_number;
                            TextView tuckNumber = rootView.findViewById(id);
                            if (tuckNumber != null) {
                                id = R.id.tuck_number1;
                                TextView tuckNumber1 = rootView.findViewById(id);
                                if (tuckNumber1 != null) {
                                    id = R.id.vendor_name_tv;
                                    TextView vendorNameTv = rootView.findViewById(id);
                                    if (vendorNameTv != null) {
                                        // The cast requires the root to be a FrameLayout; any
                                        // other view class fails here with ClassCastException,
                                        // even though all eight children were found.
                                        return new FragmentVendorSettelmentConfirmBinding((FrameLayout) rootView,
                                                amountTv,
                                                bodyTypeLayout,
                                                bodyTypeTv,
                                                buttonCancel,
                                                truckTypeTv,
                                                tuckNumber,
                                                tuckNumber1,
                                                vendorNameTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry form, so the message ends in the
        // package name followed by :id/amount_tv rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
