/*
 * Looks up a vehicle by registration number through a Controller and shows the details list, an
 * empty or not-found state, recent searches and an add-truck nudge card. Typed input is
 * reformatted on every change and handed to the controller as the query, while LiveData observers
 * on the controller switch the screen between states. A global layout listener detects the soft
 * keyboard and swaps in recent searches while it is open. The showShareMenu flag links state
 * changes to the menu through invalidateOptionsMenu, and a delayed add-truck dialog is posted on
 * mainHandler and cancelled in onStop.
 */
package com.cydaren.app.ui.vahanInfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.google.android.material.snackbar.Snackbar;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.interfaces.ImageSelectInterFace;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.ui.activities.truckDocuments.ActivityTrucksDocuments;
import com.cydaren.app.ui.custom_views.ImageShare;
import com.cydaren.app.ui.custom_views.VerticalSpaceDecorator;
import com.cydaren.app.ui.vahanInfo.models.AddTruckNudgeConfig;
import com.cydaren.app.ui.vahanInfo.models.screen.VahanResult;
import com.cydaren.app.ui.vahanInfo.rcv.RecentSearchesAdapter;
import com.cydaren.app.ui.vahanInfo.rcv.VahanInfoAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityVahanInfoBinding;

import java.util.List;

/**
 * The same truck_info path is routed here from a custom scheme, https and http; the split string
 * concatenates to a single http URI.
 */
@DeepLink({"tpbook://app.vehicle-hub.example/truck_info", "https://app.vehicle-hub.example/truck_info", "http" +
        "://app.vehicle-hub.example/truck_info"})
public class VahanInfoActivity extends BaseActivity {

    // Set in onCreate before anything else, and every other method reads views through it, so no
    // view work may run before onCreate.
    private ActivityVahanInfoBinding mBinding;
    // Read only by onCreateOptionsMenu, and each change is followed by invalidateOptionsMenu so
    // the share item is rebuilt. It is true only while a found result is shown.
    private boolean showShareMenu = false;
    public Controller mController;
    private VahanInfoAdapter mAdapter;
    private RecentSearchesAdapter recentSearchesAdapter;
    // Rebuilt each time showAddTruckDialog emits true. showDialogRunnable reads this field when it
    // fires, so it shows whichever dialog was built last.
    private AddTruckDialog dialog;
    // Stays null until the first layout pass, so that pass always applies a state.
    private Boolean lastKeyboardOpen;
    // Posted with a delay. DialogFragment.show commits a fragment transaction, which throws
    // IllegalStateException once the activity's state is saved. Swallowing it means a late post
    // simply drops the dialog.
    private final Runnable showDialogRunnable = () -> {
        try {
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        } catch (IllegalStateException ignored) {
        }
    };

