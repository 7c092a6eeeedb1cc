/*
 * Binds the data_view_faq layout: a LinearLayout root with a title, a description, a line view and
 * a ripple container reached by id. Callers go through inflate, which inflates and passes the root
 * to bind, or call bind on an existing view. bind stops at the first missing id and throws with
 * that id's resource name, so a returned instance never holds a null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Declared as plain View, so the layout may use any view class at line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleTv;

  /**
   * Cast to MaterialRippleLayout on lookup, so the layout must declare that class at top_layout.
   */
  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTv,
      @NonNull View lineView, @NonNull TextView titleTv, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.lineView = lineView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply without adding the view;
    // the addView below does the attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.data_view_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // description_tv is checked first and top_layout last; the first absent view in this order is
    // the one named in the exception.
    missingId: {
      id = R.id.description_tv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      return new DataViewFaqBinding((LinearLayout) rootView, descriptionTv, lineView, titleTv,
          topLayout);
    }
    // Only reached after a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
