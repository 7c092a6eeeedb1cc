/*
 * Binds the views of the activity_multi_scanner layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind finds each required child by id and throws a NullPointerException naming the first
 * id it cannot find. Otherwise it builds the instance through the private constructor. The fields
 * are set once, so a binding stays tied to the one tree it was built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * ActivityMultiScannerBinding is a binding class for the activity_multi_scanner layout.
 * It provides a convenient way to access views using view binding.
 */
public final class ActivityMultiScannerBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a tree whose root is
     * another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final AppCompatButton btnDone;

    @NonNull
    public final TextView textViewAwb;

    @NonNull
    public final TextView textViewAwbCount;

    /**
     * bind does not look this up by id; it assigns the root itself, so topLayout and getRoot() are
     * the same object.
     */
    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final View viewTransperant;

    @NonNull
    public final LinearLayout webTv;

    @NonNull
    public final ZXingScannerView zbarScannerView;

    /**
     * Private so that instances come only from bind, which has already checked each argument
     * against null.
     */
    private ActivityMultiScannerBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout bottomLayout, @NonNull AppCompatButton btnDone,
                                        @NonNull TextView textViewAwb, @NonNull TextView textViewAwbCount,
                                        @NonNull LinearLayout topLayout, @NonNull View viewTransperant,
                                        @NonNull LinearLayout webTv, @NonNull ZXingScannerView zbarScannerView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnDone = btnDone;
        this.textViewAwb = textViewAwb;
        this.textViewAwbCount = textViewAwbCount;
        this.topLayout = topLayout;
        this.viewTransperant = viewTransperant;
        this.webTv = webTv;
        this.zbarScannerView = zbarScannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultiScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere; the caller must add getRoot() to the screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiScannerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout params from parent
        // without adding it, and it returns the layout root rather than parent. That is the view
        // bind expects.
        View root = inflater.inflate(R.layout.activity_multi_scanner, parent, false);
        // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultiScannerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        // The scan stops at the first absent view, so later missing ids go unreported. If both
        // btn_done and web_tv were missing, only btn_done would be named.
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_done;
            AppCompatButton btnDone = rootView.findViewById(id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.text_view_awb;
            TextView textViewAwb = rootView.findViewById(id);
            if (textViewAwb == null) {
                break missingId;
            }

            id = R.id.text_view_awb_count;
            TextView textViewAwbCount = rootView.findViewById(id);
            if (textViewAwbCount == null) {
                break missingId;
            }

            LinearLayout topLayout = (LinearLayout) rootView;

            id = R.id.view_transperant;
            View viewTransperant = rootView.findViewById(id);
            if (viewTransperant == null) {
                break missingId;
            }

            id = R.id.web_tv;
            LinearLayout webTv = rootView.findViewById(id);
            if (webTv == null) {
                break missingId;
            }

            id = R.id.zbar_scanner_view;
            ZXingScannerView zbarScannerView = rootView.findViewById(id);
            if (zbarScannerView == null) {
                break missingId;
            }

            return new ActivityMultiScannerBinding((LinearLayout) rootView, bottomLayout, btnDone,
                    textViewAwb, textViewAwbCount, topLayout, viewTransperant, webTv, zbarScannerView);
        }
        // getResourceName turns the numeric id into a "package:type/entry" name such as
        // "in.cydaren.app:id/btn_done", so the message shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
