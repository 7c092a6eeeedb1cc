/*
 * Builds a route item listing the distinct city and state names from a profile, with state ids
 * looked up in the given list.
 */
package com.cydaren.app.ui.directory.profile.models;

import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RouteItem extends ListContainerItem {
    private RouteItem(List<String> list) {
        super(list);
    }

    public static RouteItem from(UserProfileResponse userProfileResponse, List<EntityEnumDTO> states) {
        // The HashSet drops duplicates, so a city and a state with the same name appear once, and
        // the final list order is not fixed.
        Set<String> places = new HashSet<>();
        // Only the text before the first comma is kept, so "Pune, Maharashtra" becomes "Pune".
        places.addAll(CollectionUtils.map(userProfileResponse.getCities(), it -> it.getCity().split(",")[0]));
        for (String state : userProfileResponse.getStates()) {
            // State ids that are absent from states are skipped.
            EntityEnumDTO stateMatch = CollectionUtils.find(states, it -> it.getId().equals(state));
            if (stateMatch != null) {
                places.add(stateMatch.getKey());
            }
        }
        return new RouteItem(new ArrayList<>(places));
    }
}
