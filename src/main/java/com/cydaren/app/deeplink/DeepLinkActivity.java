/*
 * Entry activity for incoming deep links. It first queues a background log of the link URI. Users
 * who are not signed in, or whose profile is incomplete, are sent to SplashActivity. Otherwise the
 * link is dispatched through DeepLinkDelegate. When no handler matches for a signed-in user, it
 * shows an update prompt or falls back to SplashActivity, and it finishes itself on every path.
 */
package com.cydaren.app.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.airbnb.deeplinkdispatch.DeepLinkResult;
import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.datamodels.PushDeeplinkLogRequest;
import com.cydaren.app.datamodels.UpdatePopupConfig;
import com.cydaren.app.networkcontroller.RefreshResponseHandler;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.SplashActivity;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import java.util.List;

public class DeepLinkActivity extends Activity {

    private void logDeeplink(FullTruckload app) {

        // Hands the check and logging to the application's executor; getIntent() is read inside
        // the task, so the task may run after onCreate has already called finish().
        app.getAppExecutor().execute(()->{
            SharedPrefUtils sharedPrefUtils = SharedPrefUtils.getInstance(app);

            List<String> expectedQueryParams = null;
            try{
                // A missing or unparsable stored list leaves expectedQueryParams null, which sends
                // control to the any-query check below.
                expectedQueryParams = GsonUtility.getListFromString(sharedPrefUtils.getValue("expectedQueryParams",""));
            }catch (Exception ex){

            }

            boolean hasValidIdentity= false;

            // Example: with stored list ["a","b"], a URI ending ?b=1 counts as identified and ?c=1
            // does not; with no stored list, any non-null query string counts.
            if(expectedQueryParams!=null && !expectedQueryParams.isEmpty()) {
                for (String expParam : expectedQueryParams)
                    if (getIntent().getData().getQueryParameter(expParam) != null) {
                        hasValidIdentity = true;
                        break;
                    }
            } else if (getIntent().getData().getQuery()!=null) {
                hasValidIdentity=true;
            }


            // Only signed-in users whose link carried an identifying query are logged.
            if(sharedPrefUtils.getValue("SIGININ_VALUE",false)&&hasValidIdentity){
                PushDeeplinkLogRequest pushDeeplinkLogRequest =
                        new PushDeeplinkLogRequest(getIntent().getData().toString());
                app.getAPIService().logPushDeeplink(pushDeeplinkLogRequest).enqueue(new RefreshResponseHandler<>(SharedPrefUtils.getInstance(app)));
            }

        });
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    logDeeplink((FullTruckload) getApplication());

    SharedPrefUtils sharedPrefUtils=SharedPrefUtils.getInstance(this);

    // Checked before dispatch, so users who are not signed in or have an incomplete profile never
    // reach a link handler.
    if(!(sharedPrefUtils.getValue("SIGININ_VALUE",false)
        &&Utils.checkProfileCompleted(sharedPrefUtils))){
      startActivity(new Intent(this,SplashActivity.class));
      finish();
      return;
    }



    DeepLinkDelegate deepLinkDelegate = new DeepLinkDelegate(
            new SampleModuleLoader(),
            new LibraryDeepLinkModuleLoader()
    );

    DeepLinkResult deepLinkResult = deepLinkDelegate.dispatchFrom(this);

    if(sharedPrefUtils.getValue("SIGININ_VALUE",false) && !deepLinkResult.isSuccessful()){

        boolean showPopup = true;
        try {
            // A missing or unparsable config keeps showPopup true, so the update prompt is the
            // default for unmatched links.
            UpdatePopupConfig config = GsonUtility.fromStrToObj(sharedPrefUtils.getValue("deeplinkHandlerConfig", ""), UpdatePopupConfig.class);
            showPopup = config.isUnknownDlShowUpdatePopup();
        }catch (Exception ignored){}

        if(showPopup) {
            // we need to run this method on main thread
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                Utils.openUpdate(this, true);
            },50);
        }else{
            startActivity(new Intent(this,SplashActivity.class));
        }
    }
    finish();
  }
}
