/*
 * Supplies truck-type selection data: it holds a map from truck type id to truck count, fetches
 * the truck-type list once, filters it by a search query, and merges both into the truckTypes
 * LiveData for the UI. The initial selection comes from the editor activity's cached map, from its
 * user-profile LiveData, or from the user JSON in shared preferences, depending on the host. Every
 * merge detaches both sources and clears the filtered list, so getData must run again before the
 * next merge. toggleSelection and updateSelection change the counts, and updateSelection also
 * edits the displayed list in place.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.truckTypes;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.fragments.TruckTypeSelection;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.TruckSelectionDTO;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.ui.profileCreation.TruckSelectionActivity;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Controller extends BaseController {

    /**
     * The activity context is passed to the response handler, while the base class gets only the
     * application context.
     */
    private final Context mActivityContext;
    /**
     * The full, unfiltered truck-type list stays null until the first fetch succeeds, and that
     * fetch happens only once.
     */
    private List<EntityEnumDTO> truckTypesResponse;
    /**
     * This field is written by getData and read in the network callback, so a reply uses the
     * newest query, not the one that started the fetch.
     */
    private volatile String latestQuery;

    /**
     * key is the id of the truck type
     * value is numberOfTrucks
     */
    private final MutableLiveData<HashMap<Integer, Integer>> selectedTruckTypes = new MutableLiveData<>();
    /**
     * Reset to null after each merge so a stale filtered list is never merged twice.
     */
    private final MutableLiveData<List<EntityEnumDTO>> filteredTruckTypes = new MutableLiveData<>();
    private final MediatorLiveData<List<TruckTypeSelection>> truckTypes = new MediatorLiveData<>();


    public Controller(Context activityContext) {
        super(activityContext.getApplicationContext());

        mActivityContext = activityContext;

        if (activityContext instanceof EditDirectoryProfileActivity) {
            EditDirectoryProfileActivity parent = (EditDirectoryProfileActivity) activityContext;

            // Reuses a selection the editor activity already holds instead of reading the profile
            // again.
            if (parent.selectedTruckTypes != null) {
                selectedTruckTypes.postValue(parent.selectedTruckTypes);
            } else {
                LiveData<UserProfileResponse> userWrapper =
                        parent.getController().getUserProfileInfoLiveData();

                // Takes the first non-null profile and then detaches itself; entries with a count
                // of zero or less are dropped, e.g. trucks {4:2, 7:0} give the map {4=2}.
                userWrapper.observeForever(new Observer<UserProfileResponse>() {
                    @Override
                    public void onChanged(UserProfileResponse data) {

                        if (data == null) return;

                        if (data.getTrucks() != null) {
                            HashMap<Integer, Integer> tSelection = new HashMap<>();
                            for (TruckSelectionDTO dto : data.getTrucks()) {
                                if (dto.getCount() <= 0)
                                    continue;
                                tSelection.put(dto.getId(), dto.getCount());
                            }
                            selectedTruckTypes.postValue(tSelection);
                        } else {
                            selectedTruckTypes.postValue(new HashMap<>());
                        }

                        userWrapper.removeObserver(this);
                    }
                });
            }
        } else if (activityContext instanceof TruckSelectionActivity) {
            // Reads the stored user JSON under the "USER_OBJECT" key; a missing or blank value
            // yields an empty selection.
            String userjson = SharedPrefUtils.getInstance(activityContext).getValue(
                    "USER_OBJECT", "");

            if (userjson != null && userjson.trim().length() > 0) {
                User user = GsonUtility.getInstance().fromJson(userjson, new TypeToken<User>() {
                }.getType());

                // Nothing has been posted in this branch yet, and the LiveData was created without
                // a value, so this takes the new-map path.
                HashMap<Integer, Integer> tSelection = selectedTruckTypes.getValue() == null
                        ? new HashMap<>() : selectedTruckTypes.getValue();

                if (user.getTruckTypes() != null) {
                    for (TruckSelectionDTO dto : user.getTruckTypes()) {
                        if (dto.getCount() <= 0)
                            continue;
                        tSelection.put(dto.getId(), dto.getCount());
                    }
                }
                selectedTruckTypes.postValue(tSelection);
            } else {
                selectedTruckTypes.postValue(new HashMap<>());
            }
        } else {
            selectedTruckTypes.postValue(new HashMap<>());
        }

        // Starts the first fetch and attaches the merge sources.
        getData(null);
    }

    private void combineTruckTypes() {

        // Both the filtered list and the selection must be present before a merge; otherwise it
        // waits for the other source to emit.
        if (filteredTruckTypes.getValue() == null) {
            return;
        }
        if (selectedTruckTypes.getValue() == null) {
            return;
        }
        List<TruckTypeSelection> tTypes = new ArrayList<>();
        for (EntityEnumDTO dto : filteredTruckTypes.getValue()) {

            // Ids arrive as strings and are parsed to int, e.g. id "4" with selection {4=2} gives
            // an item with count 2, and an unselected type gets 0.
            TruckTypeSelection type = new TruckTypeSelection(0, Integer.parseInt(dto.getId()),
                    dto.getKey());
            type.setCount(selectedTruckTypes.getValue().containsKey(Integer.parseInt(dto.getId()))
                    ? selectedTruckTypes.getValue().get(Integer.parseInt(dto.getId())) : 0);

            tTypes.add(type);
        }
        truckTypes.postValue(tTypes);

        // Detaching both sources after the post means later selection changes do not rebuild the
        // list until getData re-attaches them.
        truckTypes.removeSource(filteredTruckTypes);
        truckTypes.removeSource(selectedTruckTypes);

        filteredTruckTypes.postValue(null);
    }

    private void filterTruckTypes(String query) {
        // Matches keys by case-insensitive substring under Locale.ROOT, so the query "TRA" keeps
        // "Trailer"; a null or empty query copies the whole list.
        List<EntityEnumDTO> filteredList = StringUtils.isNullOrEmpty(query)
                ? new ArrayList<>(truckTypesResponse)
                : CollectionUtils.filter(truckTypesResponse,
                entityEnumDTO -> entityEnumDTO.getKey().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)));

        filteredTruckTypes.postValue(filteredList);
    }

    public void getData(final String query) {
        latestQuery = query;
        try {
            // addSource rejects a source that is already added with a different observer, and each
            // call creates new lambdas, so a repeat call lands in the catch, which removes both
            // sources and adds them again.
            truckTypes.addSource(filteredTruckTypes, entityEnumDTOS -> combineTruckTypes());
            truckTypes.addSource(selectedTruckTypes, integerIntegerHashMap -> combineTruckTypes());
        } catch (IllegalArgumentException ignored) {
            truckTypes.removeSource(filteredTruckTypes);
            truckTypes.removeSource(selectedTruckTypes);

            truckTypes.addSource(filteredTruckTypes, entityEnumDTOS -> combineTruckTypes());
            truckTypes.addSource(selectedTruckTypes, integerIntegerHashMap -> combineTruckTypes());
        }

        // The first call loads the list from the network, and later calls only filter the cached
        // list.
        appExecutor.execute(() -> {

            if (truckTypesResponse == null) {
                apiService.getEnums("truckTypes")
                        .enqueue(new RetrofitResponseHandler<EnumResponse,
                                BaseResponse<EnumResponse>>(mActivityContext, loading) {
                            @Override
                            protected void onDataReceived(EnumResponse data) {
                                truckTypesResponse = data.getTruckTypes();
                                // Uses latestQuery rather than the captured query, so text typed
                                // while the request was in flight is applied.
                                filterTruckTypes(latestQuery);
                            }
                        });
            } else {
                filterTruckTypes(query);
            }
        });
    }

    /**
     * True once at least one truck type is in the selection map.
     */
    public boolean getFormFillStatus() {
        return selectedTruckTypes.getValue() != null
                && !selectedTruckTypes.getValue().isEmpty();
    }

    public HashMap<String, Object> getRequestBody() {
        HashMap<String, Object> formData = new HashMap<>();

        List<TruckSelectionDTO> typesSelected = new ArrayList<>();

        // Only positive counts become DTOs under the "truckTypes" key.
        for (Map.Entry<Integer, Integer> entry : selectedTruckTypes.getValue().entrySet()) {
            if (entry.getValue() <= 0)
                continue;

            typesSelected.add(new TruckSelectionDTO(entry.getKey(), entry.getValue()));
        }

        formData.put("truckTypes", typesSelected);

        return formData;
    }

    public HashMap<Integer, Integer> getSelectedTruckTypes() {
        // Returns the map held by the LiveData itself, so changes the caller makes alter the live
        // selection.
        return selectedTruckTypes.getValue();
    }

    public LiveData<List<TruckTypeSelection>> getTruckTypes() {
        return truckTypes;
    }

    public void toggleSelection(TruckTypeSelection truck) {
        final Integer truckId = truck.getId();
        // An already-selected type is removed; otherwise it is added with a count of 1. The same
        // map is changed and posted again to notify observers.
        if (selectedTruckTypes.getValue() != null && selectedTruckTypes.getValue().containsKey(truckId)) {
            HashMap<Integer, Integer> tSelection = selectedTruckTypes.getValue();
            tSelection.remove(truckId);
            selectedTruckTypes.postValue(tSelection);
        } else {
            HashMap<Integer, Integer> tSelection = selectedTruckTypes.getValue();
            tSelection = tSelection != null ? tSelection : new HashMap<>();
            tSelection.put(truckId, 1);
            selectedTruckTypes.postValue(tSelection);
        }
    }

    public void updateSelection(TruckTypeSelection truck) {
        final Integer truckId = truck.getId();
        // A count of zero removes the type from the selection, and any other count replaces the
        // stored value.
        if (truck.getCount() == 0) {

            HashMap<Integer, Integer> tSelection = selectedTruckTypes.getValue();
            if (tSelection == null) return;
            tSelection.remove(truckId);
            selectedTruckTypes.postValue(tSelection);

        } else {

            HashMap<Integer, Integer> tSelection = selectedTruckTypes.getValue();
            tSelection = tSelection != null ? tSelection : new HashMap<>();
            tSelection.put(truckId, truck.getCount());
            selectedTruckTypes.postValue(tSelection);

        }

        // Patches the matching row with a copy that carries the new count and posts a new list,
        // keeping the shown counts current without another merge.
        int pos = CollectionUtils.findIndex(truckTypes.getValue(),
                truckTypeSelection -> truckTypeSelection.getId() == truck.getId());

        List<TruckTypeSelection> newList = new ArrayList<>(truckTypes.getValue());
        TruckTypeSelection newSelection = TruckTypeSelection.copy(newList.get(pos));
        newSelection.setCount(truck.getCount());
        newList.set(pos, newSelection);

        truckTypes.postValue(newList);
    }
}
