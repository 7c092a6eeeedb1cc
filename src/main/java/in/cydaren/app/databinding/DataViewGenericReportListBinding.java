/*
 * Binds the data_view_generic_report_list layout, whose LinearLayout root contains a ripple
 * container, a rounded icon, a name text and a line view. inflate produces the tree, and bind
 * resolves each child by id, throwing on the first missing one before the private constructor
 * stores them. parentLayout is not looked up: it is the root itself, so parentLayout and getRoot
 * return the same object.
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
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class DataViewGenericReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final RoundedImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final View profitLineView;

  private DataViewGenericReportListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull RoundedImageView iconIv,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout,
      @NonNull View profitLineView) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.profitLineView = profitLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewGenericReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewGenericReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends LayoutParams only; the root is added to it below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_generic_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewGenericReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is details_view, icon_iv, name_tv, profit_line_view, and id holds the view
    // being sought when a null result breaks out of the block.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      RoundedImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists; this cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.profit_line_view;
      View profitLineView = rootView.findViewById(id);
      if (profitLineView == null) {
        break missingId;
      }

      return new DataViewGenericReportListBinding((LinearLayout) rootView, detailsView, iconIv,
          nameTv, parentLayout, profitLineView);
    }
    // Only a break reaches here, with id set to the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
