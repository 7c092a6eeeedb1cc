/*
 * Gives typed references to the five required child views of the activity_gallery layout, whose
 * outermost element is a LinearLayout. inflate builds the layout and hands it to bind. bind
 * fetches each child by id and either returns a complete binding or throws, naming the first id it
 * could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.ExtendedViewPager;

import in.cydaren.app.R;

/**
 * 用于保存 {@code activity_gallery.xml} 的每个视图的引用，并减少资源查找的次数。
 */
public final class ActivityGalleryBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout, which getRoot returns as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialRippleLayout cancelLayout;

  @NonNull
  public final MaterialRippleLayout confirmLayout;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ExtendedViewPager viewPager;

  private ActivityGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialRippleLayout cancelLayout,
      @NonNull MaterialRippleLayout confirmLayout, @NonNull TextView indicator,
      @NonNull ExtendedViewPager viewPager) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // 依次查找每个必需的视图；任一缺失时跳出并以其资源名抛出异常。
    int id;
    // id is kept outside the block so that after a break it still holds the id that failed; only
    // the return leaves the block when every lookup has succeeded.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      MaterialRippleLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      MaterialRippleLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The last lookup. If it is reached with cancel_layout already missing, the earlier break
      // has fired, and cancel_layout is the name reported.
      id = R.id.view_pager;
      ExtendedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityGalleryBinding((LinearLayout) rootView, buttonsLayout, cancelLayout,
          confirmLayout, indicator, viewPager);
    }
    // The resource name in package:type/entry form makes the exception name the absent view, not
    // just its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