    // The content view is set in onCreate from the view binding, not through this id.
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
        mBinding = ActivityVahanInfoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mController = new Controller(this);
        // These observers use mAdapter and recentSearchesAdapter, which setViews only creates
        // afterwards. This works because LiveData delivers to a lifecycle owner only once it is
        // started, which happens after onCreate returns.
        setObservers();
        setViews();
    }

    private void setObservers() {
        mController.getIsVehicleNumberValid().observe(this, b -> mBinding.btnFind.setEnabled(b));
        mController.isLoading().observe(this, b -> ViewUtils.setVisibility(mBinding.layoutProgress.getRoot(), b));
        // Three-way state: null means no search yet (finder image), NOT_FOUND shows the not-found
        // image and label, and anything else fills the details list. Both empty states also show
        // the nudge when a config is present.
        mController.getVahanResultLiveData().observe(this, result -> {
            if (result == null) {
                showShareMenu = false;
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                mBinding.rvDetails.setVisibility(View.GONE);
                mBinding.ivEmpty.setImageResource(R.drawable.truck_finder_bg);
                mBinding.tvEmpty.setText(R.string.vahan_info_empty_label);
                if (mController.getNudgeConfig().getValue() != null)
                    setAddTruckNudge(
                            mController.getNudgeConfig().getValue()
                    );
                else
                    mBinding.layoutTruckNudge.setVisibility(View.GONE);
            } else if (result.getStatus() == VahanResult.NOT_FOUND) {
                showShareMenu = false;
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                mBinding.rvDetails.setVisibility(View.GONE);
                mBinding.ivEmpty.setImageResource(R.drawable.truck_not_found_bg);
                mBinding.tvEmpty.setText(R.string.vahan_info_not_found_label);
                if (mController.getNudgeConfig().getValue() != null)
                    setAddTruckNudge(
                            mController.getNudgeConfig().getValue()
                    );
                else
                    mBinding.layoutTruckNudge.setVisibility(View.GONE);
            } else {
                showShareMenu = true;
                mBinding.groupEmptyState.setVisibility(View.GONE);
                mBinding.rvDetails.setVisibility(View.VISIBLE);
                mAdapter.setData(result.getData());
            }
            // Rebuilds the menu so the share item follows the showShareMenu value set above.
            invalidateOptionsMenu();
        });

        // Applies nudge changes whenever the config arrives, independently of which result state
        // is currently shown.
        mController.getNudgeConfig().observe(this, config -> {
            if (config != null) {
                setAddTruckNudge(config);
            } else {
                mBinding.layoutTruckNudge.setVisibility(View.GONE);
            }
        });

        // One-shot event. After the snackbar is shown, null is posted back so any later delivery
        // of the same value stops at the null check.
        mController.truckCreatedLiveData.observe(this, truck -> {
            if (truck == null) return;
            Snackbar snackbar = Snackbar.make(mBinding.rvDetails, R.string.truck_added_snack_vahan_info, Snackbar.LENGTH_LONG);
            // The action opens the newly created truck by its id through a deep-link URI.
            snackbar.setAction(R.string.view, v ->
                    startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("tpbook://app.freightledger.example/trucks/" + truck.getId().toString()))));
            snackbar.setActionTextColor(Color.parseColor("#72bbff"));
            snackbar.show();
            mController.truckCreatedLiveData.postValue(null);
        });

        // One-shot as well: false is ignored and the value is reset to false after scheduling. The
        // dialog receives the current query as truckNumber and appears after the controller's
        // vahanInfoPopupDelay.
        mController.showAddTruckDialog.observe(this, b -> {
            if (!b) return;
            dialog = new AddTruckDialog();
            Bundle bundle = CollectionUtils.bundleOf(
                    "truckNumber", mController.getQuery()
            );
            dialog.setArguments(bundle);
            mainHandler.postDelayed(showDialogRunnable, mController.vahanInfoPopupDelay);
            mController.showAddTruckDialog.postValue(false);
        });

        mController.getRecentSearchesLiveData().observe(this, list -> recentSearchesAdapter.setData(list));
    }

    private void setAddTruckNudge(AddTruckNudgeConfig config) {
        mBinding.layoutTruckNudge.setVisibility(View.VISIBLE);
        ViewUtils.setRoundedBg(Color.WHITE, 8f, mBinding.layoutTruckNudge);
        // Converts 120dp to pixels for the image size; at a density of 2.0 this gives 240.
        int dim = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, getResources().getDisplayMetrics());
        ImageUtils.setImage(config.getImagePath(), mBinding.imageView23, dim);
        mBinding.tvHeader.setText(config.getHeaderText());
        mBinding.textView7.setText(config.getDescription());
        mBinding.btnViewExpiry.setText(config.getCtaText());
        // The call-to-action opens the truck documents screen with openTruckDocuments set to true.
        mBinding.btnViewExpiry.setOnClickListener(v -> {
            Intent intent = new Intent(this, ActivityTrucksDocuments.class);
            intent.putExtra("openTruckDocuments", true);
            startActivity(intent);
        });
    }

    private void setViews() {
        mBinding.customToolBar.messageTitle.setText(R.string.truck_information);
        mBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(mBinding.customToolBar.toolbar);
        ViewUtils.setRoundedBg(Color.WHITE, 8f, mBinding.rvRecentSearches);
        mBinding.inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //remove text listener and add it again when done
                mBinding.inputSearch.removeTextChangedListener(this);

                String value = mBinding.inputSearch.getText().toString();
                // Only plain spaces are stripped, so text that is already formatted is rebuilt
                // identically. For example, "mh12ab 1234" becomes "mh12ab1234" and then "MH 12 AB
                // 1234".
                value = value.replaceAll(" ", "");
                String result = "";
                // Both flags start false, so no space goes before the first character. A space is
                // added only where a digit run meets a non-digit run. Any non-digit, such as "-",
                // counts as part of a letter run.
                boolean lastCheckDigit = false;
                boolean lastChecStr = false;

                // upper-case the input and put a space between letter and digit groups
                for (int counter = 0; counter < value.length(); counter++) {
                    if (Character.isDigit(value.charAt(counter))) {
                        if (lastChecStr) {
                            result = result + " ";
                        }
                        lastCheckDigit = true;
                        lastChecStr = false;
                    } else {
                        if (lastCheckDigit) {
                            result = result + " ";
                        }
                        lastCheckDigit = false;
                        lastChecStr = true;
                    }

                    result = result + Character.toUpperCase(value.charAt(counter));
                }

                final String value_m = result;
                mBinding.inputSearch.setText(value_m.trim());
                // Moves the cursor to the end, so an edit in the middle of the text leaves the
                // cursor at the end.
                mBinding.inputSearch.setSelection(mBinding.inputSearch.getText().length());
                mBinding.inputSearch.addTextChangedListener(this);
                // The setText above gave the field a new Editable, so the formatted text is read
                // from the field; s still holds the raw keystrokes.
                if (s == null) return;
                String query = mBinding.inputSearch.getText().toString().trim();
                // The controller receives the spaced, upper-cased form and decides validity from
                // it, which drives btnFind through the observer.
                mController.setQuery(query);
                // An empty query shows the search icon; any other query shows the clear button
                // instead.
                if (query.trim().length() <= 0) {
                    mBinding.clearB.setVisibility(View.GONE);
                    mBinding.searchIv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearB.setVisibility(View.VISIBLE);
                    mBinding.searchIv.setVisibility(View.GONE);
                }
            }
        });

        mBinding.btnFind.setOnClickListener(v -> {
            // Hiding the keyboard triggers the layout listener, which hides recent searches and
            // restores the result state.
            Utils.hideSoftKeyboard(this);
            mController.getVahanInfo();
            Utils.trackEvent(this, "Vahan Info - Vehicle searched", Utils.getJSONWithProp("truck-number", mController.getQuery()));
        });

        // Setting empty text goes through the watcher, which clears the controller's query and
        // swaps the icons back.
        mBinding.clearB.setOnClickListener(v -> mBinding.inputSearch.setText(""));

        mAdapter = new VahanInfoAdapter();
        mBinding.rvDetails.setAdapter(mAdapter);
        mBinding.rvDetails.addItemDecoration(new VerticalSpaceDecorator((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics())));

        // A tapped recent search becomes the controller's query and is looked up at once; the
        // input field's text is not changed here.
        recentSearchesAdapter = new RecentSearchesAdapter(s -> {
            mController.setQuery(s);
            Utils.hideSoftKeyboard(this);
            mController.getVahanInfo();
        });
        mBinding.rvRecentSearches.setAdapter(recentSearchesAdapter);

        // keyboard is treated as open when it covers more than 15% of the screen
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // For example, a 2000 px root with a visible frame ending at 1200 gives a keypad
            // height of 800, which is above the 300 threshold, so the keyboard counts as open. A
            // frame ending at 1950 gives 50, so it counts as closed.
            Rect r = new Rect();
            mBinding.getRoot().getWindowVisibleDisplayFrame(r);
            int screenHeight = mBinding.getRoot().getRootView().getHeight();
            double keypadHeight = screenHeight - r.bottom;
            // Acts only when the keyboard opens or closes: what it sets lays the screen out again,
            // so acting on every layout would relayout endlessly.
            boolean keyboardOpen = keypadHeight > screenHeight * 0.15;
            if (lastKeyboardOpen != null && lastKeyboardOpen == keyboardOpen) return;
            lastKeyboardOpen = keyboardOpen;
            if (keyboardOpen) {
                // While the keyboard is open and there are recent searches, the list replaces both
                // the results and the empty state and the share item is hidden. The return skips
                // the restore below.
                if (mController.getRecentSearchesLiveData().getValue() != null && !mController.getRecentSearchesLiveData().getValue().isEmpty()) {
                    showShareMenu = false;
                    invalidateOptionsMenu();
                    mBinding.groupEmptyState.setVisibility(View.GONE);
                    mBinding.rvDetails.setVisibility(View.GONE);
                    mBinding.groupRecentSearches.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Restores the same three-way state as the result observer, but the nudge is shown
            // only while the keyboard is closed.
            VahanResult result = mController.getVahanResultLiveData().getValue();
            if (result == null) {
                showShareMenu = false;
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                mBinding.rvDetails.setVisibility(View.GONE);
                mBinding.ivEmpty.setImageResource(R.drawable.truck_finder_bg);
                mBinding.tvEmpty.setText(R.string.vahan_info_empty_label);
                if (mController.getNudgeConfig().getValue() != null && (keypadHeight < screenHeight * 0.15)) {
                    setAddTruckNudge(
                            mController.getNudgeConfig().getValue()
                    );
                } else
                    mBinding.layoutTruckNudge.setVisibility(View.GONE);
            } else if (result.getStatus() == VahanResult.NOT_FOUND) {
                showShareMenu = false;
                mBinding.groupEmptyState.setVisibility(View.VISIBLE);
                mBinding.rvDetails.setVisibility(View.GONE);
                mBinding.ivEmpty.setImageResource(R.drawable.truck_not_found_bg);
                mBinding.tvEmpty.setText(R.string.vahan_info_not_found_label);
                if (mController.getNudgeConfig().getValue() != null && (keypadHeight < screenHeight * 0.15)) {
                    setAddTruckNudge(
                            mController.getNudgeConfig().getValue()
                    );
                } else
                    mBinding.layoutTruckNudge.setVisibility(View.GONE);
            } else {
                showShareMenu = true;
                mBinding.groupEmptyState.setVisibility(View.GONE);
                mBinding.rvDetails.setVisibility(View.VISIBLE);
                mAdapter.setData(result.getData());
            }
            invalidateOptionsMenu();
            // Recent searches are hidden on every path that reaches here, whether the keyboard is
            // closed or there are no recent searches.
            mBinding.groupRecentSearches.setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.vahan_info, menu);
        MenuItem item = menu.findItem(R.id.action_share);
        if (item != null) {
            // Visibility comes from showShareMenu as it was when the menu was last invalidated.
            item.setVisible(showShareMenu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Both handled ids still fall through to the superclass call below.
        if (id == android.R.id.home) {
            this.finish();
        } else if (id == R.id.action_share) {
            share(mBinding.rvDetails);
        }

        return super.onOptionsItemSelected(item);
    }

    private void share(final View view) {
        // The capture runs one second later on the thread that calls share. It copies what
        // rvDetails currently draws, so only the rows on screen at that moment are included.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                view.setDrawingCacheEnabled(false);
                checkPermissions(bitmap);
            }
        }, 1000);
    }

    private void checkPermissions(Bitmap bitmap) {
        // Sharing proceeds only when the permission manager reports read/write access; otherwise
        // this call returns without sharing.
        if (MarshMelloPermissionManager.marshMellowPermissionReadWrite(this, 943)) {
            shareImage(bitmap);
        }
    }

    private void shareImage(Bitmap bitmap) {
        new ImageShare(mContextActivity, null, new ImageSelectInterFace() {
            @Override
            public void selectedIage(Attachment attachment) {
                // The share is tracked only while the screen is showing, and a failure in tracking
                // is ignored so it cannot interrupt the callback.
                if (isOnScreen) {
                    try {
                        Utils.trackEvent(mContextActivity, "Vahan info Shared", null);
                    } catch (Exception ignored) {
                    }
                }
            }
        }, "", bitmap);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels a dialog post still pending from showAddTruckDialog, so it cannot fire after the
        // activity stops.
        mainHandler.removeCallbacks(showDialogRunnable);
    }
}
