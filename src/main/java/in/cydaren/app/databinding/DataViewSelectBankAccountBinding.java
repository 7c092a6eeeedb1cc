/*
 * Inflates the data_view_select_bank_account layout and holds its required views in public final
 * fields for direct use by callers. inflate builds the view tree and hands it to bind, and bind
 * can also be called alone on a tree that already exists. bind finds each view by ID and throws at
 * the first one missing. Otherwise it passes them all to the private constructor, so no field of a
 * returned instance is null. The root must be a LinearLayout, which serves as both rootView and
 * parentLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewSelectBankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final ImageView approveIv;

  /**
   * The name bankAccountLayou matches the resource ID bank_account_layou that bind looks up.
   */
  @NonNull
  public final LinearLayout bankAccountLayou;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Set to the root view itself rather than found by ID, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private DataViewSelectBankAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull ImageView approveIv, @NonNull LinearLayout bankAccountLayou,
      @NonNull TextView bankNameTv, @NonNull MaterialCardView cardView, @NonNull TextView cityTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView ifscCodeTv,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout,
      @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.approveIv = approveIv;
    this.bankAccountLayou = bankAccountLayou;
    this.bankNameTv = bankNameTv;
    this.cardView = cardView;
    this.cityTv = cityTv;
    this.detailsView = detailsView;
    this.ifscCodeTv = ifscCodeTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSelectBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false; the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSelectBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, when given, only shapes the root's layout params,
    // and the addView below does the attaching. Passing attachToParent true with a null parent
    // throws, since addView is called on parent.
    View root = inflater.inflate(R.layout.data_view_select_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSelectBankAccountBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the exception can name exactly the view that
    // was not found.
    int id;
    // Each failed lookup breaks to the throw. Views are checked in this order, so if approve_iv
    // and radio_button are both missing, only approve_iv is reported.
    missingId: {
      id = R.id.account_is_not_verified_tv;
      TextView accountIsNotVerifiedTv = rootView.findViewById(id);
      if (accountIsNotVerifiedTv == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.approve_iv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.bank_account_layou;
      LinearLayout bankAccountLayou = rootView.findViewById(id);
      if (bankAccountLayou == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // No lookup and no null check for parentLayout: the root is reused, and a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      return new DataViewSelectBankAccountBinding((LinearLayout) rootView, accountIsNotVerifiedTv,
          accountNumberTv, approveIv, bankAccountLayou, bankNameTv, cardView, cityTv, detailsView,
          ifscCodeTv, nameTv, parentLayout, radioButton);
    }
    // getResourceName maps the remembered ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
