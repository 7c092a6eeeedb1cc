/*
 * Gives typed access to the activity_login layout: a ConstraintLayout root with a MaterialButton,
 * a MaterialRippleLayout, five EditText fields and a RotatingDotView. Callers either inflate the
 * layout or bind an existing tree. bind resolves each of the eight ids in a fixed order and
 * returns the binding only if all are found; otherwise it throws with the first missing id's
 * resource name. The fields are final, so a binding always points at the views found when it was
 * created.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.RotatingDotView;

import in.cydaren.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialRippleLayout buttonBack;

  /**
   * The input fields are declared, passed to the constructor and looked up in alphabetical order
   * (First, Fourth, MobileNumber, Second, Third), not numeric order. Adding one means keeping the
   * constructor's argument order in step.
   */
  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputFourth;

  @NonNull
  public final EditText inputMobileNumber;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  /**
   * Typed as RotatingDotView, so the view under R.id.progress_bar in this layout must be that
   * class; a different class fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RotatingDotView progressBar;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull MaterialRippleLayout buttonBack,
      @NonNull EditText inputFirst, @NonNull EditText inputFourth,
      @NonNull EditText inputMobileNumber, @NonNull EditText inputSecond,
      @NonNull EditText inputThird, @NonNull RotatingDotView progressBar) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.buttonBack = buttonBack;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputMobileNumber = inputMobileNumber;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out. For example, if input_second is missing after the earlier
    // lookups succeed, id holds R.id.input_second and input_third and progress_bar are never
    // searched.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.button_back;
      MaterialRippleLayout buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = rootView.findViewById(id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_fourth;
      EditText inputFourth = rootView.findViewById(id);
      if (inputFourth == null) {
        break missingId;
      }

      id = R.id.input_mobile_number;
      EditText inputMobileNumber = rootView.findViewById(id);
      if (inputMobileNumber == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = rootView.findViewById(id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.input_third;
      EditText inputThird = rootView.findViewById(id);
      if (inputThird == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RotatingDotView progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several are EditText, so a swap
      // would still compile but bind the wrong fields.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnGetStarted, buttonBack,
          inputFirst, inputFourth, inputMobileNumber, inputSecond, inputThird, progressBar);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
