/*
 * Maps the custom_edit_text_inside layout, whose root is a RelativeLayout, onto eight typed child
 * fields. Both inflate overloads funnel into bind, which does all lookups and fails fast on the
 * first missing view. Instances come only from bind through the private constructor, so a live
 * binding always has every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class CustomEditTextInsideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView optionalTv;

  private CustomEditTextInsideBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTv,
      @NonNull TextView hintTv, @NonNull ImageView icon, @NonNull ImageView iconLeft,
      @NonNull EditText inputEt, @NonNull TextView leftHint, @NonNull LinearLayout mainLayout,
      @NonNull TextView optionalTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.iconLeft = iconLeft;
    this.inputEt = inputEt;
    this.leftHint = leftHint;
    this.mainLayout = mainLayout;
    this.optionalTv = optionalTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextInsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the returned root is not attached and the
    // inflater has no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching is left to the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_edit_text_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextInsideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing view skips the return below and falls through to the throw. The message carries
    // the full resource name, e.g. "in.cydaren.app:id/icon_left".
    missingId: {
      // findViewById searches the root and its descendants, so each id must occur somewhere in the
      // tree. Where an id occurs more than once, the first match found is taken.
      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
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

      // icon_left is checked after icon, so a tree missing both reports icon.
      id = R.id.icon_left;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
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

      // Reached only when all eight lookups returned non-null views. The root must also be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new CustomEditTextInsideBinding((RelativeLayout) rootView, errorTv, hintTv, icon,
          iconLeft, inputEt, leftHint, mainLayout, optionalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
