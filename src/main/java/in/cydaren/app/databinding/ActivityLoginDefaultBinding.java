/*
 * Gives typed access to the activity_login_default layout: a ConstraintLayout root with a
 * FragmentContainerView, a logo ImageView, a ProgressBar and a LottieAnimationView. The inflate
 * overloads create the tree and pass it to bind, which looks up the four ids in order. bind builds
 * the binding only when all four are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import in.cydaren.app.R;

public final class ActivityLoginDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView viewAnimation;

  private ActivityLoginDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ImageView ivLogo,
      @NonNull ProgressBar progressBar, @NonNull LottieAnimationView viewAnimation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivLogo = ivLogo;
    this.progressBar = progressBar;
    this.viewAnimation = viewAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; addView does the attaching
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A missing iv_logo, for example, leaves id at R.id.iv_logo; progress_bar and view_animation
    // are then never searched.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // R.id.progress_bar is also used by the activity_login binding, but findViewById searches
      // only this root's tree, so each binding gets the view from its own layout.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_animation;
      LottieAnimationView viewAnimation = rootView.findViewById(id);
      if (viewAnimation == null) {
        break missingId;
      }

      return new ActivityLoginDefaultBinding((ConstraintLayout) rootView, fragmentContainer, ivLogo,
          progressBar, viewAnimation);
    }
    // The resource name is resolved only on failure, so a successful bind never performs that
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
