/*
 * Wraps the activity_create_elr layout so callers get its bottamLayout, btnGetStarted and
 * closeButton views as typed fields. inflate builds the tree and passes it to bind. bind finds the
 * three views in that order, throws naming the first missing one, and otherwise builds the
 * instance.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityCreateElrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ActivityCreateElrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialRippleLayout closeButton) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateElrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateElrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_elr, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateElrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = (LinearLayout) rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = (MaterialButton) rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type ends in
      // a ClassCastException here rather than the missing-view error below.
      return new ActivityCreateElrBinding((LinearLayout) rootView, bottamLayout, btnGetStarted,
          closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; once it is added back, a later missing one would
    // surface on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
