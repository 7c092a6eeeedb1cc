/*
 * Shows the details of one Expenses record in a bottom sheet and hands edit and delete requests
 * back to the caller. The three-argument constructor supplies the listener, the expense and the
 * truck; the empty constructor leaves expense null, so a sheet built that way dismisses itself in
 * onViewCreated. onViewCreated fills amount, type, notes, date, attachments, trip card, custom
 * fields and shop name from the expense, showing or hiding each section depending on whether its
 * data is present. onStart then sizes the sheet to its content.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class FragmentViewDriverExpenses extends BottomSheetDialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_button)
    MaterialRippleLayout editButton;
    @BindView(R.id.delete_button)
    MaterialRippleLayout deleteButton;
    @BindView(R.id.expenses_type_tv)
    TextView expensesTypeTv;
    @BindView(R.id.expenses_amount_tv)
    TextView expensesAmountTv;
    @BindView(R.id.expenses_date_tv)
    TextView expensesDateTv;
    @BindView(R.id.notes_tv)
    TextView notesTv;
    @BindView(R.id.attachments_tv)
    TextView attachmentsTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.party_name_tv)
    TextView partyNameTv;
    @BindView(R.id.start_location_tv)
    TextView startLocationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;

    @BindView(R.id.end_location_tv)
    TextView endLocationTv;
    @BindView(R.id.end_time_dot)
    View endTimeDot;
    @BindView(R.id.truck_number_tv)
    TextView tvTruckNumber;
    @BindView(R.id.current_tip_layout)
    LinearLayout currentTipLayout;
    @BindView(R.id.tip_card)
    MaterialCardView tipCard;
    @BindView(R.id.custom_fields)
    LinearLayout customFields;
    @BindView(R.id.tv_shop_name_label)
    TextView shopNameLabelTv;
    @BindView(R.id.shop_name_tv)
    TextView shopNameTv;

    @BindView(R.id.tv_hidden_load_count)
    TextView tvHiddenLoadCount;

    Context context;
    BaseActivity activity;
    /**
     * Set only by the three-argument constructor; every field shown in onViewCreated is read from
     * it.
     */
    Expenses expenses;
    /**
     * Receives the edit and delete requests; the sheet itself neither edits nor deletes anything.
     */
    SearchInterface searchListener;
    boolean active = true;
    Truck truck;
    SharedPrefUtils sharedPref;


    public FragmentViewDriverExpenses() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragmnet_view_driver_expenses, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        activity = (BaseActivity) context;
        return view;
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
        sharedPref = SharedPrefUtils.getInstance(context);

        // Stops before any view is filled if there is no expense or it has no id, so the code
        // below can read expenses without null checks on it.
        if (expenses == null || expenses.getId() == null) {
            dismiss();
            return;
        }

        // Reports this view together with the expense and the truck through
        // FragmnetAddDriverExpenses.sendEvent.
        FragmnetAddDriverExpenses.sendEvent("Single Truck View Driver Expense", expenses, context, truck);
        if (StringUtils.isValidString(expenses.getExpenseName())) {
            // The title becomes the expense name, a space and the details string; with a name that
            // is not a valid string the title from the layout stays.
            titleTv.setText(String.format("%1s %2s", expenses.getExpenseName(), getString(R.string.details)));
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is passed to the listener's close and edit to search with an empty
                // string, and both then dismiss the sheet.
                searchListener.close();
                dismiss();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchListener.search("");
                dismiss();
            }
        });

        if (expenses.getAmount() != null) {
            // The amount is turned into a string by concatenation and formatted by Utils.setPrice;
            // a null amount shows "--".
            Utils.setPrice(expensesAmountTv, expenses.getAmount() + "", context);
        } else {
            expensesAmountTv.setText("--");
        }

        // A name that is null, empty or only whitespace, such as "  ", shows "--".
        if (expenses.getExpenseName() != null && expenses.getExpenseName().trim().length() > 0) {
            expensesTypeTv.setText(expenses.getExpenseName());
        } else {
            expensesTypeTv.setText("--");
        }

        Utils.setTextWithDash(notesTv, expenses.getDescription());
        expensesDateTv.setText(Utils.getDateList(expenses.getExpenseDate()));

        // Item taps are ignored through an empty selection listener.
        CustomImageUploaderAdapter mAdapter = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View mainlayout) {
            }
        }, false, true);

        // The label, layout manager and list are set up only when there is at least one
        // attachment; otherwise the label is hidden and the list gets no adapter.
        if (expenses.getAttachments() != null && expenses.getAttachments().size() > 0) {
            attachmentsTv.setVisibility(View.VISIBLE);
            BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, mAdapter);
            if (expenses.getAttachments() != null)
                mAdapter.setList(expenses.getAttachments());
        } else {
            attachmentsTv.setVisibility(View.GONE);
        }

        // The trip card shows only when the expense carries trip info; otherwise it is hidden.
        if (expenses.getTripInfo() != null) {
            tipCard.setVisibility(View.VISIBLE);
            Utils.setTextWithNA(partyNameTv, expenses.getTripInfo().getPartyName());
            Utils.setTextWithNA(startLocationTv, expenses.getTripInfo().getStartLocation());
            Utils.setTextWithNA(endLocationTv, expenses.getTripInfo().getDestinationLocation());
            // The start date arrives as a string and is converted to a long before
            // Utils.getDateList formats it.
            startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(expenses.getTripInfo().getStartDate())));
            // Truck info is read only when the trip has it.
            if (expenses.getTruckInfo() != null) {
                Utils.setMultiColorTruckNumber(tvTruckNumber, expenses.getTruckInfo().getVehicleNumber());
            }

            // Only a trip with a valid journey id makes the card clickable; a tap dismisses the
            // sheet and opens trip details with the journey id and load id.
            if (StringUtils.isValidString(expenses.getTripInfo().getJourneyId())) {
                tipCard.setEnabled(true);
                tipCard.setOnClickListener(view1 -> {
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("journeyIdArg", expenses.getTripInfo().getJourneyId());
                    bundle.putString("loadIdArg", expenses.getTripInfo().getId());
                    Utils.gotoTripDetails(bundle, activity, -231);
                });
            } else {
                // Disabled here, and no listener is set, so the card does not react to taps.
                tipCard.setEnabled(false);
            }

            // Loads after the first are shown as a count: a load count of 3 passes "+2" to the
            // template, while 1 or less hides the label.
            if (expenses.getTripInfo().getLoadCount() > 1) {
                tvHiddenLoadCount.setVisibility(View.VISIBLE);
                tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template, ("+" + (expenses.getTripInfo().getLoadCount() - 1))));
            } else {
                tvHiddenLoadCount.setVisibility(View.GONE);
            }
        } else {
            tipCard.setVisibility(View.GONE);
        }
        if (expenses.getCustom_fields() != null && expenses.getCustom_fields().size() > 0) {
            customFields.setVisibility(View.VISIBLE);
            // Old rows are removed first so that running this again does not leave duplicate rows.
            customFields.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < expenses.getCustom_fields().size(); i++) {
                // Inflated with attachToRoot false so it takes the container's layout params and
                // is then added explicitly, giving one key and value row per custom field, in list
                // order.
                View customLayout = inflater.inflate(R.layout.custom_filds_view, customFields, false);
                TextView tv = customLayout.findViewById(R.id.key_tv);
                tv.setText(expenses.getCustom_fields().get(i).getField_display());
                TextView value = customLayout.findViewById(R.id.value_tv);
                value.setText(expenses.getCustom_fields().get(i).getField_value());
                customFields.addView(customLayout);
            }
        } else {
            customFields.setVisibility(View.GONE);
        }

        // The shop name shows only when the payment method equals "credit", ignoring case; in that
        // case the label and value keep their layout visibility.
        if (expenses.getPaymentMethod() != null && expenses.getPaymentMethod().equalsIgnoreCase("credit")) {
            shopNameTv.setText(expenses.getShopName());
        } else {
            shopNameLabelTv.setVisibility(View.GONE);
            shopNameTv.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same sizing as the report sheet: wrap-content height, a transparent parent and,
     * after layout, a peek height equal to the measured content height.
     */
    private void scrollAllView() {
        final Dialog dialog = getDialog();
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = dialog.findViewById(com.cashfree.pg.R.id.design_bottom_sheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set once the sheet has been measured
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) params.getBehavior();
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * This constructor supplies the data; onViewCreated dismisses the sheet when the expense is
     * null or has no id.
     */
    public FragmentViewDriverExpenses(SearchInterface searchListener, Expenses expenses, Truck truck) {
        this.expenses = expenses;
        this.searchListener = searchListener;
        this.truck = truck;
    }

    private void sendEvent(String location) {
    }

}
