/*
 * Builds a typed holder for the custom_edit_text_new layout: a RelativeLayout root and eight named
 * child views. The flow is inflate, then bind, then the private constructor. bind is public so a
 * tree inflated elsewhere can be bound without inflating it again. Its fields match
 * CustomEditTextInsideBinding one for one, but they point into a different layout resource.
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

public final class CustomEditTextNewBinding implements ViewBinding {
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

  private CustomEditTextNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorTv,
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
    // Returns the same view that bind received, so getRoot on a binding made by inflate is the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static CustomEditTextNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the view is added below, and
    // parent then must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_edit_text_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves the block through break with id still set to the missing view. For
    // example, if error_tv and optional_tv are both absent, only error_tv is named, because the
    // search stops at the first miss.
    missingId: {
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

      // Reaching the return means all eight views were found. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new CustomEditTextNewBinding((RelativeLayout) rootView, errorTv, hintTv, icon,
          iconLeft, inputEt, leftHint, mainLayout, optionalTv);
    }
    // getResourceName gives the package-qualified form, e.g.
    // "in.cydaren.app:id/main_layout", and that string goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so both inflate overloads pass it on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
