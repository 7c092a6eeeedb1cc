package com.cydaren.app.ui.custom_views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

/**
 * Snackbar with a custom layout that shows a segmented truck number and a current city. The
 * content scales in and out vertically instead of using the default slide. Build it through make,
 * then fill it with setText before showing it.
 */
public class AvailabilitySuccessSnackbar extends BaseTransientBottomBar<AvailabilitySuccessSnackbar> {

    /**
     * Private, so instances come only from make.
     */
    private AvailabilitySuccessSnackbar(ViewGroup parent, View content, ContentViewCallback viewCallback) {
        super(parent, content, viewCallback);
    }

    public static AvailabilitySuccessSnackbar make(@NonNull ViewGroup parent, @Duration int duration) {
        // Inflated with attachToRoot false, because the base bar adds the content view to its own
        // container.
        View availabilitySnackBar = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_success_truck_availability, parent, false);
        final ContentViewCallback viewCallback = new ContentViewCallback(availabilitySnackBar);

        AvailabilitySuccessSnackbar snackBar = new AvailabilitySuccessSnackbar(parent, availabilitySnackBar, viewCallback);
        // Removing the bar's default padding lets the custom layout fill the whole snackbar.
        snackBar.getView().setPadding(0, 0, 0, 0);
        snackBar.setDuration(duration);
        return snackBar;
    }

    /**
     * Returns this so calls can chain, for example make(parent, duration).setText(number,
     * city).show().
     */
    public AvailabilitySuccessSnackbar setText(String truckNumber, String currentCity) {
        Utils.setSegmentedVehicleNumber(truckNumber, getView().findViewById(R.id.tv_truck));
        ((TextView) getView().findViewById(R.id.tv_current_city)).setText(currentCity);
        return this;
    }

    /**
     * Animates the content's vertical scale for the bar's show and hide transitions.
     */
    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View content;

        public ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Scale is reset to 0 first so the content grows from flat to full height over the
            // given duration after the delay.
            ViewCompat.setScaleY(content, 0f);
            ViewCompat.animate(content)
                    .scaleY(1f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            // Scale is reset to 1 first, then shrinks to 0, mirroring animateContentIn.
            ViewCompat.setScaleY(content, 1f);
            ViewCompat.animate(content)
                    .scaleY(0f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }
    }
}
