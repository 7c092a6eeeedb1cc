/*
 * Gives typed access to the fragment_view_fuel_card_pin view tree, including a nested binding for
 * the fuel card section. The inflate methods build the tree and pass its root to bind, which finds
 * each required child by id inside one labeled block and builds the object only when all eight
 * lookups succeed. A missing view breaks out of the block to a NullPointerException that names
 * that id.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentViewFuelCardPinBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialRippleLayout changePinButton;

    @NonNull
    public final MaterialRippleLayout closeButton;

    /**
     * Unlike the other fields this holds a FuelCardBinding made from the fuel_card subtree, not
     * the view itself; that subtree's children are reached through it.
     */
    @NonNull
    public final FuelCardBinding fuelCard;

    @NonNull
    public final LinearLayout pinDisplayLayout;

    @NonNull
    public final CustomEditTextNew pinEt;

    @NonNull
    public final TextView pinTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Only bind calls this, after each argument has passed a null check.
     */
    private FragmentViewFuelCardPinBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
            @NonNull MaterialRippleLayout changePinButton, @NonNull MaterialRippleLayout closeButton,
            @NonNull FuelCardBinding fuelCard, @NonNull LinearLayout pinDisplayLayout,
            @NonNull CustomEditTextNew pinEt, @NonNull TextView pinTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.changePinButton = changePinButton;
        this.closeButton = closeButton;
        this.fuelCard = fuelCard;
        this.pinDisplayLayout = pinDisplayLayout;
        this.pinEt = pinEt;
        this.pinTv = pinTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewFuelCardPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewFuelCardPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching is done below by hand, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_view_fuel_card_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewFuelCardPinBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw with id left at the one that failed; ids go in alphabetical order, so btn_save
        // is reported before close_button when both are missing.
        missingId: {
            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.change_pin_button;
            MaterialRippleLayout changePinButton = rootView.findViewById(id);
            if (changePinButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            MaterialRippleLayout closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.fuel_card;
            // Fetched as a plain View because it is only handed to FuelCardBinding.bind; that call
            // runs before pin_display_layout is looked up, so anything it raises comes first.
            View fuelCard = rootView.findViewById(id);
            if (fuelCard == null) {
                break missingId;
            }
            FuelCardBinding binding_fuelCard = FuelCardBinding.bind(fuelCard);

            id = R.id.pin_display_layout;
            LinearLayout pinDisplayLayout = rootView.findViewById(id);
            if (pinDisplayLayout == null) {
                break missingId;
            }

            id = R.id.pin_et;
            CustomEditTextNew pinEt = rootView.findViewById(id);
            if (pinEt == null) {
                break missingId;
            }

            id = R.id.pin_tv;
            TextView pinTv = rootView.findViewById(id);
            if (pinTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            // Like every lookup here, findViewById searches the whole tree from the root, the fuel
            // card subtree included, and returns the first match if an id occurs more than once.
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast needs the layout's root to
            // be a FrameLayout.
            return new FragmentViewFuelCardPinBinding((FrameLayout) rootView, btnSave, changePinButton, closeButton,
                    binding_fuelCard, pinDisplayLayout, pinEt, pinTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
