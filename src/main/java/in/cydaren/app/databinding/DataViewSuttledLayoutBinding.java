/*
 * Wraps the data_view_suttled_layout view tree: an expand image, a ripple-wrapped settled button,
 * its settledTipd text and the root LinearLayout. An instance is built through inflate, which
 * defers to bind, or through bind on an existing view. bind resolves three children by ID, reuses
 * the root as parentLayout, and throws if any child is missing.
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

public final class DataViewSuttledLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView extendImage;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final MaterialRippleLayout settledButton;

  @NonNull
  public final TextView settledTipd;

  private DataViewSuttledLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extendImage, @NonNull LinearLayout parentLayout,
      @NonNull MaterialRippleLayout settledButton, @NonNull TextView settledTipd) {
    this.rootView = rootView;
    this.extendImage = extendImage;
    this.parentLayout = parentLayout;
    this.settledButton = settledButton;
    this.settledTipd = settledTipd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSuttledLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSuttledLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below so the
    // returned view is always the layout root, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.data_view_suttled_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSuttledLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path below, with
    // id still holding the ID that failed.
    missingId: {
      id = R.id.extend_image;
      ImageView extendImage = rootView.findViewById(id);
      if (extendImage == null) {
        break missingId;
      }

      // This sits between two lookups but needs no null check, because it is a cast of the root
      // rather than a search.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.settled_button;
      MaterialRippleLayout settledButton = rootView.findViewById(id);
      if (settledButton == null) {
        break missingId;
      }

      id = R.id.settled_tipd;
      TextView settledTipd = rootView.findViewById(id);
      if (settledTipd == null) {
        break missingId;
      }

      return new DataViewSuttledLayoutBinding((LinearLayout) rootView, extendImage, parentLayout,
          settledButton, settledTipd);
    }
    // If settled_button is found but settled_tipd is not, id still holds R.id.settled_tipd, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
