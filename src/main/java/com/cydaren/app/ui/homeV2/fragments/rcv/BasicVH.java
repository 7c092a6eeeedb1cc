/*
 * Row for a "basic" home section: a title plus a grid of item tiles whose expanded group is
 * visible only while the parent adapter marks the row as expanded. The parent adapter owns that
 * state. Tapping a collapsed row either opens the section's link in the in-app web view or asks
 * the adapter to expand this position, and tapping an expanded row asks it to collapse; the
 * adapter then rebinds this holder with the new state. The nested adapter is created on the first
 * bind and reused afterwards. Each tile routes its tap by navigation type to the in-app web view,
 * an external browser, or the activity's deep-link handling.
 */
package com.cydaren.app.ui.homeV2.fragments.rcv;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.homeV2.ActivityHome2;
import com.cydaren.app.ui.homeV2.model.Section;
import com.cydaren.app.ui.homeV2.model.SectionItem;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.HomeItemDataViewBinding;
import in.cydaren.app.databinding.ItemBasicHomePageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

public class BasicVH extends RecyclerView.ViewHolder {
    public static final int BASIC_ITEM_TYPE = 12389;
    private final ItemBasicHomePageBinding mBinding;
    private final ActivityHome2 parentActivity;
    private final BaseHomeAdapter parentAdapter;
    private final String tabName;
    /**
     * The nested adapter is created on this holder's first bind. Later binds of a recycled holder
     * pass it the new section's name and items instead of creating another one.
     */
    private SectionItemAdapter innerAdapter;

    private BasicVH(ItemBasicHomePageBinding binding, ActivityHome2 parentActivity, BaseHomeAdapter parentAdapter, String tabName) {
        super(binding.getRoot());
        this.mBinding = binding;
        this.parentActivity = parentActivity;
        this.parentAdapter = parentAdapter;
        this.tabName = tabName;
    }

