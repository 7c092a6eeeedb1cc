/*
 * Lists an organisation's staff users from the org_users endpoint in a ManageStaffAdapter and lets
 * the user change each one's status or add new users. Tapping an ACTIVE or REVOKE user first opens
 * FragmentUserActiveConfirm, while other statuses go straight to updateStatus. updateStatus posts
 * the next status and reloads the whole list through getData when the server accepts it. The
 * isOnProcess flag is set while a request runs and cleared by every callback, and the
 * swipe-to-refresh handler reads it to avoid starting a second load. userList is replaced by each
 * successful load and indexed by the positions the adapter reports.
 */
package com.cydaren.app.ui.activities.multi_user;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydaren.app.adapters.manage_staff.ManageStaffAdapter;
import com.cydaren.app.datamodels.Driver;
import com.cydaren.app.datamodels.User;
import com.cydaren.app.datamodels.reponse.GetOrgUserResponse;
import com.cydaren.app.interfaces.AddDriverInterface;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.fragments.multi_user.FragmentAddUser;
import com.cydaren.app.ui.fragments.multi_user.FragmentUserActiveConfirm;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ActivityMultiUserBinding;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class ActivityMultiUser extends BaseActivity {
    ActivityMultiUserBinding userBinding;
    /**
     * Replaced whole by each successful load and handed to the adapter, so tap positions from the
     * adapter index into this same list.
     */
    ArrayList<User> userList = new ArrayList<>();
    ManageStaffAdapter staffAdapter;

    private void activeConfirm(User user) {
        // The dialog is given the user's current status; its button callback sends this user to
        // updateStatus.
        FragmentUserActiveConfirm fragmentTripInfo = new FragmentUserActiveConfirm(new CustomDialoInterface() {
            @Override
            public void clickonButton(boolean status) {
                updateStatus(user);
            }
        }, user.getStatus());
        fragmentTripInfo.show(getSupportFragmentManager(), fragmentTripInfo.getTag());
    }

    private void addUser() {
        FragmentAddUser fragmentAddUser = new FragmentAddUser(new AddDriverInterface() {
            @Override
            public void onSelect(Driver driver) {
                // Once the add dialog reports a result, the list is reloaded from the server
                // instead of being patched locally.
                getData();
            }
        });
        fragmentAddUser.show(getSupportFragmentManager(), fragmentAddUser.getTag());
    }

    private void getData() {
        // Offline, no request is made and neither the flag nor the refresh spinner is touched.
        if (Utils.checkInternet(mContextActivity)) {
            // Set before the call is queued and cleared in each of the four callbacks below, so a
            // refresh started meanwhile sees the load as still running.
            isOnProcess = true;
            try {
                userBinding.swipeRefreshLayout.setRefreshing(true);
                Call<GetOrgUserResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).org_users();
                call.enqueue(new RetroCustumCallBack<GetOrgUserResponse>(mContextActivity, false, true,
                        "", "") {
                    @Override
                    protected void onSuccessStatus200(GetOrgUserResponse registerResponse) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            userBinding.swipeRefreshLayout.setRefreshing(false);
                            userBinding.loadMoreProgress.setVisibility(View.GONE);
                            // A body status code of 200 or 202 counts as success; any other code
                            // shows the server's message as a toast and passes the status to
                            // Utils.onSuccessCode.
                            if (registerResponse.getStatus().getCode() == 200 ||
                                    registerResponse.getStatus().getCode() == 202) {
                                userList = registerResponse.getResponse();
                                staffAdapter.setData(userList);
                                // A non-empty list hides the empty layout and shows the fab; a
                                // null or empty list does the reverse, so only one of the two add
                                // controls appears.
                                if (userList != null && userList.size() > 0) {
                                    userBinding.emptyLayout.setVisibility(View.GONE);
                                    userBinding.fab.setVisibility(View.VISIBLE);
                                } else {
                                    userBinding.emptyLayout.setVisibility(View.VISIBLE);
                                    userBinding.fab.setVisibility(View.GONE);
                                }
                            } else {
                                BaseUtitlity.showToast(mContextActivity,
                                        registerResponse.getStatus().getMessage());
                                Utils.onSuccessCode(registerResponse.getStatus(), mContextActivity);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetOrgUserResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                        // Failures only stop the spinner and the footer progress; the list keeps
                        // what it showed before.
                        if (isOnScreen) {
                            userBinding.swipeRefreshLayout.setRefreshing(false);
                            userBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                        if (isOnScreen) {
                            userBinding.swipeRefreshLayout.setRefreshing(false);
                            userBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String message) {
                        super.onSuccessStatusNon200(errorCode, message);
                        if (isOnScreen) {
                            userBinding.swipeRefreshLayout.setRefreshing(false);
                            userBinding.loadMoreProgress.setVisibility(View.GONE);
                        }
                        isOnProcess = false;
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private void updateStatus(User user) {
        if (Utils.checkInternet(mContextActivity)) {
            isOnProcess = true;
            try {
                HashMap<String, Object> params = new HashMap<>();
                // Each status moves to a fixed next one, matched case-insensitively:
                // ACTIVE→REVOKE, INACTIVE→ACCEPTANCE_PENDING, ACCEPTANCE_PENDING→INACTIVE,
                // REVOKE→ACTIVE. For example, a user shown as "active" is sent as REVOKE. Any
                // other status adds no "status" key, and the request carries only the two ids.
                if (user.getStatus().equalsIgnoreCase("ACTIVE")) {
                    params.put("status", "REVOKE");
                } else if (user.getStatus().equalsIgnoreCase("INACTIVE")) {
                    params.put("status", "ACCEPTANCE_PENDING");
                } else if (user.getStatus().equalsIgnoreCase("ACCEPTANCE_PENDING")) {
                    params.put("status", "INACTIVE");
                } else if (user.getStatus().equalsIgnoreCase("REVOKE")) {
                    params.put("status", "ACTIVE");
                }
                // The server identifies the row by both the user id and the user's organisation
                // link id.
                params.put("userId", user.getId());
                params.put("userOrgId", user.getUser_org_id());
                Call<GetOrgUserResponse> call = RetrofitWebConnector.getConnector(mSharedPrefUtils).org_users_status(params);
                call.enqueue(new RetroCustumCallBack<GetOrgUserResponse>(mContextActivity, true, true, "", "") {
                    @Override
                    protected void onSuccessStatus200(GetOrgUserResponse loginResponse) {
                        isOnProcess = false;
                        if (isOnScreen) {
                            if (loginResponse.getStatus().getCode() == 200 ||
                                    loginResponse.getStatus().getCode() == 202) {
                                // On success the whole list is fetched again, so the tapped row
                                // shows whatever status the server now holds.
                                getData();
                            } else {
                                BaseUtitlity.showToast(mContextActivity,
                                        loginResponse.getStatus().getMessage());
                                Utils.onSuccessCode(loginResponse.getStatus(), mContextActivity);
                            }
                        }
                    }

                    // Error paths only clear the busy flag; nothing is reloaded, so the row keeps
                    // its old status.
                    @Override
                    public void onFailure(Call<GetOrgUserResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatus200Null() {
                        isOnProcess = false;
                    }

                    @Override
                    protected void onSuccessStatusNon200(int errorCode, String message) {
                        super.onSuccessStatusNon200(errorCode, message);
                        isOnProcess = false;
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userBinding = ActivityMultiUserBinding.inflate(getLayoutInflater());
        setContentView(userBinding.getRoot());
        setViews();
    }

    @Override
    protected int contentViewId() {
        return -1;
    }

    @Override
    protected void viewInitialized() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        // The help video item is bound to pageName, which setViews sets before the toolbar becomes
        // the action bar.
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setViews() {
        if (userBinding != null && userBinding.customToolBar != null) {
            pageName = "manage_staff";
            setStatusBarColour(mContextActivity.getResources().getColor(R.color.color_f1f3f6));
            userBinding.customToolBar.messageTitle.setText(getResources().getString(R.string.manage_staff));
            userBinding.customToolBar.toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
            setSupportActionBar(userBinding.customToolBar.toolbar);
            // The fab and the empty layout both stay hidden until the first load decides which one
            // to show.
            userBinding.fab.setVisibility(View.GONE);
            userBinding.emptyLayout.setVisibility(View.GONE);
            staffAdapter = new ManageStaffAdapter(mContextActivity, new ListItemSelection() {
                @Override
                public void selectedPosition(int position, View view) {
                    // A position at or past the list's end does nothing, for example a tap that
                    // arrives after a shorter list has replaced the old one.
                    if (userList.size() > position) {
                        // REVOKE and ACTIVE users need confirmation before their status changes;
                        // INACTIVE and ACCEPTANCE_PENDING users switch at once.
                        if (userList.get(position).getStatus().equalsIgnoreCase("REVOKE")) {
                            activeConfirm(userList.get(position));
                        } else if (userList.get(position).getStatus().equalsIgnoreCase("ACTIVE")) {
                            activeConfirm(userList.get(position));
                        } else {
                            updateStatus(userList.get(position));
                        }
                    }
                }
            });
            BaseUtitlity.setVerticalLayoutManager(mContextActivity, userBinding.recyclerView, staffAdapter);
            // The first load starts here, before the refresh listener is set, so the initial
            // spinner comes from getData itself.
            getData();
            userBinding.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color,
                    R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary,
                    R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
            userBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Traced cases: busy → no new load and the spinner is hidden while the earlier
                    // load finishes; idle and offline → getData leaves isOnProcess false, so the
                    // spinner is hidden; idle and online → isOnProcess is now true and the spinner
                    // stays until a callback stops it.
                    boolean busy = isOnProcess;
                    if (!busy) {
                        getData();
                    }
                    // When no load was started, the spinner the swipe turned on is hidden again.
                    if (busy || !isOnProcess) {
                        userBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
            // The fab and the empty-state button open the same add dialog, so a user can be added
            // whether or not the list is empty.
            userBinding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addUser();
                }
            });
            userBinding.addStaffButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addUser();
                }
            });
        }
    }

}
