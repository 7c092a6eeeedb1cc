/*
 * Keeps references to the views of the data_view_vehicle_body layout. inflate builds it and hands
 * the root to bind. bind looks up four children by id and takes the root itself as parentLayout.
 * It then either builds the binding or throws a NullPointerException that names the first missing
 * id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewVehicleBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout imageButton;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameTv;

  /**
   * Not found by id: bind sets it to the root, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewVehicleBodyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout imageButton, @NonNull LinearLayout imageLayout,
      @NonNull ImageView imageView, @NonNull TextView nameTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVehicleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation, since the inflater is never told to
   * attach. With attachToParent true, parent must be non-null for the addView that follows.
   */
  @NonNull
  public static DataViewVehicleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_vehicle_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehicleBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If, for example, image_layout is absent, the break leaves id
    // at R.id.image_layout and the exception names it; image_view and name_tv are then not
    // checked.
    missingId: {
      id = R.id.image_button;
      MaterialRippleLayout imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here, even though all four children were found.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewVehicleBodyBinding((LinearLayout) rootView, imageButton, imageLayout,
          imageView, nameTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
