/*
 * Binds a ConstraintLayout row holding btn_connect, imageView29, textView10 and textView9, found
 * in that order. Each inflate path passes the new root to bind, which returns a binding only when
 * all four views exist and otherwise throws a NullPointerException naming the first absent id. The
 * fields are final, so they keep pointing at the same views for as long as the binding is kept.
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

public final class ItemCardMutualDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private ItemCardMutualDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnect, @NonNull ImageView imageView29,
      @NonNull TextView textView10, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.imageView29 = imageView29;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardMutualDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the row detached and without parent layout params, so attaching it is
    // the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardMutualDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching turned off gives the row the parent's layout params but
    // keeps the returned value equal to the row itself.
    View root = inflater.inflate(R.layout.item_card_mutual_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardMutualDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Four lookups run in this sequence, and the first null one ends the block. Example: if
      // btn_connect, imageView29 and textView10 are found but textView9 is not, id holds
      // textView9's id when the block is left.
      id = R.id.btn_connect;
      MaterialButton btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = rootView.findViewById(id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // This return is reached only after all four lookups succeed; the root has to be a
      // ConstraintLayout or the cast throws.
      return new ItemCardMutualDirectoryBinding((ConstraintLayout) rootView, btnConnect,
          imageView29, textView10, textView9);
    }
    // The id left by the lookup that failed is turned into a resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
