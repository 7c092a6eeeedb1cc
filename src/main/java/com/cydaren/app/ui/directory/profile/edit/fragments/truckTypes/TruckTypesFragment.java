/*
 * Lets the user search for and pick truck types for three hosts: the directory profile editor, the
 * profile creation truck picker and the directory filter screen. onAttach records which host holds
 * the fragment. That host, together with the mode flags from the bundle and the arguments, decides
 * which adapter is used and where selection clicks go. Typed text is debounced on a main-thread
 * handler and passed to the Controller, whose truck type LiveData fills the adapter and refreshes
 * the host's next button. The Controller is built in onCreate because onViewCreated and the form
 * methods all read from it.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;

import com.cydaren.app.ui.directory.filters.ActivityDirectoryFilter;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.BaseProfileCompletionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.TruckTypeCheckboxSelectionAdapter;
import com.cydaren.app.ui.directory.profile.edit.fragments.TruckTypeSelection;
import com.cydaren.app.ui.directory.profile.edit.fragments.TruckTypeSelectionAdapter;
import com.cydaren.app.ui.profileCreation.TruckSelectionActivity;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentRoutesProfileCompletionDirectoryBinding;

import java.util.HashMap;
import java.util.List;

public class TruckTypesFragment extends BaseProfileCompletionFragment {

    /**
     * Main-looper handler used only to delay and cancel searchRunnable.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    public static final String MODE = "MODE";
    /**
     * Bundle key for the previously selected item position that is restored into the checkbox
     * adapter in filter mode; it is read with -1 when absent.
     */
    public static final String SELETED_ID = "SELETED_ID";
    public static final String IS_COUNT_MODE = "isCountMode";
    /**
     * True when the directory filter screen is the host or when the MODE flag says so; it sends
     * checkbox clicks to that screen instead of the Controller.
     */
    boolean filterMode;
    private ListAdapter mAdapter;
    private String query;
    private Controller mController;
    private ActivityDirectoryFilter activityDirectoryFilter;
    private FragmentRoutesProfileCompletionDirectoryBinding mBinding;
    /**
     * Runs 400 ms after the last edit; an empty trimmed query asks the Controller for data with
     * null rather than an empty string.
     */
    private final Runnable searchRunnable = () -> {
        if (query != null && !query.isEmpty()) {
            mController.getData(query);
        } else {
            mController.getData(null);
        }

    };
    private boolean isCountMode;
    private EditDirectoryProfileActivity parentActivity;
    private TruckSelectionActivity profileCreationParent;


    @Override
    protected int getLayoutid() {
        return -1;
    }

    /**
     * Each emitted list replaces the adapter contents, then the Controller's fill status enables
     * or disables the next button of whichever editing host is attached; the filter host gets no
     * such update.
     */
    private void setObservers() {
        mController.getTruckTypes().observe(getViewLifecycleOwner(), places -> {
            mAdapter.submitList(places);
            if (parentActivity != null) {
                parentActivity.setNextEnabled(mController.getFormFillStatus());
            } else if (profileCreationParent != null) {
                profileCreationParent.setNextEnabled(mController.getFormFillStatus());
            }
        });
    }

    @Override
    public HashMap<String, Object> getFormRequestBody() {
        return mController.getRequestBody();
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the first matching host type is stored, so at most one of the three host references
        // is set.
        if (context instanceof EditDirectoryProfileActivity) {
            parentActivity = (EditDirectoryProfileActivity) context;
        } else if (context instanceof TruckSelectionActivity) {
            profileCreationParent = (TruckSelectionActivity) context;
        } else if (context instanceof ActivityDirectoryFilter) {
            filterMode = true;
            activityDirectoryFilter = (ActivityDirectoryFilter) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MODE and IS_COUNT_MODE flags in bundle set the modes before the Controller is
        // created.
        if (bundle != null) {
            filterMode = bundle.getBoolean(MODE);
            isCountMode = bundle.getBoolean(IS_COUNT_MODE);

        }
        mController = new Controller(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRoutesProfileCompletionDirectoryBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments, when present, overwrite the flags set in onAttach and onCreate, and
        // getBoolean reads a missing key as false.
        if (getArguments() != null) {
            filterMode = getArguments().getBoolean(MODE);
            isCountMode = getArguments().getBoolean(IS_COUNT_MODE);

        }
        // The routes label is hidden only for the profile creation host, while the header and chip
        // group are hidden for every host.
        if (profileCreationParent != null) {
            mBinding.tvRoutesLabel.setVisibility(View.GONE);
        }
        mBinding.tvSectionHeader.setVisibility(View.GONE);
        mBinding.chipgroupPlaces.setVisibility(View.GONE);
        mBinding.inputSearch.setHint(R.string.truck_type_search_hint_directory);
        mBinding.tvRoutesLabel.setText(R.string.truck_types_header_label_directory);

        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // The text is trimmed, so surrounding spaces change neither the query that is sent
                // nor the clear button state.
                query = editable.toString().trim();

                // Cancelling the pending run before reposting means a burst of edits ends in one
                // Controller fetch, for example four letters typed less than 400 ms apart.
                mHandler.removeCallbacks(searchRunnable);
                mHandler.postDelayed(searchRunnable, 400);
                if (query.trim().length() > 0) {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.searchIv.setVisibility(View.GONE);
                } else {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.searchIv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clearing the text triggers afterTextChanged, which swaps the icons back and schedules a
        // fetch with a null query.
        mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(""));
        // Count mode uses the plain adapter, which receives this fragment, unless filter mode is
        // on; every other case gets the checkbox adapter.
        if (isCountMode && !filterMode) {
            mAdapter = new TruckTypeSelectionAdapter(this);
        } else {
            mAdapter = new TruckTypeCheckboxSelectionAdapter(truckTypeSelection -> {

                // On the filter screen a click only enables that screen's button; otherwise the
                // Controller toggles the item and the host's next button follows the new fill
                // status.
                if (filterMode) {
                    activityDirectoryFilter.enableButton(truckTypeSelection);
                } else {
                    mController.toggleSelection(truckTypeSelection);
                    if (profileCreationParent != null) {
                        profileCreationParent.setNextEnabled(mController.getFormFillStatus());
                    } else if (parentActivity != null) {
                        parentActivity.setNextEnabled(mController.getFormFillStatus());
                    }
                }

            }, filterMode);
        }
        // Restores the checkbox adapter's last selected position from SELETED_ID, defaulting to
        // -1, before the adapter is attached and the first list arrives.
        if (filterMode && getDataFromBundle() != null && mAdapter instanceof TruckTypeCheckboxSelectionAdapter) {
            ((TruckTypeCheckboxSelectionAdapter) mAdapter).previousSelectedItemPos = getDataFromBundle().getInt(SELETED_ID, -1);
        }
        mBinding.rvCities.setAdapter(mAdapter);
        // Observers are registered last because their callback uses mAdapter, which is assigned
        // above.
        setObservers();
    }

    @Override
    protected void initViewHere(View view) {

    }

    @Override
    public void saveSelectionState() {
        // Copies the Controller's selected truck types onto the profile editor host.
        parentActivity.selectedTruckTypes = mController.getSelectedTruckTypes();

    }

    /**
     * Passes a selection change to the Controller without refreshing any next button.
     */
    public void updateSelection(TruckTypeSelection truckTypeSelection) {
        mController.updateSelection(truckTypeSelection);
    }

    @Override
    public boolean validateForm() {
        // The form counts as valid when the Controller reports it as filled.
        return mController.getFormFillStatus();
    }
}
