/*
 * Gives typed access to the three required child views of a layout whose root is a FrameLayout.
 * Both inflate overloads read the layout and pass its root to bind. Bind finds each child by id
 * and only then calls the private constructor, so every instance holds non-null references, set
 * once in final fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * A view binding class for the layout {@code fragmnet_share_success_message}.
 */
public final class FragmnetShareSuccessMessageBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to FrameLayout there. A root of any other
   * type fails with a ClassCastException before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Button with id {@code button_cancel}.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  /**
   * Text view with id {@code message_tv}.
   */
  @NonNull
  public final TextView messageTv;

  /**
   * Text view with id {@code title_tv}.
   */
  @NonNull
  public final TextView titleTv;

  private FragmnetShareSuccessMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull TextView messageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetShareSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout attributes on the root that depend on a container are not turned
    // into layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetShareSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent only supplies layout parameters and the view is added
    // by hand next. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragmnet_share_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetShareSuccessMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Example: if message_tv were absent, id would still hold R.id.message_tv when the break
      // reaches the throw, and title_tv would never be searched.
      return new FragmnetShareSuccessMessageBinding((FrameLayout) rootView, buttonCancel, messageTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
