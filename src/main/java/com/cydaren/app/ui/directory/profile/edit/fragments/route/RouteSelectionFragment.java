/*
 * A fragment for searching and selecting cities or states, usable in three hosts: the directory
 * profile editor, the directory filter screen (filter mode) and the profile-creation route screen.
 * Typed text is debounced and passed to the controller, whose places LiveData then drives the
 * adapter, the snackbar, the chip counts and the host's Next button. In filter mode, a tapped item
 * is only forwarded to the filter activity and is not stored in the controller. Switching the
 * city/state chip resets the prior selection marker and the search text, which in turn triggers a
 * fresh query for the new mode.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.route;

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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.ui.base.CheckableItem;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceBotam;
import com.cydaren.app.ui.directory.filters.ActivityDirectoryFilter;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.BaseProfileCompletionFragment;
import com.cydaren.app.ui.directory.profile.edit.fragments.EntityMultiSelectAdapter;
import com.cydaren.app.ui.profileCreation.RouteSelectionActivity;

import in.cydaren.app.R;
import in.cydaren.app.databinding.FragmentRoutesProfileCompletionDirectoryBinding;

import java.util.HashMap;
import java.util.List;

public class RouteSelectionFragment extends BaseProfileCompletionFragment {

    private EditDirectoryProfileActivity parentActivity;
    private RouteSelectionActivity profileCreationParent;
    private ActivityDirectoryFilter activityDirectoryFilter;
    /**
     * Set in onAttach from the host type, then overridden in onCreate when the argument bundle
     * carries MODE.
     */
    boolean filterMode;
    /**
     * Both handlers post to the main thread: this one only carries the debounced search,
     * mUiHandler only the scroll-to-top.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private String query;

    /**
     * Reads the query field when it runs, not when it is posted, so only the latest text is
     * searched; a null or empty query becomes getData(null).
     */
    private final Runnable searchRunnable = () -> {
        if (query == null || query.isEmpty()) {
            this.mController.getData(null);
        } else {
            this.mController.getData(query);
        }
    };
    public static final String MODE = "MODE";
    public static final String SELETED_ID = "SELETED_ID";

    private FragmentRoutesProfileCompletionDirectoryBinding mBinding;
    private Controller mController;
    private EntityMultiSelectAdapter mAdapter;
    private boolean scrollToTop;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Exactly one host reference is set, chosen by the activity type; for any other host all
        // three stay null and filterMode stays false.
        if(context instanceof EditDirectoryProfileActivity) {
            filterMode = false;
            parentActivity = (EditDirectoryProfileActivity) context;
        } else if(context instanceof ActivityDirectoryFilter) {
            filterMode = true;
            activityDirectoryFilter = (ActivityDirectoryFilter) context;
        } else if(context instanceof RouteSelectionActivity) {
            filterMode = false;
            profileCreationParent = (RouteSelectionActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs after onAttach, so a MODE value from the inherited bundle wins over the
        // mode taken from the host type.
        if(bundle != null ) {
            filterMode = bundle.getBoolean(MODE);
        }

        // getContext() is the host activity here, so the controller receives the activity rather
        // than the application context.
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


        if(profileCreationParent != null)
            mBinding.tvRoutesLabel.setVisibility(View.GONE);

        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;

                query = s.toString().trim();
                // Debounce: each keystroke cancels the pending search and schedules a new one, so
                // typing "pun" quickly issues one getData("pun") 400 ms after the last key.
                mHandler.removeCallbacks(searchRunnable);
                mHandler.postDelayed(searchRunnable, 400);

                // Shows the clear button only while there is text, and shows the search icon
                // otherwise.
                if(query.trim().length() <= 0) {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.searchIv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.searchIv.setVisibility(View.GONE);
                }
            }



        });

        mBinding.clearB.setOnClickListener(v -> {
            // Setting empty text fires afterTextChanged, so clearing also schedules getData(null)
            // and restores the search icon.
            mBinding.inputSearch.setText("");
        });

        // In filter mode a tap only reports the item to the filter screen; otherwise the
        // controller records it and scrollToTop makes the next list emission scroll up.
        mAdapter = new EntityMultiSelectAdapter(entityItem -> {
            if(filterMode) {
                activityDirectoryFilter.enableButton(entityItem.getData());
            } else {
                scrollToTop = true;
                mController.selectData(entityItem);
            }
        }, filterMode);
        // Marks the item whose id came in through the bundle as already chosen when filtering.
        if(filterMode && getDataFromBundle() != null) {
            mAdapter.previousSelectedItemPos = getDataFromBundle().getString(SELETED_ID);
        }
        mBinding.rvCities.setAdapter(mAdapter);
        mBinding.rvCities.addItemDecoration(new ItemDecorationSpaceBotam(
                getResources().getDimensionPixelOffset(R.dimen.list_bottom_padding)));


        // Every new list refreshes the banner, the chip counts and the Next button, because any of
        // these can change with the selection.
        mController.getPlacesList().observe(getViewLifecycleOwner(), list -> {
            mAdapter.submitList(list);
            updateSnackbar();
            updateTabs();
            if(scrollToTop) {
                // The scroll is posted 400 ms after submitList, and the flag is cleared at once,
                // so only the emission that follows a tap scrolls.
                mUiHandler.postDelayed(() -> mBinding.rvCities.smoothScrollToPosition(0),
                        400);
                scrollToTop = false;
            }
            // The filter host has no Next button, so only the editor or profile-creation host
            // receives the completeness state.
            if (parentActivity != null) {
                parentActivity.setNextEnabled(mController.isFormComplete());
            } else if (profileCreationParent != null) {
                profileCreationParent.setNextEnabled(mController.isFormComplete());
            }
        });

        mBinding.chipgroupPlaces.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the cities chip selects city mode; any other checked id switches to states.
            switchMode(checkedId == R.id.chip_cities);
        });

        mController.getSectionHeaderLabel().observe(getViewLifecycleOwner(), headerStringId -> {
            // A null or zero string id means there is no header, so the view is hidden rather than
            // given an empty text.
            if (headerStringId != null && headerStringId != 0) {
                mBinding.tvSectionHeader.setVisibility(View.VISIBLE);
                mBinding.tvSectionHeader.setText(headerStringId);
            } else {
                mBinding.tvSectionHeader.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Appends the selection count to each chip label, e.g. 3 chosen cities give the cities label
     * followed by "(3)"; a zero count shows the bare label.
     */
    private void updateTabs() {
        if (mController.getCitySelectionCount() > 0) {
            mBinding.chipCities.setText(
                    getString(R.string.cities_profile_directory)
                            + String.format("(%d)", mController.getCitySelectionCount()));
        } else {
            mBinding.chipCities.setText(
                    getString(R.string.cities_profile_directory));
        }

        if (mController.getStateSelectionCount() > 0) {
            mBinding.chipStates.setText(
                    getString(R.string.states_profile_directory)
                            + String.format("(%d)", mController.getStateSelectionCount()));
        } else {
            mBinding.chipStates.setText(
                    getString(R.string.states_profile_directory));
        }
    }

    @Override
    public HashMap<String, Object> getFormRequestBody() {
        return mController.getRequestBody();
    }

    @Override
    public void saveSelectionState() {
        // Copies the controller's current state and city selections onto the editor activity's
        // fields.
        parentActivity.selectedStates = mController.getSelectedStates();
        parentActivity.selectedCities = mController.getSelectedCities();
    }

    public void switchMode(boolean isCity) {
        // Returning early when the mode is unchanged avoids clearing the search and the selection
        // marker on a repeated check.
        if (mController.isCity == isCity) {
            return;
        }

        mController.isCity = isCity;
        if(filterMode && getDataFromBundle() != null) {
            mAdapter.previousSelectedItemPos = getDataFromBundle().getString(SELETED_ID);
        } else {
            mAdapter.previousSelectedItemPos = null;
        }
        if(filterMode) {
            // Passing null to enableButton tells the filter screen that no item is chosen after
            // the mode change.
            activityDirectoryFilter.enableButton(null);
        }

        // Clearing the text triggers the debounced search, so the list reloads for the new mode
        // with no query.
        mBinding.inputSearch.setText("");
        mBinding.inputSearch.setHint(mController.isCity ? R.string.city_search_hint_directory
                : R.string.states_search_hint_directory);
    }

    public void updateSnackbar() {
        // The filter screen shows no selection banner.
        if(filterMode) {
            return;
        }
        if (profileCreationParent != null) {

            if (profileCreationParent.snack != null) {
                profileCreationParent.snack.dismiss();
                profileCreationParent.snack = null;
            }

            // During profile creation the banner appears once any city or state is chosen, while
            // the editor below requires isFormComplete.
            if (mController.getCitySelectionCount() + mController.getStateSelectionCount() > 0) {
                profileCreationParent.showSnackbar(mController.getSelectionBannerContent());
            }
        } else {
            // Any existing snackbar is dismissed and its reference cleared before a new one may be
            // shown, so at most one banner stays up.
            if (parentActivity.snack != null) {
                parentActivity.snack.dismiss();
                parentActivity.snack = null;
            }

            if (mController.isFormComplete()) {
                parentActivity.showSnackbar(
                        mController.getSelectionBannerContent());
            }
        }
    }

    @Override
    public boolean validateForm() {
        return mController.isFormComplete();
    }
}
