/*
 * Shows a single maintenance expense as a read-only bottom sheet. The record, the truck and a
 * SearchInterface callback come in through the three-argument constructor. onCreateView inflates
 * and binds the layout, onViewCreated fills every section from the Expenses object, and onStart
 * resizes the sheet so it opens at the full height of its content. The sheet changes no data
 * itself: Edit and Delete hand off to the SearchInterface owner, and Save only closes the sheet.
 * If the record or its id is missing, the sheet dismisses itself before touching any field.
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
import androidx.fragment.app.DialogFragment;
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

public class FragmentViewMaintenanceBook extends BottomSheetDialogFragment {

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
    @BindView(R.id.km_reading_tv)
    TextView kmReadingTv;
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
    /**
     * Callback into whoever opened the sheet. Delete calls close() and Edit calls search(""), so
     * the opener decides what each action means.
     */
    SearchInterface searchInterface;
    @BindView(R.id.tv_shop_name_label)
    TextView tvShopNameLabel;
    @BindView(R.id.shop_name_tv)
    TextView tvShopName;
    @BindView(R.id.tv_hidden_load_count)
    TextView tvHiddenLoadCount;
    Context context;
    BaseActivity activity;
    /**
     * Set only by the three-argument constructor. The no-argument constructor leaves it null,
     * which makes onViewCreated dismiss the sheet.
     */
    Expenses expenses;
    Truck truck;
    SharedPrefUtils sharedPrefUtils;
    boolean active = true;

    /**
     * Makes the sheet take its content height: the dialog's bottom sheet container is set to
     * WRAP_CONTENT and the parent background is made transparent so the layout's own shape shows.
     * It needs both getDialog() and getView() to exist, which is why it runs from onStart.
     */
    private void scrollAllView() {
        Dialog dialog = getDialog();

        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        dialog.findViewById(R.id.design_bottom_sheet).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        final View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Peek height is set to the full measured height of the content
        view.post(() -> {
            // Inside the post the view has already been measured. Read synchronously on first
            // show, getMeasuredHeight() would still be 0.
            BottomSheetBehavior behavior = (BottomSheetBehavior) ((CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams()).getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    /**
     * Lets the system recreate the fragment. A sheet built this way has no record and closes
     * itself in onViewCreated.
     */
    public FragmentViewMaintenanceBook() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied here, before the dialog is created, so the dialog is built with the
        // custom bottom sheet style.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and bound with ButterKnife, so every @BindView field is set
        // before onViewCreated reads them.
        View view = View.inflate(getContext(), R.layout.fragmnet_view_maintenance_book, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        // The host must be a BaseActivity; any other activity makes this cast throw. The reference
        // is kept for opening trip details later.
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
        // A missing record or id closes the sheet at once and skips all the binding below,
        // including the click listeners.
        if (expenses == null || expenses.getId() == null) {
            dismiss();
            return;
        }
        sharedPrefUtils = SharedPrefUtils.getInstance(context);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs only after the record check, so a sheet that dismissed itself never reaches this
        // call. It passes the screen label, the record, the truck and 0.
        FragmentAddMaintenane.sendEvent("Single Truck View Maintenance Expense", expenses, context, truck, 0);
        // Delete does not remove anything here: it tells the callback to close and then dismisses
        // the sheet.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInterface.close();
                dismiss();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInterface.search("");
                dismiss();
            }
        });
        // The amount is turned into text by string concatenation before it is formatted. A null
        // amount shows "--" instead.
        if (expenses.getAmount() != null) {
            Utils.setPrice(expensesAmountTv, expenses.getAmount() + "", context);
        } else {
            expensesAmountTv.setText("--");
        }

        // A name made only of spaces trims to length 0, counts as missing and shows "--".
        if (expenses.getExpenseName() != null && expenses.getExpenseName().trim().length() > 0) {
            expensesTypeTv.setText(expenses.getExpenseName());
        } else {
            expensesTypeTv.setText("--");
        }

        if (expenses.getKmReading() != null && expenses.getKmReading().trim().length() > 0) {
            // The reading goes through Utils.getPriceWithSymboal and gets " KMs" appended; for
            // example, "12000" becomes that method's result followed by " KMs".
            kmReadingTv.setText(Utils.getPriceWithSymboal(expenses.getKmReading()) + " KMs");
        } else {
            kmReadingTv.setText("--");
        }

        Utils.setTextWithDash(notesTv, expenses.getDescription());
        expensesDateTv.setText(Utils.getDateList(expenses.getExpenseDate()));
        // The click listener is empty, so tapping an attachment does nothing on this sheet.
        CustomImageUploaderAdapter driverScoreImageUploader = new CustomImageUploaderAdapter(context, new ListItemSelection() {
            @Override
            public void selectedPosition(int pos, View view) {

            }
        }, false, true);

        // The attachment heading is shown only when the list has at least one entry; an empty or
        // null list hides it.
        if (expenses.getAttachments() != null && expenses.getAttachments().size() > 0) {
            attachmentsTv.setVisibility(View.VISIBLE);

            if (expenses.getAttachments() != null) {
                BaseUtitlity.setHorizontalLayoutManager(context, recyclerView, driverScoreImageUploader);

                driverScoreImageUploader.setList(expenses.getAttachments());
            }
        } else {
            attachmentsTv.setVisibility(View.GONE);
        }

        if (expenses.getTripInfo() != null) {
            tipCard.setVisibility(View.VISIBLE);
            Utils.setTextWithNA(partyNameTv, expenses.getTripInfo().getPartyName());
            Utils.setTextWithNA(startLocationTv, expenses.getTripInfo().getStartLocation());
            Utils.setTextWithNA(endLocationTv, expenses.getTripInfo().getDestinationLocation());

            // The trip start date is stored as a string and converted to a long before it is
            // formatted, the same way the expense date is.
            startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(expenses.getTripInfo().getStartDate())));
            // Truck info is read only when the trip has it.
            if (expenses.getTruckInfo() != null) {
                Utils.setMultiColorTruckNumber(tvTruckNumber, expenses.getTruckInfo().getVehicleNumber());
            }
            // The card responds to taps only when the journey id is valid; otherwise it is
            // disabled.
            if (StringUtils.isValidString(expenses.getTripInfo().getJourneyId())) {
                tipCard.setEnabled(true);
                tipCard.setOnClickListener(v -> {
                    // The sheet is dismissed first. Trip details then open with the journey id and
                    // load id stored under journeyIdArg and loadIdArg.
                    dismiss();
                    Bundle data = new Bundle();
                    data.putString("journeyIdArg", expenses.getTripInfo().getJourneyId());
                    data.putString("loadIdArg", expenses.getTripInfo().getId());
                    Utils.gotoTripDetails(data, activity, -231);
                });
            }else {
                tipCard.setEnabled(false);
            }
            // Counts the other loads on the trip: a load count of 3 passes "+2" to
            // hidden_loads_template, and a count of 1 or less hides the label.
            if (expenses.getTripInfo().getLoadCount() > 1) {
                tvHiddenLoadCount.setVisibility(View.VISIBLE);
                tvHiddenLoadCount.setText(getString(R.string.hidden_loads_template, "+" + (expenses.getTripInfo().getLoadCount() - 1)));
            } else {
                tvHiddenLoadCount.setVisibility(View.GONE);
            }
        } else {
            tipCard.setVisibility(View.GONE);
        }

        if (expenses.getCustom_fields() != null && expenses.getCustom_fields().size() > 0) {
            customFields.setVisibility(View.VISIBLE);
            // Old rows are removed first, so binding again does not stack duplicate rows.
            customFields.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < expenses.getCustom_fields().size(); i++) {
                // Each row is inflated against the container for layout parameters but left
                // unattached, then added explicitly: one row per custom field, showing its display
                // name and value.
                View customView = inflater.inflate(R.layout.custom_filds_view, customFields, false);
                ((TextView) customView.findViewById(R.id.key_tv)).setText(expenses.getCustom_fields().get(i).getField_display());
                ((TextView) customView.findViewById(R.id.value_tv)).setText(expenses.getCustom_fields().get(i).getField_value());
                customFields.addView(customView);
            }
        } else {
            customFields.setVisibility(View.GONE);
        }

        // The comparison ignores case, so "Credit" or "CREDIT" shows the shop name. A null or any
        // other method hides both the label and the value.
        if (expenses.getPaymentMethod() != null && expenses.getPaymentMethod().equalsIgnoreCase("credit")) {
            tvShopName.setText(expenses.getShopName());
        } else {
            tvShopNameLabel.setVisibility(View.GONE);
            tvShopName.setVisibility(View.GONE);
        }
    }


    private void sendEvent(String type) {
    }

    /**
     * The only way the record, truck and callback reach the sheet. They live in plain fields
     * rather than fragment arguments, so a recreated fragment no longer has them.
     */
    public FragmentViewMaintenanceBook(SearchInterface searchInterface, Expenses expenses, Truck truck) {
        this.expenses = expenses;
        this.searchInterface = searchInterface;
        this.truck = truck;
    }


}
