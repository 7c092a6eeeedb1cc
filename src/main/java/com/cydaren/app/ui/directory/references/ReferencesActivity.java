/*
 * Screen listing reference connections, opened directly or through the declared deep links. A
 * ConcatAdapter stacks the contacts banner, a fixed title and the paged connection list. The
 * Controller does the loading, and observers turn its LiveData into list updates, banner content,
 * progress and call actions. Scrolling near the end asks for the next page, and pull-to-refresh or
 * an OK return from profile completion restarts from page one.
 */
package com.cydaren.app.ui.directory.references;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.ui.directory.CallInProgressDialog;
import com.cydaren.app.ui.directory.CallLimitExceededBottomSheet;
import com.cydaren.app.ui.directory.ProfileCreateFragment;
import com.cydaren.app.ui.directory.connections.ActivityConnections;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityReferencesBinding;

import java.util.ArrayList;

import org.json.JSONObject;

@DeepLink({"carrierhub://links.carrierhub.example/directory/find_connections",
        "https://links.carrierhub.example/directory/find_connections",
        "http://links.carrierhub.example/directory/find_connections"})
public class ReferencesActivity extends BaseActivity {
    private ActivityReferencesBinding mBinding;
    private BannerAdapter bannerAdapter;
    private ReferencesAdapter listAdapter;
    private TitleAdapter titleAdapter;
    private Controller mController;

    // Registered as a field initializer because result launchers must be registered before the
    // activity starts. An OK result reloads the list from page one.
    private final ActivityResultLauncher<Intent> gotoEdit
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            mController.refreshData();
        }
    });

    private void setObservers() {
        mController.isLoading().observe(this, isLoading -> {
            ViewUtils.setVisibility(mBinding.loadMoreProgress.getRoot(), isLoading);
            // Only an explicit false ends the pull-to-refresh spinner, and a null value leaves it
            // running.
            if (Boolean.FALSE.equals(isLoading)) {
                mBinding.swipeRefreshLayout.setRefreshing(false);
            }
        });

        mController.getDirectoryListLiveData().observe(this, data -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            // A null or empty list hides the whole RecyclerView, banner and title included, shows
            // the empty layout, and skips submitList.
            if (data == null || data.isEmpty()) {
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                mBinding.recyclerView.setVisibility(View.VISIBLE);
                mBinding.emptyLayout.setVisibility(View.GONE);
                // Submits a fresh copy because the Controller later clears and reuses its own
                // list, and ListAdapter diffs against the list it was given.
                listAdapter.submitList(new ArrayList<>(data));
            }
        });

        mController.getMutualConnectionsInfoLiveData().observe(this, mutualsInfo -> {
            // Pairs the stored template with the mutual info, relying on the Controller fetching
            // that info only after the template is set.
            bannerAdapter.setData(new Pair<>(mController.getConfigTemplate(), mutualsInfo));
            // Delayed so the banner inserted at position 0 is laid out before the list scrolls up
            // to show it.
            mainHandler.postDelayed(() -> mBinding.recyclerView.smoothScrollToPosition(0),300);
        });

        mController.getCallResponseLiveData().observe(this, callResponse -> {
            if (callResponse == null) {
                return;
            }
            // An error message comes first and opens the limit sheet. Otherwise a missing number
            // opens the in-progress dialog with the calling-dialog data. Only when a number is
            // present does it dial.
            if (StringUtils.isValidString(callResponse.getError())) {
                CallLimitExceededBottomSheet callLimitExceededBottomSheet = new CallLimitExceededBottomSheet();
                callLimitExceededBottomSheet.setArguments(CollectionUtils.bundleOf
                        ("limitReason", callResponse.getError()));
                callLimitExceededBottomSheet.show(getSupportFragmentManager(),
                        callLimitExceededBottomSheet.getTag());
            } else if (StringUtils.isNullOrEmpty(callResponse.getNumber())) {
                CallInProgressDialog callInProgressDialog = new CallInProgressDialog();
                callInProgressDialog.setArguments(CollectionUtils.bundleOf
                        ("callParam", callResponse.getCallingDialog()));
                callInProgressDialog.show(getSupportFragmentManager(),
                        callInProgressDialog.getTag());

            } else {
                Uri call_intent = Uri.parse(String.format("tel:////%s", callResponse.getNumber()));
                Intent callIntent = new Intent(Intent.ACTION_VIEW);
                callIntent.setData(call_intent);
                startActivity(callIntent);

            }
        });

    }

    private void setViews() {
        setToolbarTitle(mBinding.customToolBar, R.string.references_title);

        // The ConcatAdapter order fixes the rows: banner first, then the title, then the
        // connection items.
        bannerAdapter = new BannerAdapter(this::navigateToContacts);
        listAdapter = new ReferencesAdapter(this);
        titleAdapter = new TitleAdapter(R.string.references_header_label);
        BaseUtitlity.setVerticalLayoutManager(this, mBinding.recyclerView, new ConcatAdapter(bannerAdapter,titleAdapter, listAdapter));

        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> mController.refreshData());
        mBinding.recyclerView.addItemDecoration(new ItemDecorationSpaceTop(mContextActivity.getResources()
                .getDimensionPixelOffset(R.dimen.basic_padding),true));
        // Reads the Controller's last-page and in-progress flags to decide whether to call
        // loadData for the next page.
        mBinding.recyclerView.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager)
                mBinding.recyclerView.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                return mController.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return mController.getPaginationLoadInProgress();
            }

            @Override
            public void loadMoreItems() {
                mController.loadData();
            }
        });

    }

    public void callUser(Directory user) {
        JSONObject eventPropertyJson = Utils.getJSONWithProp("other_directory_profile_id", user.getId());
        Utils.getJSONWithProp(eventPropertyJson, "own_directory_profile_id",
                ((FullTruckload) mContextActivity.getApplicationContext()).user.getProfileId());
        Utils.getJSONWithProp(eventPropertyJson, "other_user_persona", user.getPersonas());

        // Users whose completion value is below 66 get the profile creation prompt, whose callback
        // opens profile completion through gotoEdit. Everyone else calls directly.
        if (getApplicationContext() instanceof FullTruckload && ((FullTruckload) getApplicationContext()).user.getPercentageComplete() < 66f) {
            ProfileCreateFragment profileCreateFragment = new ProfileCreateFragment((decision, tag) -> {
                Intent i = new Intent(mContextActivity, ProfileCompletionActivity.class);
                gotoEdit.launch(i);
            });
            profileCreateFragment.show(getSupportFragmentManager(), profileCreateFragment.getTag());
        } else
            mController.callUser(user.getId());
    }

    public void navigateProfileDetails(Directory user) {
        Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("userId", user.getId());
        startActivity(intent);
    }

    // The argument is ignored, and the banner passes null.
    public void navigateToContacts(String Data) {
        Utils.trackEvent(this, "Directory - Directory Users from Contacts Card Clicked", Utils.getJSONWithProp("page_name", "Find Connections"));
        startActivity(new Intent(this, ActivityConnections.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityReferencesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The Controller must exist before setViews and setObservers, which both use it. Its
        // constructor already starts loading, but LiveData hands each observer the latest value
        // when it attaches, so early results still arrive.
        mController = new Controller(this);
        setViews();
        setObservers();

    }


}
