package com.cydaren.app.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Holds only the FAQ list; it is null when "faqs" is missing.
 */
public class SecurityFaqs {


    /**
     * faqs : [{"question":"Aur gadi ka paisa?","answer":"Agar security do toh ... hee chahiye!"},{"question":"Aur gadi ka paisa?","answer":"Agar security do toh ... hee chahiye!"},{"question":"Aur gadi ka paisa?","answer":"Agar security do toh ... hee chahiye!"}]
     */

    @Expose
    @SerializedName("faqs")
    ArrayList<FAQ> faqs;

    public ArrayList<FAQ> getFaqs() {
        return faqs;
    }

    public void setFaqs(ArrayList<FAQ> faqs) {
        this.faqs = faqs;
    }

}
