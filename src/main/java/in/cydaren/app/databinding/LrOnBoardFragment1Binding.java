/*
 * Binds the lr_on_board_fragment1 layout, a FrameLayout root holding a MaterialRippleLayout close
 * button and a nested FrameLayout. Both inflate overloads inflate the layout and call bind, which
 * a caller can also apply to a view inflated elsewhere. bind finds the two children by id,
 * close_button first and then frame_fragment. If either is absent it throws a NullPointerException
 * carrying that id's resource name. Otherwise it stores the root and both children in the private
 * constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class LrOnBoardFragment1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final FrameLayout frameFragment;

  private LrOnBoardFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout closeButton, @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LrOnBoardFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LrOnBoardFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to size the root's layout params. Attaching is left to
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lr_on_board_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LrOnBoardFragment1Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw, so the block's return runs only when
    // both views are found. If close_button is missing, frame_fragment is never looked up.
    missingId: {
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A non-FrameLayout root throws
      // ClassCastException at this point.
      return new LrOnBoardFragment1Binding((FrameLayout) rootView, closeButton, frameFragment);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
