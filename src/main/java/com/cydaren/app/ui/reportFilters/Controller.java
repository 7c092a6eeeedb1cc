/*
 * Drives a report filter screen: it builds tabs from a server filter response, lists the
 * selectable values of the active tab, and keeps a map from each tab key to the items the user has
 * chosen. Four sources feed it: filterResponse (filled by loadFilters), selectablesResponse (rows
 * built for the active tab on appExecutor), selectedFilter (the choices) and searchTerm. Mediators
 * recompute selectableItems (rows narrowed by search and marked checked) and tabItems (completed
 * flags) whenever a source changes. The usual order is loadFilters first; its response makes
 * setTabCompletion build the tabs and activate the first one, which loads that tab's rows. Toggle
 * calls then edit selectedFilter, and that re-marks rows and tabs.
 */
package com.cydaren.app.ui.reportFilters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.cydaren.app.networkcontroller.RetrofitResponseHandler;
import com.cydaren.app.ui.base.BaseController;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.fragments.trip.filter.models.TabItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.DateRangeItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.ListItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SearchItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.SelectionItem;
import com.cydaren.app.ui.fragments.trip.filter.models.listing.TruckHeaderItem;
import com.cydaren.app.ui.reportFilters.models.FilterDTO;
import com.cydaren.app.ui.reportFilters.models.ReportFilterDTO;
import com.cydaren.app.ui.reportFilters.models.ValueDTO;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;

public class Controller extends BaseController {
  /**
   * Display name given to the custom date range row. Rows and selections are matched by display
   * text, so a saved DateRangeItem is recognised through this same name.
   */
  public static final String DISPLAY_NAME_CUSTOM_DATE = "customDateRangeFilter";
  /**
   * Server filter response; its filters define the tabs and, per tab key, the values to list.
   */
  private final MutableLiveData<ReportFilterDTO> filterResponse;
  /**
   * Rows for the active tab only, before search filtering and checked marking; replaced whenever a
   * tab is loaded.
   */
  private final MutableLiveData<ArrayList<ListItem>> selectablesResponse;
  /**
   * Selections keyed by tab key. A key is dropped once its list empties, so having a key is what
   * marks a tab completed. The map and its lists are edited in place and then re-posted.
   */
  private final MediatorLiveData<HashMap<String, ArrayList<ListItem>>> selectedFilter;
  public final MutableLiveData<String> searchTerm = new MutableLiveData<>();
  /**
   * What the list UI shows: selectablesResponse narrowed by searchTerm with checked flags from
   * selectedFilter; null when there are no rows.
   */
  private final MediatorLiveData<ArrayList<ListItem>> selectableItems;
  private final MediatorLiveData<ArrayList<TabItem>> tabItems;
  /**
   * True while the selection map is non-null and holds at least one key; resetFilters makes it
   * false.
   */
  public final LiveData<Boolean> filtersSelected;
  private final Context mActivityContext;

  public Controller(Context context) {
    super(context.getApplicationContext());
    // The activity context is kept for string resources and for the response handler, while the
    // base class gets the application context.
    mActivityContext = context;
    filterResponse = new MutableLiveData<>();
    selectablesResponse = new MutableLiveData<>();
    selectedFilter = new MediatorLiveData<>();
    selectableItems = new MediatorLiveData<>();
    tabItems = new MediatorLiveData<>();
    filtersSelected = Transformations.map(selectedFilter, selectedItems -> (
        (selectedItems != null && !selectedItems.isEmpty())
    ));
    // Search and selection changes only recompute the visible list; a new response or new rows
    // also run updateSelection to prune the saved selection against the rows present.
    selectableItems.addSource(searchTerm, searchTerm -> mergeSelectableItems());
    selectableItems.addSource(filterResponse, response -> mergeResponse());
    selectableItems.addSource(selectablesResponse, response -> mergeResponse());
    selectableItems.addSource(selectedFilter, filter -> mergeSelectableItems());
    // Tabs are created here on the first response and refreshed on each selection change.
    tabItems.addSource(selectedFilter, filter -> setTabCompletion());
    tabItems.addSource(filterResponse, response -> setTabCompletion());
  }

