/*
 * Feeds a looping home-page banner carousel. The real banners are repeated LOOPS_COUNT times in
 * the page count, and every page position is wrapped back onto the list with modulo. Each page is
 * inflated, sized from the screen width and a ratio, and given a background image plus a "coming
 * soon" tag when the banner type asks for one. A tap logs analytics events and then opens a deep
 * link, a web view or a coming-soon dialog, based on the banner's navigation type. The context
 * must be a BaseActivity, and deep links need it to also be a RouterActivity.
 */
package com.cydaren.app.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.ahmadrosid.svgloader.SvgLoader;
import com.cydaren.app.datamodels.HomeBanner;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.ui.activities.vehicle.ActivityWebView;
import com.cydaren.app.ui.base.RouterActivity;
import com.cydaren.app.ui.fragments.FragmentComingSoon;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomePageBannerAdapter extends PagerAdapter {
    BaseActivity activity;
    List<HomeBanner> banners;
    int itemWidth;
    int itemHeight;
    boolean newHomePage = false;
    private String carouselName;
    LayoutInflater inflater;
    Context context;
    RouterActivity router;
    GifDrawable comingSoonGif;
    /**
     * Public and mutable; getCount multiplies the banner count by this value.
     */
    public static int LOOPS_COUNT = 19;

    /**
     * The page width is the screen width minus dp_16, or minus dp_56 when there is more than one
     * banner. The height is that width divided by `ratio`.
     */
    public HomePageBannerAdapter(Context context, ArrayList<HomeBanner> banners, double ratio, boolean isNew) {
        this.context = context;
        this.activity = (BaseActivity) context;
        this.banners = banners;
        this.newHomePage = isNew;
        // `router` stays null for any other activity, and only the deeplink branch uses it.
        if (context instanceof RouterActivity) {
            router = (RouterActivity) activity;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
        this.itemWidth = metrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        if (banners.size() > 1) {
            this.itemWidth = metrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.dp_56);
        }
        // The height is rounded and then parsed back from text. Example: a width of 1000 and a
        // ratio of 2.5 give 400.
        this.itemHeight = Utils.convertStingToInt(Math.round(itemWidth/ratio)+"");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as this page's key.
        container.removeView((View) object);
    }

    /**
     * Four banners give 76 pages, so swiping can continue well past the last banner; an empty list
     * gives 0 pages.
     */
    @Override
    public int getCount() {
        //*** Adding this as to enable carousell ***//
        if(banners != null && banners.size()>0)
            return banners.size() * LOOPS_COUNT;
        else
            return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    public void setCarouselName(String carouselName) {
        this.carouselName = carouselName;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        // Wraps the pager position onto the real list. Example: position 9 with 4 banners gives
        // index 1.
        int pos = position;
        if(banners != null && banners.size()>0)
            pos = pos % banners.size();

        View view = inflater.inflate(R.layout.data_view_home_page_item, container, false);
        final RelativeLayout layout = view.findViewById(R.id.parent_layout);
        ImageView imageView = view.findViewById(R.id.image);
        GifImageView newTag = view.findViewById(R.id.new_tag);
        // Hidden by default and shown only for banners whose type is coming_soon; if the GIF
        // cannot be loaded, that failure is ignored.
        newTag.setVisibility(View.GONE);
        if (banners.get(pos).getType() != null && banners.get(pos).getType().equalsIgnoreCase("coming_soon")) {
            try {
                newTag.setVisibility(View.VISIBLE);
                comingSoonGif = new GifDrawable(context.getResources(), R.drawable.coming_soon);
                newTag.setImageDrawable(comingSoonGif);
            } catch (Exception ignored) {
            }
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputed inside the click handler because the outer `pos` is reassigned, so
                // Java does not let the anonymous class capture it.
                int pos = position;

                //*** Adding this as to enable carousell ***//
                if(banners != null && banners.size()>0)
                    pos = pos % banners.size();
                // Any failure while building the event or tracking it is swallowed, so navigation
                // below still runs.
                try {
                    JSONObject params = new JSONObject();
                    params.put("item_deeplink", banners.get(pos).getNavigationValue());
                    params.put("item_name", banners.get(pos).getItem_name());
                    params.put("carousel_name", carouselName);

                    // The event name tells the old and new home pages apart; both trackers get the
                    // same name and parameters.
                    String eventName = !newHomePage ? "Banner item clicked" : "Banner item clicked - New Home page";

                    Utils.trackEvent(context, eventName, params,
                            null, null, null);
                    Utils.trackInternalEvent(context, eventName, params);

                } catch (Exception ignored) {

                }

                // Deep links go through the router. Video does nothing. Links open ActivityWebView
                // with the URL under "loadUrl". Any other navigation type opens the coming-soon
                // dialog only for coming_soon banners that have backdrop details.
                if (banners.get(pos).getNavigationType() != null && banners.get(pos).getNavigationType().length() > 0) {

                    if (banners.get(pos).getNavigationType().equalsIgnoreCase("deeplink")) {
                        router.navigateToDeepLink(banners.get(pos).getNavigationValue());
                    } else if (banners.get(pos).getNavigationType().equalsIgnoreCase("video")) {
                    } else if (banners.get(pos).getNavigationType().equalsIgnoreCase("link")) {
                        Intent intent = new Intent(context, ActivityWebView.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("loadUrl", banners.get(pos).getNavigationValue());
                        activity.startActivity(intent.putExtras(bundle));
                    } else if (banners.get(pos).getBackdrop_details() != null &&
                            banners.get(pos).getType() != null && banners.get(pos).getType().equalsIgnoreCase("coming_soon")) {

                        final FragmentComingSoon fragment = new FragmentComingSoon(new CustomDialoInterface() {
                            @Override
                            public void clickonButton(boolean isOk) {

                            }
                        }, banners.get(pos).getBackdrop_details());
                        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());

                    }
                } else if (banners.get(pos).getBackdrop_details() != null &&
                        banners.get(pos).getType() != null && banners.get(pos).getType().equalsIgnoreCase("coming_soon")) {

                    // With no navigation type at all, a coming_soon banner with backdrop details
                    // still opens the dialog; its button callback does nothing.
                    final FragmentComingSoon fragment = new FragmentComingSoon(new CustomDialoInterface() {
                        @Override
                        public void clickonButton(boolean isOk) {

                        }
                    }, banners.get(pos).getBackdrop_details());
                    fragment.show(activity.getSupportFragmentManager(), fragment.getTag());

                }
            }
        });
        // Applies the width and height worked out in the constructor to the page's root layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layout.setLayoutParams(layoutParams);

        // Any background URL containing ".svg" goes through SvgLoader with rounded_white
        // placeholders; every other URL goes through ImageUtils.
        if(banners.get(pos).getBackgroundImage() != null  && banners.get(pos).getBackgroundImage().contains(".svg")){
            SvgLoader.pluck().with(activity).setPlaceHolder(R.drawable.rounded_white, R.drawable.rounded_white).load(banners.get(pos).getBackgroundImage(),imageView);
        }else {
            ImageUtils.setImage(context,banners.get(pos).getBackgroundImage(),imageView,1000);
        }
        // The view is added to the pager here and returned as the key that destroyItem and
        // isViewFromObject later receive.
        container.addView(view);
        return view;
    }

}
