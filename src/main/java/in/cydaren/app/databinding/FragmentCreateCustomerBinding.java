/*
 * Binds the create-customer layout to typed view fields. Both inflate overloads build
 * R.layout.fragment_create_customer and hand the root to bind. bind finds ten required views by id
 * and passes them, with the FrameLayout root, to the private constructor. If any lookup returns
 * null, no object is created and bind throws a NullPointerException naming that view's resource
 * id. The resulting fields are final, so a binding always points at the views of the layout it was
 * built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentCreateCustomerBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts its argument to this type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addMobileButton;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew etOpeningBalanceAmt;

  @NonNull
  public final CustomDropDownNew etOpeningBalanceDate;

  /**
   * Only a reference to the opening-balance container; showing or hiding it goes through this
   * view, and the binding tracks no visibility of its own.
   */
  @NonNull
  public final LinearLayout layoutOpeningBalance;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * Callable only from bind, which guarantees that every argument is non-null before this runs.
   */
  private FragmentCreateCustomerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addMobileButton, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew etOpeningBalanceAmt,
      @NonNull CustomDropDownNew etOpeningBalanceDate, @NonNull LinearLayout layoutOpeningBalance,
      @NonNull CustomEditTextNew mobileEt, @NonNull CustomEditTextNew nameEt,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addMobileButton = addMobileButton;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.etOpeningBalanceAmt = etOpeningBalanceAmt;
    this.etOpeningBalanceDate = etOpeningBalanceDate;
    this.layoutOpeningBalance = layoutOpeningBalance;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives the caller the root, e.g. the view a fragment returns from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent-derived LayoutParams; the caller decides
    // where to add the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams. attachToRoot
    // stays false so the call returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_create_customer, parent, false);
    // Attaching needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCustomerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each search. For
    // example, if mobile_et is the first absent view, the break happens with id still equal to
    // R.id.mobile_et, and name_et, progress_bar and title_tv are never searched.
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

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      id = R.id.layout_opening_balance;
      LinearLayout layoutOpeningBalance = rootView.findViewById(id);
      if (layoutOpeningBalance == null) {
        break missingId;
      }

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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The cast requires the root passed to bind to
      // be a FrameLayout; any other type fails here with ClassCastException.
      return new FragmentCreateCustomerBinding((FrameLayout) rootView, addMobileButton, btnSave,
          closeButton, etOpeningBalanceAmt, etOpeningBalanceDate, layoutOpeningBalance, mobileEt,
          nameEt, progressBar, titleTv);
    }
    // Converts the failing id into its full resource name for the error text, e.g. the name of
    // progress_bar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
