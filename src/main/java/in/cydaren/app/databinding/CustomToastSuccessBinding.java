/*
 * Wraps the custom_toast_success layout, whose root is the only view it exposes. inflate builds
 * the tree, and bind wraps it without searching for any child.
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

public final class CustomToastSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root object itself, obtained by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  private CustomToastSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast_success, parent, false);
    // attachToParent set to true needs a non-null parent, because the view is added here and not
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastSuccessBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null argument would yield a binding
    // holding nulls. The check makes it fail at once, naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout customToastContainer = (LinearLayout) rootView;

    return new CustomToastSuccessBinding((LinearLayout) rootView, customToastContainer);
  }
}
