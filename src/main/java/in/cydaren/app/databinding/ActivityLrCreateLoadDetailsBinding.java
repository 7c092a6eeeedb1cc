/*
 * Wraps the views of the activity_lr_create_load_details layout in one object whose public final
 * fields point at 36 child views found by id. Both inflate overloads lead to bind, which looks up
 * each id under the root and only then calls the private constructor. An instance therefore exists
 * only when every looked-up view was found. A missing view aborts bind with a NullPointerException
 * naming the first absent id in lookup order. The object keeps no state beyond these references
 * and the root LinearLayout returned by getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * Final, and built only through the static factories because the constructor is private, so every
 * field filled from a lookup is non-null by the time a caller can reach it.
 */
public final class ActivityLrCreateLoadDetailsBinding implements ViewBinding {
    /**
     * Holds the view handed to bind, as a LinearLayout; the cast in bind fails if the layout's
     * root is some other type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like each view field below, this is set once from the view whose snake_case id matches (here
     * agnet_freight_rb) and is never reassigned, so it stays tied to the view tree it was bound
     * from.
     */
    @NonNull
    public final MaterialRadioButton agnetFreightRb;

    @NonNull
    public final MaterialRadioButton agnetGstPaidRb;

    @NonNull
    public final CustomEditTextNew bagsCountEt;

    @NonNull
    public final TextView balancePendingTv;

    @NonNull
    public final LinearLayout billingDetailsLayout;

    @NonNull
    public final TextView billingDetailsTv;

    @NonNull
    public final TextView billingTypeTv;

    @NonNull
    public final TextView billingUnitCostTv;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialRadioButton consigneeFreightRb;

    @NonNull
    public final MaterialRadioButton consigneeGstPaidRb;

    @NonNull
    public final MaterialRadioButton consignorFreightRb;

    @NonNull
    public final MaterialRadioButton consignorGstPaidRb;

    @NonNull
    public final LinearLayout driverLyt;

    @NonNull
    public final TextView driverNameTv;

    @NonNull
    public final TextView endLocationTv;

    /**
     * Declared as plain View, so any view type under end_time_dot satisfies bind; callers get no
     * type-specific methods without a cast.
     */
    @NonNull
    public final View endTimeDot;

    @NonNull
    public final TextView endTimeTv;

    @NonNull
    public final TextView freightAmountTv;

    @NonNull
    public final RadioGroup freightPaidRadioButtonGroup;

    @NonNull
    public final CustomEditTextNew gsPercentageEt;

    @NonNull
    public final LinearLayout gstPaidByLayout;

    @NonNull
    public final RadioGroup gstPaidByRadioButtonGroup;

