/*
 * Base for controllers. It holds a main-thread Handler, plus the API service and executor taken
 * from the application object. It also holds a loading flag that starts false and is exposed
 * read-only.
 */
package com.cydaren.app.ui.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydaren.app.application.FullTruckload;
import com.cydaren.app.networkcontroller.APIService;

import java.util.concurrent.Executor;

public class BaseController {

    protected final Handler mainHandler;

    protected final Executor appExecutor;
    protected final APIService apiService;
    protected final Context context;
    /**
     * Subclasses set this, for example true while a request runs, and observers see it through
     * isLoading.
     */
    protected final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public BaseController(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        // The cast requires the application instance (such as getApplicationContext()); an
        // Activity or other Context throws ClassCastException.
        FullTruckload app = ((FullTruckload) context);
        apiService = app.getAPIService();
        appExecutor = app.getAppExecutor();
        this.context = context;
    }

    public LiveData<Boolean> isLoading() {
        return loading;
    }
}
