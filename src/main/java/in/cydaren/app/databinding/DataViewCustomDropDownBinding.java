/*
 * Holds typed references to the six child views of a drop-down row layout whose root is a
 * LinearLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * resolves every child by ID in a fixed order and either returns a binding holding all of them or
 * throws, so a returned binding never has a null field. After that no lookup is repeated; callers
 * work through the public fields.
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

public final class DataViewCustomDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying line_view in the layout is accepted; bind
   * only checks that it exists.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView rightMessageTv;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPlace;

  @NonNull
  public final ImageView tickImage;

  /**
   * The view with top_layout must be a MaterialRippleLayout or a subclass, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewCustomDropDownBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull TextView rightMessageTv, @NonNull TextView textViewName,
      @NonNull TextView textViewPlace, @NonNull ImageView tickImage,
      @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.rightMessageTv = rightMessageTv;
    this.textViewName = textViewName;
    this.textViewPlace = textViewPlace;
    this.tickImage = tickImage;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout parameters are built for
    // that parent's type; when attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.data_view_custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomDropDownBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_message_tv;
      TextView rightMessageTv = rootView.findViewById(id);
      if (rightMessageTv == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_place;
      TextView textViewPlace = rootView.findViewById(id);
      if (textViewPlace == null) {
        break missingId;
      }

      // Example: if line_view through text_view_place are all found but tick_image is not, the
      // break leaves id at R.id.tick_image and the thrown message names tick_image, even if
      // top_layout is missing too.
      id = R.id.tick_image;
      ImageView tickImage = rootView.findViewById(id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new DataViewCustomDropDownBinding((LinearLayout) rootView, lineView, rightMessageTv,
          textViewName, textViewPlace, tickImage, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
