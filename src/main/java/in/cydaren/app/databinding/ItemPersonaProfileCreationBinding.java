/*
 * Binds an inflated item_persona_profile_creation row, whose root is a ConstraintLayout, to its
 * checkbox, divider, image and two text views. Both inflate overloads delegate to bind, which
 * looks up each id in order and throws NullPointerException naming the first one it cannot find.
 * Only bind calls the private constructor, so each returned binding has all five views set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import in.cydaren.app.R;

public final class ItemPersonaProfileCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cb;

  /**
   * Declared as plain View, so this lookup accepts a view of any type with this id.
   */
  @NonNull
  public final View divider19;

  @NonNull
  public final ShapeableImageView ivPersona;

  @NonNull
  public final TextView tvPersona;

  @NonNull
  public final TextView tvPersonaSub;

  private ItemPersonaProfileCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cb, @NonNull View divider19, @NonNull ShapeableImageView ivPersona,
      @NonNull TextView tvPersona, @NonNull TextView tvPersonaSub) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider19 = divider19;
    this.ivPersona = ivPersona;
    this.tvPersona = tvPersona;
    this.tvPersonaSub = tvPersonaSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonaProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added by hand below when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_persona_profile_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaProfileCreationBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the constructor and reaches the throw with id naming the
    // missing view; if cb is absent, none of the other four ids are looked up.
    missingId: {
      id = R.id.cb;
      MaterialCheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = rootView.findViewById(id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.iv_persona;
      ShapeableImageView ivPersona = rootView.findViewById(id);
      if (ivPersona == null) {
        break missingId;
      }

      id = R.id.tv_persona;
      TextView tvPersona = rootView.findViewById(id);
      if (tvPersona == null) {
        break missingId;
      }

      id = R.id.tv_persona_sub;
      TextView tvPersonaSub = rootView.findViewById(id);
      if (tvPersonaSub == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemPersonaProfileCreationBinding((ConstraintLayout) rootView, cb, divider19,
          ivPersona, tvPersona, tvPersonaSub);
    }
    // getResourceName resolves the numeric id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
