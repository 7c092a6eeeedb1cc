/*
 * Holds a product id and its material category. The id is read from either the id or the
 * product_id key and written back under id, while material_category has no alternate key.
 */
package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {

    @Expose
    @SerializedName(value = "id",alternate = "product_id")
    private String id ;

    @Expose
    @SerializedName(value = "material_category")
    private String material_category ;

    public String getId() {
        return id;
    }

    public String getMaterial_category() {
        return material_category;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaterial_category(String material_category) {
        this.material_category = material_category;
    }
}
