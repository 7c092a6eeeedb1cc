/*
 * Lists directory users, either from the user's own contacts or, when a target user id arrives as
 * an intent extra or deep-link parameter, the mutual connections with that user. The RecyclerView
 * uses a ConcatAdapter of a title row and a DirectoriesAdapter. A Controller loads the pages, and
 * the activity observes its list and loading LiveData to toggle the list, the empty layout and the
 * refresh spinner. Scrolling to the end asks the Controller for the next page, and pull-to-refresh
 * restarts it from page one. Tapping an entry opens that user's profile. The call action either
 * shows the profile-completion prompt or asks the server for a call, then dials, shows a waiting
 * dialog, shows a limit sheet or shows a toast.
 */
package com.cydaren.app.ui.directory.connections;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.MarshMelloPermissionManager;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseResponse;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.ui.directory.CallInProgressDialog;
import com.cydaren.app.ui.directory.CallLimitExceededBottomSheet;
import com.cydaren.app.ui.directory.ProfileCreateFragment;
import com.cydaren.app.ui.directory.models.CallRequest;
import com.cydaren.app.ui.directory.models.CallResponse;
import com.cydaren.app.ui.directory.models.Directory;
import com.cydaren.app.ui.directory.models.DirectoryFrontendConfig;
import com.cydaren.app.ui.directory.models.DirectoryStateConfig;
import com.cydaren.app.ui.directory.profile.UserProfileActivity;
import com.cydaren.app.ui.directory.profile.edit.ProfileCompletionActivity;
import com.cydaren.app.ui.directory.rcv.DirectoriesAdapter;
import com.cydaren.app.ui.directory.references.TitleAdapter;
import com.cydaren.app.utility.CollectionUtils;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.PaginationScrollListener;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityConnectionsBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@DeepLink({
        "tpbook://app.example/directory/own_contacts",
        "https://app.example/directory/own_contacts",
        "http://app.example/directory/own_contacts",
        "tpbook://app.example/directory/{user_id}/mutual_connections",
        "https://app.example/directory/{user_id}/mutual_connections",
        "http://app.example/directory/{user_id}/mutual_connections",
})
public class ActivityConnections extends BaseActivity {
    // Intent extra key for the target user id. It is also used when opening UserProfileActivity
    // for a tapped entry.
    public static final String USER_ID = "userId";
    ActivityConnectionsBinding connectionsBinding;
    // Null or blank selects the own-contacts list; any other value selects mutual connections with
    // this user. It is passed to the Controller once, in setViews.
    String targetUserId;

    private Controller mController;

    @Override
    protected int contentViewId() {
        // The layout is set from the view binding in onCreate rather than through a resource id
        // returned here.
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    DirectoriesAdapter directoriesAdapter;
    private TitleAdapter titleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionsBinding = ActivityConnectionsBinding.inflate(getLayoutInflater());
        setContentView(connectionsBinding.getRoot());
        setViews();
    }

    void setViews() {
        connectionsBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(connectionsBinding.customToolBar.toolbar);

        // Only a non-blank USER_ID extra sets the target; a blank one is ignored.
        if (getIntent().getStringExtra(USER_ID) != null && getIntent().getStringExtra(USER_ID).trim().length() > 0) {
            targetUserId = getIntent().getStringExtra(USER_ID);
        }

        // When the deep-link flag is set, the user_id extra replaces any earlier value, even with
        // null. For the own_contacts route, which has no user_id placeholder, Bundle.getString
        // returns null if no such extra exists, which selects the own-contacts list.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            targetUserId = getIntent().getExtras().getString("user_id");
        }

        if (targetUserId != null && targetUserId.trim().length() > 0) {
            Utils.trackEvent(mContextActivity, "Directory - Mutual Connection Page Viewed", null);
            connectionsBinding.customToolBar.messageTitle.setText(R.string.mutual_connections);
        } else {
            connectionsBinding.customToolBar.messageTitle.setText(R.string.users_from_your_contacts);
        }



