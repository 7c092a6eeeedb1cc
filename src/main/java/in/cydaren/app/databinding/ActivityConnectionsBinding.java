/*
 * Binds the activity_connections layout to an object with one final field per required view,
 * rooted at a LinearLayout. The inflate overloads inflate the layout and pass the root to bind.
 * bind resolves eight ids in a fixed order and wraps the toolbar in its own binding. It constructs
 * the instance only when all eight are found. A missing id ends the search and raises an exception
 * carrying that id's resource name.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * The private constructor leaves bind, reached directly or through inflate, as the only way to get
 * an instance.
 */
public final class ActivityConnectionsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top-level view
     * must be of that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Wrapper binding around the included toolbar, not the toolbar view itself.
     */
    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView emptyMessageTv;

    @NonNull
    public final TextView emptyTitleTv;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigns references only; bind has confirmed each of them is present beforehand.
     */
    private ActivityConnectionsBinding(@NonNull LinearLayout rootView,
            @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptyMessageTv, @NonNull TextView emptyTitleTv,
            @NonNull ImageView imageIv, @NonNull ProgressBar loadMoreProgress,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.customToolBar = customToolBar;
        this.emptyLayout = emptyLayout;
        this.emptyMessageTv = emptyMessageTv;
        this.emptyTitleTv = emptyTitleTv;
        this.imageIv = imageIv;
        this.loadMoreProgress = loadMoreProgress;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching the view; the next lines attach it
        // only on request, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_connections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConnectionsBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the missing view for the
        // error message.
        int id;
        missingId: {
            id = R.id.custom_tool_bar;
            View customToolBar = rootView.findViewById(id);
            if (customToolBar == null) {
                break missingId;
            }
            // The raw toolbar view is passed to its binding class, and only the resulting wrapper
            // is kept.
            CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

            id = R.id.empty_layout;
            LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.empty_message_tv;
            TextView emptyMessageTv = (TextView) rootView.findViewById(id);
            if (emptyMessageTv == null) {
                break missingId;
            }

            id = R.id.empty_title_tv;
            TextView emptyTitleTv = (TextView) rootView.findViewById(id);
            if (emptyTitleTv == null) {
                break missingId;
            }

            id = R.id.image_iv;
            ImageView imageIv = (ImageView) rootView.findViewById(id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.load_more_progress;
            ProgressBar loadMoreProgress = (ProgressBar) rootView.findViewById(id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // This id is written in camel case in the layout while the others use underscores, so
            // this reference has to match that exact spelling.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // All eight references are non-null here. The cast of the root throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityConnectionsBinding((LinearLayout) rootView, binding_customToolBar,
                    emptyLayout, emptyMessageTv, emptyTitleTv, imageIv, loadMoreProgress, recyclerView,
                    swipeRefreshLayout);
        }
        // Example: with custom_tool_bar and empty_layout found but empty_message_tv missing, id
        // holds R.id.empty_message_tv, and the message ends with a name of the form
        // package:id/empty_message_tv. Later ids are never checked, so only the first gap is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
