/*
 * Wraps one Document read from the JSON key "documents", which must hold a single object rather
 * than a list.
 */
package com.cydaren.app.datamodels.reponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.Document;

public class VehicleDetailsResponse {

    @SerializedName("documents")
    @Expose
    private Document documents;

    public Document getDocuments() {
        return documents;
    }

    public void setDocuments(Document documents) {
        this.documents = documents;
    }
}
