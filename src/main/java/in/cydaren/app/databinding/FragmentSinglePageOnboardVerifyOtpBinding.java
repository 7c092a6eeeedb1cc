/*
 * Wraps the fragment_single_page_onboard_verify_otp layout, with typed fields for four OTP digit
 * inputs, CTA, resend and WhatsApp OTP buttons, status and SMS-sent labels, and the layouts around
 * them. Either inflate overload produces a view tree and hands it to bind. bind resolves fourteen
 * child ids one by one and throws on the first absent one. An instance therefore exists only when
 * every view is present, and the fields are read directly by callers without null checks.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentSinglePageOnboardVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCta;

  @NonNull
  public final MaterialButton btnWhatsappOtp;

  @NonNull
  public final View divider17;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputFourth;

  @NonNull
  public final EditText inputSecond;

  @NonNull
  public final EditText inputThird;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tvSmsSentLabel;

  @NonNull
  public final TextView tvSmsSentPhoneLabel;

  @NonNull
  public final TextView tvTitleOtp;

  /**
   * The four EditText parameters follow the alphabetical order of their names: first, fourth,
   * second, third. Because they share a type, swapping two of them here or in bind would still
   * compile but would wire the wrong boxes, so keep this order and the call in bind in step.
   */
  private FragmentSinglePageOnboardVerifyOtpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCta, @NonNull MaterialButton btnWhatsappOtp,
      @NonNull View divider17, @NonNull EditText inputFirst, @NonNull EditText inputFourth,
      @NonNull EditText inputSecond, @NonNull EditText inputThird,
      @NonNull LinearLayout otpLayout, @NonNull MaterialButton resendButton,
      @NonNull TextView statusTv, @NonNull LinearLayout timeLayout, @NonNull TextView tvSmsSentLabel,
      @NonNull TextView tvSmsSentPhoneLabel, @NonNull TextView tvTitleOtp) {
    this.rootView = rootView;
    this.btnCta = btnCta;
    this.btnWhatsappOtp = btnWhatsappOtp;
    this.divider17 = divider17;
    this.inputFirst = inputFirst;
    this.inputFourth = inputFourth;
    this.inputSecond = inputSecond;
    this.inputThird = inputThird;
    this.otpLayout = otpLayout;
    this.resendButton = resendButton;
    this.statusTv = statusTv;
    this.timeLayout = timeLayout;
    this.tvSmsSentLabel = tvSmsSentLabel;
    this.tvSmsSentPhoneLabel = tvSmsSentPhoneLabel;
    this.tvTitleOtp = tvTitleOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePageOnboardVerifyOtpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned unattached and its
    // layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePageOnboardVerifyOtpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but never attaches the view itself.
    // attachToParent decides that below, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_single_page_onboard_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePageOnboardVerifyOtpBinding bind(@NonNull View rootView) {
    // Any required view that is not found leaves the block and reports its id below.
    int id;
    // The lookup order matches the field order, which is alphabetical by id. For example, if
    // input_second and input_third are both absent, the failure names input_second.
    missingId: {
      id = R.id.btn_cta;
      MaterialButton btnCta = rootView.findViewById(id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.btn_whatsapp_otp;
      MaterialButton btnWhatsappOtp = rootView.findViewById(id);
      if (btnWhatsappOtp == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = rootView.findViewById(id);
      if (divider17 == null) {
        break missingId;
      }

      // The digit inputs are looked up in name order, so input_fourth is checked before
      // input_second.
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

      id = R.id.otp_layout;
      LinearLayout otpLayout = rootView.findViewById(id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = rootView.findViewById(id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_sms_sent_label;
      TextView tvSmsSentLabel = rootView.findViewById(id);
      if (tvSmsSentLabel == null) {
        break missingId;
      }

      id = R.id.tv_sms_sent_phone_label;
      TextView tvSmsSentPhoneLabel = rootView.findViewById(id);
      if (tvSmsSentPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_otp;
      TextView tvTitleOtp = rootView.findViewById(id);
      if (tvTitleOtp == null) {
        break missingId;
      }

      // The LinearLayout cast means a different root type fails with ClassCastException here,
      // after every child was found.
      return new FragmentSinglePageOnboardVerifyOtpBinding((LinearLayout) rootView, btnCta,
          btnWhatsappOtp, divider17, inputFirst, inputFourth, inputSecond, inputThird, otpLayout,
          resendButton, statusTv, timeLayout, tvSmsSentLabel, tvSmsSentPhoneLabel, tvTitleOtp);
    }
    // id was last set to the id that returned null, because each break comes straight after its
    // own assignment. The message carries that view's full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
