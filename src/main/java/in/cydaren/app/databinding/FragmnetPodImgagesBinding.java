/*
 * Binds the fragmnet_pod_imgages layout, whose FrameLayout root holds sixteen required children.
 * These are top and bottom bars, close, delete, download, share and empty-state add ripples, an
 * empty-state container, two frame containers, left and right image buttons, a progress bar, a
 * RecyclerView, a title and a ViewPager. Every path into the class goes through bind. bind
 * searches for each child in a fixed order and either fills all sixteen final fields at once or
 * throws, so no instance ever exists with only some views bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmnetPodImgagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout downloadButton;

  @NonNull
  public final MaterialRippleLayout emptyAddPodButton;

  @NonNull
  public final LinearLayout emptyLyt;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final FrameLayout frameFragment1;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private and called only from bind. It does no checks of its own, so the non-null guarantee on
   * every field comes from the lookups in bind.
   */
  private FragmnetPodImgagesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout downloadButton,
      @NonNull MaterialRippleLayout emptyAddPodButton, @NonNull LinearLayout emptyLyt,
      @NonNull FrameLayout frameFragment, @NonNull FrameLayout frameFragment1,
      @NonNull ImageButton leftNav, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton rightNav,
      @NonNull MaterialRippleLayout shareButton, @NonNull TextView titleTv,
      @NonNull LinearLayout topLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.emptyAddPodButton = emptyAddPodButton;
    this.emptyLyt = emptyLyt;
    this.frameFragment = frameFragment;
    this.frameFragment1 = frameFragment1;
    this.leftNav = leftNav;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rightNav = rightNav;
    this.shareButton = shareButton;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetPodImgagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetPodImgagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is a separate
    // addView step, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragmnet_pod_imgages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetPodImgagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path with its id.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so later children are not
      // searched once one is absent.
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

      id = R.id.delete_button;
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      MaterialRippleLayout downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.empty_add_pod_button;
      MaterialRippleLayout emptyAddPodButton = rootView.findViewById(id);
      if (emptyAddPodButton == null) {
        break missingId;
      }

      id = R.id.empty_lyt;
      LinearLayout emptyLyt = rootView.findViewById(id);
      if (emptyLyt == null) {
        break missingId;
      }

      // frame_fragment and frame_fragment1 are separate ids that are looked up separately, so both
      // containers must exist for the binding to be built.
      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.frame_fragment1;
      FrameLayout frameFragment1 = rootView.findViewById(id);
      if (frameFragment1 == null) {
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

      // This id is spelled recyclerView in the resources, unlike the snake_case ids around it, and
      // it must match that spelling exactly.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Arguments are matched to constructor parameters by position. Five parameters are
      // MaterialRippleLayout, three are LinearLayout and two each are FrameLayout and ImageButton.
      // Reordering any of these would still compile but would bind the wrong views to the fields.
      // The cast also needs a FrameLayout root.
      return new FragmnetPodImgagesBinding((FrameLayout) rootView, bottamLayout, closeButton,
          deleteButton, downloadButton, emptyAddPodButton, emptyLyt, frameFragment, frameFragment1,
          leftNav, progressBar, recyclerView, rightNav, shareButton, titleTv, topLayout, viewpager);
    }
    // id holds whichever of the sixteen lookups failed first. For example, if both left_nav and
    // viewpager are missing, left_nav is reported because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
