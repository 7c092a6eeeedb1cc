/*
 * Screen that lists languages and, when one is picked, sends the user's language to the server and
 * then recreates the activity. viewInitialized wires the toolbar, the list adapter and an
 * analytics event. A selection in the adapter calls updateUser, which posts LANGUAGE and USERID
 * from shared prefs through update_user. The languageChanged flag links the two halves: after any
 * selection, leaving by back or by the toolbar's home button reports RESULT_OK to the caller.
 * isOnProcess is raised for the request and lowered in each callback path.
 */
package com.cydaren.app.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.cydaren.app.adapters.LanguageSelectAdapter;
import com.cydaren.app.datamodels.reponse.GetLoginResponse;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.ui.custom_views.ItemDecorationSpaceTop;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Opens from the tpbook scheme and from both http and https links to the same host and path.
 */
@DeepLink({"tpbook://app.cydaren.in/languages", "https://app.cydaren.in/languages", "http://app.cydaren.in/languages"})
public class ActivityLanguageSelect extends BaseActivity {

    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    // Set on the first selection and never reset, so the OK result is sent even when the request
    // later fails.
    boolean languageChanged = false;

    @Override
    protected int contentViewId() {
        return R.layout.activity_select_language;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through ActivityLanguageSelect_ViewBinding, which looks them
        // up in the decor view and throws if any id is missing.
        ButterKnife.bind(ActivityLanguageSelect.this);
    }

    @Override
    protected void viewInitialized() {
        // pageName also keys the help-video menu item set up in onCreateOptionsMenu.
        pageName = "language_selection_page";
        messageTitle.setText(getResources().getString(R.string.select_your_language));
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        setSupportActionBar(toolbar);

        // The selection callback ignores its id and view arguments and only calls updateUser.
        BaseUtitlity.setVerticalLayoutManager(mContextActivity, recyclerView, new LanguageSelectAdapter(mContextActivity, new ListItemSelection() {
            @Override
            public void selectedPosition(int id, View view) {
                updateUser();
            }
        }, true));
        // Any exception from tracking is swallowed, so an analytics failure cannot stop the screen
        // setup.
        try {
            Utils.trackEvent(mContextActivity, "Language View", new JSONObject(), null, null, null);
        } catch (Exception o_O) {

        }
        recyclerView.addItemDecoration(new ItemDecorationSpaceTop(getResources().getDimensionPixelOffset(R.dimen.fab_margin), true));
    }

    private void updateUser() {
        languageChanged = true;
        isOnProcess = true;

        try {
            HashMap<String, Object> stringObjectHashMap = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("language changed", mSharedPrefUtils.getValue("LANGUAGE", ""));
            } catch (Exception ignored) {

            }
            // Both values are read from shared prefs at call time, with an empty string when a key
            // is absent.
            stringObjectHashMap.put("userLanguage", mSharedPrefUtils.getValue("LANGUAGE", ""));
            stringObjectHashMap.put("id", mSharedPrefUtils.getValue("USERID", ""));
            RetrofitWebConnector.getConnector(mSharedPrefUtils).update_user(stringObjectHashMap).enqueue(new RetroCustumCallBack<GetLoginResponse>(mContextActivity, true, true, "", "") {
                @Override
                protected void onSuccessStatus200(GetLoginResponse getLoginResponse) {
                    ActivityLanguageSelect.this.isOnProcess = false;
                    // Results that arrive after the screen has left view are ignored, apart from
                    // clearing isOnProcess.
                    if (ActivityLanguageSelect.this.isOnScreen) {
                        // Success needs a user in the response and status 200 or 202. For example,
                        // a 202 with a user saves it and recreates, while a 200 without a user
                        // shows the status message as a toast.
                        if (getLoginResponse.getResponse() != null && getLoginResponse.getResponse().getUser() != null && (getLoginResponse.getStatus().getCode() == 200 || getLoginResponse.getStatus().getCode() == 202)) {
                            // The returned user is stored as JSON under USER_OBJECT before the
                            // recreate.
                            ActivityLanguageSelect.this.mSharedPrefUtils.saveValue("USER_OBJECT", GsonUtility.fromObjToStr(getLoginResponse.getResponse().getUser()));
                            ActivityLanguageSelect.this.setLangRecreate();
                        } else {
                            BaseUtitlity.showToast(ActivityLanguageSelect.this.mContextActivity, getLoginResponse.getStatus().getMessage());
                        }
                    }
                }

                @Override
                protected void onSuccessStatus200Null() {
                    ActivityLanguageSelect.this.isOnProcess = false;
                }

                @Override
                protected void onSuccessStatusNon200(int code, String message) {
                    super.onSuccessStatusNon200(code, message);
                    ActivityLanguageSelect.this.isOnProcess = false;
                }

                @Override
                public void onFailure(Call<GetLoginResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityLanguageSelect.this.isOnProcess = false;
                }
            });
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onBackPressed() {
        // Skips super.onBackPressed and finishes directly, so the result is set only here. Without
        // a change the caller gets the default result.
        if (languageChanged)
            setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.red_youtub_menu, menu);
        MenuItem item = menu.findItem(R.id.action_yt_video);
        setHelpVideo(pageName, mContextActivity, item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Mirrors onBackPressed so the toolbar's home button reports the same result.
            if (languageChanged)
                setResult(RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