    @ColorInt
    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    public static BasicVH inflate(@NonNull ViewGroup parent, ActivityHome2 activity, BaseHomeAdapter adapter, String tabName) {
        return new BasicVH(ItemBasicHomePageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), activity, adapter, tabName);
    }

    public void bind(Section item, boolean isExpanded) {
        mBinding.tvTitle.setText(item.getSectionDisplayName());
        if (innerAdapter == null) {
            innerAdapter = new SectionItemAdapter(item.getItems(), parentActivity, tabName, item.getSectionDisplayName());
        } else {
            // The tab name is fixed for the holder's lifetime, so only the section name and items
            // change on rebind.
            innerAdapter.sectionName = item.getSectionDisplayName();
            innerAdapter.setData(item.getItems());
        }
        BaseUtitlity.setGridLayoutManager(mBinding.rvSectionItems, item.getItemsPerRow(), innerAdapter);


        // The title color, the bottom padding, the expanded group and the right icon are all set
        // in both branches. This way a recycled holder never keeps state left over from the other
        // mode.
        if (isExpanded) {
            // Bind to expanded layout groupExpanded
            mBinding.tvTitle.setTextColor(getColor(R.color.dark_blue_grey));
            mBinding.bottomPadding.setVisibility(View.GONE);
            mBinding.groupExpanded.setVisibility(View.VISIBLE);
            mBinding.ivRight.setVisibility(View.GONE);

            // The listener is replaced on every bind, so it always captures the current section.
            // It reads the position at tap time, so it still targets the right row if rows above
            // it were removed after binding.
            mBinding.getRoot().setOnClickListener(v -> {
                JSONObject props = Utils.getJSONWithProp("tab_name", tabName);
                Utils.getJSONWithProp(props, "section_name", item.getSectionDisplayName());
                Utils.getJSONWithProp(props, "section_type", item.getSectionType());
                parentAdapter.collapse(getAbsoluteAdapterPosition());
            });

        } else {
            // Bind to collapsed layout title and icon

            mBinding.tvTitle.setTextColor(getColor(R.color.rhino));
            mBinding.bottomPadding.setVisibility(View.VISIBLE);
            mBinding.groupExpanded.setVisibility(View.GONE);
            mBinding.ivRight.setVisibility(View.VISIBLE);

            mBinding.getRoot().setOnClickListener(v -> {
                JSONObject props = Utils.getJSONWithProp("tab_name", tabName);
                Utils.getJSONWithProp(props, "section_name", item.getSectionDisplayName());
                Utils.getJSONWithProp(props, "section_type", item.getSectionType());
                // A collapsed section whose navigation type is "link", in any letter case, opens
                // its deeplink in the in-app web view instead of expanding. Any other navigation
                // type expands the section in place.
                if (StringUtils.compareCaseInsensitive(item.getNavigationType(), "link")) {
                    Intent mIntent = new Intent(getContext(), ActivityWebView.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("loadUrl", item.getSectionDeeplink());
                    mIntent.putExtras(mBundle);
                    getContext().startActivity(mIntent);
                } else {
                    parentAdapter.expand(getAbsoluteAdapterPosition());
                }
            });
        }
    }

    public static class SectionItemAdapter extends RecyclerView.Adapter<SectionItemAdapter.SectionItemVH> {

        private final ActivityHome2 parentActivity;
        /**
         * The nested adapter keeps its own copy of the items, made both here and in setData. Later
         * changes to the caller's list therefore do not alter what is displayed without a refresh.
         */
        private ArrayList<SectionItem> sectionItems;
        private String sectionName;
        private String tabName;

        public SectionItemAdapter(List<SectionItem> items, ActivityHome2 parentActivity, String tabName, String sectionName) {
            this.sectionItems = new ArrayList<>(items);
            this.parentActivity = parentActivity;
            this.sectionName = sectionName;
            this.tabName = tabName;
        }


        @Override
        public int getItemCount() {
            return sectionItems.size();
        }

        public void setData(List<SectionItem> itemsList) {
            sectionItems = new ArrayList<>(itemsList);
            // The whole list is replaced and every tile is rebound; no per-item change is
            // computed.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull SectionItemAdapter.SectionItemVH holder, int position) {
            holder.bind(sectionItems.get(position), sectionName, tabName);
        }


        @NonNull
        @Override
        public SectionItemAdapter.SectionItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SectionItemVH(HomeItemDataViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }


        public class SectionItemVH extends RecyclerView.ViewHolder {
            private final HomeItemDataViewBinding mBinding;

            public SectionItemVH(HomeItemDataViewBinding binding) {
                super(binding.getRoot());
                this.mBinding = binding;
            }

            private Context getContext() {
                return mBinding.getRoot().getContext();
            }

            /**
             * The section name and tab name are passed in at bind time, so the analytics
             * properties carry the names the adapter held when this tile was bound.
             */
            public void bind(SectionItem item, String sectionDisplayName, String tabName) {
                mBinding.nameTv.setText(item.getItemDisplayName());

                // The tag is reset first because holders are recycled. INVISIBLE keeps the tag's
                // space and GONE removes it, and the tag flags checked at the end may then switch
                // it back to VISIBLE.
                if (item.isNeedSPace()) {
                    mBinding.newTag.setVisibility(View.INVISIBLE);
                } else {
                    mBinding.newTag.setVisibility(View.GONE);
                }
                mBinding.unreadCountLayout.setVisibility(View.GONE);
                mBinding.detailsView.setOnClickListener(view -> {
                    JSONObject props = Utils.getJSONWithProp("tab_name", tabName);
                    Utils.getJSONWithProp(props, "section_name", sectionDisplayName);
                    Utils.getJSONWithProp(props, "clicked_from_item", item.getItemDisplayName());
                    // The click is tracked before any navigation, whichever route the tap then
                    // takes.
                    Utils.trackEvent(view.getContext(), "Item clicked", props);

                    if (StringUtils.compareCaseInsensitive(item.getNavigationType(), "link")) {
                        Intent mIntent = new Intent(getContext(), ActivityWebView.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putString("loadUrl", item.getItemDeeplink());
                        mIntent.putExtras(mBundle);
                        getContext().startActivity(mIntent);
                    } else if (StringUtils.compareCaseInsensitive(item.getNavigationType(), "weblink")) {
                        String url = item.getItemDeeplink();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        getContext().startActivity(i);

                        if (getContext().getApplicationContext() instanceof FullTruckload) {
                            FullTruckload app = (FullTruckload) getContext().getApplicationContext();
                            HashMap<String, Object> test = new HashMap<>();
                            test.put("eventKey", "external browser redirect");
                            test.put("eventData", CollectionUtils.mapOf("key", item.getItemDeeplink()));
                            app.logAppEvent(test);
                        }
                    } else {
                        // Any navigation type other than "link" or "weblink" is passed to the
                        // activity as a deep link.
                        parentActivity.navigateToDeepLink(item.getItemDeeplink());
                    }
                });

                // A key that names a bundled drawable takes priority. getIdentifier returns 0 when
                // no such drawable exists, and both that case and a missing key fall back to
                // loading the item's icon through ImageUtils.
                if (StringUtils.isValidString(item.getImageKey())) {
                    Resources resources = getContext().getResources();
                    final int resourceId = resources.getIdentifier(item.getImageKey(), "drawable",
                            getContext().getPackageName());

                    if (resourceId != 0) {
                        try {
                            mBinding.imageIv.setImageResource(resourceId);
                        } catch (ResourceNotFoundException | IllegalArgumentException e) {
                        }
                    } else {
                        ImageUtils.setImage(getContext(), item.getIcon(), mBinding.imageIv, 300);
                    }
                } else {
                    ImageUtils.setImage(getContext(), item.getIcon(), mBinding.imageIv, 300);
                }

                // Both tag flags can be 1 at once. The coming-soon check runs second, so its
                // animation replaces the new-tag one.
                if (item.getShowNewTag() == 1) {
                    mBinding.newTag.setVisibility(View.VISIBLE);
                    try {
                        mBinding.newTag.setImageDrawable(new GifDrawable(getContext().getResources(), R.drawable.new_tag_gif));
                    } catch (Exception e) {
                    }
                }

                if (item.getShowComingSoonTag() == 1) {
                    mBinding.newTag.setVisibility(View.VISIBLE);
                    try {
                        mBinding.newTag.setImageDrawable(new GifDrawable(getContext().getResources(), R.drawable.coming_soon));
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
