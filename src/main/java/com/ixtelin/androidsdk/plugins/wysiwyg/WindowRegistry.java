/*
 * Snapshots the process's root views together with their window layout params. It reads two
 * private list fields of the framework's window manager singleton through reflection and pairs
 * them by index.
 */
package com.ixtelin.androidsdk.plugins.wysiwyg;

import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the app's windows (activity, dialogs, popups) bottom to top, read from the framework's
 * WindowManagerGlobal, which has no public API for them.
 */
class WindowRegistry {

    /**
     * One window: its root view and the layout params it was added with.
     */
    static class WindowEntry {
        final View view;
        final WindowManager.LayoutParams params;

        WindowEntry(View view, WindowManager.LayoutParams params) {
            this.view = view;
            this.params = params;
        }
    }

    /**
     * Null when the windows cannot be read.
     */
    @SuppressWarnings("unchecked")
    List<WindowEntry> getWindows() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            Field paramsField = globalClass.getDeclaredField("mParams");
            viewsField.setAccessible(true);
            paramsField.setAccessible(true);
            List<View> views = (List<View>) viewsField.get(global);
            List<WindowManager.LayoutParams> params = (List<WindowManager.LayoutParams>) paramsField.get(global);
            List<WindowEntry> entries = new ArrayList<>();
            // Pairs the lists by index and stops at the shorter one.
            for (int i = 0; i < views.size() && i < params.size(); i++) {
                entries.add(new WindowEntry(views.get(i), params.get(i)));
            }
            return entries;
        } catch (Exception e) {
            return null;
        }
    }
}
