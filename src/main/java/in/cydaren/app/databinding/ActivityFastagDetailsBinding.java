/*
 * Holds typed references to the views of the activity_fastag_details layout, whose root is a
 * RelativeLayout, so callers reach them without their own lookups. Both inflate overloads end in
 * bind, which finds each required child by id, wraps the included toolbar in its own
 * CustomToolBarWhiteBinding, and only then calls the private constructor. Every public field of a
 * returned instance is therefore already resolved. A missing child makes bind throw a
 * NullPointerException naming that id, and no binding is returned.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityFastagDetailsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the incoming root to RelativeLayout, so a layout
     * whose root has another type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnComplete;

    @NonNull
    public final LinearLayout buttonLayout;

    /**
     * Holds a nested binding, not a View; the toolbar's own children are reached through this
     * object.
     */
    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    @NonNull
    public final ProgressBar loadMoreProgress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView rewardAmount;

    @NonNull
    public final RelativeLayout rewardLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityFastagDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnComplete, @NonNull LinearLayout buttonLayout,
            @NonNull CustomToolBarWhiteBinding customToolBar,
            @NonNull ProgressBar loadMoreProgress, @NonNull RecyclerView recyclerView,
            @NonNull TextView rewardAmount, @NonNull RelativeLayout rewardLayout,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.buttonLayout = buttonLayout;
        this.customToolBar = customToolBar;
        this.loadMoreProgress = loadMoreProgress;
        this.recyclerView = recyclerView;
        this.rewardAmount = rewardAmount;
        this.rewardLayout = rewardLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFastagDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached; the
        // caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastagDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are used. Attaching is always false here
        // and done by hand below, because inflating with attach set would return the parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_fastag_details, parent, false);
        // Setting attachToParent to true needs a non-null parent, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFastagDetailsBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id kept for the error message.
        int id;
        // Lookups run in a fixed order and stop at the first absent id: with both btn_complete and
        // button_layout missing, only btn_complete is reported.
        missingId: {
            id = R.id.btn_complete;
            MaterialButton btnComplete = rootView.findViewById(id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.custom_tool_bar;
            View customToolBar = rootView.findViewById(id);
            if (customToolBar == null) {
                break missingId;
            }
            // The found include is handed to CustomToolBarWhiteBinding.bind, so this field's value
            // comes from that class rather than from a cast.
            CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

            id = R.id.load_more_progress;
            ProgressBar loadMoreProgress = rootView.findViewById(id);
            if (loadMoreProgress == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reward_amount;
            TextView rewardAmount = rootView.findViewById(id);
            if (rewardAmount == null) {
                break missingId;
            }

            id = R.id.reward_layout;
            RelativeLayout rewardLayout = rootView.findViewById(id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast assumes the layout's
            // root element is a RelativeLayout.
            return new ActivityFastagDetailsBinding((RelativeLayout) rootView, btnComplete,
                    buttonLayout, binding_customToolBar, loadMoreProgress, recyclerView,
                    rewardAmount, rewardLayout, swipeRefreshLayout);
        }
        // Only reached through a break, so id still holds the lookup that failed. getResourceName
        // turns it into a name of the form package:id/entry, so a missing reward_amount gives a
        // message ending in id/reward_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
