package is.leap.android.creator.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import is.leap.android.creator.Sdk;
import is.leap.android.creator.managers.MasterManager;
import is.leap.android.creator.model.ViewPort;
import is.leap.android.creator.model.layout.ClientInfo;
import is.leap.android.creator.model.layout.ViewNode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Captures the current screen for the creator: a JPEG of the window and its view tree.
 */
public class ActivityUtils {

    /**
     * The creator's own screens are never captured.
     */
    public static boolean isExcluded(Activity activity) {
        String name = activity.getClass().getCanonicalName();
        return "is.leap.android.creator.ui.activity.LeapScannerActivity".equals(name)
                || "is.leap.android.creator.ui.activity.LeapOtpActivity".equals(name);
    }

    /**
     * Base64 of the window drawn as a JPEG of the given quality; a compressed capture is drawn at
     * half size. Null when there is no window or it has no size yet, or when the main thread does
     * not draw it within 10 seconds. Synchronized: the stream's thread and the socket's (a
     * screenshot) both ask for it, and a stopped stream finishes the frame it is taking.
     * The window is drawn on the main thread: a draw can invalidate the views it draws, and from
     * another thread that schedules a traversal under the main thread's own, whose barrier in the
     * main message queue is then removed twice (IllegalStateException on the main thread).
     */
    public static synchronized String captureScreenshot(Activity activity, int quality, boolean compressed) {
        View root = ViewUtils.getRootView(activity);
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) return null;
        float scale = compressed ? 0.5f : 1f;
        Bitmap bitmap = Bitmap.createBitmap((int) (root.getWidth() * scale), (int) (root.getHeight() * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        FutureTask<Void> draw = new FutureTask<>(() -> root.draw(canvas), null);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            draw.run();
        } else {
            new Handler(Looper.getMainLooper()).post(draw);
        }
        try {
            draw.get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            draw.cancel(false);
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * root is the current activity's window (a window's decor view has a context of its own, not
     * the activity).
     */
    public static void captureHierarchy(View root, MasterManager.HierarchyCallback callback) {
        Activity activity = Sdk.getCurrentActivity();
        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setActivityName(activity.getClass().getCanonicalName());
        clientInfo.setClientPackageName(activity.getPackageName());
        clientInfo.setDeviceType(AppUtils.getDeviceType(activity));
        clientInfo.setScreenWidth(AppUtils.getWidth(activity));
        clientInfo.setScreenHeight(AppUtils.getFullHeight(activity));
        clientInfo.setViewport(new ViewPort((int) AppUtils.pxToDp(root.getWidth(), activity),
                (int) AppUtils.pxToDp(root.getHeight(), activity)));
        clientInfo.setLayout(buildNode(root, 0));
        callback.onHierarchyCaptured(clientInfo);
    }

    private static ViewNode buildNode(View view, int index) {
        ViewNode node = new ViewNode();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        node.uuid = UUID.randomUUID().toString();
        node.id = ViewUtils.getResourceName(view);
        node.className = ViewUtils.getCanonicalClassName(view);
        node.packageName = ViewUtils.getPackageName(view);
        node.tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        node.contentDesc = view.getContentDescription() == null ? null : view.getContentDescription().toString();
        node.text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        node.bounds = new android.graphics.Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        node.locationXOnScreen = location[0];
        node.locationYOnScreen = location[1];
        node.nodeIndex = index;
        node.isVisible = view.getVisibility() == View.VISIBLE;
        node.isClickable = view.isClickable();
        node.isLongClickable = view.isLongClickable();
        node.isSelected = view.isSelected();
        node.isActivated = view.isActivated();
        node.isFocusable = view.isFocusable();
        node.isFocused = view.isFocused();
        node.isEnabled = view.isEnabled();
        node.isScrollContainer = view.isScrollContainer();
        node.isCheckable = view instanceof Checkable;
        node.isChecked = view instanceof Checkable && ((Checkable) view).isChecked();
        node.alpha = view.getAlpha();
        node.zIndex = view.getZ();
        node.children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                node.children.add(buildNode(group.getChildAt(i), i));
            }
        }
        return node;
    }
}
