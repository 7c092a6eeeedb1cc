/*
 * Binds the custom_drop_down_text_inside layout, which has the same nine required child ids and
 * field types as CustomDropDownNewBinding under a RelativeLayout root but inflates its own layout
 * resource. inflate creates the tree, and bind resolves each child by id in a fixed order. bind
 * throws a NullPointerException that names the first absent child. A finished binding holds final
 * references to one view tree, and getRoot gives back its RelativeLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class CustomDropDownTextInsideBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout: bind casts the view it receives, so binding a tree with another root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintMainTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final TextView valueTv;

  private CustomDropDownTextInsideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView errorTv, @NonNull TextView hintMainTv, @NonNull TextView hintTv,
      @NonNull ImageView icon, @NonNull ImageView iconLeft, @NonNull TextView leftHint,
      @NonNull LinearLayout mainLayout, @NonNull TextView optionalTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintMainTv = hintMainTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.iconLeft = iconLeft;
    this.leftHint = leftHint;
    this.mainLayout = mainLayout;
    this.optionalTv = optionalTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownTextInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownTextInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the returned view is this layout's root, the one bind casts
    // and searches; when attachToParent is true the root is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.custom_drop_down_text_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownTextInsideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_tv;
      // findViewById searches the whole subtree, so a child with a matching id at any depth
      // satisfies the check.
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.hint_main_tv;
      TextView hintMainTv = rootView.findViewById(id);
      if (hintMainTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.left_hint;
      TextView leftHint = rootView.findViewById(id);
      if (leftHint == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.optional_tv;
      TextView optionalTv = rootView.findViewById(id);
      if (optionalTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new CustomDropDownTextInsideBinding((RelativeLayout) rootView, errorTv, hintMainTv,
          hintTv, icon, iconLeft, leftHint, mainLayout, optionalTv, valueTv);
    }
    // If, say, hint_tv and value_tv are both absent, hint_tv is checked first, so the message
    // names hint_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