    /**
     * Typed as TextView, so the view under info_button must be a TextView or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView infoButton;

    @NonNull
    public final CustomDropDownNew materialCategoryEt;

    @NonNull
    public final LinearLayout partyChanrgesLayout;

    @NonNull
    public final TextView partyNameTv;

    /**
     * Bound from R.id.recyclerView, an id also used by ActivityLrPdfShareBinding; each binding
     * searches only under its own root, so the two do not collide.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startLocationTv;

    @NonNull
    public final TextView startTimeTv;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final NestedScrollView topLayout;

    @NonNull
    public final CustomDropDownNew unitsEt;

    @NonNull
    public final LinearLayout vendorLyt;

    @NonNull
    public final TextView vendorNameTv;

    @NonNull
    public final CustomEditTextNew weightEt;

    /**
     * Only bind calls this, passing arguments in the same order as the parameters; many parameters
     * share a type such as TextView, so a swapped pair would still compile and would cross-wire
     * the fields.
     */
    private ActivityLrCreateLoadDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRadioButton agnetFreightRb,
            @NonNull MaterialRadioButton agnetGstPaidRb, @NonNull CustomEditTextNew bagsCountEt,
            @NonNull TextView balancePendingTv, @NonNull LinearLayout billingDetailsLayout,
            @NonNull TextView billingDetailsTv, @NonNull TextView billingTypeTv,
            @NonNull TextView billingUnitCostTv, @NonNull MaterialButton btnSave,
            @NonNull MaterialRadioButton consigneeFreightRb,
            @NonNull MaterialRadioButton consigneeGstPaidRb,
            @NonNull MaterialRadioButton consignorFreightRb,
            @NonNull MaterialRadioButton consignorGstPaidRb, @NonNull LinearLayout driverLyt,
            @NonNull TextView driverNameTv, @NonNull TextView endLocationTv, @NonNull View endTimeDot,
            @NonNull TextView endTimeTv, @NonNull TextView freightAmountTv,
            @NonNull RadioGroup freightPaidRadioButtonGroup,
            @NonNull CustomEditTextNew gsPercentageEt, @NonNull LinearLayout gstPaidByLayout,
            @NonNull RadioGroup gstPaidByRadioButtonGroup, @NonNull TextView infoButton,
            @NonNull CustomDropDownNew materialCategoryEt,
            @NonNull LinearLayout partyChanrgesLayout, @NonNull TextView partyNameTv,
            @NonNull RecyclerView recyclerView, @NonNull TextView startLocationTv,
            @NonNull TextView startTimeTv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull NestedScrollView topLayout, @NonNull CustomDropDownNew unitsEt,
            @NonNull LinearLayout vendorLyt, @NonNull TextView vendorNameTv,
            @NonNull CustomEditTextNew weightEt) {
        // Plain field stores: no view is touched or configured here, so construction has no side
        // effects on the view tree.
        this.rootView = rootView;
        this.agnetFreightRb = agnetFreightRb;
        this.agnetGstPaidRb = agnetGstPaidRb;
        this.bagsCountEt = bagsCountEt;
        this.balancePendingTv = balancePendingTv;
        this.billingDetailsLayout = billingDetailsLayout;
        this.billingDetailsTv = billingDetailsTv;
        this.billingTypeTv = billingTypeTv;
        this.billingUnitCostTv = billingUnitCostTv;
        this.btnSave = btnSave;
        this.consigneeFreightRb = consigneeFreightRb;
        this.consigneeGstPaidRb = consigneeGstPaidRb;
        this.consignorFreightRb = consignorFreightRb;
        this.consignorGstPaidRb = consignorGstPaidRb;
        this.driverLyt = driverLyt;
        this.driverNameTv = driverNameTv;
        this.endLocationTv = endLocationTv;
        this.endTimeDot = endTimeDot;
        this.endTimeTv = endTimeTv;
        this.freightAmountTv = freightAmountTv;
        this.freightPaidRadioButtonGroup = freightPaidRadioButtonGroup;
        this.gsPercentageEt = gsPercentageEt;
        this.gstPaidByLayout = gstPaidByLayout;
        this.gstPaidByRadioButtonGroup = gstPaidByRadioButtonGroup;
        this.infoButton = infoButton;
        this.materialCategoryEt = materialCategoryEt;
        this.partyChanrgesLayout = partyChanrgesLayout;
        this.partyNameTv = partyNameTv;
        this.recyclerView = recyclerView;
        this.startLocationTv = startLocationTv;
        this.startTimeTv = startTimeTv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topLayout = topLayout;
        this.unitsEt = unitsEt;
        this.vendorLyt = vendorLyt;
        this.vendorNameTv = vendorNameTv;
        this.weightEt = weightEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same instance bind received, so repeated calls hand back one view rather
        // than inflating a new one.
        return rootView;
    }

    @NonNull
    public static ActivityLrCreateLoadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and the
        // root's layout_ attributes are dropped; attaching is off because there is nothing to
        // attach to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLrCreateLoadDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false while still passing parent. The parent supplies
        // LayoutParams for the root, but the returned view is the layout root itself rather than
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_lr_create_load_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is already added, so when a view is missing the exception
        // leaves the inflated root attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLrCreateLoadDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // The normal path returns from inside this labeled block; the statements after it run only
        // when a break leaves early, and id then names the view that failed.
        missingId: {
            // Set before each lookup, not after, so at a break id holds the view just found absent
            // rather than the previous one. Lookups run in alphabetical order of id name, so the
            // reported id is the alphabetically first missing one, not the first in the layout.
            id = R.id.agnet_freight_rb;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id. The generic result is cast to the declared type on assignment, so a view of
            // another type throws ClassCastException here instead of reaching the null check.
            MaterialRadioButton agnetFreightRb = rootView.findViewById(R.id.agnet_freight_rb);
            if (agnetFreightRb == null) {
                break missingId;
            }

            id = R.id.agnet_gst_paid_rb;
            MaterialRadioButton agnetGstPaidRb = rootView.findViewById(R.id.agnet_gst_paid_rb);
            if (agnetGstPaidRb == null) {
                break missingId;
            }

            id = R.id.bags_count_et;
            CustomEditTextNew bagsCountEt = rootView.findViewById(R.id.bags_count_et);
            if (bagsCountEt == null) {
                break missingId;
            }

            id = R.id.balance_pending_tv;
            TextView balancePendingTv = rootView.findViewById(R.id.balance_pending_tv);
            if (balancePendingTv == null) {
                break missingId;
            }

            id = R.id.billing_details_layout;
            LinearLayout billingDetailsLayout = rootView.findViewById(R.id.billing_details_layout);
            if (billingDetailsLayout == null) {
                break missingId;
            }

            id = R.id.billing_details_tv;
            TextView billingDetailsTv = rootView.findViewById(R.id.billing_details_tv);
            if (billingDetailsTv == null) {
                break missingId;
            }

            id = R.id.billing_type_tv;
            TextView billingTypeTv = rootView.findViewById(R.id.billing_type_tv);
            if (billingTypeTv == null) {
                break missingId;
            }

            id = R.id.billing_unit_cost_tv;
            TextView billingUnitCostTv = rootView.findViewById(R.id.billing_unit_cost_tv);
            if (billingUnitCostTv == null) {
                break missingId;
            }

            // Worked case: if the eight views above were found and btn_save is absent, id holds
            // R.id.btn_save when the break runs, the remaining 27 lookups are skipped, and the
            // message ends with id/btn_save.
            id = R.id.btn_save;
            MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.consignee_freight_rb;
            MaterialRadioButton consigneeFreightRb = rootView.findViewById(R.id.consignee_freight_rb);
            if (consigneeFreightRb == null) {
                break missingId;
            }

            id = R.id.consignee_gst_paid_rb;
            MaterialRadioButton consigneeGstPaidRb = rootView.findViewById(R.id.consignee_gst_paid_rb);
            if (consigneeGstPaidRb == null) {
                break missingId;
            }

            id = R.id.consignor_freight_rb;
            MaterialRadioButton consignorFreightRb = rootView.findViewById(R.id.consignor_freight_rb);
            if (consignorFreightRb == null) {
                break missingId;
            }

            id = R.id.consignor_gst_paid_rb;
            MaterialRadioButton consignorGstPaidRb = rootView.findViewById(R.id.consignor_gst_paid_rb);
            if (consignorGstPaidRb == null) {
                break missingId;
            }

            id = R.id.driver_lyt;
            LinearLayout driverLyt = rootView.findViewById(R.id.driver_lyt);
            if (driverLyt == null) {
                break missingId;
            }

            id = R.id.driver_name_tv;
            TextView driverNameTv = rootView.findViewById(R.id.driver_name_tv);
            if (driverNameTv == null) {
                break missingId;
            }

            id = R.id.end_location_tv;
            TextView endLocationTv = rootView.findViewById(R.id.end_location_tv);
            if (endLocationTv == null) {
                break missingId;
            }

            id = R.id.end_time_dot;
            View endTimeDot = rootView.findViewById(R.id.end_time_dot);
            if (endTimeDot == null) {
                break missingId;
            }

            id = R.id.end_time_tv;
            TextView endTimeTv = rootView.findViewById(R.id.end_time_tv);
            if (endTimeTv == null) {
                break missingId;
            }

            id = R.id.freight_amount_tv;
            TextView freightAmountTv = rootView.findViewById(R.id.freight_amount_tv);
            if (freightAmountTv == null) {
                break missingId;
            }

            id = R.id.freight_paid_radio_button_group;
            // A RadioGroup is only checked for presence; which radio buttons sit inside it is set
            // by the layout, not by this binding.
            RadioGroup freightPaidRadioButtonGroup = rootView.findViewById(R.id.freight_paid_radio_button_group);
            if (freightPaidRadioButtonGroup == null) {
                break missingId;
            }

            id = R.id.gs_percentage_et;
            CustomEditTextNew gsPercentageEt = rootView.findViewById(R.id.gs_percentage_et);
            if (gsPercentageEt == null) {
                break missingId;
            }

            id = R.id.gst_paid_by_layout;
            LinearLayout gstPaidByLayout = rootView.findViewById(R.id.gst_paid_by_layout);
            if (gstPaidByLayout == null) {
                break missingId;
            }

            id = R.id.gst_paid_by_radio_button_group;
            RadioGroup gstPaidByRadioButtonGroup = rootView.findViewById(R.id.gst_paid_by_radio_button_group);
            if (gstPaidByRadioButtonGroup == null) {
                break missingId;
            }

            id = R.id.info_button;
            TextView infoButton = rootView.findViewById(R.id.info_button);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.material_category_et;
            CustomDropDownNew materialCategoryEt = rootView.findViewById(R.id.material_category_et);
            if (materialCategoryEt == null) {
                break missingId;
            }

            id = R.id.party_chanrges_layout;
            LinearLayout partyChanrgesLayout = rootView.findViewById(R.id.party_chanrges_layout);
            if (partyChanrgesLayout == null) {
                break missingId;
            }

            id = R.id.party_name_tv;
            TextView partyNameTv = rootView.findViewById(R.id.party_name_tv);
            if (partyNameTv == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_location_tv;
            TextView startLocationTv = rootView.findViewById(R.id.start_location_tv);
            if (startLocationTv == null) {
                break missingId;
            }

            id = R.id.start_time_tv;
            TextView startTimeTv = rootView.findViewById(R.id.start_time_tv);
            if (startTimeTv == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            // topLayout and swipeRefreshLayout are looked up independently; any nesting between
            // them comes from the layout, and bind only requires that both exist somewhere under
            // the root.
            NestedScrollView topLayout = rootView.findViewById(R.id.top_layout);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.units_et;
            // unitsEt and materialCategoryEt share the CustomDropDownNew type, so if the layout
            // swapped their ids both lookups would still pass and the fields would point at each
            // other's views.
            CustomDropDownNew unitsEt = rootView.findViewById(R.id.units_et);
            if (unitsEt == null) {
                break missingId;
            }

            id = R.id.vendor_lyt;
            LinearLayout vendorLyt = rootView.findViewById(R.id.vendor_lyt);
            if (vendorLyt == null) {
                break missingId;
            }

            id = R.id.vendor_name_tv;
            TextView vendorNameTv = rootView.findViewById(R.id.vendor_name_tv);
            if (vendorNameTv == null) {
                break missingId;
            }

            id = R.id.weight_et;
            // Last lookup: if only weight_et is missing, all 35 earlier views are found first and
            // the error names weight_et.
            CustomEditTextNew weightEt = rootView.findViewById(R.id.weight_et);
            if (weightEt == null) {
                break missingId;
            }

            // Reached only when all 36 lookups succeed. The cast of rootView to LinearLayout is
            // the last check, so a root of another type throws ClassCastException after every
            // child was already found.
            return new ActivityLrCreateLoadDetailsBinding((LinearLayout) rootView, agnetFreightRb,
                    agnetGstPaidRb, bagsCountEt, balancePendingTv, billingDetailsLayout,
                    billingDetailsTv, billingTypeTv, billingUnitCostTv, btnSave,
                    consigneeFreightRb, consigneeGstPaidRb, consignorFreightRb, consignorGstPaidRb,
                    driverLyt, driverNameTv, endLocationTv, endTimeDot, endTimeTv, freightAmountTv,
                    freightPaidRadioButtonGroup, gsPercentageEt, gstPaidByLayout,
                    gstPaidByRadioButtonGroup, infoButton, materialCategoryEt, partyChanrgesLayout,
                    partyNameTv, recyclerView, startLocationTv, startTimeTv, swipeRefreshLayout,
                    topLayout, unitsEt, vendorLyt, vendorNameTv, weightEt);
        }
        // getResourceName returns the full name in package:type/entry form, so the message shows
        // the id's XML name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, because the return type and every field are annotated
        // @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
