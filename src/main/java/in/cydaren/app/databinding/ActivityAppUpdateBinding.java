/*
 * Binds the activity_app_update layout: a version label plus cancel and proceed buttons, reached
 * through typed final fields. The inflate overloads inflate the layout and hand its root to bind.
 * bind checks app_version_tv, button_cancel and button_proceed in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns an instance whose root is
 * the given view cast to LinearLayout.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonProceed;

  /**
   * Private, so instances come only from bind, with all three children found.
   */
  private ActivityAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonProceed) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.buttonCancel = buttonCancel;
    this.buttonProceed = buttonProceed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_version_tv;
      TextView appVersionTv = rootView.findViewById(id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_proceed;
      MaterialButton buttonProceed = rootView.findViewById(id);
      if (buttonProceed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups have succeeded.
      return new ActivityAppUpdateBinding((LinearLayout) rootView, appVersionTv, buttonCancel,
          buttonProceed);
    }
    // id holds the lookup that broke out of the block. For example, it is R.id.button_cancel when
    // that button is absent, in which case the proceed lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
