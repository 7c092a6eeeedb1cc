/*
 * Binds the item_load_pod layout. inflate builds the tree and defers to bind, which finds two
 * buttons, an included trip-info section and a RecyclerView by id. The included section is not
 * stored as a raw View; it is wrapped by LayoutTripInfoBinding.bind, so callers reach its children
 * through that nested binding. A failed lookup ends bind with a NullPointerException that names
 * the id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemLoadPodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPod;

  @NonNull
  public final Button btnViewPod;

  /**
   * A nested binding rather than a View, so its views are reached as layoutTripInfo.someField.
   */
  @NonNull
  public final LayoutTripInfoBinding layoutTripInfo;

  @NonNull
  public final RecyclerView rvImages;

  private ItemLoadPodBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddPod,
      @NonNull Button btnViewPod, @NonNull LayoutTripInfoBinding layoutTripInfo,
      @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.btnAddPod = btnAddPod;
    this.btnViewPod = btnViewPod;
    this.layoutTripInfo = layoutTripInfo;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadPodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadPodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params, then attached by hand, so root is always
    // this layout's own top view.
    View root = inflater.inflate(R.layout.item_load_pod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadPodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_add_pod;
      Button btnAddPod = rootView.findViewById(id);
      if (btnAddPod == null) {
        break missingId;
      }

      id = R.id.btn_view_pod;
      Button btnViewPod = rootView.findViewById(id);
      if (btnViewPod == null) {
        break missingId;
      }

      id = R.id.layout_trip_info;
      View layoutTripInfo = rootView.findViewById(id);
      if (layoutTripInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before rv_images is
      // checked, so whatever its own bind requires is enforced before the rest of this lookup
      // continues.
      LayoutTripInfoBinding binding_layoutTripInfo = LayoutTripInfoBinding.bind(layoutTripInfo);

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      return new ItemLoadPodBinding((ConstraintLayout) rootView, btnAddPod, btnViewPod,
          binding_layoutTripInfo, rvImages);
    }
    // id still holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
