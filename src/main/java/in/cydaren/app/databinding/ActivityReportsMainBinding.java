/*
 * Gives typed access to the reports main layout: a RelativeLayout root holding a FrameLayout
 * container. bind checks for that container by id and wraps the root. The inflate overloads build
 * R.layout.activity_reports_main and delegate to bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityReportsMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * The same object as rootView, the layout root itself, exposed both here and through getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityReportsMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameFragment, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reports_main, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportsMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so the root can never be reported missing; a root of
      // another type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityReportsMainBinding((RelativeLayout) rootView, frameFragment, root);
    }
    // Reached only when frame_fragment is absent, so id holds R.id.frame_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
