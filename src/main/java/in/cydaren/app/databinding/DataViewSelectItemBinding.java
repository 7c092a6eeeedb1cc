/*
 * Inflates the data_view_select_item layout and keeps its ripple container, name and time texts
 * and radio button in public final fields. bind finds each view by ID in a fixed order and throws
 * at the first one missing, naming its resource, so a returned binding has no null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView timeTv;

  private DataViewSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv,
      @NonNull RadioButton radioButton, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
    this.radioButton = radioButton;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards; if attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.data_view_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that was not found: if radio_button is missing, the
    // lookups stop there and time_tv is never checked.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new DataViewSelectItemBinding((LinearLayout) rootView, detailsView, nameTv, radioButton,
          timeTv);
    }
    // Converts the saved ID into its full resource name for the exception message; this line runs
    // only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
