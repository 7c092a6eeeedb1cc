/*
 * Binds the item_trip_filter_search layout, whose root is itself the search EditText, so there are
 * no children to look up.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTripFilterSearchBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText searchRt;

  private ItemTripFilterSearchBinding(@NonNull EditText rootView, @NonNull EditText searchRt) {
    this.rootView = rootView;
    this.searchRt = searchRt;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripFilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripFilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trip_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripFilterSearchBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so a null root would not fail on its own; this check makes it
    // fail with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // searchRt and the root are the same object, and the cast throws ClassCastException if the
    // layout root is not an EditText.
    EditText searchRt = (EditText) rootView;

    return new ItemTripFilterSearchBinding((EditText) rootView, searchRt);
  }
}
