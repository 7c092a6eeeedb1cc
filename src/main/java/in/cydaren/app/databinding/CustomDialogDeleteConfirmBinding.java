/*
 * Binds the custom_dialog_delete_confirm layout: a LinearLayout holding two MaterialButton fields
 * and a message TextView. inflate builds the tree and calls bind, which checks btn_delete,
 * btn_not_now and message_tv in that order and throws on the first missing one. Otherwise it
 * returns a binding whose fields stay fixed for its lifetime.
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

public final class CustomDialogDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnNotNow;

  @NonNull
  public final TextView messageTv;

  private CustomDialogDeleteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnNotNow,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNotNow = btnNotNow;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; the parent
    // still shapes the root's layout params, and attaching happens below only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDeleteConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_not_now;
      MaterialButton btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CustomDialogDeleteConfirmBinding((LinearLayout) rootView, btnDelete, btnNotNow,
          messageTv);
    }
    // Example: if only btn_not_now is absent, the btn_delete check passes and the message ends
    // with btn_not_now's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
