/*
 * AsyncTask whose doInBackground builds an empty JSONArray, or returns null if that throws, and
 * whose onPostExecute takes no action on the result.
 */
package com.cydaren.app.networkcontroller;

import android.os.AsyncTask;

import org.json.JSONArray;

public class FetchContacts extends AsyncTask<Void, Void, JSONArray> {

    @Override
    protected JSONArray doInBackground(Void... voids) {
        try{
            JSONArray phoneHashMapArray = new JSONArray();
            return phoneHashMapArray;
        }catch (Exception e){
            return null;
        }
    }
    @Override
    protected void onPostExecute(JSONArray jsonArray) {
    }
}
