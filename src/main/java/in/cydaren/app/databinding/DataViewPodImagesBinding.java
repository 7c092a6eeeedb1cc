/*
 * Gives typed access to the data_view_pod_images layout: a LinearLayout root whose children
 * include a SquareImageView, an ImageButton, a ProgressBar and two RelativeLayouts. The inflate
 * methods build the tree and pass it to bind. bind locates each of the five children by id and
 * wraps them in an instance only when none is missing; otherwise it throws, naming the missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public final class DataViewPodImagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as SquareImageView, so the view with id first_product_img must be of that class or
     * bind fails on the cast.
     */
    @NonNull
    public final SquareImageView firstProductImg;

    @NonNull
    public final RelativeLayout imageSelectButton;

    @NonNull
    public final ImageButton productImage1Delete;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout viewPodImage;

    private DataViewPodImagesBinding(@NonNull LinearLayout rootView,
            @NonNull SquareImageView firstProductImg,
            @NonNull RelativeLayout imageSelectButton,
            @NonNull ImageButton productImage1Delete,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout viewPodImage) {
        this.rootView = rootView;
        this.firstProductImg = firstProductImg;
        this.imageSelectButton = imageSelectButton;
        this.productImage1Delete = productImage1Delete;
        this.progressBar = progressBar;
        this.viewPodImage = viewPodImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the XML root's layout parameters are not applied and the
     * caller attaches the result.
     */
    @NonNull
    public static DataViewPodImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataViewPodImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false so the returned view is the root. parent, when given, supplies layout
        // parameters, and it must be non-null if attachToParent is true because addView is called
        // on it.
        View root = inflater.inflate(R.layout.data_view_pod_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataViewPodImagesBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so on a break it names the view that was not found.
        // If progress_bar is missing, the first three children were found, view_pod_image is never
        // searched, and the message names progress_bar.
        missingId: {
            id = R.id.first_product_img;
            SquareImageView firstProductImg = rootView.findViewById(id);
            if (firstProductImg == null) {
                break missingId;
            }
            id = R.id.image_select_button;
            RelativeLayout imageSelectButton = rootView.findViewById(id);
            if (imageSelectButton == null) {
                break missingId;
            }
            id = R.id.product_image1_delete;
            ImageButton productImage1Delete = rootView.findViewById(id);
            if (productImage1Delete == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.view_pod_image;
            RelativeLayout viewPodImage = rootView.findViewById(id);
            if (viewPodImage == null) {
                break missingId;
            }
            // Reached only when all five lookups succeeded. The root must be a LinearLayout for
            // the cast to pass.
            return new DataViewPodImagesBinding((LinearLayout) rootView, firstProductImg,
                    imageSelectButton, productImage1Delete, progressBar, viewPodImage);
        }
        // Only a break reaches this point. The thrown message combines a fixed prefix with the
        // missing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
