/*
 * Binds the custom_drop_down_input layout, whose LinearLayout root holds one CustomDropDownNew
 * view. inflate builds the tree and calls bind, which finds drop_down or throws a
 * NullPointerException naming its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class CustomDropDownInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDropDownNew dropDown;

  private CustomDropDownInputBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDropDownNew dropDown) {
    this.rootView = rootView;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.custom_drop_down_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      id = R.id.drop_down;
      CustomDropDownNew dropDown = rootView.findViewById(id);
      if (dropDown == null) {
        break missingId;
      }

      // There is only one lookup, so reaching this line means the single field is non-null.
      return new CustomDropDownInputBinding((LinearLayout) rootView, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
