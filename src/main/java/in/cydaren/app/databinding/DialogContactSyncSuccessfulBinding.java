/*
 * Binds the dialog_contact_sync_successful layout to two MaterialButtons, an ImageView and three
 * TextViews under a ConstraintLayout root. An inflate overload inflates the layout and hands the
 * root to bind, or a caller passes an existing root to bind directly. Either way bind resolves all
 * six views in order and either returns an instance with every field set or throws for the first
 * ID not found. getRoot returns the same root that bind received.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DialogContactSyncSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnView;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final TextView tvContactsInfo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that construction goes through bind, where each argument has already been checked
   * for null.
   */
  private DialogContactSyncSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnView,
      @NonNull ImageView imageView34, @NonNull TextView tvContactsInfo,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnView = btnView;
    this.imageView34 = imageView34;
    this.tvContactsInfo = tvContactsInfo;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactSyncSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes from the XML are ignored until a
    // container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactSyncSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching manually lets bind receive the layout root,
    // because an inflater asked to attach returns the parent instead.
    View root = inflater.inflate(R.layout.dialog_contact_sync_successful, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactSyncSuccessfulBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can report exactly which view was absent;
    // for example, a layout lacking tv_contacts_info stops after btn_close, btn_view and
    // imageView34 and reports that ID.
    int id;
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_view;
      MaterialButton btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imageView34;
      ImageView imageView34 = rootView.findViewById(id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.tv_contacts_info;
      TextView tvContactsInfo = rootView.findViewById(id);
      if (tvContactsInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogContactSyncSuccessfulBinding((ConstraintLayout) rootView, btnClose, btnView,
          imageView34, tvContactsInfo, tvDescription, tvTitle);
    }
    // Converts the ID to its resource name for the message, and throws Resources.NotFoundException
    // if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
