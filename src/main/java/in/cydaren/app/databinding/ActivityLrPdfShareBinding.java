/*
 * Wraps the activity_lr_pdf_share layout as a root LinearLayout plus six child views found by id.
 * Either inflate overload inflates the layout and hands the root to bind. bind resolves all six
 * ids in alphabetical order and constructs the object only if each is present; otherwise it throws
 * a NullPointerException naming the first absent id. The binding holds only view references, so
 * state such as what the WebView shows lives in the views themselves.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityLrPdfShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnGetStarted;

    /**
     * btnGetStarted and btnGetStartedWhatsApp share the MaterialButton type, so swapping their
     * arguments in the constructor call in bind would compile and cross the two fields.
     */
    @NonNull
    public final MaterialButton btnGetStartedWhatsApp;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The WebView is found like any other child; bind neither loads content into it nor configures
     * it.
     */
    @NonNull
    public final WebView webView;

    private ActivityLrPdfShareBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnGetStarted, @NonNull MaterialButton btnGetStartedWhatsApp,
            @NonNull ImageView emptyIv, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.btnGetStartedWhatsApp = btnGetStartedWhatsApp;
        this.emptyIv = emptyIv;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLrPdfShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLrPdfShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attaching happens through addView so bind gets the
        // layout root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_lr_pdf_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLrPdfShareBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.btn_get_started;
            MaterialButton btnGetStarted = rootView.findViewById(R.id.btn_get_started);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.btn_get_started_whats_app;
            MaterialButton btnGetStartedWhatsApp = rootView.findViewById(R.id.btn_get_started_whats_app);
            if (btnGetStartedWhatsApp == null) {
                break missingId;
            }

            id = R.id.empty_iv;
            ImageView emptyIv = rootView.findViewById(R.id.empty_iv);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Uses the same R.id.recyclerView constant as ActivityLrCreateLoadDetailsBinding; the
            // search is limited to this root's subtree, so the other layout's list cannot be
            // picked up.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all six views exist; the cast of the root to LinearLayout comes
            // after the lookups.
            return new ActivityLrPdfShareBinding((LinearLayout) rootView, btnGetStarted,
                    btnGetStartedWhatsApp, emptyIv, progressBar, recyclerView, webView);
        }
        // Converts the failing id into its package:type/entry name, so the message identifies the
        // view by its XML id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