        // The clicked view's tag is cast to a String and used both as the tracked
        // mutual-connection id and as the USER_ID extra for the profile screen.
        directoriesAdapter = new DirectoriesAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int position, View view) {
                JSONObject obj = new JSONObject();
                // Any exception while building or tracking the event is swallowed, so opening the
                // profile still happens.
                try {
                    obj.put("other_directory_profile_id", targetUserId);
                    obj.put("mutual_connection_profile_id", (String)view.getTag());
                    Utils.trackEvent(mContextActivity, "Directory - Others profile opened from mutual connection page", obj);
                } catch (Exception e) {

                }

                Bundle bundle = new Bundle();
                bundle.putString(USER_ID, (String)view.getTag());
                Intent intent = new Intent(mContextActivity, UserProfileActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, new AdapterItemClickListener<Directory>() {
            @Override
            public void onItemClick(Directory item) {
                ActivityConnections.this.callUser(item);
            }
        }, position -> {

        });
        titleAdapter = new TitleAdapter(R.string.users_from_your_contacts);

        // The title row and the entries share one ConcatAdapter, so the title scrolls with the
        // list as its first row.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, connectionsBinding.recyclerView, new ConcatAdapter(titleAdapter, directoriesAdapter));
        connectionsBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The gesture is ignored while isOnProcess is set. Otherwise the spinner shows and
                // the Controller drops its pages and reloads page 1.
                if (!ActivityConnections.this.isOnProcess) {
                    connectionsBinding.swipeRefreshLayout.setRefreshing(true);
                    mController.refreshData();
                }
            }
        });

        // The refresh listener above reads mController only when a gesture fires, and by then this
        // assignment has run.
        mController = new Controller(this, targetUserId);

        // The Controller's LiveData starts with an empty list, so the empty layout shows as soon
        // as this observer is added, until a non-empty page arrives.
        mController.getDirectoryList().observe(this, list -> {
            hideLoader();
            if (list == null || list.isEmpty()) {
                connectionsBinding.recyclerView.setVisibility(View.GONE);
                connectionsBinding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                connectionsBinding.recyclerView.setVisibility(View.VISIBLE);
                connectionsBinding.emptyLayout.setVisibility(View.GONE);
                // A fresh copy goes to the adapter, separate from the list object the Controller
                // later appends to.
                directoriesAdapter.setData(new ArrayList<Directory>(list));
            }
        });

        connectionsBinding.recyclerView.addItemDecoration(new ItemDecorationSpaceTop(mContextActivity.getResources().getDimensionPixelOffset(R.dimen.basic_padding), true));
        // Scrolling to the end requests the next page unless the Controller is loading or reports
        // the last page.
        connectionsBinding.recyclerView.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) connectionsBinding.recyclerView.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                return mController.isLastPage();
            }

            @Override
            public boolean isLoading() {
                return mController.isLoading().getValue();
            }

            @Override
            public void loadMoreItems() {
                mController.loadDirectoryList();
            }
        });
        // The spinner shows for every load, including page loads triggered by scrolling.
        // hideLoader clears it, and the bottom progress view, once loading turns false.
        mController.isLoading().observe(this, loading -> {
            if (loading) {
                connectionsBinding.swipeRefreshLayout.setRefreshing(true);
            } else {
                hideLoader();
            }
        });

        SharedPrefUtils.getDirectoryConfig(mContextActivity, new SharedPrefUtils.QueryFinishListener<DirectoryFrontendConfig>() {
            @Override
            public void onFinish(DirectoryFrontendConfig config) {
                // The empty-state texts and image come from config. A null entry keeps the layout
                // defaults.
                DirectoryStateConfig rp = config.getDirectoryEmptyState();
                if (rp == null) {
                    return;
                }
                connectionsBinding.emptyTitleTv.setText(rp.getHeader());
                connectionsBinding.emptyMessageTv.setText(rp.getDescription());
                ImageUtils.setImage(mContextActivity, rp.getImage(), connectionsBinding.imageIv, 300);
            }
        });
        // The first page is requested only after the adapters, observers and scroll listener are
        // wired.
        mController.loadDirectoryList();
    }

    private void callUser(Directory item) {
        // Collects into one JSON object the other profile id, the own profile id when the
        // application object has a user, and the other user's personas.
        JSONObject object = Utils.getJSONWithProp("other_directory_profile_id", item.getId());
        if (mContextActivity.getApplicationContext() != null && mContextActivity.getApplicationContext() instanceof FullTruckload) {
            if (((FullTruckload) mContextActivity.getApplicationContext()).user != null) {
                Utils.getJSONWithProp(object, "own_directory_profile_id", ((FullTruckload) mContextActivity.getApplicationContext()).user.getProfileId());
            }
        }
        Utils.getJSONWithProp(object, "other_user_persona", item.getPersonas());
        // A signed-in user whose profile is below 100% complete gets the completion prompt instead
        // of a call. For example, 80 shows the sheet and returns, and the sheet's complete button
        // starts ProfileCompletionActivity.
        if ((getApplicationContext() instanceof FullTruckload) && ((FullTruckload)getApplicationContext()).user != null && ((FullTruckload) getApplicationContext()).user.getPercentageComplete() < 100) {
            ProfileCreateFragment fragment = new ProfileCreateFragment(new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    startActivity(new Intent(mContextActivity, ProfileCompletionActivity.class));
                }
            });
            fragment.show(getSupportFragmentManager(), fragment.getTag());
            return;
        }
        // The request carries whether READ_CONTACTS is granted at the moment of the call.
        CallRequest request = new CallRequest(item.getId(), MarshMelloPermissionManager.checkPermissionAllowed(this, Manifest.permission.READ_CONTACTS));
        RetrofitWebConnector.getConnector(mSharedPrefUtils).callUser(request).enqueue(new RetroCustumCallBack<BaseResponse<CallResponse>>(this, false, false, "", "") {
            @Override
            protected void onSuccessStatusNon200(int status, String message) {
                BaseUtitlity.showToast(context, message);
            }

            @Override
            protected void onSuccessStatus200Null() {

            }

            @Override
            protected void onSuccessStatus200(BaseResponse<CallResponse> response) {
                // Both bounds are exclusive, so codes 200 through 298 count as success.
                if (response != null && response.getStatus().getCode() > 199 && response.getStatus().getCode() < 299) {
                    // An empty number means nothing is dialed here; the waiting dialog receives
                    // the server's calling-dialog payload instead. The isOnScreen checks keep UI
                    // from being shown once the activity is no longer shown.
                    if (StringUtils.isNullOrEmpty(response.getResponse().getNumber()) && isOnScreen) {
                        CallInProgressDialog dialog = new CallInProgressDialog();
                        dialog.setArguments(CollectionUtils.bundleOf("callParam", response.getResponse().getCallingDialog()));
                        dialog.show(getSupportFragmentManager(), dialog.getTag());
                    } else if (isOnScreen) {
                        Uri uri = Uri.parse(String.format("tel:////%s", response.getResponse().getNumber()));
                        Intent call_i = new Intent(Intent.ACTION_VIEW);
                        call_i.setData(uri);
                        startActivity(call_i);
                    }
                } else if (isOnScreen && response != null && response.getStatus() != null && response.getStatus().getCode() == 423) {
                    // Show bottom sheet
                    CallLimitExceededBottomSheet dialog = new CallLimitExceededBottomSheet();
                    // Status 423 opens the limit sheet, passing the server's status message as the
                    // limitReason argument.
                    dialog.setArguments(CollectionUtils.bundleOf("limitReason", response.getStatus().getMessage()));
                    dialog.show(getSupportFragmentManager(), dialog.getTag());
                } else if (isOnScreen && response.getStatus() != null) {
                    BaseUtitlity.showToast(context, response.getStatus().getMessage());
                }
            }
        });

    }

    // Guarded by isOnScreen so the views are not touched once the activity is no longer shown. It
    // is called on each list emission and whenever loading turns false.
    private void hideLoader() {
        if (isOnScreen) {
            connectionsBinding.loadMoreProgress.setVisibility(View.GONE);
            connectionsBinding.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
