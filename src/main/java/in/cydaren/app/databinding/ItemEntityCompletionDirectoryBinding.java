/*
 * Holds the checkbox, radio button and plain view found in the item_entity_completion_directory
 * layout, whose root is a LinearLayout. Both inflate methods end in bind, which looks up the three
 * ids in a fixed order. bind returns a filled instance, or it throws on the first id it cannot
 * find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public final class ItemEntityCompletionDirectoryBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as a LinearLayout because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbEntity;

  @NonNull
  public final AppCompatRadioButton rbEntity;

  /**
   * Declared only as View, so a view of any class under that id passes the lookup.
   */
  @NonNull
  public final View view3;

  private ItemEntityCompletionDirectoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbEntity, @NonNull AppCompatRadioButton rbEntity,
      @NonNull View view3) {
    this.rootView = rootView;
    this.cbEntity = cbEntity;
    this.rbEntity = rbEntity;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntityCompletionDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntityCompletionDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit addView below. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_entity_completion_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntityCompletionDirectoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path, so the constructor is
    // never reached with a null child.
    missingId: {
      id = R.id.cb_entity;
      MaterialCheckBox cbEntity = rootView.findViewById(id);
      if (cbEntity == null) {
        break missingId;
      }

      id = R.id.rb_entity;
      AppCompatRadioButton rbEntity = rootView.findViewById(id);
      if (rbEntity == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if all three
      // children were found.
      return new ItemEntityCompletionDirectoryBinding((LinearLayout) rootView, cbEntity, rbEntity,
          view3);
    }
    // getResourceName turns the last id tried into its full resource name for the message, so the
    // error is readable without a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
