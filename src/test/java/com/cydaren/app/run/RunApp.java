package com.cydaren.app.run;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydaren.app.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.StubBackend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app outside the tests: {@code java -cp ... com.cydaren.app.run.RunApp [out.png]}.
 * It starts the stub back end on 127.0.0.1, points the app's base URL setting at it, launches the
 * manifest's launcher activity in Robolectric, follows the screens it opens until one stays, then
 * prints that screen's view tree and writes a PNG of it. Robolectric only runs inside its JUnit
 * runner, so main() hands the "session" method to JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("runapp.png", args[0]);
        }
        // As on a device (see the surefire settings in pom.xml): callbacks come on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        Result r = new JUnitCore().run(Request.method(RunApp.class, "session"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        StubBackend backend = StubBackend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("leap.base.url", backend.baseUrl());
        System.setProperty("ixtelin.config.url", backend.baseUrl().replaceAll("/$", "")); // the SDK adds "/v2/sync/..."
        System.setProperty("ixtelin.sse.url", backend.baseUrl().replaceAll("/$", "")); // the SDK adds "/v1/api/..."
        for (String creator : new String[]{"leap.creator.api.url", "leap.creator.permission.url", "leap.creator.room.url"}) {
            System.setProperty(creator, backend.baseUrl());
        }
        System.setProperty("leap.creator.stream.url", backend.studioSocketUrl());
        System.out.println("stub back end at " + backend.baseUrl());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().visible().get();
                end = System.currentTimeMillis() + 5_000;
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        dump(root, "");
        String png = System.getProperty("runapp.png");
        if (png != null) {
            int w = 540, h = 960;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + png);
        }
        backend.stop();
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException unnamed) {
                // a view id made at run time has no name
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
