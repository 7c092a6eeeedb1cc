/*
 * Binds the map_end_point layout, a FrameLayout root holding one RelativeLayout found by the id
 * current_point_iv. The inflate overloads inflate that layout and end in bind. bind looks up that
 * single child and throws a NullPointerException naming the id if it is missing. Otherwise it
 * stores the root and the child.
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

public final class MapEndPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as RelativeLayout, so the view with id current_point_iv must be a
   * RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout currentPointIv;

  private MapEndPointBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout currentPointIv) {
    this.rootView = rootView;
    this.currentPointIv = currentPointIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapEndPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapEndPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. addView attaches the root only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.map_end_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapEndPointBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The block's only exit to the throw is a null lookup of current_point_iv, so the error can
    // name no other id.
    missingId: {
      id = R.id.current_point_iv;
      RelativeLayout currentPointIv = rootView.findViewById(id);
      if (currentPointIv == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the child is found, so a wrongly typed root surfaces as
      // ClassCastException here.
      return new MapEndPointBinding((FrameLayout) rootView, currentPointIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
