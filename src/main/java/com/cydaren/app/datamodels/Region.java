/*
 * Maps a JSON object with an id and a name, such as id 3 and name North India, into a Long and a
 * String with plain accessors.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {

    /**
     * id : 3
     * name : North India
     */

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("name")
    String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
