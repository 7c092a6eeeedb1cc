/*
 * Holds typed references to the six required views of the fragment_edit_note layout: a button, a
 * close control, a text input with its enclosing TextInputLayout, and two text views. inflate
 * builds the view tree and passes its root to bind. bind checks every id in order and constructs
 * the object only when all are found; otherwise it throws, naming the first missing one.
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

public final class FragmentEditNoteBinding implements ViewBinding {
  /**
   * Layout root, which bind requires to be a FrameLayout; getRoot returns it as that type.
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
  public final TextView remainingCharacterCountTv;

  @NonNull
  public final TextView titleTv;

  private FragmentEditNoteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextInputEditText noteEt, @NonNull TextInputLayout outlinedTextField,
      @NonNull TextView remainingCharacterCountTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.closeButton = closeButton;
    this.noteEt = noteEt;
    this.outlinedTextField = outlinedTextField;
    this.remainingCharacterCountTv = remainingCharacterCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: parent only supplies layout params, and
    // the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_edit_note, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so on break it names the missing view. For example, if
    // note_et is absent, the first two lookups pass, id becomes R.id.note_et, and the exception
    // names note_et.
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

      id = R.id.remaining_character_count_tv;
      TextView remainingCharacterCountTv = rootView.findViewById(id);
      if (remainingCharacterCountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentEditNoteBinding((FrameLayout) rootView, btnGetStarted, closeButton, noteEt,
          outlinedTextField, remainingCharacterCountTv, titleTv);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
