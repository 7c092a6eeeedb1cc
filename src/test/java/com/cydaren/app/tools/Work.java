package com.cydaren.app.tools;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * Starts the app's WorkManager as its start-up initializer does on a device (Robolectric does not
 * run the manifest's androidx.startup provider), for this test's application.
 */
final class Work {
    private Work() {
    }

    static WorkManager start(Context context) throws Exception {
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        WorkManager.initialize(context.getApplicationContext(), new Configuration.Builder().setDefaultProcessName(String.valueOf(Application.getProcessName())).build());
        return WorkManager.getInstance(context);
    }
}
