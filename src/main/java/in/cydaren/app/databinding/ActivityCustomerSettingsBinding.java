/*
 * Binds the customer settings screen: a save button, a tappable days row with its value text, a
 * details row, two switches, a scrolling container and the root layout. inflate creates the view
 * tree from R.layout.activity_customer_settings and passes it to bind. bind looks up seven ids in
 * order, casts the root, and throws a NullPointerException naming the first id it cannot find.
 * rootView and root hold the same RelativeLayout, so getRoot() and the public root field return
 * one object.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.cydaren.app.R;

public final class ActivityCustomerSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout daysValueButton;

  @NonNull
  public final TextView daysValueTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final SwitchMaterial includeBankAccountDetailsSw;

  /**
   * Same object as rootView, also exposed as a public field in addition to getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwitchMaterial sendSmsSw;

  @NonNull
  public final NestedScrollView topLayout;

  private ActivityCustomerSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout daysValueButton,
      @NonNull TextView daysValueTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull SwitchMaterial includeBankAccountDetailsSw, @NonNull RelativeLayout root,
      @NonNull SwitchMaterial sendSmsSw, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.daysValueButton = daysValueButton;
    this.daysValueTv = daysValueTv;
    this.detailsView = detailsView;
    this.includeBankAccountDetailsSw = includeBankAccountDetailsSw;
    this.root = root;
    this.sendSmsSw = sendSmsSw;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The attach flag is applied separately below, so
    // bind always sees the inflated layout root and not parent.
    View root = inflater.inflate(R.layout.activity_customer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById checks rootView and its descendants depth-first and returns the first match.
      // If the layout repeats an id, the earliest view in the tree is bound.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.days_value_button;
      // The declared type is applied on assignment, so a view with this id of another class throws
      // a ClassCastException rather than failing the null check.
      MaterialRippleLayout daysValueButton = rootView.findViewById(id);
      if (daysValueButton == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      TextView daysValueTv = rootView.findViewById(id);
      if (daysValueTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.include_bank_account_details_sw;
      SwitchMaterial includeBankAccountDetailsSw = rootView.findViewById(id);
      if (includeBankAccountDetailsSw == null) {
        break missingId;
      }

      // The cast sits between lookups. If the top view is not a RelativeLayout, a
      // ClassCastException is thrown before send_sms_sw and top_layout are checked, and no
      // missing-id message is produced.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.send_sms_sw;
      SwitchMaterial sendSmsSw = rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Passes the cast rootView twice, once as rootView and once as root.
      return new ActivityCustomerSettingsBinding((RelativeLayout) rootView, btnSave,
          daysValueButton, daysValueTv, detailsView, includeBankAccountDetailsSw, root, sendSmsSw,
          topLayout);
    }
    // If only days_value_tv is absent, btn_save and days_value_button pass, id becomes
    // R.id.days_value_tv, and bind breaks. The message reports that name, and the remaining ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
