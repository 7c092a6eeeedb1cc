/*
 * Binds the item_exit_popup layout, whose root is a MaterialCardView, to two image views and two
 * text views. inflate creates the tree and hands it to bind, which checks the four ids one after
 * another. bind builds the instance only when every id is found, and otherwise throws, naming the
 * first missing id.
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

public final class ItemExitPopupBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot with its card type kept.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView19;

  /**
   * Like every public field here, it is final and non-null once bind returns, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemExitPopupBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView19, @NonNull ImageView ivArrow, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false during inflation and done below with addView, so layout params
    // still come from parent. A null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_exit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExitPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // The lookup order is imageView19, iv_arrow, tv_description, tv_title. If both iv_arrow and
    // tv_title are absent, the error names iv_arrow, and tv_title is never looked up.
    missingId: {
      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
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

      // A root that is not a MaterialCardView throws ClassCastException here, after all four
      // lookups have succeeded.
      return new ItemExitPopupBinding((MaterialCardView) rootView, imageView19, ivArrow,
          tvDescription, tvTitle);
    }
    // id holds the failing lookup, because each assignment comes right before its findViewById and
    // the break follows at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
