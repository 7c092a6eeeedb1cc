/*
 * Wraps the fragment_display_images layout, which pairs a ViewPager with left and right
 * ImageButtons, a ProgressBar, a FrameLayout container, a bottom LinearLayout and close, download
 * and share controls, all under a FrameLayout root. The static inflate methods create the tree and
 * pass its root to bind; bind looks up all ten IDs in order and throws on the first one absent, so
 * an instance either holds every view or is never created. The binding itself attaches no
 * listeners, adapters or state to these views; it only stores references to them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmentDisplayImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout downloadButton;

  /**
   * A FrameLayout inside the root and separate from it; bind finds it by the frame_fragment ID,
   * whereas the root is the view passed in.
   */
  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ViewPager viewpager;

  private FragmentDisplayImagesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout downloadButton, @NonNull FrameLayout frameFragment,
      @NonNull ImageButton leftNav, @NonNull ProgressBar progressBar,
      @NonNull ImageButton rightNav, @NonNull MaterialRippleLayout shareButton,
      @NonNull TextView titleTv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.frameFragment = frameFragment;
    this.leftNav = leftNav;
    this.progressBar = progressBar;
    this.rightNav = rightNav;
    this.shareButton = shareButton;
    this.titleTv = titleTv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root is not attached anywhere, and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as this layout's root; attaching then happens
    // only through addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_display_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayImagesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message names the failing view; e.g. if only
    // viewpager is absent, all nine earlier checks pass and the error reports the viewpager ID.
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      MaterialRippleLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNav = rootView.findViewById(id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = rootView.findViewById(id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The same rootView serves as both the search root and the stored root, and it is cast to
      // FrameLayout only after all ten checks pass.
      return new FragmentDisplayImagesBinding((FrameLayout) rootView, bottamLayout, closeButton,
          downloadButton, frameFragment, leftNav, progressBar, rightNav, shareButton, titleTv,
          viewpager);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
