/*
 * Shows one home-page section as a tappable row with its title, and on tap routes to the section's
 * target according to its navigation type. The static inflate creates the binding and holder, and
 * bind sets the title and installs a fresh click listener each time the holder is reused. The
 * navigation type is compared case-insensitively against three values: an in-app web view, the
 * home activity's deep-link navigation, or an external browser intent followed by an app event
 * log. Any other navigation type leaves the tap without navigation.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.databinding.ItemDeeplinkedHomePageBinding;

import java.util.HashMap;

import org.json.JSONObject;

public class DeeplinkedVH extends RecyclerView.ViewHolder {

    /**
     * View type id for this row kind; it only has to differ from the other ids returned by
     * getItemViewType in the adapter that creates this holder.
     */
    public static final int DEEPLINK_ITEM_TYPE = 3241;

    private final ItemDeeplinkedHomePageBinding mBinding;
    /**
     * Tab name is fixed per holder at creation and goes into the click metadata under "tab_name".
     */
    private final String tabName;

    private DeeplinkedVH(ItemDeeplinkedHomePageBinding binding, String tabName) {
        super(binding.getRoot());
        this.mBinding = binding;
        this.tabName = tabName;
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static DeeplinkedVH inflate(ViewGroup parent, String tabName) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params for the inflated root.
        ItemDeeplinkedHomePageBinding binding = ItemDeeplinkedHomePageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DeeplinkedVH(binding, tabName);
    }

    /**
     * The listener is replaced on every bind, so a recycled holder always acts on the section and
     * activity from its latest bind.
     */
    public void bind(Section section, ActivityHome2 activity) {
        mBinding.tvTitle.setText(section.getSectionDisplayName());
        mBinding.getRoot().setOnClickListener(v -> {
            // Metadata collects the tab name, the section's display name and the section type
            // under fixed keys.
            JSONObject metaData = Utils.getJSONWithProp("tab_name", tabName);
            Utils.getJSONWithProp(metaData, "section_name", section.getSectionDisplayName());
            Utils.getJSONWithProp(metaData, "section_type", section.getSectionType());

            // A "link" section loads its deeplink URL inside ActivityWebView, which receives it as
            // the "loadUrl" extra.
            if (StringUtils.compareCaseInsensitive(section.getNavigationType(), "link")) {
                Intent js;
                js = new Intent(getContext(), ActivityWebView.class);
                Bundle b = new Bundle();
                b.putString("loadUrl", section.getSectionDeeplink());
                getContext().startActivity(js.putExtras(b));
            } else if (StringUtils.compareCaseInsensitive(section.getNavigationType(), "deeplink")) {
                // A "deeplink" section hands its deeplink string to the home activity for in-app
                // routing.
                activity.navigateToDeepLink(section.getSectionDeeplink());
            } else if (StringUtils.compareCaseInsensitive(section.getNavigationType(), "weblink")) {

                // A "weblink" section leaves the app through an ACTION_VIEW intent, so the URL
                // opens in whatever app handles it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(section.getSectionDeeplink()));
                getContext().startActivity(browserIntent);

                // The redirect is logged only when the application object is a FullTruckload;
                // otherwise the browser still opens, just without the log.
                if (getContext().getApplicationContext() instanceof FullTruckload) {
                    HashMap<String, Object> logMap = new HashMap<>();
                    logMap.put("eventKey", "external browser redirect");
                    logMap.put("eventData", CollectionUtils.mapOf("key", section.getSectionDeeplink()));
                    ((FullTruckload) getContext().getApplicationContext()).logAppEvent(logMap);
                }
            }
        });
    }
}
