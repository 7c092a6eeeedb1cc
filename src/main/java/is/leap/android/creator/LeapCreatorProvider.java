/*
 * Content provider used only to run LeapCreator.init when the app process starts, since the
 * platform creates declared providers and calls their onCreate before the application's own
 * onCreate. attachInfo passes through only when both the authority and the class name contain
 * ".LeapCreatorProvider". Otherwise super.attachInfo is skipped, so it neither triggers onCreate
 * nor attaches a context. The data methods return null or zero.
 */
package is.leap.android.creator;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LeapCreatorProvider extends ContentProvider {

    private boolean isOwnProvider(ProviderInfo info) {
        if (info == null) return false;

        if (!info.authority.contains(".LeapCreatorProvider")) {
            return false;
        }

        if (!info.name.contains(".LeapCreatorProvider")) {
            return false;
        }

        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if (!isOwnProvider(info)) {
            return;
        }

        super.attachInfo(context, info);
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onCreate() {
        // Null when attachInfo skipped the superclass, in which case no init happens.
        final Context context = getContext();
        if (null == context) {
            return false;
        }

        // The cast assumes the provider's context is the Application instance.
        LeapCreator.init((Application) context);

        return false;
    }

    // These methods doesn't matter

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }
}
