package com.cydaren.app.tools;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Reads what a screen shows. */
public final class Screens {
    private Screens() {
    }

    /** Lets the shown screens draw a frame (their lists lay out their rows on it). */
    public static void frame() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** The rows of the list that show whole when its window is laid out at its own size (the phone's). */
    public static int wholeRows(androidx.recyclerview.widget.RecyclerView list) {
        frame();
        View root = list.getRootView();
        android.util.DisplayMetrics m = list.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, m.widthPixels, m.heightPixels);
        int whole = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && row.getHeight() > 0 && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                whole++;
            }
        }
        return whole;
    }

    /** Taps the screen's one Close (up arrow, "Navigate up") and tells whether the screen then finishes. */
    public static boolean closes(Activity screen) {
        java.util.ArrayList<View> close = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(close, "Navigate up", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (close.size() != 1) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows " + close.size() + " Close");
        }
        close.get(0).performClick();
        ShadowLooper.idleMainLooper();
        return screen.isFinishing();
    }

    /** Whether a user reaches the view: it has a size and lies whole within its window. */
    public static boolean onWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getWidth() > 0 && v.getHeight() > 0 && at[1] >= 0 && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** Whether the first view starts higher on the window than the second (a user reads it first). */
    public static boolean above(View first, View second) {
        int[] a = new int[2];
        int[] b = new int[2];
        first.getLocationInWindow(a);
        second.getLocationInWindow(b);
        return a[1] < b[1];
    }

    /** The text of the last toast, also of the app's toasts with their own view. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? text(t.getView()).trim() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The texts of all shown text views of the activity, one a line. */
    public static String text(Activity a) {
        StringBuilder b = new StringBuilder();
        collect(a.getWindow().getDecorView(), b);
        return b.toString();
    }

    public static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    /** Runs the app until the screen starts an activity with the given action, and returns its intent. */
    public static android.content.Intent started(Activity from, String action) {
        java.util.List<android.content.Intent> seen = new java.util.ArrayList<>();
        long end = System.currentTimeMillis() + 20_000;
        while (seen.stream().noneMatch(i -> action.equals(i.getAction()))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + action + ", started: " + seen);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
                seen.add(i);
            }
        }
        return seen.stream().filter(i -> action.equals(i.getAction())).findFirst().get();
    }

    /**
     * Robolectric's picture store answers inserts with .../media/1, 2, ...; their streams are kept in
     * memory here (its file-backed streams need java.io opened to the test JVM), and returned: the
     * bytes of the pictures written.
     */
    public static java.util.List<java.io.ByteArrayOutputStream> acceptPictures(android.content.Context context) {
        java.util.List<java.io.ByteArrayOutputStream> pictures = new java.util.ArrayList<>();
        for (int n = 1; n <= 20; n++) {
            pictures.add(new java.io.ByteArrayOutputStream());
            org.robolectric.Shadows.shadowOf(context.getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(n)), pictures.get(n - 1));
        }
        return pictures;
    }

    /** A server on this machine that sends the given body as an image in chunks, with no Content-Length, as servers of streamed files do; the caller stops it. */
    public static com.sun.net.httpserver.HttpServer chunkedServer(byte[] image) throws java.io.IOException {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, 0);
            try (java.io.OutputStream body = ex.getResponseBody()) {
                body.write(image);
            }
        });
        server.start();
        return server;
    }

    /** The last picture written to the given streams (of a graphics mode that draws), decoded. */
    public static java.awt.image.BufferedImage lastPicture(java.util.List<java.io.ByteArrayOutputStream> pictures) throws java.io.IOException {
        for (int n = pictures.size() - 1; n >= 0; n--) {
            if (pictures.get(n).size() > 0) {
                return javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(pictures.get(n).toByteArray()));
            }
        }
        throw new AssertionError("no picture written");
    }

    /** Whether the picture holds more than one colour (beyond a JPEG's small noise). */
    public static boolean drawn(java.awt.image.BufferedImage picture) {
        int first = picture.getRGB(0, 0);
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int c = picture.getRGB(x, y);
                for (int shift = 0; shift <= 16; shift += 8) {
                    if (Math.abs((c >> shift & 0xff) - (first >> shift & 0xff)) > 48) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The contrast of the text view's colour with what is drawn at its top left corner (behind its text), as a phone draws it. */
    public static double contrastOnScreen(TextView t) {
        int ground = drawnAt(t, 1, 1);
        return contrast(androidx.core.graphics.ColorUtils.compositeColors(t.getCurrentTextColor(), ground), ground); // a see-through colour as drawn on its ground
    }

    /** The contrast ratio of two colours (1 to 21). */
    public static double contrast(int one, int other) {
        double a = luminance(one), b = luminance(other);
        return (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05);
    }

    /** The colour drawn at a point of the view (from its top left corner), as a phone draws its window. */
    public static int drawnAt(View v, int x, int y) {
        View root = v.getRootView();
        android.graphics.Bitmap all = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(all));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return all.getPixel(at[0] + x, at[1] + y);
    }

    private static double luminance(int color) {
        double[] c = {android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color)};
        for (int i = 0; i < 3; i++) {
            c[i] /= 255;
            c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        }
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }

    /** The view tree, for failure messages. */
    public static String tree(View v, String indent) {
        StringBuilder b = new StringBuilder(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + " w=" + v.getWidth() + (v.isLayoutRequested() ? " dirty" : "")
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + "\n");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(tree(((ViewGroup) v).getChildAt(i), indent + "  "));
            }
        }
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }
}
