/*
 * Binds the attachment upload item layout, a LinearLayout holding a ConstraintLayout and a
 * ProgressBar. inflate builds the view and passes it to bind. bind finds both children by id and
 * builds the binding only if both are present; otherwise it throws NullPointerException naming the
 * missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemAttachmentUploadSimpleKhataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as ConstraintLayout, so the view with this id in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imageSelectButton;

  @NonNull
  public final ProgressBar progressBar;

  private ItemAttachmentUploadSimpleKhataBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout imageSelectButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageSelectButton = imageSelectButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentUploadSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentUploadSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true but a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_attachment_upload_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentUploadSimpleKhataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block early only on a missing view; both views found leads to the return
    // inside it.
    missingId: {
      id = R.id.image_select_button;
      ConstraintLayout imageSelectButton = rootView.findViewById(id);
      if (imageSelectButton == null) {
        break missingId;
      }

      // If image_select_button was found but this lookup fails, id now holds progress_bar, and
      // that is the name in the exception message.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast is checked only after both children were found.
      return new ItemAttachmentUploadSimpleKhataBinding((LinearLayout) rootView, imageSelectButton,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