  /**
   * Returns a new list of rows whose display contains the search term, ignoring case under
   * Locale.ROOT; e.g. term "del" keeps "Delhi" and "Model" but drops "Pune". A SearchItem row is
   * kept regardless so the search box stays visible. selectablesResponse must be non-null;
   * mergeSelectableItems checks this first.
   */
  private ArrayList<ListItem> filterByQuery() {
    ArrayList<ListItem> filterSelectables = new ArrayList<>();
    if (searchTerm.getValue() == null || searchTerm.getValue().isEmpty()) {
      filterSelectables.addAll(selectablesResponse.getValue());
    } else {
      for (ListItem item : selectablesResponse.getValue()) {
        if (
            item.getDisplay().toLowerCase(Locale.ROOT).contains(searchTerm.getValue().toLowerCase(Locale.ROOT))
            ||
            // don't apply search to the search header
            item instanceof SearchItem
        ) {
          filterSelectables.add(item);
        }
      }
    }
    return filterSelectables;
  }

  /**
   * Returns the last tab flagged active, or null when tabs are not built yet or none is active.
   */
  private TabItem getActiveTab() {
    if (tabItems.getValue() == null) {
      return null;
    }
    TabItem activeTabItem = null;
    for (TabItem tabItem : tabItems.getValue()) {
      if (tabItem.isActive()) {
        activeTabItem = tabItem;
      }
    }
    return activeTabItem;
  }

  /**
   * Matches by display text rather than identity, because saved selections and freshly built rows
   * are different objects; -1 when absent.
   */
  private int indexOf(ListItem item, ArrayList<ListItem> items) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getDisplay().equals(item.getDisplay())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Builds the date tab: the custom range row first, then one DateItem per server value. If this
   * tab already holds a DateRangeItem, it replaces the blank row so the chosen range is shown.
   * With no response, only the custom row is posted.
   */
  private void loadDateSelector(TabItem activeTabItem) {
    appExecutor.execute(() -> {
      ListItem dateRange = new DateRangeItem();
      dateRange.setDisplay(DISPLAY_NAME_CUSTOM_DATE);
      if (
          selectedFilter.getValue() != null
              && activeTabItem != null
              && selectedFilter.getValue().get(activeTabItem.getValue()) != null
      ) {
        for (ListItem listItem : selectedFilter.getValue().get(activeTabItem.getValue())) {
          if (listItem instanceof DateRangeItem) {
            dateRange = (DateRangeItem) listItem;
          }
        }
      }
      if (filterResponse.getValue() == null || filterResponse.getValue().getFilters() == null) {
        selectablesResponse.postValue(CollectionUtils.arrayListOf(dateRange));
        return;
      }
      // Copies the values of the filter whose key equals the tab value, ignoring case.
      ArrayList<ValueDTO> ranges = new ArrayList<>(
          CollectionUtils.find(filterResponse.getValue().getFilters(), filterDTO -> (
              filterDTO.getKey().equalsIgnoreCase(activeTabItem.getValue())
          )).getValues()
      );
      ArrayList<ListItem> items = new ArrayList<>();
      items.add(dateRange);
      for (ValueDTO range : ranges) {
        items.add(new DateItem(range.getDisplayText(), range.getValue(), 0));
      }
      selectablesResponse.postValue(items);
    });
  }

  /**
   * The tab type, set in setTabCompletion, picks the row builder. "routes" gets its own search
   * placeholder and other search tabs the generic one. Any other type gets a plain list with no
   * search row.
   */
  private void loadSelectables(TabItem activeTabItem) {
    switch (activeTabItem.getType()) {
      case "search":
        loadSelectables(activeTabItem, true,
            activeTabItem.getValue().equals("routes") ? R.string.route_search_placeholder
                : R.string.report_filter_placeholder);
        break;
      case "date":
        loadDateSelector(activeTabItem);
        break;
      case "truck":
        loadTruckSelectables(activeTabItem);
        break;
      default:
        loadSelectables(activeTabItem, false, 0);
    }
  }

