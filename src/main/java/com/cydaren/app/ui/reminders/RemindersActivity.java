/*
 * Runs a two-tab reminders screen, with upcoming and pending tabs, driven by a Controller whose
 * LiveData streams control the loading spinner, the empty state, the pending-count badge, a
 * slide-in "reminder added" banner and refreshes of the visible tab. The tab fragments report
 * done/undone toggles through updateDoneStatus. EMI and maintenance reminders first fetch data
 * through the controller and open a form, and only that form's callback marks the reminder done;
 * other reminders go through an optional confirmation dialog straight to the controller.
 * pendingReminder and truckId carry the reminder being completed across these asynchronous steps.
 * onCreate builds the controller before setObservers, which calls its getters immediately.
 */
package com.cydaren.app.ui.reminders;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cydaren.app.datamodels.EMI;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.interfaces.AddFuelExpensesInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddMaintenane;
import com.cydaren.app.ui.fragments.vehicle.FragmentAddPastEmi;
import com.cydaren.app.ui.reminders.create.CreateReminderBottomSheet;
import com.cydaren.app.ui.reminders.fragments.BaseReminderFragment;
import com.cydaren.app.ui.reminders.fragments.PendingFragment;
import com.cydaren.app.ui.reminders.fragments.UpcomingFragment;
import com.cydaren.app.ui.reminders.models.ReminderDTO;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityCollectionRemindersBinding;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Both the upcoming and pending link paths open this same screen; onCreate picks the tab from the
 * end of the incoming URI.
 */
@DeepLink(value = {"exampleapp://links.example/my-reminders/upcoming",
        "https://links.example/my-reminders/upcoming",
        "http://links.example/my-reminders/upcoming",
        "exampleapp://links.example/my-reminders/pending",
        "https://links.example/my-reminders/pending",
        "http://links.example/my-reminders/pending"
})
public class RemindersActivity extends BaseActivity {

    // These indices match the adapter positions: position 0 creates UpcomingFragment and any other
    // position creates PendingFragment.
    private static final int PENDING_TAB = 1;
    private static final int UPCOMING_TAB = 0;
    private ActivityCollectionRemindersBinding mBinding;
    private Controller mController;
    private ReminderTabsAdapter fragmentAdapter;
    // Measured once by the global layout listener in setViews before the banner is hidden. If the
    // banner animates before that first layout, both animators run from 0 to 0 and the banner ends
    // GONE.
    private int heightOfReminderAddedToast;

    // The reminder whose done status is in flight; it is set before calling the controller and
    // cleared once refreshData has been handled.
    private ReminderItem pendingReminder;

    // Entity id of the EMI or maintenance reminder being completed, passed to the forms and reset
    // to 0 when a form reports completion.
    private long truckId;

    // Makes the page-entry analytics event fire only on the first reminder data emission, not on
    // every later refresh.
    private boolean hasTrackedPageEntry = false;

    public Controller getController() {
        return mController;
    }

    // Prefills the past-EMI sheet with the date of the first upcoming EMI, so getUpcomingEmi()
    // must hold at least one entry. The reminder is only marked done when the sheet's callback
    // runs.
    private void addPastEMI(EMI emi) {
        FragmentAddPastEmi frg = new FragmentAddPastEmi("" + truckId, null, clos -> {
            mController.updateReminderDoneStatus(pendingReminder, true);
            truckId = 0;
        }, emi.getUpcomingEmi().get(0).getEmiDate(), emi.getEmiAmount(), emi.getDispayDate(), emi, null);
        frg.show(getSupportFragmentManager(), frg.getTag());
    }

