/*
 * Binds eight views of the layout resource fragment_youtube: a LinearLayout, three ripple layouts,
 * an inner FrameLayout, an ImageView, a plain View and a TextView, along with the FrameLayout
 * root. Both inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and pass it to bind. bind looks up each id within the root in a fixed order and passes
 * the results to the private constructor only when all eight are found. If a view is missing, bind
 * throws a NullPointerException naming the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmentYoutubeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialRippleLayout callUsB;

  @NonNull
  public final MaterialRippleLayout clearB;

  /**
   * A FrameLayout found inside the hierarchy, separate from rootView, which is also a FrameLayout
   * but is the root passed to bind.
   */
  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as plain View, so any view class with the line_view id is accepted, and this lookup
   * cannot fail on a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final MaterialRippleLayout supportB;

  @NonNull
  public final TextView titleTv;

  /**
   * Several parameters share the type MaterialRippleLayout, so the order of arguments in bind's
   * call must match this list exactly; a swap would compile but mix up the fields.
   */
  private FragmentYoutubeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialRippleLayout callUsB,
      @NonNull MaterialRippleLayout clearB, @NonNull FrameLayout frameFragment,
      @NonNull ImageView ivThumbnail, @NonNull View lineView,
      @NonNull MaterialRippleLayout supportB, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.callUsB = callUsB;
    this.clearB = clearB;
    this.frameFragment = frameFragment;
    this.ivThumbnail = ivThumbnail;
    this.lineView = lineView;
    this.supportB = supportB;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling inflate with no parent and no attach; the caller places getRoot() in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root and not the
    // parent, and the parent, if present, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_youtube, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYoutubeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each result is cast to its variable's type at the assignment, so a view with a matching id
      // but a different class throws ClassCastException instead of reaching the missing-id path.
      // findViewById also matches rootView itself and returns the first depth-first match when an
      // id repeats.
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.call_us_b;
      MaterialRippleLayout callUsB = rootView.findViewById(id);
      if (callUsB == null) {
        break missingId;
      }

      id = R.id.clear_b;
      MaterialRippleLayout clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.support_b;
      MaterialRippleLayout supportB = rootView.findViewById(id);
      if (supportB == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The cast requires the layout root to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentYoutubeBinding((FrameLayout) rootView, bottamLayout, callUsB, clearB,
          frameFragment, ivThumbnail, lineView, supportB, titleTv);
    }
    // For example, if iv_thumbnail is absent, the first four lookups succeed, id holds the
    // iv_thumbnail value, and the lookups for line_view, support_b and title_tv never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
