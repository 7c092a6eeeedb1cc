/*
 * Binds the fragment_add_bank_deatils layout to final, typed view fields, several of them
 * CustomEditTextNew inputs plus a RecyclerView inside a NestedScrollView. The inflate overloads
 * inflate that layout and pass the root to bind. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first missing one; if none is missing, it builds the
 * object through the private constructor. getRoot returns the FrameLayout top element for the
 * caller to use as the view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddBankDeatilsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot with the narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew accountNumberEt;

  @NonNull
  public final CustomEditTextNew bankNameEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew confirmAccountNumberEt;

  @NonNull
  public final CustomEditTextNew ifscCodeEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final LinearLayout photosLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditTextNew upiAccountNumberEt;

  /**
   * Stores the views bind located, with no checks of its own.
   */
  private FragmentAddBankDeatilsBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew accountNumberEt, @NonNull CustomEditTextNew bankNameEt,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew confirmAccountNumberEt, @NonNull CustomEditTextNew ifscCodeEt,
      @NonNull CustomEditTextNew nameEt, @NonNull LinearLayout photosLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv,
      @NonNull NestedScrollView topLayout, @NonNull CustomEditTextNew upiAccountNumberEt) {
    this.rootView = rootView;
    this.accountNumberEt = accountNumberEt;
    this.bankNameEt = bankNameEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.confirmAccountNumberEt = confirmAccountNumberEt;
    this.ifscCodeEt = ifscCodeEt;
    this.nameEt = nameEt;
    this.photosLayout = photosLayout;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.upiAccountNumberEt = upiAccountNumberEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root has no
   * container LayoutParams yet.
   */
  @NonNull
  public static FragmentAddBankDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentAddBankDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root itself, while parent, if
    // given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_bank_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBankDeatilsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order, and id is updated before each one. A break leaves id naming
    // the missing view for the error below, while success returns inside the block.
    missingId: {
      id = R.id.account_number_et;
      // Besides searching descendants, findViewById also matches rootView itself if it carries
      // this id. A view of the wrong class throws a ClassCastException here instead of yielding
      // null.
      CustomEditTextNew accountNumberEt = rootView.findViewById(id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.bank_name_et;
      CustomEditTextNew bankNameEt = rootView.findViewById(id);
      if (bankNameEt == null) {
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

      id = R.id.ifsc_code_et;
      CustomEditTextNew ifscCodeEt = rootView.findViewById(id);
      if (ifscCodeEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      LinearLayout photosLayout = rootView.findViewById(id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.upi_account_number_et;
      CustomEditTextNew upiAccountNumberEt = rootView.findViewById(id);
      if (upiAccountNumberEt == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a FrameLayout.
      return new FragmentAddBankDeatilsBinding((FrameLayout) rootView, accountNumberEt, bankNameEt,
          btnSave, closeButton, confirmAccountNumberEt, ifscCodeEt, nameEt, photosLayout,
          recyclerView, titleTv, topLayout, upiAccountNumberEt);
    }
    // Example: if ifsc_code_et is missing, id still holds R.id.ifsc_code_et at this point. The
    // message then ends ":id/ifsc_code_et", and none of the later views such as
    // upi_account_number_et are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
