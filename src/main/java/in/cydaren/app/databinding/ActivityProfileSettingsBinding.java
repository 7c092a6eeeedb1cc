/*
 * Binds the profile settings layout, a RelativeLayout root holding three alert switches. inflate
 * builds the layout and hands its root to bind. bind finds each switch by ID in turn, returns a
 * new binding once all three are found, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import in.cydaren.app.R;

public final class ActivityProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchMaterial notifiedAlertsSw;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns the very same instance.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwitchMaterial smsAlertsSw;

  @NonNull
  public final SwitchMaterial whatsAppAlertsSw;

  private ActivityProfileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchMaterial notifiedAlertsSw, @NonNull RelativeLayout root,
      @NonNull SwitchMaterial smsAlertsSw, @NonNull SwitchMaterial whatsAppAlertsSw) {
    this.rootView = rootView;
    this.notifiedAlertsSw = notifiedAlertsSw;
    this.root = root;
    this.smsAlertsSw = smsAlertsSw;
    this.whatsAppAlertsSw = whatsAppAlertsSw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false and is handled by hand below. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notified_alerts_sw;
      SwitchMaterial notifiedAlertsSw = rootView.findViewById(id);
      if (notifiedAlertsSw == null) {
        break missingId;
      }

      // The root needs no lookup, so this cast sits between the switch checks. If the view passed
      // in is not a RelativeLayout, it throws ClassCastException before the two remaining switches
      // are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sms_alerts_sw;
      SwitchMaterial smsAlertsSw = rootView.findViewById(id);
      if (smsAlertsSw == null) {
        break missingId;
      }

      id = R.id.whats_app_alerts_sw;
      SwitchMaterial whatsAppAlertsSw = rootView.findViewById(id);
      if (whatsAppAlertsSw == null) {
        break missingId;
      }

      return new ActivityProfileSettingsBinding((RelativeLayout) rootView, notifiedAlertsSw, root,
          smsAlertsSw, whatsAppAlertsSw);
    }
    // At this point id holds the ID whose lookup returned null, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
