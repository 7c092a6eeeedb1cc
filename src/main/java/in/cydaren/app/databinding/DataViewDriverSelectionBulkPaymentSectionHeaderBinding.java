/*
 * Binds the section-header layout, whose LinearLayout root holds one TextView, nameTv. The inflate
 * overloads create the view and pass it to bind, which finds nameTv once and keeps it in a final
 * field. If nameTv is absent, bind throws with the missing id's name, so a returned binding never
 * holds a null child.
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

import in.cydaren.app.R;

/**
 * A view binding class for the layout data_view_driver_selection_bulk_payment_section_header.xml.
 */
public final class DataViewDriverSelectionBulkPaymentSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  private DataViewDriverSelectionBulkPaymentSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself; a given parent only
    // shapes its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.data_view_driver_selection_bulk_payment_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_tv;
      // findViewById searches the whole subtree under the root, not only its direct children.
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast means bind fails with ClassCastException if handed a view that is not a
      // LinearLayout.
      return new DataViewDriverSelectionBulkPaymentSectionHeaderBinding((LinearLayout) rootView,
          nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
