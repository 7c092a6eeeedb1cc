/*
 * Binds the intro video layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_into_video_directory and hands its root to bind. bind finds the skip and start
 * buttons, the progress bar and the video view by id, then wraps them with the root in a holder
 * whose fields never change. Callers use getRoot as the content view and the public fields to wire
 * playback and the buttons. A layout that lacks any of the four ids fails inside bind, not later
 * when a field is first used.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds fragment_into_video_directory: the intro video, its loader and the skip and start buttons.
 */
public final class FragmentIntoVideoDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private FragmentIntoVideoDirectoryBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull MaterialButton btnStart,
      @NonNull ProgressBar loader, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.loader = loader;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntoVideoDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntoVideoDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_into_video_directory, parent, false);
    // Passing attachToParent as true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntoVideoDirectoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that came back
    // null. Views are checked in the order skip, start, loader, video, so a layout missing both
    // buttons reports btn_skip.
    missingId: {
      id = R.id.btn_skip;
      MaterialButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentIntoVideoDirectoryBinding((FrameLayout) rootView, btnSkip, btnStart,
          loader, videoView);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