  /**
   * Builds the truck list grouped under headers. Values are sorted by ownership type in descending
   * order. A header is added first and again whenever a truck's header string differs from the
   * latest header. Each truck follows as a SelectionItem; e.g. header strings X, X, Y give header
   * X, truck, truck, header Y, truck.
   */
  private void loadTruckSelectables(TabItem activeTabItem) {
    appExecutor.execute(() -> {
      ArrayList<ValueDTO> trucks = new ArrayList<>(
          CollectionUtils.find(filterResponse.getValue().getFilters(), filterDTO -> (
              filterDTO.getKey().equalsIgnoreCase(activeTabItem.getValue())
          )).getValues()
      );
      Collections.sort(trucks, (firstEl, nextEl) -> (
          nextEl.getOwnershipType().compareTo(firstEl.getOwnershipType())
      ));
      ArrayList<ListItem> selected = new ArrayList<>();
      int currentHeader = 0;
      for (int j = 0; j < trucks.size(); j++) {
        // Seeds the first header so the comparison below always has a header at index
        // currentHeader to compare with.
        if (j == 0) {
          currentHeader = 0;
          selected.add(TruckHeaderItem.fromReportFilterResponse(trucks.get(j)));
        }
        final TruckHeaderItem header = TruckHeaderItem.fromReportFilterResponse(trucks.get(j));
        if (header.getHeaderString() != ((TruckHeaderItem) selected.get(currentHeader)).getHeaderString()) {
          selected.add(header);
          // currentHeader tracks the position of the latest header row inside selected, not inside
          // trucks.
          currentHeader = selected.size() - 1;
        }
        selected.add(new SelectionItem(trucks.get(j).getDisplayText(), trucks.get(j).getValue(), 1));
      }
      selectablesResponse.postValue(selected);
    });
  }

  /**
   * Runs when server data or rows change: refresh the visible list first, then reconcile the saved
   * selection with the new rows.
   */
  private void mergeResponse() {
    mergeSelectableItems();
    updateSelection();
  }

  private void mergeSelectableItems() {
    if (selectablesResponse.getValue() == null || selectablesResponse.getValue().isEmpty()) {
      selectableItems.postValue(null);
      return;
    }
    // loading is raised around the merge for the UI. A copy is posted so observers receive a new
    // list instance.
    loading.postValue(true);
    ArrayList<ListItem> filterSelectables = filterByQuery();
    filterSelectables = mergeSelectionState(filterSelectables);
    loading.postValue(false);
    selectableItems.postValue(new ArrayList<>(filterSelectables));
  }

  /**
   * Sets checked on each row by matching display text against the active tab's saved selection; if
   * that tab has no selection, every row is unchecked. For the custom range row, the saved item's
   * value (the chosen range) is copied onto the row. Rows are changed in place.
   */
  private ArrayList<ListItem> mergeSelectionState(ArrayList<ListItem> filterSelectables) {
    TabItem activeTabItem = getActiveTab();
    if (filterSelectables == null || filterSelectables.isEmpty() || activeTabItem == null) {
      return filterSelectables;
    }
    if (
        selectedFilter.getValue() == null
            || selectedFilter.getValue().isEmpty()
            || selectedFilter.getValue().get(activeTabItem.getValue()) == null
    ) {
      for (ListItem filterSelectable : filterSelectables) {
        filterSelectable.setChecked(false);
      }
      return filterSelectables;
    }
    // Holds selected display names for lookup; the last DateRangeItem seen is kept so its range
    // can be copied onto the row.
    Set<String> conflictsSet = new HashSet<String>();
    ListItem dateRangeItem = null;
    for (ListItem conflict : selectedFilter.getValue().get(activeTabItem.getValue())) {
      conflictsSet.add(conflict.getDisplay());
      if (conflict instanceof DateRangeItem) {
        dateRangeItem = (DateRangeItem) conflict;
      }
    }
    for (ListItem filterSelectable : filterSelectables) {
      if (conflictsSet.contains(filterSelectable.getDisplay())) {
        filterSelectable.setChecked(true);
        if (filterSelectable instanceof DateRangeItem && dateRangeItem != null) {
          filterSelectable.setValue(dateRangeItem.getValue());
        }
      } else {
        filterSelectable.setChecked(false);
      }
    }
    return filterSelectables;
  }

  /**
   * Removes only the first item with the same display text. Returning right after remove stops the
   * for-each before it can throw ConcurrentModificationException.
   */
  private void removeItemFromArray(@NonNull ArrayList<ListItem> items, @NonNull ListItem itemToRemove) {
    for (ListItem listItem : items) {
      if (listItem.getDisplay().equals(itemToRemove.getDisplay())) {
        items.remove(listItem);
        return;
      }
    }
  }

  /**
   * True when the haystack has an item with the needle's display text.
   */
  private boolean searchArrayByItem(ListItem needle, ArrayList<ListItem> haystack) {
    return CollectionUtils.findIndex(haystack, item -> (
        item.getDisplay().equals(needle.getDisplay())
    )) > -1;
  }

