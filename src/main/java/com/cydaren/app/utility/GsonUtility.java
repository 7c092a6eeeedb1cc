package com.cydaren.app.utility;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * One shared Gson for turning models into JSON strings (stored preferences, bundle extras) and
 * back.
 */
public class GsonUtility {

    private static Gson gson;

    public static synchronized Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String fromObjToStr(Object object) {
        return getInstance().toJson(object);
    }

    public static String toString(Object object) {
        return getInstance().toJson(object);
    }

    public static <T> T fromStrToObj(String json, Class<T> classOfT) {
        return getInstance().fromJson(json, classOfT);
    }

    /**
     * Reads a JSON array of strings; null for an empty or missing value.
     */
    public static List<String> getListFromString(String json) {
        return getInstance().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
