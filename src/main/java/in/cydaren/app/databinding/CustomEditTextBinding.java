/*
 * Turns the custom_edit_text layout into an object with a LinearLayout root and six typed child
 * views. inflate creates the view tree and hands it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up every child in a fixed order and builds the object only if all
 * are present, so every public field is non-null once construction succeeds.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView leftHint;

  @NonNull
  public final TextView optionalTv;

  private CustomEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull TextView hintTv, @NonNull ImageView icon, @NonNull EditText inputEt,
      @NonNull TextView leftHint, @NonNull TextView optionalTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.inputEt = inputEt;
    this.leftHint = leftHint;
    this.optionalTv = optionalTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating rather than by the inflater. parent must therefore
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.custom_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. If hint_tv is absent, id still holds
    // R.id.hint_tv when the block is left, and icon, input_et and the later views are never
    // searched.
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

      id = R.id.optional_tv;
      TextView optionalTv = rootView.findViewById(id);
      if (optionalTv == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root of the given tree is
      // some other view type.
      return new CustomEditTextBinding((LinearLayout) rootView, errorTv, hintTv, icon, inputEt,
          leftHint, optionalTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
