/*
 * Feeds a ViewPager one zoomable TouchImageView per path in images: instantiateItem creates, loads
 * and adds a page, destroyItem removes it, and the returned view doubles as the page key that
 * isViewFromObject compares by identity.
 */
package com.cydaren.app.ui.fragments.vehicle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cydaren.app.ui.custom_views.TouchImageView;
import com.cydaren.app.utility.ImageUtils;

import java.util.ArrayList;

public class TouchImageAdapter extends PagerAdapter {
    Context context;
    private final ArrayList<String> images;

    public TouchImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public int getCount() {
        return this.images.size();
    }

    @NonNull
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        TouchImageView touchImageView = new TouchImageView(container.getContext());
        String imagePath = this.images.get(position);
        // A null path, or a load that throws or runs out of memory, still yields an empty page
        // instead of failing the pager.
        if (imagePath != null) {
            try {
                ImageUtils.setFullImage(this.context, imagePath, touchImageView);
            } catch (Exception | OutOfMemoryError ignored) {
            }
        }
        // MATCH_PARENT width and height, so each image fills the pager.
        container.addView(touchImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // This same view comes back as object in destroyItem and isViewFromObject.
        return touchImageView;
    }

    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
