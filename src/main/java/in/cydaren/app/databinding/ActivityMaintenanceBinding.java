/*
 * Wraps the activity_maintenance layout, whose root LinearLayout holds one GifImageView under the
 * id viewGif. inflate passes the inflated root to bind, which returns a binding only when that
 * view is found and otherwise throws a NullPointerException naming viewGif.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMaintenanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library; the binding only holds the
     * reference and neither loads nor starts anything on it.
     */
    @NonNull
    public final GifImageView viewGif;

    private ActivityMaintenanceBinding(@NonNull LinearLayout rootView,
            @NonNull GifImageView viewGif) {
        this.rootView = rootView;
        this.viewGif = viewGif;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for LayoutParams only; attaching is done by addView so the returned
        // root is the layout's own root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is not found.
        int id;
        missingId: {
            id = R.id.viewGif;
            GifImageView viewGif = rootView.findViewById(R.id.viewGif);
            if (viewGif == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; with a single lookup, any
            // missing-view error can only name viewGif.
            return new ActivityMaintenanceBinding((LinearLayout) rootView, viewGif);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
