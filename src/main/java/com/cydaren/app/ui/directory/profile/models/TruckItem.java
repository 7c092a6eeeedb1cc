/*
 * Builds a truck item listing the display keys of a profile's trucks, looked up in the given truck
 * list.
 */
package com.cydaren.app.ui.directory.profile.models;

import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.TruckSelectionDTO;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class TruckItem extends ListContainerItem {
    public TruckItem(List<String> list) {
        super(list);
    }

    public static TruckItem from(UserProfileResponse userProfileResponse, List<EntityEnumDTO> trucks) {
        List<String> transformedTrucks = new ArrayList<String>();
        for (TruckSelectionDTO truck : userProfileResponse.getTrucks()) {
            // Truck ids become strings before matching, and unmatched trucks are skipped.
            // Duplicates are kept in response order, so ids 4, 4 and 8 with only 4 known give two
            // entries.
            EntityEnumDTO truckMatch = CollectionUtils.find(trucks, it -> it.getId().equals(String.valueOf(truck.getId())));
            if (truckMatch == null) {
                continue;
            }
            transformedTrucks.add(truckMatch.getKey());
        }
        return new TruckItem(transformedTrucks);
    }
}
