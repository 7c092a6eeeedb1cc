package com.cydaren.app.modules;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Video;
import com.cydaren.app.networkcontroller.RestServiceDialog;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentYoutube;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.CustomToolBarWhiteBinding;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Base of the app's screens. onCreate sets the layout from contentViewId() (a -1 id means the
 * subclass sets its view itself, by view binding), binds ButterKnife views and then calls
 * viewInitialized().
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity mContextActivity;
    public SharedPrefUtils mSharedPrefUtils;
    public Bundle intentBundle;
    public Handler mainHandler;
    public Executor appExecutor;
    /** Name of the screen; selects its help video. */
    public String pageName;
    /** True while a request of this screen runs. */
    public boolean isOnProcess;
    /** True from onCreate until onDestroy, so late callbacks can skip UI work. */
    public boolean isOnScreen;
    /** Screens that set this false show no payment banner. */
    public boolean showBanner = true;
    public boolean initialized;
    public boolean isInitialized;

    private RestServiceDialog progressDialog;

    protected int contentViewId() {
        return -1;
    }

    protected void viewInitialized() {
    }

    /**
     * Applies the language saved under "LANGUAGE" and the app font (set up in FullTruckload).
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = SharedPrefUtils.getInstance(newBase.getApplicationContext()).getValue("LANGUAGE", "");
        Context context = newBase;
        if (StringUtils.isValidString(language)) {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.setLocale(new Locale(language));
            context = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOnScreen = true;
        mContextActivity = this;
        FullTruckload application = (FullTruckload) getApplication();
        mSharedPrefUtils = application.getSharedPrefUtils();
        appExecutor = application.getAppExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        intentBundle = getIntent().getExtras();
        if (getIntent().getBooleanExtra("languageChanged", false)) setResult(RESULT_OK); // remade in a new language: its caller reloads
        if (contentViewId() != -1) {
            setContentView(contentViewId());
            ButterKnife.bind(this);
        }
        viewInitialized();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideBannerIfSimpleKhata();
    }

    @Override
    protected void onDestroy() {
        isOnScreen = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopDialog();
        super.onDestroy();
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setStatusBarColour(int colour) {
        getWindow().setStatusBarColor(colour);
    }

    /**
     * The toolbar's Close (the action bar's home) of a page that reads no menu item itself, which
     * only sets the toolbar's icon and makes it the action bar, goes back as the phone's Back does;
     * a page that reads its menu items handles its home there.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == android.R.id.home
                    && getClass().getMethod("onOptionsItemSelected", MenuItem.class).getDeclaringClass() == BaseActivity.class) {
                onBackPressed();
                return true;
            }
        } catch (NoSuchMethodException e) {
            // every activity has the method
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(CustomToolBarWhiteBinding toolBar, @StringRes int title) {
        toolBar.messageTitle.setText(title);
        toolBar.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(toolBar.toolbar);
        toolBar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Hides the payment banner of the screen's layout, if it has one, when showBanner is off or the
     * user is on simple khata.
     */
    public void hideBannerIfSimpleKhata() {
        View banner = findViewById(R.id.header_banner_layout);
        if (banner != null && (!showBanner || Utils.isSimpleKhataUser(this))) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * The help video mapped to pageName in the config's help videos, or null. With play set the
     * video is opened.
     */
    public Video getHelpVideo(String pageName, Context context, boolean play) {
        Config config = SharedPrefUtils.getConfig();
        if (config == null) {
            String response = mSharedPrefUtils.getValue("CONFIG_RESPONSE", "");
            if (StringUtils.isValidString(response)) {
                config = GsonUtility.fromStrToObj(response, Config.class);
            }
        }
        if (pageName == null || config == null || config.getHelp_video_playlist_3() == null
                || config.getHelp_video_playlist_3().getMapping() == null) {
            return null;
        }
        Video video = config.getHelp_video_playlist_3().getMapping().get(pageName);
        if (play && video != null && StringUtils.isValidString(video.getVideo_id())) {
            FragmentYoutube fragmentYoutube = new FragmentYoutube(video.getVideo_id(), context.getResources().getString(R.string.help_video));
            fragmentYoutube.show(getSupportFragmentManager(), fragmentYoutube.getTag());
        }
        return video;
    }

    /**
     * Shows the menu item only when the page has a help video; a tap plays it.
     */
    public void setHelpVideo(String pageName, Context context, MenuItem item) {
        if (item == null) {
            return;
        }
        item.setVisible(getHelpVideo(pageName, context, false) != null);
        item.setOnMenuItemClickListener(menuItem -> {
            getHelpVideo(pageName, context, true);
            return true;
        });
    }

    /**
     * Opens the dialer with the number; page and type are tracked with the call.
     */
    public void openDailer(Context context, String number, String page, String type) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page", page);
            properties.put("type", type);
            Utils.trackEvent(context, "Call Clicked", properties);
        } catch (Exception ignored) {
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    public void screenAnimation() {
        overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
    }

    /**
     * Recreates the screen so attachBaseContext applies the newly saved language; the new screen
     * answers its caller RESULT_OK, as the old one, whose fields are gone, would have.
     */
    public void setLangRecreate() {
        getIntent().putExtra("languageChanged", true);
        recreate();
    }

    /**
     * Opens the compulsory update screen.
     */
    public void checkAppUpdate() {
        Utils.openUpdate(this, true);
    }

    public void setDialog() {
        if (progressDialog == null) {
            progressDialog = new RestServiceDialog(this, false);
        }
        progressDialog.setDialog();
    }

    public void stopDialog() {
        if (progressDialog != null) {
            progressDialog.stopDialog();
        }
    }
}
