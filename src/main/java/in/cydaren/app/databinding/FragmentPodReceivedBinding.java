/*
 * Holds direct references to the views of the fragment_pod_received layout so callers need not
 * look each one up by id. An instance comes from inflate, which builds the layout and hands its
 * root to bind, or from bind called on a root that is already inflated. bind checks every required
 * view before the private constructor runs, so no instance ever holds a null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentPodReceivedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the layout root to FrameLayout, so a layout whose
   * root has another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout buttonAddImage;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  private FragmentPodReceivedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout buttonAddImage,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.buttonAddImage = buttonAddImage;
    this.closeButton = closeButton;
    this.receiveDateEt = receiveDateEt;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes in the XML are dropped until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater because with true it would return the parent
    // instead of the layout root, and bind needs the root. The parent is still given so the root
    // gets layout params of the parent's type.
    View root = inflater.inflate(R.layout.fragment_pod_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodReceivedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null jumps out of this block, so only the
    // earliest missing view is reported even if several are absent.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.button_add_image;
      MaterialRippleLayout buttonAddImage = rootView.findViewById(id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new FragmentPodReceivedBinding((FrameLayout) rootView, btnGetStarted, buttonAddImage,
          closeButton, receiveDateEt, recyclerView, titleTv);
    }
    // Example: if close_button is absent, id still holds R.id.close_button after the break, and
    // the message ends with "<package>:id/close_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
