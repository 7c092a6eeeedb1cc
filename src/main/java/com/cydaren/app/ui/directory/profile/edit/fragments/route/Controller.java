/*
 * Keeps the user's chosen cities and states and merges them with either city search results or the
 * state list into one checkable list, with chosen entries first and checked. The constructor seeds
 * both selections from the screen that created it, and getData then attaches the merge inputs for
 * the current mode and starts the matching fetch. A merge runs once both inputs hold values, then
 * detaches them and clears the response, so each getData call re-attaches them. Taps go through
 * selectData, which edits the selection sets in place and re-sorts the list.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments.route;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.networkcontroller.CommonWebServices;
import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.base.CheckableItem;
import com.cydaren.app.ui.directory.profile.edit.EditDirectoryProfileActivity;
import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.EnumResponse;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.ui.profileCreation.RouteSelectionActivity;
import com.cydaren.app.ui.tripCostEstimator.citySelection.models.PlaceDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public class Controller extends BaseController {
    /**
     * Wherever this class creates the set, it is ordered by city string. Iteration, the banner and
     * the request body follow that order, and two places with the same city string count as one
     * entry.
     */
    private final MutableLiveData<TreeSet<PlaceDTO>> selectedCities = new MutableLiveData<>();
    private final MutableLiveData<HashSet<String>> selectedStates = new MutableLiveData<>();
    /**
     * A string resource id for the section header, or 0 when the state list is shown.
     */
    private final MutableLiveData<Integer> sectionHeaderLabel = new MutableLiveData<>();

    /**
     * Fed by two sources at a time, either the city pair or the state pair. They are attached in
     * getData and detached after a successful merge.
     */
    private final MediatorLiveData<List<CheckableItem>> placesList = new MediatorLiveData<>();

    /**
     * Both response holders are one-shot inputs: the merge removes matched entries from the posted
     * list in place and then posts null.
     */
    private final MutableLiveData<List<EntityEnumDTO>> filteredStatesResponseLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PlaceDTO>> citiesResponseLiveData = new MutableLiveData<>();

    /**
     * The full state list is fetched once, on first need. It is then reused for filtering, for
     * rebuilding selected entries and for the banner's state names.
     */
    private List<EntityEnumDTO> statesResponse;
    /**
     * The activity context itself, while the base class gets the application context. It is used
     * for response handlers, the config call and TextAppearanceSpan styles.
     */
    private final Context mActivityContext;
    /**
     * Each city request takes the next number from this counter. A reply whose number is no longer
     * the latest is dropped, so an older search cannot overwrite a newer one.
     */
    private final AtomicInteger lastCityRequestId = new AtomicInteger();

    /**
     * Read by getData to pick the mode. It starts true, so the constructor's first load is the
     * city suggestions.
     */
    public boolean isCity = true;

    public Controller(Context context) {
        super(context.getApplicationContext());
        this.mActivityContext = context;

        // On the edit profile screen, the activity's sets are reused if it already holds any;
        // otherwise the code waits for the loaded profile.
        if (context instanceof EditDirectoryProfileActivity) {
            EditDirectoryProfileActivity activity = ((EditDirectoryProfileActivity) context);
            TreeSet<PlaceDTO> cities = activity.selectedCities;
            HashSet<String> states = activity.selectedStates;
            if (cities == null && states == null) {
                LiveData<UserProfileResponse> liveData = activity.getController().getUserProfileInfoLiveData();
                // observeForever has no lifecycle, so the observer removes itself after handling
                // the first non-null profile. Null values leave it attached.
                liveData.observeForever(new Observer<UserProfileResponse>() {
                    @Override
                    public void onChanged(UserProfileResponse userProfileResponse) {
                        if (userProfileResponse == null) {
                            return;
                        }
                        TreeSet<PlaceDTO> cities;
                        // postValue lands later on the main thread, so getValue may still be null
                        // here, in which case a new ordered set is made.
                        if (selectedCities.getValue() == null) {
                            cities = new TreeSet<>((place, t1) -> place.getCity().compareTo(t1.getCity()));
                        } else {
                            cities = selectedCities.getValue();
                        }

                        if (userProfileResponse.getCities() != null) {
                            cities.addAll(userProfileResponse.getCities());
                        }
                        // The source place is added only when the profile has no cities list at
                        // all; an empty list does not trigger it. For example, a null cities list
                        // with a source gives a one-entry set.
                        if (userProfileResponse.getSource() != null && userProfileResponse.getCities() == null) {
                            cities.add(userProfileResponse.getSource());
                        }

                        selectedCities.postValue(cities);
                        HashSet<String> states;
                        if (selectedStates.getValue() == null) {
                            states = new HashSet<>();
                        } else {
                            states = selectedStates.getValue();
                        }

                        // This adds the profile's state list when present, like the cities above.
                        if (userProfileResponse.getStates() != null) {
                            states.addAll(userProfileResponse.getStates());
                        }
                        selectedStates.postValue(states);
                        liveData.removeObserver(this);
                    }
                });
            } else {
                // The activity's own set objects are posted, so later in-place edits in selectData
                // are visible to the activity too.
                selectedCities.postValue(cities);
                selectedStates.postValue(states);
            }
        } else if (context instanceof RouteSelectionActivity) {
            // On the route selection screen, selections come from the user JSON stored under
            // "USER_OBJECT". When that value is blank, neither selection gets a value and both
            // merges keep returning early.
            String userPref = SharedPrefUtils.getInstance(context).getValue("USER_OBJECT", "");
            if (userPref != null && userPref.trim().length() > 0) {
                User user = GsonUtility.getInstance().fromJson(userPref, new TypeToken<User>() {}.getType());
                TreeSet<PlaceDTO> cities;
                if (selectedCities.getValue() == null) {
                    cities = new TreeSet<>((place, t1) -> place.getCity().compareTo(t1.getCity()));
                } else {
                    cities = selectedCities.getValue();
                }

                if (user.getCities() != null) {
                    cities.addAll(user.getCities());
                }

                // Unlike the profile path, the source location is also used when the stored cities
                // list is empty.
                if (user.getSourceLocation() != null && (user.getCities() == null || user.getCities().isEmpty())) {
                    cities.add(user.getSourceLocation());
                }

                selectedCities.postValue(cities);

                HashSet<String> states;
                if (selectedStates.getValue() == null) {
                    states = new HashSet<>();
                } else {
                    states = selectedStates.getValue();
                }

                if (user.getStates() != null) {
                    states.addAll(user.getStates());
                }

                selectedStates.postValue(states);
            }
        } else {
            selectedStates.postValue(new HashSet<>());
            selectedCities.postValue(new TreeSet<>((place, t1) -> place.getCity().compareTo(t1.getCity())));
        }

        // This runs before the posted selections arrive. The merge returns early on a null
        // selection and reruns when the posted value reaches the attached source.
        getData(null);
    }

    /**
     * Builds the city list only when both search results and selections are set. Selected places
     * go first, checked and in set order, even when no result matches them, and each result with
     * the same getgPId is removed so it is not listed twice. The remaining results follow
     * unchecked: selected {B} with results [A, B, C] gives [B checked, A, C]. Empty results post
     * an empty list but keep the sources attached.
     */
    private void combineCitySelectionState() {
        if (citiesResponseLiveData.getValue() == null) {
            return;
        }

        if (selectedCities.getValue() == null) {
            return;
        }

        List<CheckableItem> checkableItems = new ArrayList<>();
        if (citiesResponseLiveData.getValue().isEmpty()) {
            placesList.postValue(checkableItems);
            return;
        }

        if (selectedCities.getValue().isEmpty()) {
            for (PlaceDTO place : citiesResponseLiveData.getValue()) {
                checkableItems.add(CheckableItem.from(place));
            }
        } else {
            for (PlaceDTO place : selectedCities.getValue()) {
                int index = CollectionUtils.findIndex(citiesResponseLiveData.getValue(), t -> t.getgPId().equals(place.getgPId()));
                if (index >= 0 && index < citiesResponseLiveData.getValue().size()) {
                    citiesResponseLiveData.getValue().remove(index);
                }

                CheckableItem<PlaceDTO> checkableItem =CheckableItem.from(place);
                checkableItem.setChecked(true);
                checkableItems.add(checkableItem);
            }

            for (PlaceDTO place : citiesResponseLiveData.getValue()) {
                checkableItems.add(CheckableItem.from(place));
            }
        }

        // Sources are detached before the null is posted, so the reset does not run this merge
        // again. Later selection changes reorder the list through sortSelectedPlaces instead of
        // rebuilding it.
        placesList.postValue(checkableItems);
        placesList.removeSource(citiesResponseLiveData);
        placesList.removeSource(selectedCities);
        citiesResponseLiveData.postValue(null);
    }

    private void combineStateSelectionState() {
        if (selectedStates.getValue() == null) {
            return;
        }

        if (filteredStatesResponseLiveData.getValue() == null) {
            return;
        }

        List<CheckableItem> checkableItems = new ArrayList<>();
        if (filteredStatesResponseLiveData.getValue().isEmpty()) {
            placesList.postValue(checkableItems);
            return;
        }

        if (selectedStates.getValue().isEmpty()) {
            for (EntityEnumDTO entityEnumDTO : filteredStatesResponseLiveData.getValue()) {
                checkableItems.add(CheckableItem.from(entityEnumDTO));
            }
        } else {
            for (String stateId : selectedStates.getValue()) {
                int index = CollectionUtils.findIndex(filteredStatesResponseLiveData.getValue(), t -> t.getId().equals(stateId));
                // The checked entry is built from the full cached list, not the filtered one, so a
                // selected state stays listed even when the filter leaves it out. For example,
                // results [A] with B selected give [B checked, A].
                int dataIndex = CollectionUtils.findIndex(statesResponse, t -> t.getId().equals(stateId));

                CheckableItem<EntityEnumDTO> item = CheckableItem.from(statesResponse.get(dataIndex));
                if (index >= 0 && index < filteredStatesResponseLiveData.getValue().size()) {
                    filteredStatesResponseLiveData.getValue().remove(index);
                }

                item.setChecked(true);
                checkableItems.add(item);
            }

            for (EntityEnumDTO entityEnumDTO : filteredStatesResponseLiveData.getValue()) {
                checkableItems.add(CheckableItem.from(entityEnumDTO));
            }
        }

        placesList.postValue(checkableItems);
        placesList.removeSource(filteredStatesResponseLiveData);
        placesList.removeSource(selectedStates);
        filteredStatesResponseLiveData.postValue(null);
    }

    private void filterStates(String filter) {
        List<EntityEnumDTO> entityEnumDTOList;
        if (StringUtils.isValidString(filter)) {
            // Case-insensitive substring match on the state key, lowercased with Locale.ROOT so
            // results do not depend on the device locale. A filter that fails isValidString lists
            // every state.
            entityEnumDTOList = CollectionUtils.filter(statesResponse, t -> t.getKey().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)));
        } else {
            // Copied so the merge's in-place removals do not change the cached full list.
            entityEnumDTOList = new ArrayList<>(statesResponse);
        }

        sectionHeaderLabel.postValue(0);
        filteredStatesResponseLiveData.postValue(entityEnumDTOList);
        loading.postValue(false);
    }

    private void getCity(String filter) {
        // No filter text shows suggested cities; any text runs an autocomplete search.
        if (StringUtils.isNullOrEmpty(filter)) {
            getPlaceHistory();
        } else {
            getPlaceAutocomplete(filter);
        }
    }

    private void getPlaceAutocomplete(String filter) {
        final int requestId = lastCityRequestId.incrementAndGet();
        appExecutor.execute(() -> {
            loading.postValue(true);

            apiService.getPlacesAutocomplete(filter).enqueue(new RetrofitResponseHandler<List<PlaceDTO>, BaseResponse<List<PlaceDTO>>>(mActivityContext, loading) {
                @Override
                protected void onDataReceived(List<PlaceDTO> placeDTOS) {
                    // Only the reply to the latest city request is shown.
                    if (requestId != lastCityRequestId.get()) {
                        return;
                    }
                    citiesResponseLiveData.postValue(placeDTOS);
                    sectionHeaderLabel.postValue(R.string.search_results);
                }
            });
        });
    }

    private void getPlaceHistory() {
        final int requestId = lastCityRequestId.incrementAndGet();
        appExecutor.execute(() -> {
            loading.postValue(true);

            CommonWebServices.config(mActivityContext, (Config config) -> {
                // Loading is cleared even for a stale reply, before the check below. A null or
                // empty popular list posts nothing, so the previous list and header stay.
                loading.postValue(false);
                // History and autocomplete share the counter, so either kind of reply is dropped
                // once any newer city request has started.
                if (requestId != lastCityRequestId.get()) {
                    return;
                }

                if (config == null || config.getPopularCities() == null || config.getPopularCities().isEmpty()) {
                    return;
                }

                citiesResponseLiveData.postValue(config.getPopularCities());
                sectionHeaderLabel.postValue(R.string.suggested_cities_label);
            }, new String[]{"trip_cost_estimator_popular_cities"});
        });
    }

    private void getState(String filter) {
        appExecutor.execute(() -> {
            loading.postValue(true);

            // The state list is requested only while nothing is cached; later calls filter the
            // cache.
            if (statesResponse == null) {
                apiService.getEnums("states").enqueue(new RetrofitResponseHandler<EnumResponse, BaseResponse<EnumResponse>>(mActivityContext, loading) {
                    @Override
                    protected void onDataReceived(EnumResponse enumResponse) {
                        statesResponse = enumResponse.getStates();
                        filterStates(filter);
                    }
                });
            } else {
                filterStates(filter);
            }
        });
    }
    
    /**
     * Re-sorts a copy of the current list on the executor. Checked items come first, ordered by
     * display text, and unchecked items keep their relative order because the comparator returns 0
     * for them and Collections.sort is stable. For example, unchecking A in [A checked, B checked,
     * C] gives [B checked, A, C].
     */
    private void sortSelectedPlaces() {
        appExecutor.execute(() -> {
            ArrayList<CheckableItem> checkableItems = new ArrayList<>(placesList.getValue());
            Collections.sort(checkableItems, (item1, item2) -> {
                if (item1.isChecked() && !item2.isChecked()) {
                    return -1;
                } else if (item2.isChecked() && !item1.isChecked()) {
                    return 1;
                } else if (item1.isChecked() && item2.isChecked()) {
                    return item1.getDisplay().compareTo(item2.getDisplay());
                }

                return 0;
            });

            placesList.postValue(checkableItems);
        });
    }

    public int getCitySelectionCount() {
        return selectedCities.getValue() == null ? 0 : selectedCities.getValue().size();
    }

    public void getData(String filter) {
        if (isCity) {
            // MediatorLiveData.addSource throws IllegalArgumentException when the source is
            // already attached with a different observer, and each call makes new lambdas. This
            // happens if a previous merge has not yet detached the source, so the catch detaches
            // both and attaches them again.
            try {
                placesList.addSource(citiesResponseLiveData, placeDTOS -> combineCitySelectionState());
                placesList.addSource(selectedCities, places -> combineCitySelectionState());
            } catch (IllegalArgumentException exception) {
                placesList.removeSource(citiesResponseLiveData);
                placesList.removeSource(selectedCities);
                placesList.addSource(citiesResponseLiveData, placeDTOS -> combineCitySelectionState());
                placesList.addSource(selectedCities, places -> combineCitySelectionState());
            }

            getCity(filter);
        } else {
            try {
                placesList.addSource(filteredStatesResponseLiveData, placeDTOS -> combineStateSelectionState());
                placesList.addSource(selectedStates, places -> combineStateSelectionState());
            } catch (IllegalArgumentException exception) {
                placesList.removeSource(filteredStatesResponseLiveData);
                placesList.removeSource(selectedStates);
                placesList.addSource(filteredStatesResponseLiveData, placeDTOS -> combineStateSelectionState());
                placesList.addSource(selectedStates, places -> combineStateSelectionState());
            }

            getState(filter);
        }
    }

    public LiveData<List<CheckableItem>> getPlacesList() {
        return placesList;
    }

    /**
     * Builds the save payload: cities as a list in set order and states as numeric ids. Both
     * selections must be set, and a non-numeric state id throws NumberFormatException.
     */
    public HashMap<String, Object> getRequestBody() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("cities", new ArrayList<>(selectedCities.getValue()));
        List<Long> states = new ArrayList<>();
        for (String state : selectedStates.getValue()) {
            states.add(Long.parseLong(state));
        }

        body.put("states", states);

        return body;
    }

    public LiveData<Integer> getSectionHeaderLabel() {
        return sectionHeaderLabel;
    }

    public TreeSet<PlaceDTO> getSelectedCities() {
        return selectedCities.getValue();
    }

    public HashSet<String> getSelectedStates() {
        return selectedStates.getValue();
    }

    /**
     * Shows at most two names, cities first (the text before the first comma of the city string)
     * and then state keys, and counts the rest. For example, two cities and one state show both
     * city names followed by " & 1 more". State names appear only once the state list is cached;
     * otherwise states are only counted.
     */
    public SpannableString getSelectionBannerContent() {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append("Selected: ");

        Iterator<PlaceDTO> itr = selectedCities.getValue().iterator();
        int count = 0;

        while (count < 2 && itr.hasNext()) {
            String formed = itr.next().getCity().split(",", 2)[0] + ", ";

            SpannableString spannableContent = new SpannableString(formed);
            spannableContent.setSpan(new TextAppearanceSpan(mActivityContext, R.style.TextAppearance_Contact_Directory), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.append(spannableContent);
            count++;
        }

        Iterator<String> stateItr = selectedStates.getValue().iterator();

        if (statesResponse != null && !statesResponse.isEmpty()) {
            while (count < 2 && stateItr.hasNext()) {
                String stateId = stateItr.next();
                EntityEnumDTO dto = CollectionUtils.find(statesResponse, t -> t.getId().equals(stateId));
                String formed = dto.getKey() + ", ";
    
                SpannableString spannableContent = new SpannableString(formed);
                spannableContent.setSpan(new TextAppearanceSpan(mActivityContext, R.style.TextAppearance_Contact_Directory), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    
                spannableBuilder.append(spannableContent);
                count++;
            }
        }


        // Removes the comma of the trailing ", " and keeps the space, when at least one name was
        // appended.
        if (count > 0) {
            spannableBuilder.replace(spannableBuilder.length() - 2, spannableBuilder.length() - 1, "");
        }
        // Counts everything selected but not named. With 3 states selected and no cached state
        // list, count is 0, which gives " & 3 more".
        int more = (selectedCities.getValue().size() + selectedStates.getValue().size()) -  count;
        if (more > 0) {
            SpannableString spannableContent = new SpannableString(String.format(Locale.ROOT, " & %d more", more));
            spannableContent.setSpan(new TextAppearanceSpan(mActivityContext, R.style.TextAppearance_Contact_Directory), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableBuilder.append(spannableContent);
        }

        return new SpannableString(spannableBuilder);
    }

    public int getStateSelectionCount() {
        return selectedStates.getValue() == null ? 0 : selectedStates.getValue().size();
    }

    /**
     * True when at least two entries are selected in total, for example one city plus one state; a
     * single selection is not enough.
     */
    public boolean isFormComplete() {
        return (selectedStates.getValue().size() + selectedCities.getValue().size()) > 1;
    }

    /**
     * Toggles the tapped item in the matching selection set and flips its checked flag to match.
     * The set is edited in place without posting, so its observers are not notified, and the list
     * is reordered only by sortSelectedPlaces. City membership uses the set's comparator, so a
     * place matching an entry's city string counts as selected.
     */
    public void selectData(CheckableItem item) {
        if (item.getData() instanceof PlaceDTO) {
            if (selectedCities.getValue().contains(item.getData())) {
                selectedCities.getValue().remove((PlaceDTO) item.getData());
                item.setChecked(false);
            } else {
                selectedCities.getValue().add((PlaceDTO) item.getData());
                item.setChecked(true);
            }
        } else if (item.getData() instanceof EntityEnumDTO) {
            if (selectedStates.getValue().contains(((EntityEnumDTO) item.getData()).getId())) {
                selectedStates.getValue().remove(((EntityEnumDTO) item.getData()).getId());
                item.setChecked(false);
            } else {
                selectedStates.getValue().add(((EntityEnumDTO) item.getData()).getId());
                item.setChecked(true);
            }
        }

        sortSelectedPlaces();
    }
}
