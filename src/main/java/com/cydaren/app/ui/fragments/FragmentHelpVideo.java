/*
 * Lists the help videos of one category in a vertical RecyclerView. newInstance puts the category
 * key into the arguments. initViewHere reads it back from the base class's bundle, parses the
 * cached config JSON from shared preferences, creates the adapter with this fragment, and calls
 * setAdapter. setAdapter swaps in the matching category's video list and notifies the adapter. If
 * the config is missing, blank or has no matching category, videos stays the empty list it started
 * as.
 */
package com.cydaren.app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.cydaren.app.adapters.HelpVideosAdapter;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.LanguageVideo;
import com.cydaren.app.modules.BaseFragment;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.utility.GsonUtility;

import in.cydaren.app.R;

import java.util.ArrayList;

public class FragmentHelpVideo extends BaseFragment {

    /**
     * These defaults hold only when there is no bundle; otherwise both are overwritten by
     * getString, which returns null for any key the bundle lacks.
     */
    String categoryKey = "",language = "en";

    public ArrayList<LanguageVideo> videos = new ArrayList<>();

    Config config;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    HelpVideosAdapter adapter;

    /**
     * The key is stored under "keyName", the same name initViewHere reads.
     */
    public static FragmentHelpVideo newInstance(String key) {
        FragmentHelpVideo f = new FragmentHelpVideo();
        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putString("keyName", key);
        f.setArguments(args);
        return f;
    }

    private void setAdapter() {
        if (config != null && config.getHelp_video_playlist_3() != null) {
            if (config.getHelp_video_playlist_3().getCategories() != null) {
                for (int i = 0; i < config.getHelp_video_playlist_3().getCategories().size(); i++) {
                    // The match ignores case and the first hit wins. A null categoryKey matches
                    // nothing, because equalsIgnoreCase(null) returns false.
                    if (config.getHelp_video_playlist_3().getCategories().get(i).getKey().equalsIgnoreCase(categoryKey)) {
                        videos=config.getHelp_video_playlist_3().getCategories().get(i).getVideos();
                        break;
                    }
                }
            }
        }
        // This runs even when nothing matched, so the list is redrawn with whatever videos holds
        // at that point.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViewHere(View view) {
        if (bundle != null) {
            categoryKey = bundle.getString("keyName");
            language = bundle.getString("language");
        }

        // With the "" default and the trim check, a missing or blank cached config leaves config
        // null, and setAdapter then only notifies the adapter.
        String responseConfog= sharedPrefUtils.getValue("CONFIG_RESPONSE", "");
        if(responseConfog!=null){
            if(responseConfog.trim().length()>0){
                config = GsonUtility.getInstance().fromJson(responseConfog, new TypeToken<Config>() {
                }.getType());
            }
        }
        adapter = new HelpVideosAdapter(contextActivity, this);
        BaseUtitlity.setVerticalLayoutManager(contextActivity, recyclerView, adapter);
        setAdapter();
    }

    @Override
    protected int getLayoutid() {
        return R.layout.fragment_help_video;
    }
}
