/*
 * Binds the R.layout.data_view_progress_details_item layout to typed references for its date and
 * status text, two images (done_image and done_image_gray), a plain line view and a nested
 * RecyclerView. inflate creates the hierarchy and always delegates to bind. bind requires all six
 * children and resolves them in a fixed order from date_tv to status_tv. The first missing child
 * ends the lookup with a NullPointerException naming its resource id. The root must be a
 * LinearLayout, and getRoot returns that same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewProgressDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView doneImage;

  @NonNull
  public final ImageView doneImageGray;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusTv;

  /**
   * Reached only through bind, so every reference passed in is non-null.
   */
  private DataViewProgressDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv, @NonNull ImageView doneImage, @NonNull ImageView doneImageGray,
      @NonNull View lineView, @NonNull RecyclerView recyclerView, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.doneImage = doneImage;
    this.doneImageGray = doneImageGray;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewProgressDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params; the caller must
    // place it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewProgressDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches the view itself; the explicit addView below
    // is the only attach path.
    View root = inflater.inflate(R.layout.data_view_progress_details_item, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here, so callers that attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewProgressDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Both image views are required: if only one of done_image or done_image_gray exists, bind
    // still throws, naming the absent one.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.done_image;
      ImageView doneImage = rootView.findViewById(id);
      if (doneImage == null) {
        break missingId;
      }

      id = R.id.done_image_gray;
      ImageView doneImageGray = rootView.findViewById(id);
      if (doneImageGray == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Fetched as a plain View, so any widget type carrying line_view satisfies this check.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // a different type.
      return new DataViewProgressDetailsItemBinding((LinearLayout) rootView, dateTv, doneImage,
          doneImageGray, lineView, recyclerView, statusTv);
    }
    // The id still holds the value of the failed lookup, so getResourceName reports exactly that
    // view's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
