/*
 * Gives typed access to the views of the party creation layout with the same flow: inflate builds
 * R.layout.activity_create_party, and bind finds nine required views by id in order. The private
 * constructor stores them only once all nine are present. A missing view makes bind throw with
 * that view's resource name, so a returned binding never holds a null field. The view with id
 * include2 is wrapped in a CustomToolBarWhiteBinding rather than exposed directly.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityCreatePartyBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMobileButton;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomEditTextNew etOpeningBalanceAmt;

  @NonNull
  public final CustomDropDownNew etOpeningBalanceDate;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupOpeningBalance;

  /**
   * Nested binding for the view with id include2, built during bind; its own lookups can throw
   * separately.
   */
  @NonNull
  public final CustomToolBarWhiteBinding include2;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityCreatePartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRippleLayout addMobileButton, @NonNull MaterialButton btnSave,
      @NonNull CustomEditTextNew etOpeningBalanceAmt,
      @NonNull CustomDropDownNew etOpeningBalanceDate, @NonNull Group groupOpeningBalance,
      @NonNull CustomToolBarWhiteBinding include2, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew nameEt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addMobileButton = addMobileButton;
    this.btnSave = btnSave;
    this.etOpeningBalanceAmt = etOpeningBalanceAmt;
    this.etOpeningBalanceDate = etOpeningBalanceDate;
    this.groupOpeningBalance = groupOpeningBalance;
    this.include2 = include2;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is inflated unattached so that
   * the layout root, not parent, is returned and passed to bind.
   */
  @NonNull
  public static ActivityCreatePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePartyBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to that view's id, skipping the return; for
    // example, if only progress_bar is missing, the eight checks before it pass and the message
    // names id/progress_bar.
    missingId: {
      id = R.id.add_mobile_button;
      MaterialRippleLayout addMobileButton = rootView.findViewById(id);
      if (addMobileButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_opening_balance_amt;
      CustomEditTextNew etOpeningBalanceAmt = rootView.findViewById(id);
      if (etOpeningBalanceAmt == null) {
        break missingId;
      }

      id = R.id.et_opening_balance_date;
      CustomDropDownNew etOpeningBalanceDate = rootView.findViewById(id);
      if (etOpeningBalanceDate == null) {
        break missingId;
      }

      id = R.id.group_opening_balance;
      Group groupOpeningBalance = rootView.findViewById(id);
      if (groupOpeningBalance == null) {
        break missingId;
      }

      id = R.id.include2;
      // Found as a plain View because it roots an included layout; the nested bind below resolves
      // its children.
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_include2 = CustomToolBarWhiteBinding.bind(include2);

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCreatePartyBinding((ConstraintLayout) rootView, addMobileButton, btnSave,
          etOpeningBalanceAmt, etOpeningBalanceDate, groupOpeningBalance, binding_include2, mobileEt,
          nameEt, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
