/*
 * Binds the views of the activity_onboard_variation_single layout to typed final fields. The
 * inflate overloads create the tree and delegate to bind. bind finds six required views by id in a
 * fixed order and throws a NullPointerException naming the first absent id. On success it builds
 * the instance through the private constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.AutoScrollViewPager;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * A view binding class for the activity_onboard_variation_single layout.
 * Provides direct access to the views defined in the layout XML.
 */
public final class ActivityOnboardVariationSingleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout, so any other root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Found like any other view; bind does not touch whatever fragment the container hosts.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final RelativeLayout gifLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under the recycler_view id, but typed as AutoScrollViewPager, so callers use that
   * class's API on it.
   */
  @NonNull
  public final AutoScrollViewPager recyclerView;

  private ActivityOnboardVariationSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull FragmentContainerView fragmentContainer,
      @NonNull GifImageView gifImage, @NonNull RelativeLayout gifLayout,
      @NonNull ProgressBar progressBar, @NonNull AutoScrollViewPager recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fragmentContainer = fragmentContainer;
    this.gifImage = gifImage;
    this.gifLayout = gifLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardVariationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardVariationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false derives layout params from parent without attaching, and keeps the
    // returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.activity_onboard_variation_single, parent, false);
    // A non-null parent is needed when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardVariationSingleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in declaration order, so if both gif_image and progress_bar were missing, the
    // message would name gif_image alone.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.gif_image;
      GifImageView gifImage = rootView.findViewById(id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.gif_layout;
      RelativeLayout gifLayout = rootView.findViewById(id);
      if (gifLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AutoScrollViewPager recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityOnboardVariationSingleBinding((ConstraintLayout) rootView, btnBack,
          fragmentContainer, gifImage, gifLayout, progressBar, recyclerView);
    }
    // getResourceName converts the id to its "package:type/entry" name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
