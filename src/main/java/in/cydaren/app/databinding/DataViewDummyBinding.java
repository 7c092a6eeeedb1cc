/*
 * Binds a layout with no named children. bind only checks and casts the root, and that
 * LinearLayout, returned by getRoot, is the binding's sole content.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * A view binding class for the layout data_view_dummy.xml.
 */
public final class DataViewDummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DataViewDummyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDummyBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path used by other bindings. Its
    // message is just the parameter name, and it fires before the LinearLayout cast.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the supplied root is not a LinearLayout.
    return new DataViewDummyBinding((LinearLayout) rootView);
  }
}
