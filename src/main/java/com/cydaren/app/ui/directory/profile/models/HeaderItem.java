/*
 * Holds immutable data for a profile header, built from a profile response by turning persona and
 * work experience ids into display keys through the given lookup lists. The from factory does all
 * the lookups, and the getters return the stored values.
 */
package com.cydaren.app.ui.directory.profile.models;

import com.cydaren.app.ui.directory.profile.models.network.EntityEnumDTO;
import com.cydaren.app.ui.directory.profile.models.network.UserProfileResponse;
import com.cydaren.app.utility.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class HeaderItem implements ProfileItem {
    private final String avatar;
    private final String companyName;
    private final String experience;
    private final boolean isVerified;
    private final List<String> roles;
    private final String location;
    private final String userName;
    /**
     * When built by from, callMode and requestMode are always opposite, because both come from the
     * call availability flag.
     */
    private final boolean callMode;
    private final boolean requestMode;
    /**
     * ctaEnabled mirrors whether the user can request a call, and contacts holds the mutual
     * connection text.
     */
    private final boolean ctaEnabled;
    private final String contacts;

    public HeaderItem(String avatar, String companyName, String experience,
                      boolean isVerified, List<String> roles, String location,
                      String userName, boolean callMode, boolean requestMode, boolean ctaEnabled, String contacts) {
        this.avatar = avatar;
        this.companyName = companyName;
        this.experience = experience;
        this.isVerified = isVerified;
        // The roles list is kept by reference, so later changes to the passed list show through
        // getRoles.
        this.roles = roles;
        this.location = location;
        this.userName = userName;
        this.callMode = callMode;
        this.requestMode = requestMode;
        this.ctaEnabled = ctaEnabled;
        this.contacts = contacts;
    }

    /**
     * A persona id with no entry in personas is skipped; an
     * unmatched experience gives an empty string instead.
     */
    public static HeaderItem from(UserProfileResponse userProfileResponse, List<EntityEnumDTO> personas, List<EntityEnumDTO> experiences) {
        // Roles keep the order of the persona ids. Ids are compared as strings, so persona 7
        // matches an entry whose id is "7", and personas 7 and 9 with only 7 in the lookup give
        // one role.
        List<String> transformedRoles = new ArrayList<>();
        for (Long persona : userProfileResponse.getPersona()) {
            EntityEnumDTO matchPersona = CollectionUtils.find(personas, it -> it.getId().equals(String.valueOf((persona))));
            if (matchPersona != null) {
                transformedRoles.add(matchPersona.getKey());
            }
        }

        // Work experience is turned into a string the same way before it is matched against the
        // experience ids.
        EntityEnumDTO experienceMatch = CollectionUtils.find(experiences, it -> it.getId().equals(String.valueOf(userProfileResponse.getWorkExperience())));
        // Location is the city of the response's source. A user available for calls gets call
        // mode, and any other user gets request mode.
        return new HeaderItem(
                userProfileResponse.getProfilePicture(),
                userProfileResponse.getCompanyName(),
                (experienceMatch != null) ? experienceMatch.getKey() : "",
                userProfileResponse.isVerified(),
                transformedRoles,
                userProfileResponse.getSource().getCity(),
                userProfileResponse.getName(),
                userProfileResponse.isAvailableForCalls(),
                !userProfileResponse.isAvailableForCalls(),
                userProfileResponse.isCanRequestCall(),
                userProfileResponse.getMutualConnection()
        );
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContacts() {
        return contacts;
    }

    public String getExperience() {
        return experience;
    }

    public String getLocation() {
        return location;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCallMode() {
        return callMode;
    }

    public boolean isCtaEnabled() {
        return ctaEnabled;
    }

    public boolean isRequestMode() {
        return requestMode;
    }

    public boolean isVerified() {
        return isVerified;
    }
}
