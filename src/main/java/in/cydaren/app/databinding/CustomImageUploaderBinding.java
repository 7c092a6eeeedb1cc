/*
 * Binds the custom_image_uploader layout to a holder with two looked-up children and a third field
 * that is the root itself. inflate builds the tree, and bind validates and wraps it. The object
 * exists only after both lookups succeed.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class CustomImageUploaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonAddImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout youtubeLayout;

  private CustomImageUploaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonAddImage, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout youtubeLayout) {
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.recyclerView = recyclerView;
    this.youtubeLayout = youtubeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is required because the view is added by hand afterward.
    // A null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_image_uploader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageUploaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_add_image;
      MaterialRippleLayout buttonAddImage = rootView.findViewById(id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // youtubeLayout is not looked up by id. It is the root cast to LinearLayout, so
      // youtubeLayout and getRoot() return the same object, and a root of another type throws
      // ClassCastException here.
      LinearLayout youtubeLayout = (LinearLayout) rootView;

      return new CustomImageUploaderBinding((LinearLayout) rootView, buttonAddImage, recyclerView,
          youtubeLayout);
    }
    // Only the two lookups above can reach this point, so the message names either
    // button_add_image or recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
