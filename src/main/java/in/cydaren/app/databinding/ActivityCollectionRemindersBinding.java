/*
 * Turns the activity_collection_reminders layout into an object whose final fields point at its
 * required views. Either inflate overload inflates the layout and passes the root to bind, which
 * searches for twelve ids one after another. Two of them are included sub-layouts, which bind
 * wraps in their own binding objects, and two are Group views that control the visibility of sets
 * of other views. If any id is absent, bind stops at that id and throws with its resource name;
 * otherwise it builds the instance with every reference filled in.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

/**
 * Can only be created through bind or the inflate methods, since the constructor is private.
 */
public final class ActivityCollectionRemindersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so whatever widget class the layout uses for this id is accepted
     * without a cast.
     */
    @NonNull
    public final View divider13;

    @NonNull
    public final ExtendedFloatingActionButton fabReminder;

    /**
     * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
     * references, so the empty-state views can be shown or hidden as one unit.
     */
    @NonNull
    public final Group groupEmptyState;

    /**
     * Same mechanism as groupEmptyState, applied to the views referenced by this group.
     */
    @NonNull
    public final Group groupHeaderContent;

    @NonNull
    public final LayoutProgressBinding layoutProgress;

    /**
     * Uses the same toolbar binding class as other screens, but is found under the layout_toolbar
     * id instead of custom_tool_bar.
     */
    @NonNull
    public final CustomToolBarWhiteBinding layoutToolbar;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvEmptyDescription;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvReminderAddedLayout;

    /**
     * Stores the references bind has already found; none of the arguments can be null when this
     * runs.
     */
    private ActivityCollectionRemindersBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider13, @NonNull ExtendedFloatingActionButton fabReminder,
            @NonNull Group groupEmptyState, @NonNull Group groupHeaderContent,
            @NonNull LayoutProgressBinding layoutProgress,
            @NonNull CustomToolBarWhiteBinding layoutToolbar, @NonNull ViewPager2 pager,
            @NonNull TabLayout tabLayout, @NonNull TextView tvDescription,
            @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle,
            @NonNull TextView tvReminderAddedLayout) {
        this.rootView = rootView;
        this.divider13 = divider13;
        this.fabReminder = fabReminder;
        this.groupEmptyState = groupEmptyState;
        this.groupHeaderContent = groupHeaderContent;
        this.layoutProgress = layoutProgress;
        this.layoutToolbar = layoutToolbar;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.tvDescription = tvDescription;
        this.tvEmptyDescription = tvEmptyDescription;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvReminderAddedLayout = tvReminderAddedLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionRemindersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectionRemindersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; attachment is done by addView only when
        // attachToParent is true, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_collection_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectionRemindersBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when a break leaves the labeled block, it names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.divider13;
            // No cast is needed because the field is a plain View.
            View divider13 = rootView.findViewById(id);
            if (divider13 == null) {
                break missingId;
            }

            id = R.id.fab_reminder;
            // Each cast assumes the layout gives this id to that widget class. A different class
            // raises ClassCastException, not the missing-view exception below.
            ExtendedFloatingActionButton fabReminder = (ExtendedFloatingActionButton) rootView.findViewById(id);
            if (fabReminder == null) {
                break missingId;
            }

            id = R.id.group_empty_state;
            Group groupEmptyState = (Group) rootView.findViewById(id);
            if (groupEmptyState == null) {
                break missingId;
            }

            id = R.id.group_header_content;
            Group groupHeaderContent = (Group) rootView.findViewById(id);
            if (groupHeaderContent == null) {
                break missingId;
            }

            id = R.id.layout_progress;
            View layoutProgress = rootView.findViewById(id);
            if (layoutProgress == null) {
                break missingId;
            }
            // The progress view is wrapped in its nested binding; the field holds that wrapper,
            // not the view.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = R.id.layout_toolbar;
            View layoutToolbar = rootView.findViewById(id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The toolbar is wrapped the same way as the progress layout above.
            CustomToolBarWhiteBinding binding_layoutToolbar = CustomToolBarWhiteBinding.bind(layoutToolbar);

            id = R.id.pager;
            ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_empty_description;
            TextView tvEmptyDescription = (TextView) rootView.findViewById(id);
            if (tvEmptyDescription == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = (TextView) rootView.findViewById(id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_reminder_added_layout;
            TextView tvReminderAddedLayout = (TextView) rootView.findViewById(id);
            if (tvReminderAddedLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view. The root must really be a
            // ConstraintLayout, otherwise the cast fails.
            return new ActivityCollectionRemindersBinding((ConstraintLayout) rootView, divider13, fabReminder,
                    groupEmptyState, groupHeaderContent, binding_layoutProgress, binding_layoutToolbar,
                    pager, tabLayout, tvDescription, tvEmptyDescription, tvEmptyTitle,
                    tvReminderAddedLayout);
        }
        // Example: if every view through tab_layout is present but tv_description is absent, the
        // break leaves id equal to R.id.tv_description. getResourceName then gives a name of the
        // form package:id/tv_description, which is appended to the message. Because the lookups
        // stop at the first gap, a missing view later in the order is only reported once the
        // earlier one exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
