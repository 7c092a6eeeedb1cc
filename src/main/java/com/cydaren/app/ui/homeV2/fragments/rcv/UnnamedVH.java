/*
 * Renders a section as a grid of tappable tiles by making the row itself a nested RecyclerView
 * with its own inner adapter. The outer holder keeps one inner adapter for its lifetime and swaps
 * in each bound section's items. Each tile shows a name, an optional marketing line, an image and
 * an optional animated tag. On tap it sends an "Item clicked" event and then navigates according
 * to the item's navigation type: an in-app web view, an external browser with an event log, or the
 * home activity's deep-link routing. On the "tools" tab, deep-link taps are also counted per item
 * in shared preferences before navigating.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.base.LinearLayoutManagerWrapper;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.BottomTabItem;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.ui.homeV2.model.SectionItem;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemUnnamedSectionItemHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class UnnamedVH extends RecyclerView.ViewHolder {

    /**
     * View type id for this row kind; it must not collide with other view types handled by the
     * same adapter.
     */
    public static final int UNNAMED_ITEM_TYPE = 78;

    private final RecyclerView mRecyclerView;
    private final ActivityHome2 parentActivity;
    private final BottomTabItem tabItem;
    /**
     * Created lazily on the first bind and then reused, so rebinding only swaps data instead of
     * building a new adapter.
     */
    private UnnamedSectionItemAdapter innerAdaoter;

    private UnnamedVH(@NonNull RecyclerView itemView, ActivityHome2 activity, BottomTabItem tabItem) {
        super(itemView);
        this.mRecyclerView = itemView;
        this.parentActivity = activity;
        this.tabItem = tabItem;
    }

    public static UnnamedVH inflate(ActivityHome2 activity, BottomTabItem tabItem) {
        // The row view is a RecyclerView built in code, full width and only as tall as its
        // content.
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rv.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        // 8 dp is converted to pixels for the current screen: at a density of 2.0 that is 16 px on
        // each side.
        int py = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                activity.getResources().getDisplayMetrics());
        rv.setPadding(py, 0, py, 0);
        rv.setClipToPadding(true);
        return new UnnamedVH(rv, activity, tabItem);
    }

    /**
     * The inner adapter is created once from a copy of the first bound section's items; later
     * binds reuse it with a copy of the bound section's items and reapply the grid with the
     * section's items per row.
     */
    public void bind(Section section) {
        if (innerAdaoter == null)
            innerAdaoter = new UnnamedSectionItemAdapter(new ArrayList<>(section.getItems()));
        else {
            innerAdaoter.setSectionItems(section.getItems());
            innerAdaoter.notifyDataSetChanged();
        }

        // Called on every bind with the bound section's items per row, so the tile columns follow
        // the current section.
        BaseUtitlity.setGridLayoutManager(mRecyclerView, section.getItemsPerRow(), innerAdaoter);
    }

    private class UnnamedSectionItemAdapter extends RecyclerView.Adapter<UnnamedSectionItemAdapter.UnnamedSectionItemVH> {

        /**
         * Holds its own list rather than the section's, so outside changes to the section's list
         * don't alter what the adapter reports.
         */
        private ArrayList<SectionItem> sectionItems;

        public UnnamedSectionItemAdapter(ArrayList<SectionItem> items) {
            this.sectionItems = items;
        }

        @Override
        public int getItemCount() {
            return sectionItems.size();
        }

        /**
         * Copies the given items; the caller must still call notifyDataSetChanged, as the outer
         * bind does.
         */
        public void setSectionItems(List<SectionItem> items) {
            this.sectionItems = new ArrayList<>(items);
        }

        @Override
        public void onBindViewHolder(@NonNull UnnamedSectionItemVH holder, int position) {
            holder.bind(sectionItems.get(position));
        }

        @NonNull
        @Override
        public UnnamedSectionItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemUnnamedSectionItemHomeBinding binding =
                    ItemUnnamedSectionItemHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new UnnamedSectionItemVH(binding);
        }

        private class UnnamedSectionItemVH extends RecyclerView.ViewHolder {

            private final ItemUnnamedSectionItemHomeBinding mBinding;

            public UnnamedSectionItemVH(ItemUnnamedSectionItemHomeBinding binding) {
                super(binding.getRoot());
                this.mBinding = binding;
            }

            private Context getContext() {
                return mBinding.getRoot().getContext();
            }

            public void bind(SectionItem item) {
                mBinding.tvName.setText(item.getItemDisplayName());
                // The tag starts INVISIBLE on every bind either way, keeping its space; only the
                // new or coming-soon flags below make it visible.
                if (item.isNeedSPace())
                    mBinding.gifTag.setVisibility(View.INVISIBLE);
                else
                    mBinding.gifTag.setVisibility(View.INVISIBLE);

                mBinding.getRoot().setOnClickListener(v -> {
                    // Every tap is tracked before navigating, with the section name fixed to
                    // "Unnamed" and the tab's display name attached.
                    JSONObject metaData = Utils.getJSONWithProp("clicked_from_item", item.getItemDisplayName());
                    Utils.getJSONWithProp(metaData, "section_name", "Unnamed");
                    Utils.getJSONWithProp(metaData, "tab_name", tabItem.getBottomTabDisplayName());
                    Utils.trackEvent(getContext(), "Item clicked", metaData);

                    // The navigation type is compared case-insensitively: "link" opens the in-app
                    // web view, "weblink" opens an external browser, and anything else, including
                    // an unrecognised type, is treated as a deep link.
                    if (StringUtils.compareCaseInsensitive(item.getNavigationType(), "link")) {
                        Intent js;
                        js = new Intent(getContext(), ActivityWebView.class);
                        Bundle b = new Bundle();
                        b.putString("loadUrl", item.getItemDeeplink());
                        getContext().startActivity(js.putExtras(b));
                    } else if (StringUtils.compareCaseInsensitive(item.getNavigationType(), "weblink")) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getItemDeeplink()));
                        getContext().startActivity(browserIntent);

                        // The browser redirect is logged only when the application object is a
                        // FullTruckload.
                        if (getContext().getApplicationContext() instanceof FullTruckload) {
                            HashMap<String, Object> logMap = new HashMap<>();
                            logMap.put("eventKey", "external browser redirect");
                            logMap.put("eventData", CollectionUtils.mapOf("key", item.getItemDeeplink()));
                            ((FullTruckload) getContext().getApplicationContext()).logAppEvent(logMap);
                        }
                    } else {

                        // On the "tools" tab each deep-link tap raises a per-item counter stored
                        // under the item key, starting from 0: a stored 2 becomes 3 before
                        // navigating.
                        if (StringUtils.compareCaseInsensitive(tabItem.getBottomTabKey(), "tools")) {
                            SharedPrefUtils prefs = SharedPrefUtils.getInstance(parentActivity);
                            prefs.saveValue(item.getItemKey(), prefs.getValue(item.getItemKey(), 0) + 1);
                        }
                        parentActivity.navigateToDeepLink(item.getItemDeeplink());
                    }
                });


                // Reset before the check so a recycled tile does not keep an earlier item's
                // marketing text; INVISIBLE keeps the space the line uses.
                mBinding.tvMarketingText.setVisibility(View.INVISIBLE);
                if (StringUtils.isValidString(item.getMarketingText())) {
                    mBinding.tvMarketingText.setVisibility(View.VISIBLE);
                    mBinding.tvMarketingText.setText(item.getMarketingText());
                }

                // An image key is first looked up as a bundled drawable by name. getIdentifier
                // returns 0 when there is no such drawable, and then the remote icon is loaded
                // instead.
                if (StringUtils.isValidString(item.getImageKey())) {
                    int resId = getContext().getResources().getIdentifier(item.getImageKey(), "drawable", getContext().getPackageName());

                    if (resId != 0) {
                        try {
                            // Errors from setting the resource are ignored and leave the view as
                            // it was.
                            mBinding.ivImg.setImageResource(resId);
                        } catch (ResourceNotFoundException | IllegalArgumentException re) {
                            // ignore
                        }
                    } else {
                        ImageUtils.setImage(getContext(), item.getIcon(), mBinding.ivImg, 300);
                    }
                } else
                    ImageUtils.setImage(getContext(), item.getIcon(), mBinding.ivImg, 300);

                // Both tag flags write to the same view, so when both are 1 the coming-soon GIF is
                // applied last and is the one shown.
                if (item.getShowNewTag() == 1) {
                    mBinding.gifTag.setVisibility(View.VISIBLE);
                    try {
                        // The GIF decode sits in a try block, so a failure leaves the tag without
                        // this drawable instead of crashing the bind.
                        GifDrawable gifFromResource = new GifDrawable(getContext().getResources(), R.drawable.new_tag_gif);
                        mBinding.gifTag.setImageDrawable(gifFromResource);
                    } catch (Exception ignored) {
                    }
                }

                if (item.getShowComingSoonTag() == 1) {
                    mBinding.gifTag.setVisibility(View.VISIBLE);
                    try {
                        GifDrawable gifFromResource = new GifDrawable(getContext().getResources(), R.drawable.coming_soon);
                        mBinding.gifTag.setImageDrawable(gifFromResource);
                    } catch (Exception ignored) {
                    }
                }
            }

        }
    }
}
