/*
 * Binds the eleven required views of a layout rooted in a FrameLayout, including a ViewPager, two
 * ImageButton controls, a ProgressBar and MaterialRippleLayout controls. Either inflate overload
 * reads the layout and hands the root to bind. Bind runs one findViewById per id in alphabetical
 * order. The binding is built only when all eleven are found; otherwise the first missing id is
 * named in the exception. Every instance therefore carries non-null final references to one view
 * tree.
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

/**
 * A view binding class for the layout {@code fragmnet_vehicle_kyc_documnet}.
 */
public final class FragmnetVehicleKycDocumnetBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned unchanged by getRoot. It must be a FrameLayout,
   * since bind casts it before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Linear layout with id {@code bottam_layout}.
   */
  @NonNull
  public final LinearLayout bottamLayout;

  /**
   * Material ripple layout with id {@code close_button}.
   */
  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Material ripple layout with id {@code download_button}.
   */
  @NonNull
  public final MaterialRippleLayout downloadButton;

  /**
   * Frame layout with id {@code frame_fragment}.
   */
  @NonNull
  public final FrameLayout frameFragment;

  /**
   * ImageButton with id {@code left_nav}.
   */
  @NonNull
  public final ImageButton leftNav;

  /**
   * ProgressBar with id {@code progress_bar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Text view with id {@code remove_tv}.
   */
  @NonNull
  public final TextView removeTv;

  /**
   * ImageButton with id {@code right_nav}.
   */
  @NonNull
  public final ImageButton rightNav;

  /**
   * Material ripple layout with id {@code share_button}.
   */
  @NonNull
  public final MaterialRippleLayout shareButton;

  /**
   * Text view with id {@code title_tv}.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * View pager with id {@code viewpager}.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * The parameter order matches bind's lookup order, alphabetical by id after the root. Adding or
   * removing a view means changing this list, the fields and the call in bind together.
   */
  private FragmnetVehicleKycDocumnetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout downloadButton, @NonNull FrameLayout frameFragment,
      @NonNull ImageButton leftNav, @NonNull ProgressBar progressBar, @NonNull TextView removeTv,
      @NonNull ImageButton rightNav, @NonNull MaterialRippleLayout shareButton,
      @NonNull TextView titleTv, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.frameFragment = frameFragment;
    this.leftNav = leftNav;
    this.progressBar = progressBar;
    this.removeTv = removeTv;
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
  public static FragmnetVehicleKycDocumnetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetVehicleKycDocumnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when asked to, so addView below is the only place the root is
    // added. This avoids adding it twice.
    View root = inflater.inflate(R.layout.fragmnet_vehicle_kyc_documnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetVehicleKycDocumnetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // Any null result breaks out of the labeled block, skipping the return, so the code after the
    // block runs only on failure.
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

      // remove_tv is the seventh lookup. If it is missing, right_nav, share_button, title_tv and
      // viewpager are never searched.
      id = R.id.remove_tv;
      TextView removeTv = rootView.findViewById(id);
      if (removeTv == null) {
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

      // Example: if viewpager, the last of eleven ids, is absent, ten lookups have succeeded and
      // the thrown message names viewpager.
      return new FragmnetVehicleKycDocumnetBinding((FrameLayout) rootView, bottamLayout,
          closeButton, downloadButton, frameFragment, leftNav, progressBar, removeTv, rightNav,
          shareButton, titleTv, viewpager);
    }
    // Resolves the failed id to its resource name so the exception text names the view rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
