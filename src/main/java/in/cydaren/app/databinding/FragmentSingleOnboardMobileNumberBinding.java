/*
 * Wraps the fragment_single_onboard_mobile_number layout, with typed fields for the mobile number
 * input, the country code views, a ripple-wrapped button, labels and a CTA button. Both inflate
 * overloads end in bind, which checks eleven ids in a fixed order and builds the instance after
 * every one is found. A missing view stops the lookup at once and throws a NullPointerException
 * naming that id. The returned fields are set once and never reassigned, so a binding stays tied
 * to the single view tree it was built from.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentSingleOnboardMobileNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final View divider18;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputMobileNumber;

  @NonNull
  public final LinearLayout layoutCountryCode;

  @NonNull
  public final MaterialRippleLayout trueCallerButton;

  @NonNull
  public final LinearLayout trueCallerLogin;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvLabel;

  /**
   * The constructor is private, and bind is its caller. The arguments arrive in the same order as
   * the lookups in bind.
   */
  private FragmentSingleOnboardMobileNumberBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCta, @NonNull View divider18,
      @NonNull LinearLayout editTextLayout, @NonNull ImageView imageView,
      @NonNull EditText inputMobileNumber, @NonNull LinearLayout layoutCountryCode,
      @NonNull MaterialRippleLayout trueCallerButton, @NonNull LinearLayout trueCallerLogin,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDisclaimer, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.divider18 = divider18;
    this.editTextLayout = editTextLayout;
    this.imageView = imageView;
    this.inputMobileNumber = inputMobileNumber;
    this.layoutCountryCode = layoutCountryCode;
    this.trueCallerButton = trueCallerButton;
    this.trueCallerLogin = trueCallerLogin;
    this.tvCountryCode = tvCountryCode;
    this.tvDisclaimer = tvDisclaimer;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleOnboardMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_
    // attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleOnboardMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent while
    // keeping it detached. The explicit addView below attaches it only when asked, and a null
    // parent with attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.fragment_single_onboard_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleOnboardMobileNumberBinding bind(@NonNull View rootView) {
    // Any required view that is not found leaves the block and reports its id below.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Each assignment below also casts the
      // result to the declared type, so a view with a matching id but a different class throws
      // ClassCastException rather than being treated as missing.
      id = R.id.btn_cta;
      MaterialButton btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = rootView.findViewById(id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.edit_textLayout;
      LinearLayout editTextLayout = rootView.findViewById(id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_mobile_number;
      EditText inputMobileNumber = rootView.findViewById(id);
      if (inputMobileNumber == null) {
        break missingId;
      }

      id = R.id.layout_country_code;
      LinearLayout layoutCountryCode = rootView.findViewById(id);
      if (layoutCountryCode == null) {
        break missingId;
      }

      // true_caller_button is bound as a MaterialRippleLayout, so callers reach it through that
      // type, not through a Button.
      id = R.id.true_caller_button;
      MaterialRippleLayout trueCallerButton = rootView.findViewById(id);
      if (trueCallerButton == null) {
        break missingId;
      }

      id = R.id.true_caller_login;
      LinearLayout trueCallerLogin = rootView.findViewById(id);
      if (trueCallerLogin == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. With a different root type this
      // throws ClassCastException, even after every child id has been found.
      return new FragmentSingleOnboardMobileNumberBinding((LinearLayout) rootView, btnCta, divider18,
          editTextLayout, imageView, inputMobileNumber, layoutCountryCode, trueCallerButton,
          trueCallerLogin, tvCountryCode, tvDisclaimer, tvLabel);
    }
    // If several views are absent, only the first in lookup order is named. For example, if
    // imageView and tv_label are both missing, the message names imageView, because id was never
    // set to tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
