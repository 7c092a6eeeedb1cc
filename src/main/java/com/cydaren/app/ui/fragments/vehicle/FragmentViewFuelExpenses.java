/*
 * Shows one fuel expense in a bottom sheet and hands edit and delete requests back to the caller.
 * The sheet lists amount, fuel quantity, rate, km reading, payment details and attachments, plus
 * an optional linked trip and any custom fields. One of two constructors stores the expense, the
 * callback, the truck and, optionally, a read-only flag. onCreateView inflates and binds the
 * layout, onViewCreated closes the sheet when the expense or its id is absent and otherwise fills
 * the views and wires the buttons, and onStart sizes the sheet to its content once the dialog
 * exists.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.adapters.vehicle.CustomImageUploaderAdapter;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.interfaces.SearchInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class FragmentViewFuelExpenses extends BottomSheetDialogFragment {
    @BindView(R.id.expenses_amount_tv)
    TextView expensesAmountTv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.diesele_pump_name_tv)
    TextView dieselePumpNameTv;

    @BindView(R.id.payment_method_tv)
    TextView paymentMethodTv;

    @BindView(R.id.fuel_quantity_tv)
    TextView fuelQuantityTv;

    @BindView(R.id.rate_per_liter_tv)
    TextView ratePerLiterTv;

    @BindView(R.id.payment_data_tv)
    TextView paymentDataTv;

    @BindView(R.id.expenses_date_tv)
    TextView expensesDateTv;

    @BindView(R.id.attachments_tv)
    TextView attachmentsTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_save)
    MaterialButton btnSave;

    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;

    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.tv_reference_label)
    TextView tvReferenceLabel;

    @BindView(R.id.custom_fields)
    LinearLayout customFields;

    @BindView(R.id.layout_reference_number)
    LinearLayout layoutReferenceNumber;

    @BindView(R.id.layout_km_reading)
    LinearLayout layoutKmReading;

    @BindView(R.id.layout_fuel_quantity)
    LinearLayout layoutFuelQuantity;

    @BindView(R.id.layout_diesel_pump)
    LinearLayout layoutDieselPump;

    @BindView(R.id.layout_rate)
    LinearLayout layoutRate;

    @BindView(R.id.km_reading_tv)
    TextView kmReadingTv;

    @BindView(R.id.layout_payment_method)
    LinearLayout layoutPaymentMethod;

    @BindView(R.id.tip_card)
    MaterialCardView tipCard;
    @BindView(R.id.current_tip_layout)
    LinearLayout currentTipLayout;

    @BindView(R.id.party_name_tv)
    TextView partyNameTv;

    @BindView(R.id.truck_number_tv)
    TextView tvTruckNumber;

    @BindView(R.id.start_location_tv)
    TextView startLocationTv;

    @BindView(R.id.end_location_tv)
    TextView endLocationTv;

    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    @BindView(R.id.end_time_dot)
    View endTimeDot;

    @BindView(R.id.tv_hidden_load_count)
    TextView tvHiddenLoadCount;

    BaseActivity activity;
    Context context;
    SharedPrefUtils prefUtils;
    Expenses expense;
    /**
     * active starts true and is set false in onDestroy; readOnly is set only by the four-argument
     * constructor and hides edit and delete.
     */
    boolean active = true, readOnly = false;
    SearchInterface searchCallback;
    /**
     * Used here only as an argument to the event sent from onViewCreated.
     */
    Truck truck;

    public FragmentViewFuelExpenses() {
    }


    /**
     * Same sizing as the EMI sheet: a translucent status bar, a bottom-sheet frame that wraps its
     * content, a transparent parent, and after layout a peek height equal to the measured content
     * height, so the sheet opens at full height.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set to the measured content height once layout is done
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            int bottomSheetViewHeight = view.getMeasuredHeight();
            behavior.setPeekHeight(bottomSheetViewHeight);
        });
    }

    /**
     * Only a credit payment changes the reference row. Its label becomes the shop-name string and
     * its value becomes the shop name, replacing the payment data set earlier. Any other method
     * leaves both unchanged. The caller must check the method for null, because equalsIgnoreCase
     * is called on it.
     */
    private void setPaymentMethod(Expenses expenses) {
        if (expenses.getPaymentMethod().equalsIgnoreCase("credit")) {
            tvReferenceLabel.setText(R.string.shop_name_label);
            paymentDataTv.setText(expenses.getShopName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here because setStyle only affects a dialog created after the call.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle saveInstanceState) {
        View v = View.inflate(getContext(), R.layout.fragment_view_fuel_expenses, null);
        ButterKnife.bind(this, v);
        context = getActivity();
        // The host must be a BaseActivity; the trip card's click handler later passes this
        // activity to Utils.gotoTripDetails.
        activity = (BaseActivity) context;
        return v;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;

    }


    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This check runs before any view is touched. A sheet recreated by the framework through
        // the no-argument constructor, or an expense with no id, closes here instead of failing on
        // the reads below.
        if (expense == null || expense.getId() == null) {
            dismiss();
            return;
        }
        prefUtils = SharedPrefUtils.getInstance(context);
        // Sends the view event with the expense and the truck each time the view is created.
        FragmnetAddDriverExpenses.sendEvent("Single Truck View Fuel Expense", expense, context, truck);

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCallback.close();
                dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCallback.search("");
                dismiss();
            }
        });
        // A null amount shows as two dashes.
        if (expense.getAmount() != null) {
            Utils.setPrice(expensesAmountTv, expense.getAmount() + "", context);
        } else {
            expensesAmountTv.setText("--");
        }
        // Quantity, rate and km reading follow one rule. A non-blank string is formatted and
        // shown; null, empty or whitespace-only hides the whole row and puts two dashes in the
        // value. For example, a quantity of "40" shows as the formatted number followed by " L".
        if (expense.getFuelQuantity() != null && expense.getFuelQuantity().trim().length() > 0) {
            fuelQuantityTv.setText(Utils.getPriceWithSymboal(expense.getFuelQuantity()) + " L");
        } else {
            layoutFuelQuantity.setVisibility(View.GONE);
            fuelQuantityTv.setText("--");
        }
        if (expense.getRatePerLitre() != null && expense.getRatePerLitre().trim().length() > 0) {
            Utils.setPrice(ratePerLiterTv, expense.getRatePerLitre(), context);
        } else {
            layoutRate.setVisibility(View.GONE);
            ratePerLiterTv.setText("--");
        }
        if (expense.getKmReading() != null && expense.getKmReading().trim().length() > 0) {
            kmReadingTv.setText(Utils.getPriceWithSymboal(expense.getKmReading()) + " KMs");
        } else {
            layoutKmReading.setVisibility(View.GONE);
            kmReadingTv.setText("--");
        }

        // These three are passed straight to Utils.setTextWithNA; paymentDataTv may then be
        // overwritten by setPaymentMethod below.
        Utils.setTextWithNA(paymentMethodTv, expense.getPaymentMethod());
        Utils.setTextWithNA(dieselePumpNameTv, expense.getBunkName());
        Utils.setTextWithNA(paymentDataTv, expense.getPaymentData());



        expensesDateTv.setText(Utils.getDateList(expense.getExpenseDate()));

        // The null check guards the equalsIgnoreCase call in setPaymentMethod. It runs after the
        // payment data is set, so a credit payment's shop name takes its place.
        if (expense.getPaymentMethod() != null) {
            setPaymentMethod(expense);
        }
        CustomImageUploaderAdapter imageUploaderAdapter = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int postion, View view) {

            }
        }, false, true);
        // The layout manager and adapter are attached even when there are no attachments, leaving
        // the list set up but empty.
        BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, imageUploaderAdapter);
        if (expense.getAttachments() != null && expense.getAttachments().size() > 0) {
            attachmentsTv.setVisibility(View.VISIBLE);

            if (expense.getAttachments() != null) {
                BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, imageUploaderAdapter);
                imageUploaderAdapter.setList(expense.getAttachments());
            }
        } else {
            attachmentsTv.setVisibility(View.GONE);
        }
        // The trip card is shown only when the expense has trip info. The truck number inside it
        // is filled only when truck info is also present; otherwise the view keeps its layout
        // text.
        if (expense.getTripInfo() != null) {
            tipCard.setVisibility(View.VISIBLE);
            Utils.setTextWithNA(partyNameTv, expense.getTripInfo().getPartyName());
            Utils.setTextWithNA(startLocationTv, expense.getTripInfo().getStartLocation());
            Utils.setTextWithNA(endLocationTv, expense.getTripInfo().getDestinationLocation());
            // The trip start date string is converted to a long before it is formatted.
            startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(expense.getTripInfo().getStartDate())));
            // Truck info is read only when the trip has it.
            if (expense.getTruckInfo() != null) {
                Utils.setMultiColorTruckNumber(tvTruckNumber, expense.getTruckInfo().getVehicleNumber());
            }
            // The card is clickable only with a valid journey id. A tap closes this sheet and
            // opens trip details with the journey id and the trip's id as the load id, passing
            // -231 through as given.
            if (StringUtils.isValidString(expense.getTripInfo().getJourneyId())) {
                tipCard.setEnabled(true);
                tipCard.setOnClickListener(view1 -> {
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("journeyIdArg", expense.getTripInfo().getJourneyId());
                    bundle.putString("loadIdArg", expense.getTripInfo().getId());
                    Utils.gotoTripDetails(bundle, activity, -231);

                });
            } else {
                tipCard.setEnabled(false);
            }
            // With more than one load, the badge shows the extra count: a load count of 3 gives
            // the template "+2". A count of 1 or less hides the badge.
            if (expense.getTripInfo().getLoadCount() > 1) {
                tvHiddenLoadCount.setVisibility(View.VISIBLE);
                tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template, "+" + (expense.getTripInfo().getLoadCount() - 1)));

            } else {
                tvHiddenLoadCount.setVisibility(View.GONE);
            }
        } else {
            tipCard.setVisibility(View.GONE);
        }

        if (expense.getCustom_fields() != null && expense.getCustom_fields().size() > 0) {

            customFields.setVisibility(View.VISIBLE);
            // Old rows are removed before the loop, so the container holds only the rows for the
            // current list.
            customFields.removeAllViews();
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
            // Each entry must be a VehicleAttribute, or reading it throws; one key and value row is
            // added for each field.
            for (int i = 0; i < expense.getCustom_fields().size(); i++) {
                // Inflated with the container as parent so its layout params resolve, but not
                // attached; addView below attaches it.
                View view1 = inflater.inflate(R.layout.custom_filds_view, customFields, false);
                TextView tv = view1.findViewById(R.id.key_tv);
                tv.setText(expense.getCustom_fields().get(i).getField_display());
                TextView value = view1.findViewById(R.id.value_tv);
                value.setText(expense.getCustom_fields().get(i).getField_value());
                customFields.addView(view1);
            }

        } else {
            customFields.setVisibility(View.GONE);
        }
        // Read-only mode hides edit and delete after they are wired, so their listeners are set
        // but cannot be reached.
        if (readOnly) {
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
    }

    /**
     * Editable sheet; readOnly keeps its default of false.
     */
    public FragmentViewFuelExpenses(SearchInterface searchInterface, Expenses expenses, Truck truck) {

        this.expense = expenses;
        this.searchCallback = searchInterface;
        this.truck = truck;
    }

    /**
     * Same as the three-argument constructor, plus the flag that hides edit and delete.
     */
    public FragmentViewFuelExpenses(SearchInterface searchInterface, Expenses expenses, Truck truck,
                                    boolean readOnly) {
        this.expense = expenses;
        this.searchCallback = searchInterface;
        this.truck = truck;
        this.readOnly = readOnly;

    }


    private void sendEvent(String event) {
    }

}
