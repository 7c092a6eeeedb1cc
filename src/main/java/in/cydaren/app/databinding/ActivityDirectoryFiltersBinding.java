/*
 * Binds the activity_directory_filters layout, rooted in a LinearLayout, to a MaterialButton, a
 * FrameLayout and a nested CustomToolBarWhiteBinding for the view with id custom_tool_bar.
 * Inflation goes through bind, which checks the three ids in order and throws with the name of the
 * first missing one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityDirectoryFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityDirectoryFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customToolBar = customToolBar;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root, not parent, is what bind receives; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_directory_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectoryFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // The id custom_tool_bar is also used in the trip-cost layout, but there it is bound with
      // CustomToolBarBinding; each bind searches only its own rootView.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // If this nested bind throws, frame_layout is never looked up.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new ActivityDirectoryFiltersBinding((LinearLayout) rootView, btnConfirm,
          binding_customToolBar, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
