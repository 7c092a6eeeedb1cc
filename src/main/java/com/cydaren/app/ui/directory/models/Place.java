/*
 * Gson model for a place with a type, an id and a name. ActivityDirectoryFilter sets the type to
 * "city" or "state" and returns the place as a JSON string.
 */
package com.cydaren.app.ui.directory.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Place {

    @SerializedName("type")
    @Expose
    String type;

    /**
     * A String id: ActivityDirectoryFilter fills it from either a PlaceDTO's gPId or an
     * EntityEnumDTO's id, depending on the type.
     */
    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("name")
    @Expose
    String name;

    public Place() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
