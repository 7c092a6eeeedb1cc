/*
 * Lets the user pick parties from a list in a bottom sheet and hands the chosen ids back through a
 * callback. The caller supplies the full party list, the ids already chosen and the callback.
 * onViewCreated builds the adapter on a copy of those ids, so the caller's list is not handed to
 * the adapter; Save reports the adapter's selection instead. A search box narrows the rows by
 * name. A select-all button toggles every party at once and relabels itself through setSelectALL.
 * Closing with the clear button reports nothing.
 */
package com.cydaren.app.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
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
import com.cydaren.app.adapters.CustomerSelectionFragmentAdapter;
import com.cydaren.app.datamodels.Customer;
import com.cydaren.app.interfaces.SelectCustomersInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;

import in.cydaren.app.R;

import java.util.ArrayList;

public class FragmentSelectParties extends BottomSheetDialogFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.clear_b)
    MaterialRippleLayout clearB;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_save)
    MaterialButton btnSave;
    @BindView(R.id.frame_fragment)
    RelativeLayout frameFragment;
    @BindView(R.id.search_rt)
    EditText searchRt;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_all_b)
    MaterialRippleLayout selectAllB;

    /**
     * The full list from the caller. Search and select-all always read from this list, not from
     * the filtered one.
     */
    ArrayList<Customer> customers;
    /**
     * The rows currently given to the adapter: a copy of customers, or of the search results while
     * search text is present.
     */
    ArrayList<Customer> filteredCustomers;

    ArrayList<Customer> searchResults;
    /**
     * Starts as the caller's ids and is replaced by the adapter's list when Save is pressed.
     */
    ArrayList<Long> selectedIds;
    CustomerSelectionFragmentAdapter adapter;
    SelectCustomersInterface callback;
    Context hostContext;
    BaseActivity activity;
    /**
     * When true, the title and search hint use the vendor strings instead of the layout's
     * defaults.
     */
    boolean vendorMode;

    /**
     * The one Android uses to put the sheet back after a recreate (the phone turned): its parties,
     * selection and callback were the caller's, so the sheet closes; the caller's Parties button
     * opens it again.
     */
    public FragmentSelectParties() {
    }

    /**
     * Needs both the dialog and the view, so it is called from onStart. The posted block runs
     * after layout, when the measured height is real, and sets the peek height to the whole sheet.
     */
    private void scrollAllView() {
        Dialog d = getDialog();
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        View view = getView();
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        view.post(() -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet recreated by Android has no callback, so it closes at once; onViewCreated then
        // skips all setup.
        if (callback == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_select_parties, null);
        ButterKnife.bind(this, view);
        // hostContext is the activity, and the cast means the host must be a BaseActivity.
        hostContext = getActivity();
        activity = (BaseActivity) hostContext;
        return view;
    }

    public FragmentSelectParties(ArrayList<Customer> customers, ArrayList<Long> selectedIds, SelectCustomersInterface callback, boolean vendorMode) {
        this.selectedIds = selectedIds;
        this.customers = customers;
        this.callback = callback;
        this.vendorMode = vendorMode;
    }

    @Override
    public void onStart() {
        super.onStart();
        scrollAllView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Put back by Android without the caller's data, the sheet is closing (see onCreate).
        if (callback == null) {
            return;
        }

        // The adapter gets a new list holding the selected ids, so ticks discarded with the clear
        // button are never written into the list the caller passed. The fragment itself is passed
        // to the adapter as well.
        adapter = new CustomerSelectionFragmentAdapter(hostContext, new ArrayList<>(selectedIds), FragmentSelectParties.this);


        // The adapter is handed a copy, so replacing its rows never changes customers.
        filteredCustomers = new ArrayList<>(customers);
        adapter.setCustomersList(filteredCustomers);
        BaseUtitlity.setVerticalLayoutManager(hostContext, recyclerView, adapter);

        btnSave.setEnabled(true);

        if (vendorMode) {
            titleTv.setText(hostContext.getResources().getString(R.string.vendors));
            searchRt.setHint(hostContext.getResources().getString(R.string.search_vendors));
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect selected customer IDs from the adapter
                selectedIds = adapter.selectedCustomerIds;

                // The callback receives the adapter's own list, not a copy. It is called before
                // dismiss, while the fragment is still attached.
                callback.customers(selectedIds);

                // Dismiss the fragment
                dismiss();
            }
        });

        // Closes without calling the callback, so the caller is not told of any ticks made in this
        // sheet.
        clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        searchRt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches by trimmed, case-insensitive substring over the full list, and rows with
                // no name never match. For example, typing " al " searches for AL and keeps Alpha
                // and Coral but not Gamma. Blank text restores the full list.
                if (s.toString().trim().length() > 0) {
                    searchResults = new ArrayList<>();
                    for (int i = 0; i < customers.size(); i++) {
                        if (customers.get(i).getName() != null && customers.get(i).getName().toUpperCase().contains(s.toString().trim().toUpperCase())) {
                            searchResults.add(customers.get(i));
                        }
                    }
                    filteredCustomers = new ArrayList<>(searchResults);
                    // Select-all is hidden while a search narrows the rows, because it acts on
                    // every party, including the rows that are hidden.
                    selectAllB.setVisibility(View.GONE);
                } else {
                    filteredCustomers = new ArrayList<>(customers);
                    selectAllB.setVisibility(View.VISIBLE);
                }
                // Only the rows change here; this listener does not touch selectedCustomerIds.
                adapter.setCustomersList(filteredCustomers);
            }
        });

        selectAllB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by comparing counts. With 5 parties and 3 selected, 3 >= 5 fails, so all
                // 5 ids are selected. Pressing again, 5 >= 5 holds and the selection is emptied.
                // Either way a new list replaces the adapter's, and notifyDataSetChanged redraws
                // every row's tick.
                if (adapter.selectedCustomerIds.size() >= customers.size()) {
                    adapter.selectedCustomerIds = new ArrayList<>();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.selectedCustomerIds = new ArrayList<>();
                    for (int i = 0; i < customers.size(); i++) {
                        adapter.selectedCustomerIds.add(customers.get(i).getCustomerId());
                    }
                    adapter.notifyDataSetChanged();
                }
                // Relabels the button to match the new selection.
                setSelectALL();
            }
        });

    }

    /**
     * Shows de-select-all once the selection count reaches the number of parties, and select-all
     * otherwise. It compares counts only, not which ids are chosen.
     */
    public void setSelectALL() {
        if (adapter.selectedCustomerIds.size() >= customers.size()) {
            selectAllTv.setText(hostContext.getResources().getString(R.string.de_select_all));
        } else {
            selectAllTv.setText(hostContext.getResources().getString(R.string.select_all));
        }
    }
}
