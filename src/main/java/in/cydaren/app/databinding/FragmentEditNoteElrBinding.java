/*
 * Holds typed references to the five required views of the fragment_edit_note_elr layout: a
 * button, a close control, a text input with its TextInputLayout, and a title. inflate builds the
 * tree and hands the root to bind, which verifies each id in turn. It returns a binding only if
 * none is missing, so no field is ever null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.cydaren.app.R;

public final class FragmentEditNoteElrBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextInputEditText noteEt;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final TextView titleTv;

  private FragmentEditNoteElrBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextInputEditText noteEt, @NonNull TextInputLayout outlinedTextField,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.noteEt = noteEt;
    this.outlinedTextField = outlinedTextField;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteElrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteElrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below so the view
    // is added once.
    View root = inflater.inflate(R.layout.fragment_edit_note_elr, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteElrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The last id written before a break is the first one not found, and that id names the view in
    // the exception; views later in the order are not looked up once one is missing.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.note_et;
      TextInputEditText noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails if the root is not a
      // FrameLayout.
      return new FragmentEditNoteElrBinding((FrameLayout) rootView, btnGetStarted, closeButton,
          noteEt, outlinedTextField, titleTv);
    }
    // Builds the readable package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
