/*
 * Supplies ViewPager pages for a list of testimonials. It reports LOOPS_COUNT times as many pages
 * as there are testimonials and maps each page back to one by remainder, so the same cards repeat
 * in order along the pager. instantiateItem inflates a card, fills in the message, name, colours
 * and optional photo, adds it to the container and returns the view as the page key.
 * isViewFromObject and destroyItem both rely on that key being the view itself.
 */
package com.cydaren.app.adapters.onboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaren.app.datamodels.Testimonial;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.List;

public class TestimonialAdapter extends PagerAdapter {

    Context context;
    BaseActivity activity;
    LayoutInflater inflater;
    List<Testimonial> testimonials;

    /**
     * Repeat factor for the list: with 3 testimonials, getCount gives 3 * 19 = 57 pages.
     */
    public static int LOOPS_COUNT = 19;

    public TestimonialAdapter(Context context, ArrayList<Testimonial> testimonials) {
        this.context = context;
        // The cast requires the Context to be a BaseActivity.
        this.activity = (BaseActivity) context;
        this.testimonials = testimonials;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 pages.
        if (testimonials != null && testimonials.size() > 0)
            return testimonials.size() * LOOPS_COUNT;
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key object.
        return (view == object);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        // Example: with 3 testimonials, page 40 maps to 40 % 3 = 1, the second testimonial.
        if (testimonials != null && testimonials.size() > 0)
            position = position % testimonials.size();

        View view = inflater.inflate(R.layout.data_view_testmonial, container, false);

        RelativeLayout parentLayout = view.findViewById(R.id.parent_layout);
        MaterialCardView cardView = view.findViewById(R.id.card_view);
        RoundedImageView profileIv = view.findViewById(R.id.profile_iv);
        ImageView logoIv = view.findViewById(R.id.logo_iv);
        TextView messageTv = view.findViewById(R.id.message_tv);
        TextView userNameTv = view.findViewById(R.id.user_name);

        messageTv.setText(testimonials.get(position).getMessage());
        userNameTv.setText(testimonials.get(position).getUserName());

        // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so both
        // colour codes must be in a form it accepts. The logo colour is multiplied onto the logo
        // image rather than replacing it.
        cardView.setCardBackgroundColor(Color.parseColor(testimonials.get(position).getColourCode()));
        logoIv.setColorFilter(Color.parseColor(testimonials.get(position).getLogoColourCode()), PorterDuff.Mode.MULTIPLY);

        // A null or blank URL hides the photo; otherwise the image is loaded and shown.
        if (testimonials.get(position).getImageUrl() != null && testimonials.get(position).getImageUrl().trim().length() > 0) {

            ImageUtils.setImage(context, testimonials.get(position).getImageUrl(), profileIv, 100);
            profileIv.setVisibility(View.VISIBLE);
        } else
            profileIv.setVisibility(View.GONE);
        // The pager expects instantiateItem to add the page to the container itself; destroyItem
        // removes it again.
        container.addView(view);

        return view;
    }

}
