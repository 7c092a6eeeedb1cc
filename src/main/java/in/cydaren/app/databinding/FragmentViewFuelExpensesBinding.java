/*
 * Binds the fragment_view_fuel_expenses view tree to an object holding 34 typed references to its
 * children, from text views and row layouts to a RecyclerView, a MaterialCardView and two
 * MaterialRippleLayout views, plus the FrameLayout root. Callers inflate the layout through either
 * inflate method or pass an existing root to bind. bind checks each id in alphabetical order
 * inside one labeled block, and the private constructor runs only when none is missing. Otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id, so the
 * layout must keep every id this class expects.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class FragmentViewFuelExpensesBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout, the class that bind casts the root to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView attachmentsTv;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final LinearLayout currentTipLayout;

    /**
     * Only the container is bound; views added to it at run time are not reflected in this
     * object's final fields.
     */
    @NonNull
    public final LinearLayout customFields;

    @NonNull
    public final MaterialRippleLayout deleteButton;

    @NonNull
    public final TextView dieselePumpNameTv;

    @NonNull
    public final MaterialRippleLayout editButton;

    @NonNull
    public final TextView endLocationTv;

    /**
     * Typed as plain View, so only View methods such as setVisibility are available on it without
     * a cast.
     */
    @NonNull
    public final View endTimeDot;

    @NonNull
    public final TextView expensesAmountTv;

    @NonNull
    public final TextView expensesDateTv;

    @NonNull
    public final TextView fuelQuantityTv;

    @NonNull
    public final TextView kmReadingTv;

    @NonNull
    public final LinearLayout layoutDieselPump;

    @NonNull
    public final LinearLayout layoutExpenseAmount;

    @NonNull
    public final LinearLayout layoutExpenseDate;

    @NonNull
    public final LinearLayout layoutFuelQuantity;

    @NonNull
    public final LinearLayout layoutKmReading;

    @NonNull
    public final LinearLayout layoutPaymentMethod;

    @NonNull
    public final LinearLayout layoutRate;

    @NonNull
    public final LinearLayout layoutReferenceNumber;

    @NonNull
    public final TextView partyNameTv;

    @NonNull
    public final TextView paymentDataTv;

    @NonNull
    public final TextView paymentMethodTv;

    @NonNull
    public final TextView ratePerLiterTv;

    /**
     * bind attaches no adapter here, so the list shows nothing until the caller supplies one.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startLocationTv;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final MaterialCardView tipCard;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView truckNumberTv;

    @NonNull
    public final TextView tvHiddenLoadCount;

    @NonNull
    public final TextView tvReferenceLabel;

    @NonNull
    public final TextView tvViewTrip;

    /**
     * Takes the root and 34 children in the same alphabetical order in which bind looks them up;
     * only bind calls it, so every argument has already passed a null check.
     */
    private FragmentViewFuelExpensesBinding(@NonNull FrameLayout rootView, @NonNull TextView attachmentsTv,
            @NonNull MaterialButton btnSave, @NonNull LinearLayout currentTipLayout,
            @NonNull LinearLayout customFields, @NonNull MaterialRippleLayout deleteButton,
            @NonNull TextView dieselePumpNameTv, @NonNull MaterialRippleLayout editButton,
            @NonNull TextView endLocationTv, @NonNull View endTimeDot, @NonNull TextView expensesAmountTv,
            @NonNull TextView expensesDateTv, @NonNull TextView fuelQuantityTv, @NonNull TextView kmReadingTv,
            @NonNull LinearLayout layoutDieselPump, @NonNull LinearLayout layoutExpenseAmount,
            @NonNull LinearLayout layoutExpenseDate, @NonNull LinearLayout layoutFuelQuantity,
            @NonNull LinearLayout layoutKmReading, @NonNull LinearLayout layoutPaymentMethod,
            @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutReferenceNumber,
            @NonNull TextView partyNameTv, @NonNull TextView paymentDataTv, @NonNull TextView paymentMethodTv,
            @NonNull TextView ratePerLiterTv, @NonNull RecyclerView recyclerView,
            @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
            @NonNull MaterialCardView tipCard, @NonNull TextView titleTv, @NonNull TextView truckNumberTv,
            @NonNull TextView tvHiddenLoadCount, @NonNull TextView tvReferenceLabel,
            @NonNull TextView tvViewTrip) {
        this.rootView = rootView;
        this.attachmentsTv = attachmentsTv;
        this.btnSave = btnSave;
        this.currentTipLayout = currentTipLayout;
        this.customFields = customFields;
        this.deleteButton = deleteButton;
        this.dieselePumpNameTv = dieselePumpNameTv;
        this.editButton = editButton;
        this.endLocationTv = endLocationTv;
        this.endTimeDot = endTimeDot;
        this.expensesAmountTv = expensesAmountTv;
        this.expensesDateTv = expensesDateTv;
        this.fuelQuantityTv = fuelQuantityTv;
        this.kmReadingTv = kmReadingTv;
        this.layoutDieselPump = layoutDieselPump;
        this.layoutExpenseAmount = layoutExpenseAmount;
        this.layoutExpenseDate = layoutExpenseDate;
        this.layoutFuelQuantity = layoutFuelQuantity;
        this.layoutKmReading = layoutKmReading;
        this.layoutPaymentMethod = layoutPaymentMethod;
        this.layoutRate = layoutRate;
        this.layoutReferenceNumber = layoutReferenceNumber;
        this.partyNameTv = partyNameTv;
        this.paymentDataTv = paymentDataTv;
        this.paymentMethodTv = paymentMethodTv;
        this.ratePerLiterTv = ratePerLiterTv;
        this.recyclerView = recyclerView;
        this.startLocationTv = startLocationTv;
        this.startTimeTv = startTimeTv;
        this.tipCard = tipCard;
        this.titleTv = titleTv;
        this.truckNumberTv = truckNumberTv;
        this.tvHiddenLoadCount = tvHiddenLoadCount;
        this.tvReferenceLabel = tvReferenceLabel;
        this.tvViewTrip = tvViewTrip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentViewFuelExpensesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and its
        // layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentViewFuelExpensesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; a non-null parent only lets it build LayoutParams for the
        // root, and the manual addView below keeps bind working on the layout's own root instead
        // of on the parent.
        View root = inflater.inflate(R.layout.fragment_view_fuel_expenses, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentViewFuelExpensesBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns 34 null checks into flat code: each break skips the return below
        // and jumps to the throw with id still set to the lookup that failed.
        missingId: {
            // Ids are fetched in alphabetical order of their names, attachments_tv first and
            // tv_view_trip last; with tip_card and title_tv both missing, the break happens at
            // tip_card and only that name is reported.
            id = R.id.attachments_tv;
            TextView attachmentsTv = rootView.findViewById(id);
            if (attachmentsTv == null) {
                break missingId;
            }

            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.current_tip_layout;
            LinearLayout currentTipLayout = rootView.findViewById(id);
            if (currentTipLayout == null) {
                break missingId;
            }

            id = R.id.custom_fields;
            LinearLayout customFields = rootView.findViewById(id);
            if (customFields == null) {
                break missingId;
            }

            id = R.id.delete_button;
            // Assigned to a MaterialRippleLayout variable, so the XML must use that class or a
            // subclass under this id, or the assignment throws ClassCastException.
            MaterialRippleLayout deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            // Lookups match the layout's exact id names, so diesele_pump_name_tv must be spelled
            // the same way in the XML; otherwise this returns null and bind throws.
            id = R.id.diesele_pump_name_tv;
            TextView dieselePumpNameTv = rootView.findViewById(id);
            if (dieselePumpNameTv == null) {
                break missingId;
            }

            id = R.id.edit_button;
            MaterialRippleLayout editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.end_location_tv;
            TextView endLocationTv = rootView.findViewById(id);
            if (endLocationTv == null) {
                break missingId;
            }

            id = R.id.end_time_dot;
            // Fetched as View, the least specific type, so any view class under this id passes;
            // the other lookups assign to narrower types and would fail with ClassCastException if
            // the XML used an unrelated class.
            View endTimeDot = rootView.findViewById(id);
            if (endTimeDot == null) {
                break missingId;
            }

            id = R.id.expenses_amount_tv;
            TextView expensesAmountTv = rootView.findViewById(id);
            if (expensesAmountTv == null) {
                break missingId;
            }

            id = R.id.expenses_date_tv;
            TextView expensesDateTv = rootView.findViewById(id);
            if (expensesDateTv == null) {
                break missingId;
            }

            id = R.id.fuel_quantity_tv;
            TextView fuelQuantityTv = rootView.findViewById(id);
            if (fuelQuantityTv == null) {
                break missingId;
            }

            id = R.id.km_reading_tv;
            TextView kmReadingTv = rootView.findViewById(id);
            if (kmReadingTv == null) {
                break missingId;
            }

            // The eight layout_ ids that follow are all fetched as LinearLayout; changing any of
            // them to another ViewGroup class in the XML makes the assignment fail with
            // ClassCastException rather than a null.
            id = R.id.layout_diesel_pump;
            LinearLayout layoutDieselPump = rootView.findViewById(id);
            if (layoutDieselPump == null) {
                break missingId;
            }

            id = R.id.layout_expense_amount;
            LinearLayout layoutExpenseAmount = rootView.findViewById(id);
            if (layoutExpenseAmount == null) {
                break missingId;
            }

            id = R.id.layout_expense_date;
            LinearLayout layoutExpenseDate = rootView.findViewById(id);
            if (layoutExpenseDate == null) {
                break missingId;
            }

            id = R.id.layout_fuel_quantity;
            LinearLayout layoutFuelQuantity = rootView.findViewById(id);
            if (layoutFuelQuantity == null) {
                break missingId;
            }

            id = R.id.layout_km_reading;
            LinearLayout layoutKmReading = rootView.findViewById(id);
            if (layoutKmReading == null) {
                break missingId;
            }

            id = R.id.layout_payment_method;
            LinearLayout layoutPaymentMethod = rootView.findViewById(id);
            if (layoutPaymentMethod == null) {
                break missingId;
            }

            id = R.id.layout_rate;
            LinearLayout layoutRate = rootView.findViewById(id);
            if (layoutRate == null) {
                break missingId;
            }

            id = R.id.layout_reference_number;
            LinearLayout layoutReferenceNumber = rootView.findViewById(id);
            if (layoutReferenceNumber == null) {
                break missingId;
            }

            id = R.id.party_name_tv;
            TextView partyNameTv = rootView.findViewById(id);
            if (partyNameTv == null) {
                break missingId;
            }

            id = R.id.payment_data_tv;
            TextView paymentDataTv = rootView.findViewById(id);
            if (paymentDataTv == null) {
                break missingId;
            }

            id = R.id.payment_method_tv;
            TextView paymentMethodTv = rootView.findViewById(id);
            if (paymentMethodTv == null) {
                break missingId;
            }

            id = R.id.rate_per_liter_tv;
            TextView ratePerLiterTv = rootView.findViewById(id);
            if (ratePerLiterTv == null) {
                break missingId;
            }

            // This id is camelCase, unlike the rest, yet it still sorts between rate_per_liter_tv
            // and start_location_tv, so the alphabetical order holds.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_location_tv;
            TextView startLocationTv = rootView.findViewById(id);
            if (startLocationTv == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = rootView.findViewById(id);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.tip_card;
            MaterialCardView tipCard = rootView.findViewById(id);
            if (tipCard == null) {
                break missingId;
            }

            // title_tv and btn_save are also ids used by the fuel card pin binding; each bind
            // searches only the root it is given, so the two screens do not interfere.
            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.truck_number_tv;
            TextView truckNumberTv = rootView.findViewById(id);
            if (truckNumberTv == null) {
                break missingId;
            }

            id = R.id.tv_hidden_load_count;
            TextView tvHiddenLoadCount = rootView.findViewById(id);
            if (tvHiddenLoadCount == null) {
                break missingId;
            }

            id = R.id.tv_reference_label;
            TextView tvReferenceLabel = rootView.findViewById(id);
            if (tvReferenceLabel == null) {
                break missingId;
            }

            // Last lookup; on success the method has made 34 findViewById calls, one per child
            // field, before any object is built.
            id = R.id.tv_view_trip;
            TextView tvViewTrip = rootView.findViewById(id);
            if (tvViewTrip == null) {
                break missingId;
            }

            // Arguments must stay in constructor order; many share the TextView or LinearLayout
            // type, so a swapped pair still compiles but stores references in the wrong fields,
            // and the cast needs the root to be a FrameLayout.
            return new FragmentViewFuelExpensesBinding((FrameLayout) rootView, attachmentsTv, btnSave, currentTipLayout,
                    customFields, deleteButton, dieselePumpNameTv, editButton, endLocationTv, endTimeDot,
                    expensesAmountTv, expensesDateTv, fuelQuantityTv, kmReadingTv, layoutDieselPump,
                    layoutExpenseAmount, layoutExpenseDate, layoutFuelQuantity, layoutKmReading,
                    layoutPaymentMethod, layoutRate, layoutReferenceNumber, partyNameTv, paymentDataTv,
                    paymentMethodTv, ratePerLiterTv, recyclerView, startLocationTv, startTimeTv,
                    tipCard, titleTv, truckNumberTv, tvHiddenLoadCount, tvReferenceLabel, tvViewTrip);
        }
        // getResourceName yields the package:type/entry form, so a missing tv_view_trip gives a
        // message ending in the package name followed by :id/tv_view_trip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