  /**
   * When tabs exist, each completed flag is refreshed from the selection keys and a copy is
   * posted. Otherwise tabs are built once the response has filters. The type comes from the key,
   * ignoring case: startDateRange is date, trucks is truck, routes or payee is search, and
   * anything else is regular.
   */
  private void setTabCompletion() {
    if (tabItems.getValue() != null && !tabItems.getValue().isEmpty()) {
      for (TabItem tab : tabItems.getValue()) {
        if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty()) {
          tab.setCompleted(selectedFilter.getValue().containsKey(tab.getValue()));
        } else {
          tab.setCompleted(false);
        }
      }
      tabItems.postValue(new ArrayList<>(tabItems.getValue()));
      return;
    }
    if (filterResponse.getValue() == null || filterResponse.getValue().getFilters() == null
        || filterResponse.getValue().getFilters().isEmpty()) return;
    ArrayList<TabItem> filterDtoTabItem = new ArrayList<>();
    for (FilterDTO filterDTO : filterResponse.getValue().getFilters()) {
      String type;
      if (StringUtils.compareCaseInsensitive(filterDTO.getKey(), "startDateRange")) {
        type = "date";
      } else if (StringUtils.compareCaseInsensitive(filterDTO.getKey(), "trucks")) {
        type = "truck";
      } else if (
          StringUtils.compareCaseInsensitive(filterDTO.getKey(), "routes")
              || StringUtils.compareCaseInsensitive(filterDTO.getKey(), "payee")
      ) {
        type = "search";
      } else {
        type = "regular";
      }
      TabItem tab = new TabItem(filterDTO.getDisplayText(), filterDTO.getKey(), type);
      if (selectedFilter.getValue() != null && !selectedFilter.getValue().isEmpty()) {
        tab.setCompleted(selectedFilter.getValue().containsKey(tab.getValue()));
      } else {
        tab.setCompleted(false);
      }
      filterDtoTabItem.add(tab);
    }
    // setValue makes the tabs readable at once, since setActiveTab returns early while tabItems is
    // null; activating the first tab then loads its rows.
    tabItems.setValue(filterDtoTabItem);
    setActiveTab(filterDtoTabItem.get(0));
  }

  /**
   * Reconciles the active tab's selection with newly loaded rows. Trip counts are copied from rows
   * onto matching selected items, and selected items with no row are dropped. If none remain, the
   * key is removed; e.g. selection [A, B] with rows [A, C] becomes [A], and rows [C] remove the
   * key. Tab completion is refreshed on every path.
   */
  private void updateSelection() {
    if (selectablesResponse.getValue() == null || selectablesResponse.getValue().isEmpty()) {
      setTabCompletion();
      return;
    }
    TabItem activeTabItem = getActiveTab();
    if (selectedFilter.getValue() == null || activeTabItem == null || selectedFilter.getValue().get(activeTabItem.getValue()) == null) {
      setTabCompletion();
      return;
    }
    ArrayList<ListItem> selectedItems = selectedFilter.getValue().get(activeTabItem.getValue());
    for (ListItem response : selectablesResponse.getValue()) {
      if (searchArrayByItem(response, selectedItems)) {
        final int index = indexOf(response, selectedItems);
        selectedItems.get(index).setTripCount(response.getTripCount());
      }
    }
    // Removals go to a copy because selectedItems is being iterated.
    final ArrayList<ListItem> copy = new ArrayList<>(selectedItems);
    for (ListItem selected : selectedItems) {
      if (!searchArrayByItem(selected, selectablesResponse.getValue())) {
        copy.remove(indexOf(selected, copy));
      }
    }
    if (copy.isEmpty()) {
      selectedFilter.getValue().remove(activeTabItem.getValue());
    }
    // The list is refilled in place, so the map keeps the same list object; nothing is re-posted
    // here.
    if (selectedFilter.getValue().containsKey(activeTabItem.getValue())) {
      selectedFilter.getValue().get(activeTabItem.getValue()).clear();
      selectedFilter.getValue().get(activeTabItem.getValue()).addAll(copy);
    }
    setTabCompletion();
  }

  public String getSearchTerm() {
    return searchTerm.getValue();
  }

  public LiveData<ArrayList<ListItem>> getSelectableItems() {
    return selectableItems;
  }

  public HashMap<String, ArrayList<ListItem>> getSelectedFilter() {
    return selectedFilter.getValue();
  }

  public LiveData<ArrayList<TabItem>> getTabItems() {
    return tabItems;
  }

  /**
   * Requests filters for the driver code on appExecutor. The handler shares the loading flag and
   * posts the data to filterResponse, which triggers tab building.
   */
  public void loadFilters(String driverCode) {
    appExecutor.execute(() -> {
      Call<BaseResponse<ReportFilterDTO>> call = apiService.getReportFilter(driverCode);
      call.enqueue(new RetrofitResponseHandler<ReportFilterDTO, BaseResponse<ReportFilterDTO>>(mActivityContext, loading) {
        @Override
        protected void onDataReceived(ReportFilterDTO data) {
          filterResponse.postValue(data);
        }
      });
    });
  }

  /**
   * Clears every selection at once, then rebuilds the active tab's rows so the checked flags are
   * derived again.
   */
  public void resetFilters() {
    selectedFilter.setValue(null);
    TabItem activeTab = getActiveTab();
    if (activeTab != null) loadSelectables(activeTab);
  }

  /**
   * Marks only the tab whose value matches as active, clears the search term and loads that tab's
   * rows. The tab objects are reused; only the list holding them is new.
   */
  public void setActiveTab(TabItem activeTab) {
    if (tabItems.getValue() == null) {
      return;
    }
    ArrayList<TabItem> tabs = new ArrayList<>(tabItems.getValue());
    for (TabItem tab : tabs) {
      tab.setActive(tab.getValue().equals(activeTab.getValue()));
    }
    searchTerm.postValue(null);
    tabItems.postValue(tabs);
    loadSelectables(activeTab);
  }

  public void setCustomDateRange(@NonNull DateRangeItem dateRangeItem) {
    // Only one date can be selected on the filter
    TabItem activeTabItem = getActiveTab();
    if (
        activeTabItem != null
            && selectedFilter.getValue() != null
            && selectedFilter.getValue().containsKey(activeTabItem.getValue())
            && selectedFilter.getValue().get(activeTabItem.getValue()) != null
    ) {
      for (ListItem listItem : selectedFilter.getValue().get(activeTabItem.getValue())) {
        if (listItem instanceof DateItem) {
          listItem.setChecked(false);
        }
      }
      selectedFilter.getValue().get(activeTabItem.getValue()).clear();
    }
    toggleSelectable(dateRangeItem);
  }

  /**
   * Replaces the whole map, e.g. when restoring earlier choices; observers re-mark rows and tabs.
   */
  public void setSelectedFilter(@NonNull HashMap<String, ArrayList<ListItem>> items) {
    selectedFilter.setValue(items);
  }

  /**
   * Date presets form one contiguous run of rows. Any custom range is first removed from the tab's
   * selection. With nothing left selected, the clicked preset is toggled in alone. Otherwise a
   * click outside the run extends it and a click inside trims it.
   */
  public void toggleDateRange(@NonNull DateItem item) {
    TabItem activeTabItem = getActiveTab();
    if (
        activeTabItem != null
            && selectedFilter.getValue() != null
            && selectedFilter.getValue().containsKey(activeTabItem.getValue())
            && selectedFilter.getValue().get(activeTabItem.getValue()) != null
    ) {
      ArrayList<ListItem> copy = new ArrayList<>(selectedFilter.getValue().get(activeTabItem.getValue()));
      for (ListItem selectedItem : selectedFilter.getValue().get(activeTabItem.getValue())) {
        if (selectedItem instanceof DateRangeItem) {
          selectedItem.setChecked(false);
          selectedItem.setValue(null);
          removeItemFromArray(copy, selectedItem);
        }
      }
      selectedFilter.getValue().get(activeTabItem.getValue()).clear();
      selectedFilter.getValue().get(activeTabItem.getValue()).addAll(copy);
    }
    if (
        selectedFilter.getValue() == null
            || selectedFilter.getValue().get(activeTabItem.getValue()) == null
            || selectedFilter.getValue().get(activeTabItem.getValue()).isEmpty()
    ) {
      toggleSelectable(item);
      return;
    }
    ArrayList<ListItem> selected = selectedFilter.getValue().get(activeTabItem.getValue());
    // True when the clicked preset's value is already in the selection.
    boolean deselect = CollectionUtils.findIndex(selected, listItem -> (
        listItem.getValue().equals(item.getValue())
    )) > -1;
    if (!deselect) {
      int firstSelected = CollectionUtils.findIndex(selectableItems.getValue(), ListItem::isChecked);
      int clickedItemIndex = CollectionUtils.findIndex(selectableItems.getValue(), currentItem -> Objects.equals(currentItem.getValue(), item.getValue()));
      // E.g. checked rows 2 to 4: a click on 1 gives lastSelected 4, so the run becomes 1 to 4; a
      // click on 6 makes the run 2 to 6.
      if (clickedItemIndex < firstSelected) {
        // extend the range from the clicked item up to the last selected one
        int lastSelected = CollectionUtils.findLastIndex(selectableItems.getValue(), ListItem::isChecked, firstSelected);
        firstSelected = clickedItemIndex;
        clickedItemIndex = lastSelected;
      }
      // subList excludes its end index, so the end row is appended separately.
      ArrayList<ListItem> selection = new ArrayList<>(selectablesResponse.getValue().subList(firstSelected, clickedItemIndex));
      selection.add(selectablesResponse.getValue().get(clickedItemIndex));
      HashMap<String, ArrayList<ListItem>> filterMap = selectedFilter.getValue();
      filterMap.put(activeTabItem.getValue(), selection);
      selectedFilter.postValue(filterMap);
    } else {
      // Removing the only selected preset drops the tab's key.
      if (selected.size() == 1) {
        HashMap<String, ArrayList<ListItem>> filterMap = selectedFilter.getValue();
        filterMap.remove(activeTabItem.getValue());
        selectedFilter.postValue(filterMap);
      } else {
        int firstSelected = CollectionUtils.findIndex(selectableItems.getValue(), ListItem::isChecked);
        int lastSelected = CollectionUtils.findLastIndex(selectableItems.getValue(), ListItem::isChecked, firstSelected);
        int clickedItemIndex = CollectionUtils.findIndex(selectableItems.getValue(), currentItem -> Objects.equals(currentItem.getValue(), item.getValue()));
        // A click on either end of the run toggles just that item off. A click inside keeps rows
        // from the first one up to, but not including, the clicked one; e.g. run 2 to 5 and a
        // click on 4 leaves 2 to 3.
        if (
            clickedItemIndex == firstSelected
                || clickedItemIndex == lastSelected
        ) {
          toggleSelectable(item);
        } else {
          ArrayList<ListItem> selection = new ArrayList<>();
          for (int i = firstSelected; i < clickedItemIndex; i++) {
            selection.add(selectablesResponse.getValue().get(i));
          }
          HashMap<String, ArrayList<ListItem>> filterMap = selectedFilter.getValue();
          filterMap.put(activeTabItem.getValue(), selection);
          selectedFilter.postValue(filterMap);
        }
      }
    }
  }

  /**
   * Adds the item to the active tab's list, or removes an entry with the same display text; the
   * key is dropped when the list empties. A removed DateRangeItem is added back, so a new range
   * replaces the old one instead of clearing it. Nothing happens without an active tab. A new map
   * is created when none exists.
   */
  public void toggleSelectable(@NonNull ListItem item) {
    HashMap<String, ArrayList<ListItem>> filterMap;
    if (selectedFilter.getValue() == null) {
      filterMap = new HashMap<>();
    } else {
      filterMap = selectedFilter.getValue();
    }
    TabItem activeTabItem = getActiveTab();
    if (activeTabItem == null) {
      return;
    }
    if (filterMap.containsKey(activeTabItem.getValue())) {
      ArrayList<ListItem> selectedItems = filterMap.get(activeTabItem.getValue());
      if (searchArrayByItem(item, selectedItems)) {
        removeItemFromArray(selectedItems, item);
        if (item instanceof DateRangeItem) {
          selectedItems.add(item);
        }
        if (selectedItems.isEmpty()) {
          filterMap.remove(activeTabItem.getValue());
        }
      } else {
        selectedItems.add(item);
      }
    } else {
      ArrayList<ListItem> items = new ArrayList<>();
      items.add(item);
      filterMap.put(activeTabItem.getValue(), items);
    }
    selectedFilter.postValue(filterMap);
  }

  /**
   * Builds rows for search and regular tabs: an optional SearchItem showing the placeholder text,
   * then one SelectionItem per server value. The tab key must match a filter in the loaded
   * response.
   */
  private void loadSelectables(TabItem activeTabItem, boolean showSearch, int placeholder) {
    appExecutor.execute(() -> {
      ArrayList<ValueDTO> selectables = new ArrayList<>(
          CollectionUtils.find(filterResponse.getValue().getFilters(), filterDTO -> (
              filterDTO.getKey().equalsIgnoreCase(activeTabItem.getValue())
          )).getValues()
      );
      ArrayList<ListItem> items = new ArrayList<>();
      if (showSearch) {
        items.add(new SearchItem(mActivityContext.getString(placeholder)));
      }
      for (ValueDTO selectable : selectables) {
        items.add(new SelectionItem(selectable.getDisplayText(), selectable.getValue(), 1));
      }
      selectablesResponse.postValue(items);
    });
  }
}
