/*
 * Binds the data_view_generic_text_input_type layout, a LinearLayout root with one
 * CustomEditTextNew child under the input_filed id. inflate creates the tree, and bind checks that
 * child, throwing with its resource name if it is absent, before the private constructor stores
 * it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class DataViewGenericTextInputTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextNew inputFiled;

  private DataViewGenericTextInputTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextNew inputFiled) {
    this.rootView = rootView;
    this.inputFiled = inputFiled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewGenericTextInputTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewGenericTextInputTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams; attaching is done below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.data_view_generic_text_input_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewGenericTextInputTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.input_filed;
      // The result is cast to CustomEditTextNew on assignment, so a view of another type under
      // input_filed throws ClassCastException before the null check runs.
      CustomEditTextNew inputFiled = rootView.findViewById(id);
      if (inputFiled == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new DataViewGenericTextInputTypeBinding((LinearLayout) rootView, inputFiled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