    // Grows the banner from 0 to its measured height over 800 ms, holds it for the 2000 ms start
    // delay, then shrinks it over 800 ms, about 3.6 s in all.
    private void animateReminderAddedToast() {
        // Reset is needed because the reverse animation hides the view on 0 without writing 0,
        // leaving the last non-zero height in the layout params.
        mBinding.tvReminderAddedLayout.getLayoutParams().height = 0;
        mBinding.tvReminderAddedLayout.setVisibility(View.VISIBLE);

        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, heightOfReminderAddedToast);
        valueAnimator.setDuration(800);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            mBinding.tvReminderAddedLayout.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
            mBinding.tvReminderAddedLayout.requestLayout();
        });

        ValueAnimator valueAnimatorRev = ValueAnimator.ofInt(heightOfReminderAddedToast, 0);
        valueAnimatorRev.setDuration(800);
        valueAnimatorRev.addUpdateListener(valueAnimator1 -> {
            if ((int) valueAnimator1.getAnimatedValue() == 0) {
                mBinding.tvReminderAddedLayout.setVisibility(View.GONE);
                return;
            }

            mBinding.tvReminderAddedLayout.getLayoutParams().height = (int) valueAnimator1.getAnimatedValue();
            mBinding.tvReminderAddedLayout.requestLayout();
        });
        valueAnimatorRev.setStartDelay(2000);

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(valueAnimator, valueAnimatorRev);
        set.start();
    }

    private void setObservers() {
        mController.isLoading().observe(this, isLoading -> ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), isLoading));

        mController.areBothRemindersEmpty().observe(this, areBothRemindersEmpty -> {
            if(areBothRemindersEmpty) {
                mBinding.groupHeaderContent.setVisibility(View.GONE);
                mBinding.pager.setVisibility(View.GONE);
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
            } else {
                mBinding.groupHeaderContent.setVisibility(View.VISIBLE);
                mBinding.pager.setVisibility(View.VISIBLE);
                mBinding.groupEmptyState.setVisibility(View.GONE);
            }
        });

        // The badge shows the overdue count on the pending tab; a zero count clears the number and
        // hides the badge so no "0" is shown.
        mController.getReminderLiveData().observe(this, reminderDTO -> {
            if(!hasTrackedPageEntry) {
                JSONObject jsonObject = Utils.getJSONWithProp("count_of_upcoming_reminders", reminderDTO.getDueCount());
                Utils.getJSONWithProp(jsonObject, "count_of_pending_reminders", reminderDTO.getOverdueCount());
                Utils.trackEvent(this, "My Reminders page", jsonObject);
                hasTrackedPageEntry = true;
            }

            long count = reminderDTO.getOverdueCount();
            BadgeDrawable badge = mBinding.tabLayout.getTabAt(PENDING_TAB).getOrCreateBadge();
            if(count == 0) {
                badge.clearNumber();
                badge.setVisible(false);
            } else {
                badge.setNumber((int) count);
                badge.setVisible(true);
            }
        });

        // The flag is set back to false after handling because LiveData redelivers its latest
        // value to a new observer, which would otherwise repeat the update after recreation.
        mController.refreshData.observe(this, shouldRefresh -> {
            if(!shouldRefresh)return;
            // getCurrentFragment returns the fragment of the selected tab, one the pager restored
            // after rotation too.
            fragmentAdapter.getCurrentFragment().updateDoneStatus(pendingReminder);
            pendingReminder = null;
            mController.refreshData.setValue(false);
        });

        // After a reminder is created, the banner is shown, the upcoming tab is selected, and 500
        // ms later whichever tab is then selected is asked to reload.
        mController.reminderAddedLiveData.observe(this, reminderAdded -> {
            if(!reminderAdded)return;
            animateReminderAddedToast();
            mController.reminderAddedLiveData.setValue(false);
            mController.reminderDataGateOpen = true;

            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(UPCOMING_TAB));
            mBinding.tabLayout.postDelayed(() ->
                    fragmentAdapter.getCurrentFragment().refreshData(), 500);
        });

        // Every EMI emission opens a new past-EMI sheet.
        mController.getEmiLiveData().observe(this, emi -> {
            addPastEMI(emi);
        });

        // Reads the current maintenance expense, expense types and truck values; updateExpenses
        // dereferences the expense and the type list, so both must already be set when this flag
        // turns true.
        mController.truckDetailsFetched.observe(this, truckDetailsFetched -> {
            if(!truckDetailsFetched)return;
            updateExpenses(mController.getMaintenanceExpenseLiveData().getValue(), mController.getExpenseTypesLiveData().getValue(), mController.getTruckLiveData().getValue());
            mController.truckDetailsFetched.setValue(false);
        });
    }

    private void setViews() {
        mBinding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.layoutToolbar.toolbar);

        mBinding.layoutToolbar.messageTitle.setText(getString(R.string.reminder_toolbar_title));

        mBinding.fabReminder.setOnClickListener(v -> {
            ReminderDTO reminderDTO = mController.getReminderLiveData().getValue();
            if(reminderDTO != null) {
                JSONObject jsonObject = Utils.getJSONWithProp("count_of_upcoming_reminders", reminderDTO.getDueCount());
                Utils.getJSONWithProp(jsonObject, "count_of_pending_reminders", reminderDTO.getOverdueCount());
                Utils.trackEvent(this, "Add reminder initiated", jsonObject);
            }

            CreateReminderBottomSheet frag = new CreateReminderBottomSheet();
            frag.setParentController(mController);
            frag.show(getSupportFragmentManager(), frag.getTag());
        });

        // Measures the banner's natural height once, removes itself so later layouts don't
        // re-measure, and then hides the banner until animateReminderAddedToast shows it.
        ViewTreeObserver viewTreeObserver = mBinding.tvReminderAddedLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightOfReminderAddedToast = mBinding.tvReminderAddedLayout.getHeight();
                mBinding.tvReminderAddedLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mBinding.tvReminderAddedLayout.setVisibility(View.GONE);
            }
        });
    }

    // The layout is set from the view binding in onCreate rather than from this id.
    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageName is read again by onCreateOptionsMenu to pick the help video.
        pageName = "my_reminders";

        mBinding = ActivityCollectionRemindersBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mController = new Controller(this);
        fragmentAdapter = new ReminderTabsAdapter(this);

        setObservers();
        setViews();

        // The adapter must be set before TabLayoutMediator.attach, which throws if the pager has
        // no adapter.
        mBinding.pager.setAdapter(fragmentAdapter);

        new TabLayoutMediator(mBinding.tabLayout, mBinding.pager, (tab, position) -> {
            if(position == 0) {
                tab.setText(R.string.reminder_tab_upcoming);
            } else {
                tab.setText(R.string.pending);
            }
        }).attach();

        // Tab clicks are tracked with the matching count; they are skipped until the first
        // reminder data has arrived.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ReminderDTO reminderDTO = mController.getReminderLiveData().getValue();
                if(reminderDTO == null)return;
                if(mBinding.tabLayout.getSelectedTabPosition() == UPCOMING_TAB) {
                    Utils.trackEvent(mContextActivity, "My Reminders page - Upcoming tab clicked", Utils.getJSONWithProp("count_of_upcoming_reminders", reminderDTO.getDueCount()));
                } else {
                    Utils.trackEvent(mContextActivity, "My Reminders page - Pending tab clicked", Utils.getJSONWithProp("count_of_pending_reminders", reminderDTO.getOverdueCount()));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Without the deep-link flag, or when the URI does not end in "pending", the pager stays
        // on its default position, the upcoming tab.
        if(getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            String url = getIntent().getExtras().getString("deep_link_uri");
            if (url != null && url.endsWith("pending")) {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(PENDING_TAB));
            }
        }
    }


    /*
     * Menu option
     **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem yt_video = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, yt_video);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar's home button acts, by closing the screen; every item is reported as
        // handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    // Keeps references to the fragments it creates. After recreation the pager restores fragments
    // without calling createFragment, so the fields start null and are filled by looking up the
    // tag the pager assigns, "f" followed by the item id.
    class ReminderTabsAdapter extends FragmentStateAdapter {

        private UpcomingFragment upcomingFragment;
        private PendingFragment pendingFragment;

        public ReminderTabsAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                upcomingFragment = new UpcomingFragment();
                upcomingFragment.setParentActivity(RemindersActivity.this);
                return upcomingFragment;
            } else {
                pendingFragment = new PendingFragment();
                pendingFragment.setParentActivity(RemindersActivity.this);
                return pendingFragment;
            }
        }

        /**
         * The choice follows the selected tab rather than the pager page, so callers get the
         * fragment of the tab the user sees; the result can be null if that fragment has not been
         * created yet.
         */
        public BaseReminderFragment getCurrentFragment() {
            if(mBinding.tabLayout.getSelectedTabPosition() == UPCOMING_TAB) {
                if(upcomingFragment == null) {
                    upcomingFragment = (UpcomingFragment) getSupportFragmentManager().findFragmentByTag("f" + getItemId(UPCOMING_TAB));
                }
                return upcomingFragment;
            } else {
                if(pendingFragment == null) {
                    pendingFragment = (PendingFragment) getSupportFragmentManager().findFragmentByTag("f" + getItemId(PENDING_TAB));
                }
                return pendingFragment;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    // Called by the tab fragments when a reminder is toggled. EMI and maintenance reminders can't
    // be undone here: undoing only shows a warning snackbar, while marking done records the
    // reminder and truck id and asks the controller for the data that the later form needs.
    public void updateDoneStatus(ReminderItem item, boolean done) {
        String message = done ? "Reminder marked done" : "Reminder marked not done";
        if(StringUtils.compareCaseInsensitive(item.getEntityType(), "emi")) {
            if(done) {
                pendingReminder = item;
                truckId = item.getEntityId();
                mController.fetchTruckEmi(item.getEntityId());
            } else {
                Snackbar.make(mBinding.pager, R.string.reminder_undo_warning_emi, Snackbar.LENGTH_LONG).show();
            }
            return;
        } else if(StringUtils.compareCaseInsensitive(item.getEntityType(), "maintenance")) {
            if(done) {
                pendingReminder = item;
                truckId = item.getEntityId();
                mController.initiateTruckMaintenance(item.getEntityId(), item.getExpenseId());
            } else {
                Snackbar.make(mBinding.pager, R.string.reminder_undo_warning_maintenance, Snackbar.LENGTH_LONG).show();
            }
            return;
        }

        // When the user has turned off confirmation prompts, the change is tracked and sent at
        // once; otherwise a dialog matching the direction of the change must be confirmed first.
        if(this.mSharedPrefUtils.getBoolean("reminderConfirmationPromptSuppressed", false)) {
            Utils.trackEvent(this, message, Utils.getJSONWithProp("reminder_type", item.getReminderType()));
            this.pendingReminder = item;
            mController.updateReminderDoneStatus(item, done);
            return;
        }

        if(done) {
            new ReminderDoneConfirmationPrompt((confirmation) -> {
                if(!confirmation)return;
                Utils.trackEvent(this, message, Utils.getJSONWithProp("reminder_type", item.getReminderType()));
                this.pendingReminder = item;
                mController.updateReminderDoneStatus(item, done);
            }).showDialog(this);
        } else {
            new ReminderUndoneConfirmationPrompt((confirmation) -> {
                if(!confirmation)return;
                Utils.trackEvent(this, message, Utils.getJSONWithProp("reminder_type", item.getReminderType()));
                this.pendingReminder = item;
                mController.updateReminderDoneStatus(item, done);
            }).showDialog(this);
        }
    }

    // Picks the first expense type whose value or display text equals the expense's type, ignoring
    // case; for example an expense type "TYRE" matches an entry whose value is "tyre". With no
    // match the form gets a null type.
    private void updateExpenses(Expenses exp, ArrayList<ExpensesType> types, Truck truck) {
        ExpensesType type = null;
        for(int i=0;i< types.size();i++) {
            if(types.get(i).getValue().equalsIgnoreCase(exp.getExpenseType()) || types.get(i).getDisplay().equalsIgnoreCase(exp.getExpenseType())) {
                type = types.get(i);
                break;
            }
        }

        // The form marks the pending reminder done when an expense is saved, and asks the
        // controller to reload a truck when it reports one.
        FragmentAddMaintenane fmf = new FragmentAddMaintenane(new AddFuelExpensesInterFace() {
            @Override
            public void onSelect(Expenses expenses) {
                mController.updateReminderDoneStatus(pendingReminder, true);
                truckId = 0;
            }

            @Override
            public void onTruck(Truck truck) {
                mController.refreshTruckData(truck.getId());
            }
        }, exp, truckId, true, type, truck);
        fmf.show(getSupportFragmentManager(), fmf.getTag());
    }
}
