/*
 * Binds the twenty required views of a layout rooted in a FrameLayout. These include a ViewPager,
 * a RecyclerView, two ImageButton controls, two FrameLayout containers, several LinearLayout
 * groups and MaterialRippleLayout controls. Both inflate overloads read the layout and pass the
 * root to bind. Bind looks up each id once, in alphabetical order, and calls the private
 * constructor only when all twenty are found. A missing id ends the lookups at that point and
 * raises an exception naming it. The resulting public fields are final, so each stays pointing at
 * the view found during that single bind pass.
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

/**
 * A view binding class for the layout {@code fragmnet_vehicle_documnet_images}.
 */
public final class FragmnetVehicleDocumnetImagesBinding implements ViewBinding {
  /**
   * This is the root given to bind and returned by getRoot. Because findViewById also tests the
   * view it is called on, a root carrying one of the child ids would be returned in place of the
   * child.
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
   * Material ripple layout with id {@code delete_button}.
   */
  @NonNull
  public final MaterialRippleLayout deleteButton;

  /**
   * Material ripple layout with id {@code download_button}.
   */
  @NonNull
  public final MaterialRippleLayout downloadButton;

  /**
   * Material ripple layout with id {@code empty_add_pod_button}.
   */
  @NonNull
  public final MaterialRippleLayout emptyAddPodButton;

  /**
   * Linear layout with id {@code empty_lyt}.
   */
  @NonNull
  public final LinearLayout emptyLyt;

  /**
   * Text view with id {@code empty_message_tv}.
   */
  @NonNull
  public final TextView emptyMessageTv;

  /**
   * Linear layout with id {@code expair_layout}.
   */
  @NonNull
  public final LinearLayout expairLayout;

  /**
   * Text view with id {@code expairy_in_tv}.
   */
  @NonNull
  public final TextView expairyInTv;

  /**
   * Frame layout with id {@code frame_fragment}.
   */
  @NonNull
  public final FrameLayout frameFragment;

  /**
   * Frame layout with id {@code frame_fragment1}.
   */
  @NonNull
  public final FrameLayout frameFragment1;

  /**
   * ImageButton with id {@code left_nav}.
   */
  @NonNull
  public final ImageButton leftNav;

  /**
   * Text view with id {@code number_tv}.
   */
  @NonNull
  public final TextView numberTv;

  /**
   * ProgressBar with id {@code progress_bar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Recycler view with id {@code recyclerView}.
   */
  @NonNull
  public final RecyclerView recyclerView;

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
   * Linear layout with id {@code top_layout}.
   */
  @NonNull
  public final LinearLayout topLayout;

  /**
   * View pager with id {@code viewpager}.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Twenty-one parameters: the root followed by each child in the order bind finds them. The order
   * is alphabetical by id, and any change to the views must keep this list, the fields and the
   * call in bind in step.
   */
  private FragmnetVehicleDocumnetImagesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout downloadButton,
      @NonNull MaterialRippleLayout emptyAddPodButton, @NonNull LinearLayout emptyLyt,
      @NonNull TextView emptyMessageTv, @NonNull LinearLayout expairLayout,
      @NonNull TextView expairyInTv, @NonNull FrameLayout frameFragment,
      @NonNull FrameLayout frameFragment1, @NonNull ImageButton leftNav, @NonNull TextView numberTv,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ImageButton rightNav, @NonNull MaterialRippleLayout shareButton,
      @NonNull TextView titleTv, @NonNull LinearLayout topLayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.emptyAddPodButton = emptyAddPodButton;
    this.emptyLyt = emptyLyt;
    this.emptyMessageTv = emptyMessageTv;
    this.expairLayout = expairLayout;
    this.expairyInTv = expairyInTv;
    this.frameFragment = frameFragment;
    this.frameFragment1 = frameFragment1;
    this.leftNav = leftNav;
    this.numberTv = numberTv;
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
  public static FragmnetVehicleDocumnetImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetVehicleDocumnetImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters, but attaching is left to the
    // addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragmnet_vehicle_documnet_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path that inflates ends in bind, so a layout lacking any required id fails right here
    // with the missing name rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmnetVehicleDocumnetImagesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // With twenty lookups, one labeled block keeps a single failure path. Each null check breaks
    // to the same throw, and only the final return leaves the block on success.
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

      id = R.id.empty_message_tv;
      TextView emptyMessageTv = rootView.findViewById(id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.expair_layout;
      LinearLayout expairLayout = rootView.findViewById(id);
      if (expairLayout == null) {
        break missingId;
      }

      id = R.id.expairy_in_tv;
      TextView expairyInTv = rootView.findViewById(id);
      if (expairyInTv == null) {
        break missingId;
      }

      // frame_fragment and frame_fragment1 are searched one after the other. Either one missing
      // stops bind, and id then names whichever was absent.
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

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The lookup result is converted to RecyclerView at this assignment, so a different view
      // type under this id throws ClassCastException rather than reaching the null check.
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

      // Example: if top_layout, the nineteenth id, is absent, eighteen lookups have succeeded,
      // viewpager is never searched, and the thrown message names top_layout.
      return new FragmnetVehicleDocumnetImagesBinding((FrameLayout) rootView, bottamLayout,
          closeButton, deleteButton, downloadButton, emptyAddPodButton, emptyLyt, emptyMessageTv,
          expairLayout, expairyInTv, frameFragment, frameFragment1, leftNav, numberTv, progressBar,
          recyclerView, rightNav, shareButton, titleTv, topLayout, viewpager);
    }
    // Turns the id left by the failed lookup into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
