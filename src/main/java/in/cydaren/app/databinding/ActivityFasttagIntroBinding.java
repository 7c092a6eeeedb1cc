/*
 * Holds typed references to the views of the activity_fasttag_intro layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds five required children by id,
 * wraps the included toolbar in a CustomToolBarWhiteBinding, and then builds the instance. Any
 * absent child makes bind throw a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityFasttagIntroBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnGetStarted;

    /**
     * Holds a nested binding for the included toolbar, not a View.
     */
    @NonNull
    public final CustomToolBarWhiteBinding customToolBar;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final ConstraintLayout introVideoLayout;

    /**
     * The editor is a CustomEditTextNew from the com.cydaren package. If that view is
     * renamed or moved, this binding and the layout must change together.
     */
    @NonNull
    public final CustomEditTextNew vehicleEt;

    private ActivityFasttagIntroBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnGetStarted,
            @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull ImageView emptyIv,
            @NonNull ConstraintLayout introVideoLayout, @NonNull CustomEditTextNew vehicleEt) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.customToolBar = customToolBar;
        this.emptyIv = emptyIv;
        this.introVideoLayout = introVideoLayout;
        this.vehicleEt = vehicleEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFasttagIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must place getRoot() in a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFasttagIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by hand below so that bind
        // receives the layout root rather than the parent, and attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_fasttag_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFasttagIntroBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id kept for the error message.
        int id;
        // Lookups stop at the first absent id in this order, so with both empty_iv and vehicle_et
        // missing only empty_iv is reported.
        missingId: {
            id = R.id.btn_get_started;
            MaterialButton btnGetStarted = rootView.findViewById(id);
            if (btnGetStarted == null) {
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

            id = R.id.empty_iv;
            ImageView emptyIv = rootView.findViewById(id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.intro_video_layout;
            ConstraintLayout introVideoLayout = rootView.findViewById(id);
            if (introVideoLayout == null) {
                break missingId;
            }

            id = R.id.vehicle_et;
            CustomEditTextNew vehicleEt = rootView.findViewById(id);
            if (vehicleEt == null) {
                break missingId;
            }

            // The root cast assumes the layout's root is a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivityFasttagIntroBinding((LinearLayout) rootView, btnGetStarted,
                    binding_customToolBar, emptyIv, introVideoLayout, vehicleEt);
        }
        // Only reached through a break, so id still holds the failing lookup. A missing
        // btn_get_started gives a message ending in id/btn_get_started.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
