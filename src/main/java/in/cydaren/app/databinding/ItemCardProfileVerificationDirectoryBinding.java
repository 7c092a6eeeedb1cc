/*
 * Binds a card holding imageView27, imageView28 and textView8, found once under the card and
 * exposed as final fields. Inflating always ends in bind, which returns a binding only if all
 * three views exist beneath the root. Otherwise it throws a NullPointerException naming the first
 * id in lookup order that could not be found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemCardProfileVerificationDirectoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView textView8;

  private ItemCardProfileVerificationDirectoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView27, @NonNull ImageView imageView28, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardProfileVerificationDirectoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardProfileVerificationDirectoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens after inflation so that bind
    // always receives the card as its root instead of the parent.
    View root = inflater.inflate(R.layout.item_card_profile_verification_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardProfileVerificationDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order of imageView27, imageView28, then textView8. Example: if both
      // image views are absent, the block is left at the first check and the message names
      // imageView27.
      id = R.id.imageView27;
      ImageView imageView27 = rootView.findViewById(id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // All three views were found, and the root must be a MaterialCardView or this cast throws.
      return new ItemCardProfileVerificationDirectoryBinding((MaterialCardView) rootView,
          imageView27, imageView28, textView8);
    }
    // id still holds the id from the check that broke out, which is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
