/*
 * Binds the data_view_generic_option_input layout, a LinearLayout root holding a CustomDropDownNew
 * input and a RecyclerView. inflate builds the tree and calls bind, which finds both children by
 * id and throws naming the first one absent. Only after both are found does the private
 * constructor store them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class DataViewGenericOptionInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomDropDownNew inputFiled;

  @NonNull
  public final RecyclerView recyclerView;

  private DataViewGenericOptionInputBinding(@NonNull LinearLayout rootView,
      @NonNull CustomDropDownNew inputFiled, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.inputFiled = inputFiled;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewGenericOptionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewGenericOptionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens afterwards when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.data_view_generic_option_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewGenericOptionInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // inputFiled is checked before recyclerView, so if both are missing the exception names
    // input_filed.
    missingId: {
      id = R.id.input_filed;
      CustomDropDownNew inputFiled = rootView.findViewById(id);
      if (inputFiled == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DataViewGenericOptionInputBinding((LinearLayout) rootView, inputFiled,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
