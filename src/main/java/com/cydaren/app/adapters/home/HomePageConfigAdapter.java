/*
 * Renders a home screen as a vertical list of sections, one per HomePageConfig row supplied
 * through setData. getItemViewType maps each row's type, key and auto slide time to one of five
 * view types, onCreateViewHolder inflates the matching binding, and onBindViewHolder sends each
 * holder to its own bind method. Taps either start an activity through the BaseActivity taken from
 * the context, or become a HomeBanner carrying a deeplink that is handed to the host's
 * selectListener. The web login expanded state, the banner touch state and the banner aspect ratio
 * are held once for the whole adapter, so every row of that kind shares them and they survive
 * rebinds.
 */
package com.cydaren.app.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.HomeBanner;
import com.cydaren.app.datamodels.HomePageConfig;
import com.cydaren.app.interfaces.HomePageConfigSelectInterface;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.ActivityCreateTrip;
import com.cydaren.app.ui.activities.ActivityParties;
import com.cydaren.app.ui.custom_views.SpacesItemDecoration;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewHomeConfigBannerListBinding;
import in.cydaren.app.databinding.DataViewHomeConfigDemoBinding;
import in.cydaren.app.databinding.DataViewHomeConfigListBinding;
import in.cydaren.app.databinding.DataViewHomeConfigPartyBalanceWidgetBinding;
import in.cydaren.app.databinding.DataViewHomeConfigWebLoginBinding;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomePageConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; each code must pair with one holder class in both places.
     */
    private static final int STATIC_PARTY_BALANCE_WIDGET = 1;
    private static final int STATIC_WEB_LOGIN = 2;
    private static final int BANNER_VIEW = 3;
    private static final int LIST_ITEMS = 4;
    private static final int DEMO = 5;

    private static final int DEFULT_ITEM = 6;
    Context context;
    ArrayList<HomePageConfig> pageConfigs = new ArrayList<>();
    HomePageConfigSelectInterface selectListener;
    BaseActivity baseActivity;
    Config config;
    /**
     * Set by the first touch on any banner and never cleared here, so after one touch no banner
     * row auto scrolls again for the life of this adapter.
     */
    boolean bannerTouched = false;
    boolean bannerAutoScrolling = false;
    /**
     * Width divided by height used to size banners, defaulting to 3.375. It is shared by all
     * banner rows, and a banner with a positive width and height overwrites it for every later
     * bind.
     */
    double bannerAspectRatio = 3.375;

    /**
     * One expanded flag for every web login row, starting expanded.
     */
    boolean webLoginExpanded = true;
    /**
     * The context is cast to BaseActivity, so the adapter can only be built from such an activity;
     * a plain context fails here with a ClassCastException.
     */
    public HomePageConfigAdapter(Context context, HomePageConfigSelectInterface selectListener, Config config) {
        this.context = context;
        this.selectListener = selectListener;
        baseActivity = (BaseActivity) context;
        this.config = config;
    }

    public static class PartyBalanceWidgetHolder extends RecyclerView.ViewHolder {
        DataViewHomeConfigPartyBalanceWidgetBinding binding;

        public PartyBalanceWidgetHolder(@NonNull DataViewHomeConfigPartyBalanceWidgetBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public static class WebLoginHolder extends RecyclerView.ViewHolder {
        DataViewHomeConfigWebLoginBinding binding;

        public WebLoginHolder(@NonNull DataViewHomeConfigWebLoginBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public static class BannerHolder extends RecyclerView.ViewHolder {
        DataViewHomeConfigBannerListBinding binding;

        public BannerHolder(@NonNull DataViewHomeConfigBannerListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public static class ListHolder extends RecyclerView.ViewHolder {
        DataViewHomeConfigListBinding binding;

        public ListHolder(@NonNull DataViewHomeConfigListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
    public static class DemoHolder extends RecyclerView.ViewHolder {
        DataViewHomeConfigDemoBinding binding;

        public DemoHolder(@NonNull DataViewHomeConfigDemoBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==STATIC_PARTY_BALANCE_WIDGET){
            return new PartyBalanceWidgetHolder(DataViewHomeConfigPartyBalanceWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        else if (viewType==STATIC_WEB_LOGIN){
            return new WebLoginHolder(DataViewHomeConfigWebLoginBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        else if (viewType==BANNER_VIEW){
            return new BannerHolder(DataViewHomeConfigBannerListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        else if (viewType==DEMO){
            return new DemoHolder(DataViewHomeConfigDemoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
        else {
            return new ListHolder(DataViewHomeConfigListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null type counts as non-static, and all type and key checks ignore case. Examples:
        // "static" with key "demo_banner" gives DEMO; "static" with an unknown key falls back to
        // STATIC_WEB_LOGIN; a non-static row with auto slide time 3000 gives BANNER_VIEW; a
        // non-static row with time 0 and key "home_page_banner" gives BANNER_VIEW; any other
        // non-static row gives LIST_ITEMS.
        if (pageConfigs.get(position).getType()!=null&&pageConfigs.get(position).getType().equalsIgnoreCase("static")){
            if (pageConfigs.get(position).getKey()!=null&&pageConfigs.get(position).getKey().equalsIgnoreCase("party_balance_widget")){
                return STATIC_PARTY_BALANCE_WIDGET;
            }
            else if (pageConfigs.get(position).getKey()!=null&&pageConfigs.get(position).getKey().equalsIgnoreCase("dweb_widget")){
                return STATIC_WEB_LOGIN;
            }
            else if (pageConfigs.get(position).getKey()!=null&&pageConfigs.get(position).getKey().equalsIgnoreCase("demo_banner")){
                return DEMO;
            }
            else {
                return STATIC_WEB_LOGIN;
            }
        }

        else {
            if (pageConfigs.get(position).getAutoSlideTime() > 0) {
                return BANNER_VIEW;
            }
            else {
                if (pageConfigs.get(position).getKey()!=null&&pageConfigs.get(position).getKey().equalsIgnoreCase("home_page_banner")){
                    return BANNER_VIEW;
                }
                else {
                    return LIST_ITEMS;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which matches the type onCreateViewHolder
        // built it for, so each cast below fits.
        if (holder.getItemViewType()==STATIC_PARTY_BALANCE_WIDGET){
            bindPartyLayout((PartyBalanceWidgetHolder)holder, position);
        }
        else if (holder.getItemViewType()==STATIC_WEB_LOGIN){
            bindWebLoginLayout((WebLoginHolder)holder, position);
        }
        else if (holder.getItemViewType()==BANNER_VIEW){
            bindBannerLayout((BannerHolder)holder, position);
        }
        else if (holder.getItemViewType()==DEMO){
            bindDemoLayout((DemoHolder)holder, position);
        }
        else {
            bindListLayout((ListHolder) holder, position);
        }
    }

    /**
     * Shows or hides the education layout and picks the arrow icon from the shared expanded flag.
     */
    private void bindWebLoginLayout(WebLoginHolder holder, int position) {
        if (webLoginExpanded){
            holder.binding.pcLoginEducationLyt.setVisibility(View.VISIBLE);
            holder.binding.pcLogonExtendArroeButon.setImageResource(R.drawable.arrow_down);
        }

        else {
            holder.binding.pcLoginEducationLyt.setVisibility(View.GONE);
            holder.binding.pcLogonExtendArroeButon.setImageResource(R.drawable.round_navigation_chevron_right_copy_6);
        }

        // The click flips the flag and rebinds only this row, which redraws it in its new state.
        // After an expand the listener receives null, so it must accept a null banner.
        holder.binding.pcLogonExtendButon.setOnClickListener(v -> {
            if (webLoginExpanded){
                webLoginExpanded = false;
            }
            else {
                webLoginExpanded = true;
            }
            notifyItemChanged(position);
            if (webLoginExpanded) {
                selectListener.onSelect(null);
            }
        });
    }

    private void bindPartyLayout(PartyBalanceWidgetHolder holder, int position) {

        // The amount shown is the row's party balance, formatted by Utils.setPrice.
        Utils.setPrice(holder.binding.amountTv, pageConfigs.get(position).getParty_balance(), context);

        holder.binding.btnAddButton.setOnClickListener(v -> {
            baseActivity.startActivity(new Intent(context, ActivityCreateTrip.class));
        });
        holder.binding.btnAddButton.setText("+ "+context.getResources().getString(R.string.add_trip));
        holder.binding.myTripsButton.setOnClickListener(v -> {
            // Tracking sits in a try with an empty catch, so a failure while building the event or
            // logging it does not stop the navigation that follows.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("total_party_balance", pageConfigs.get(position).getParty_balance());
                Utils.trackEvent(context, "My Trips clicked - New Home Page", jsonObject, null, null, null);
            }
            catch (Exception e){

            }
            Bundle bundle = new Bundle();
            // The "trips" grid page mode is passed so ActivityParties opens on trips.
            bundle.putString("gridPageMode", "trips");
            Intent intent = new Intent(context, ActivityParties.class);
            intent.putExtras(bundle);
            baseActivity.startActivity(intent);
        });
        holder.binding.partyKhataButton.setOnClickListener(v -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("total_party_balance", pageConfigs.get(position).getParty_balance());
                Utils.trackEvent(context, "Party Khata clicked - New Home Page", jsonObject, null, null, null);
            }
            catch (Exception e){

            }
            // Rather than start an activity, this builds a HomeBanner holding only a deeplink and
            // leaves navigation to the listener; the balance report button below works the same
            // way.
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.setDeeplink("tpbook://app.cargoledger.example/party-ledger");
            selectListener.onSelect(homeBanner);
        });
        holder.binding.balanceReportButton.setOnClickListener(v -> {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("total_party_balance", pageConfigs.get(position).getParty_balance());
                Utils.trackEvent(context, "Party Balance Report clicked - New Home Page", jsonObject, null, null, null);
            }
            catch (Exception e){

            }
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.setDeeplink("tpbook://app.freightledger.example/party_balance");
            selectListener.onSelect(homeBanner);
        });
    }

    /**
     * Builds a titled card whose inner grid lists the row's items, plus an optional message strip
     * below it.
     */
    private void bindListLayout(ListHolder holder, int position) {
        // With no items the card is hidden, but the message strip below is still handled on its
        // own.
        if (pageConfigs.get(position).getItems()!=null) {
            holder.binding.nameTv.setText(pageConfigs.get(position).getDisplay_name());
            // Background and border colours must be strings that Color.parseColor accepts, such as
            // "#RRGGBB".
            holder.binding.cardView.setCardBackgroundColor(Color.parseColor(pageConfigs.get(position).getBackground_color()));
            holder.binding.cardView.setStrokeColor(Color.parseColor(pageConfigs.get(position).getBorder_color()));
            // The grid has items_per_row columns, and the same count goes to the item adapter and
            // to the spacing decoration. The nested listener logs the item and section names and
            // then forwards the same banner to the outer selectListener.
            BaseUtitlity.setGridLayoutManager(context, holder.binding.recyclerView, pageConfigs.get(position).getItems_per_row(), new HomeItemAdapter(context, pageConfigs.get(position).getItems(), new HomePageConfigSelectInterface() {
                @Override
                public void onSelect(HomeBanner homeBanner) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("item_display_name", homeBanner.getDisplay_name());
                        jsonObject.put("section_display_name", pageConfigs.get(position).getDisplay_name());
                        Utils.trackEvent(context, "Menu item clicked - New Home Page", jsonObject, null, null, null);
                    }
                    catch (Exception e){

                    }
                    selectListener.onSelect(homeBanner);
                }
            }, pageConfigs.get(position).getItems_per_row()));
            // Bound holders are reused, so any earlier decoration is removed before adding one.
            // Otherwise each bind would add another copy of the spacing.
            while (holder.binding.recyclerView.getItemDecorationCount()>0){
                holder.binding.recyclerView.removeItemDecorationAt(0);
            }
            holder.binding.recyclerView.addItemDecoration(new SpacesItemDecoration(context.getResources().getDimensionPixelSize(R.dimen.business_card_my_work), pageConfigs.get(position).getItems_per_row()));
            holder.binding.cardView.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.cardView.setVisibility(View.GONE);
        }
        // The strip shows only when a bottom widget with a message exists; its background colour
        // string must also parse.
        if (pageConfigs.get(position).getWidget_bottom()!=null&&pageConfigs.get(position).getWidget_bottom().getMessage()!=null){
            holder.binding.layoutMessage.setBackgroundColor(Color.parseColor(pageConfigs.get(position).getWidget_bottom().getBackground_color()));
            holder.binding.layoutMessage.setVisibility(View.VISIBLE);
            holder.binding.tvMessage.setText(pageConfigs.get(position).getWidget_bottom().getMessage());
        }
        else {
            holder.binding.layoutMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills title and message, and a tap anywhere on the top layout sends a request-demo deeplink
     * to the listener.
     */
    private void bindDemoLayout(DemoHolder holder, int position) {
        holder.binding.messageTv.setText(pageConfigs.get(position).getMessage());
        holder.binding.titleTv.setText(pageConfigs.get(position).getTitle());
        holder.binding.topLayout.setOnClickListener(v -> {
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.setDeeplink("tpbook://app.cargoledger.example/request_demo");
            selectListener.onSelect(homeBanner);
        });
    }

    /**
     * Sets up a paging banner: auto scroll, sizing from the aspect ratio, and a peek of the next
     * page when there are several items. The row's item list must not be null, as its size is read
     * several times.
     */
    private void bindBannerLayout(BannerHolder holder, int position) {
        // Auto scrolling needs all of these: no banner touched yet, a global banner config with
        // its auto slide flag equal to 1, and more than one item. Any other case stops scrolling
        // and turns cycling off.
        if (!bannerTouched&&config.getHome_page_banner()!=null&&config.getHome_page_banner().getIsAutoSlideEnabled()==1&&pageConfigs.get(position).getItems().size()>1) {
            holder.binding.bannerViewPager.startAutoScroll();
            // The row's own auto slide time is used when positive, with 2500 as the fallback.
            if (pageConfigs.get(position).getAutoSlideTime()>0){
                holder.binding.bannerViewPager.setInterval(pageConfigs.get(position).getAutoSlideTime());
            }
            else {
                holder.binding.bannerViewPager.setInterval(2500);
            }
            bannerAutoScrolling = true;
            holder.binding.bannerViewPager.setCycle(true);

        }
        else {
            holder.binding.bannerViewPager.stopAutoScroll();
            holder.binding.bannerViewPager.setCycle(false);
        }

        // The ratio is only replaced when both sides are positive, which avoids dividing by zero.
        if (pageConfigs.get(position).getHeight()>0&&pageConfigs.get(position).getWidth()>0){
            bannerAspectRatio = pageConfigs.get(position).getWidth()/pageConfigs.get(position).getHeight();
        }
        // Once the user touches the banner, auto scrolling stops on the next bind
        holder.binding.bannerViewPager.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!bannerTouched){
                    bannerTouched = true;
                    notifyItemChanged(position);
                }
                // Returning false leaves the event unconsumed, so the pager still handles the
                // swipe.
                return false;
            }
        });
        holder.binding.bannerViewPager.setAdapter(new HomePageBannerAdapter(context, pageConfigs.get(position).getItems(), bannerAspectRatio, true));
        // With several items, right padding plus clipToPadding false lets the next page show at
        // the edge.
        if (pageConfigs.get(position).getItems().size()>1){
            holder.binding.bannerViewPager.setClipToPadding(false);
            holder.binding.bannerViewPager.setPadding(0,0, context.getResources().getDimensionPixelSize(R.dimen.dp_48),0);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The margin taken off the screen width is dp_16 for a single banner and dp_56 when the
        // padded multi-item pager is used.
        int marginDiff = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        if (pageConfigs.get(position).getItems().size()>1){
            marginDiff = context.getResources().getDimensionPixelSize(R.dimen.dp_56);
        }
        // Height is the available width over the ratio, rounded. For example, 1012 px of width at
        // the default 3.375 gives 299.85, which rounds to 300 px.
        int screenWidth = displayMetrics.widthPixels - marginDiff;
        int height = Utils.convertStingToInt(""+Math.round(screenWidth/bannerAspectRatio));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
        // The height is fixed here so the pager keeps the banner's aspect ratio whatever its
        // content measures.
        layoutParams.height=height;
        holder.binding.bannerViewPager.setLayoutParams(layoutParams);
        // The layout is made visible when there are items and hidden when there are none.
        if (pageConfigs.get(position).getItems().size()>0){
            holder.binding.bannerLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * One row per config entry; it stays zero until setData is called.
     */
    @Override
    public int getItemCount() {
        return pageConfigs.size();
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter until
     * setData is called again; the config objects themselves are shared, not copied.
     */
    public void setData(ArrayList<HomePageConfig> pageConfigs){
        this.pageConfigs = new ArrayList<>(pageConfigs);
        // Every row is refreshed. An exception from the notify call is swallowed, but the new list
        // is already in place by then.
        try {
            notifyDataSetChanged();
        }
        catch (Exception e){

        }
    }
}
