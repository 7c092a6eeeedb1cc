/*
 * Binds the fragment_add_bank_account layout to final, typed fields: text inputs, several
 * LinearLayout containers, a TabLayout, a NestedScrollView and clickable MaterialRippleLayout
 * views. inflate creates the tree and delegates to bind. bind resolves each child by id in a fixed
 * order, stops with a NullPointerException naming the first id it cannot find, and otherwise
 * builds the binding through the private constructor. Every view is required, whichever container
 * holds it, so a layout variant that leaves any of them out cannot be bound. getRoot hands back
 * the FrameLayout at the top, which callers attach or return as the fragment's view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddBankAccountBinding implements ViewBinding {
  /**
   * The top FrameLayout. The field is private, but getRoot returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew accountNumberEt;

  @NonNull
  public final LinearLayout bankAccountLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew confirmAccountNumberEt;

  @NonNull
  public final TextView entityNameTv;

  @NonNull
  public final MaterialRippleLayout howWorksButton;

  @NonNull
  public final LinearLayout howWorksLayout;

  @NonNull
  public final CustomEditTextNew ifscCodeEt;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final MaterialRippleLayout saveBankAccount;

  @NonNull
  public final LinearLayout saveBankAccountLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditTextNew upiEt;

  @NonNull
  public final LinearLayout upiLayout;

  /**
   * Takes views that bind has already found and null-checked, and only stores them.
   */
  private FragmentAddBankAccountBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew accountNumberEt, @NonNull LinearLayout bankAccountLayout,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew confirmAccountNumberEt, @NonNull TextView entityNameTv,
      @NonNull MaterialRippleLayout howWorksButton, @NonNull LinearLayout howWorksLayout,
      @NonNull CustomEditTextNew ifscCodeEt, @NonNull TextView messageTv,
      @NonNull CustomEditTextNew nameEt, @NonNull MaterialRippleLayout saveBankAccount,
      @NonNull LinearLayout saveBankAccountLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView titleTv, @NonNull NestedScrollView topLayout, @NonNull CustomEditTextNew upiEt,
      @NonNull LinearLayout upiLayout) {
    this.rootView = rootView;
    this.accountNumberEt = accountNumberEt;
    this.bankAccountLayout = bankAccountLayout;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.confirmAccountNumberEt = confirmAccountNumberEt;
    this.entityNameTv = entityNameTv;
    this.howWorksButton = howWorksButton;
    this.howWorksLayout = howWorksLayout;
    this.ifscCodeEt = ifscCodeEt;
    this.messageTv = messageTv;
    this.nameEt = nameEt;
    this.saveBankAccount = saveBankAccount;
    this.saveBankAccountLayout = saveBankAccountLayout;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.upiEt = upiEt;
    this.upiLayout = upiLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The inflated root therefore carries no
   * container-specific LayoutParams until it is added somewhere.
   */
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it. If it is
   * false, parent is used only to shape the root's LayoutParams.
   */
  @NonNull
  public static FragmentAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. That
    // root is what bind needs and what getRoot later returns.
    View root = inflater.inflate(R.layout.fragment_add_bank_account, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent when the caller asked for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup. On a break it therefore holds the id that just
    // returned null, and the code after the block turns it into a readable name. A successful run
    // returns from inside the block.
    missingId: {
      id = R.id.account_number_et;
      // The typed findViewById throws a ClassCastException if a view with this id exists but is
      // not a CustomEditTextNew. Only a view missing outright reaches the null check.
      CustomEditTextNew accountNumberEt = rootView.findViewById(id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.bank_account_layout;
      LinearLayout bankAccountLayout = rootView.findViewById(id);
      if (bankAccountLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_account_number_et;
      CustomEditTextNew confirmAccountNumberEt = rootView.findViewById(id);
      if (confirmAccountNumberEt == null) {
        break missingId;
      }

      id = R.id.entity_name_tv;
      TextView entityNameTv = rootView.findViewById(id);
      if (entityNameTv == null) {
        break missingId;
      }

      id = R.id.how_works_button;
      MaterialRippleLayout howWorksButton = rootView.findViewById(id);
      if (howWorksButton == null) {
        break missingId;
      }

      id = R.id.how_works_layout;
      LinearLayout howWorksLayout = rootView.findViewById(id);
      if (howWorksLayout == null) {
        break missingId;
      }

      id = R.id.ifsc_code_et;
      CustomEditTextNew ifscCodeEt = rootView.findViewById(id);
      if (ifscCodeEt == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.save_bank_account;
      MaterialRippleLayout saveBankAccount = rootView.findViewById(id);
      if (saveBankAccount == null) {
        break missingId;
      }

      id = R.id.save_bank_account_layout;
      LinearLayout saveBankAccountLayout = rootView.findViewById(id);
      if (saveBankAccountLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.upi_et;
      CustomEditTextNew upiEt = rootView.findViewById(id);
      if (upiEt == null) {
        break missingId;
      }

      id = R.id.upi_layout;
      LinearLayout upiLayout = rootView.findViewById(id);
      if (upiLayout == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw, even though all child lookups
      // succeeded.
      return new FragmentAddBankAccountBinding((FrameLayout) rootView, accountNumberEt,
          bankAccountLayout, btnSave, closeButton, confirmAccountNumberEt, entityNameTv,
          howWorksButton, howWorksLayout, ifscCodeEt, messageTv, nameEt, saveBankAccount,
          saveBankAccountLayout, tabLayout, titleTv, topLayout, upiEt, upiLayout);
    }
    // getResourceName gives the package:type/entry form. If only upi_layout, the last lookup, were
    // missing, the message would end ":id/upi_layout". If confirm_account_number_et and upi_layout
    // were both missing, only confirm_account_number_et would be reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
