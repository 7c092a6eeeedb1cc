/*
 * Wraps the activity_lr_onboarding layout as a root LinearLayout plus three child views found by
 * id. Either inflate overload inflates the layout and passes the root to bind. bind looks up each
 * id and builds the object only when all three exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

public final class ActivityLrOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoScrollViewPager photosViewpager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Typed as MaterialRippleLayout, so the view under verify_button must be that type or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialRippleLayout verifyButton;

    private ActivityLrOnboardingBinding(@NonNull LinearLayout rootView,
            @NonNull AutoScrollViewPager photosViewpager, @NonNull TabLayout tabLayout,
            @NonNull MaterialRippleLayout verifyButton) {
        this.rootView = rootView;
        this.photosViewpager = photosViewpager;
        this.tabLayout = tabLayout;
        this.verifyButton = verifyButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLrOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLrOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so it can supply LayoutParams, and attaches afterwards with addView,
        // so bind always receives the layout root; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_lr_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLrOnboardingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.photos_viewpager;
            AutoScrollViewPager photosViewpager = rootView.findViewById(R.id.photos_viewpager);
            if (photosViewpager == null) {
                break missingId;
            }

            // Example: a layout lacking tab_layout passes the first check, sets id to
            // R.id.tab_layout, breaks, and the message names tab_layout; verify_button is never
            // looked up.
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.verify_button;
            MaterialRippleLayout verifyButton = rootView.findViewById(R.id.verify_button);
            if (verifyButton == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast, which runs only after all
            // three views are found.
            return new ActivityLrOnboardingBinding((LinearLayout) rootView, photosViewpager,
                    tabLayout, verifyButton);
        }
        // The id left from the block is turned into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
