/*
 * Binds the data_view_expenses_type_selection layout, giving typed access to a ripple container, a
 * divider-like view, two text views and a LinearLayout found by id. inflate inflates the layout
 * and passes its root to bind; bind looks up five views in a fixed order and throws with the
 * resource name of the first one it cannot find. Since the constructor is private and bind returns
 * only after all lookups succeed, every public field of an instance is non-null.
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

public final class DataViewExpensesTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Typed as plain View, so any view class placed at line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Found by id rather than taken from the root, so it refers to the root itself only when the
   * root's own id is parent_layout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewExpensesTypeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewExpensesTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewExpensesTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.data_view_expenses_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewExpensesTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order; if both name_tv and number_tv are missing, only name_tv is
    // reported.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      // findViewById checks the root itself before its descendants, so parent_layout may be
      // either; in both cases it must be a LinearLayout or the assignment's cast fails.
      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-LinearLayout root fails only once every
      // id has been found.
      return new DataViewExpensesTypeSelectionBinding((LinearLayout) rootView, detailsView, lineView,
          nameTv, numberTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
