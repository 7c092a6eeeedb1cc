/*
 * Gathers four lists of EntityEnumDTO entries from one Gson-decoded JSON response: personas,
 * states, truck types and work experiences. A list stays null when its key is missing from the
 * JSON.
 */
package com.cydaren.app.ui.directory.profile.models.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnumResponse {

    @SerializedName("personas")
    @Expose
    private List<EntityEnumDTO> personas;
    @SerializedName("states")
    @Expose
    private List<EntityEnumDTO> states;
    @SerializedName("truckTypes")
    @Expose
    private List<EntityEnumDTO> truckTypes;
    /**
     * The JSON key is plural, but the field and its accessors are singular. Parsing depends only
     * on the annotation value, so renaming the field keeps the data flowing as long as the
     * annotation stays.
     */
    @SerializedName("workExperiences")
    @Expose
    private List<EntityEnumDTO> workExperience;

    public List<EntityEnumDTO> getPersonas() {
        return personas;
    }

    public List<EntityEnumDTO> getStates() {
        return states;
    }

    public List<EntityEnumDTO> getTruckTypes() {
        return truckTypes;
    }

    public List<EntityEnumDTO> getWorkExperience() {
        return workExperience;
    }

    public void setPersonas(List<EntityEnumDTO> personas) {
        this.personas = personas;
    }

    public void setStates(List<EntityEnumDTO> states) {
        this.states = states;
    }

    public void setTruckTypes(List<EntityEnumDTO> truckTypes) {
        this.truckTypes = truckTypes;
    }

    public void setWorkExperience(List<EntityEnumDTO> workExperience) {
        this.workExperience = workExperience;
    }
}
