/*
 * Wraps the data_view_bank_accounts layout, giving typed final fields for fifteen of its views:
 * eight text views, two image views, three MaterialRippleLayout views, a RecyclerView and the
 * inner topLayout. The inflate overloads build the view tree and hand its root to bind, and bind
 * alone calls the private constructor, after all fifteen lookups have succeeded. A caller holding
 * the binding can therefore use every field without null checks, and getRoot gives back the outer
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewBankAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHolderTv;

  @NonNull
  public final ImageView bankIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView branchNameTv;

  @NonNull
  public final TextView failReasonTv;

  @NonNull
  public final TextView ifscTv;

  @NonNull
  public final TextView markAsDefaultTv;

  @NonNull
  public final MaterialRippleLayout markDefaultButton;

  @NonNull
  public final MaterialRippleLayout moreB;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView passbookOrChequeBookTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialRippleLayout shareButton;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Parameter order matches the order of the lookups in bind; because eight parameters share the
   * TextView type, swapping two of them here would still compile but bind the wrong views to
   * fields.
   */
  private DataViewBankAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHolderTv, @NonNull ImageView bankIv, @NonNull TextView bankNameTv,
      @NonNull TextView branchNameTv, @NonNull TextView failReasonTv, @NonNull TextView ifscTv,
      @NonNull TextView markAsDefaultTv, @NonNull MaterialRippleLayout markDefaultButton,
      @NonNull MaterialRippleLayout moreB, @NonNull TextView numberTv,
      @NonNull TextView passbookOrChequeBookTv, @NonNull RecyclerView recyclerView,
      @NonNull MaterialRippleLayout shareButton, @NonNull ImageView statusIv,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.accountHolderTv = accountHolderTv;
    this.bankIv = bankIv;
    this.bankNameTv = bankNameTv;
    this.branchNameTv = branchNameTv;
    this.failReasonTv = failReasonTv;
    this.ifscTv = ifscTv;
    this.markAsDefaultTv = markAsDefaultTv;
    this.markDefaultButton = markDefaultButton;
    this.moreB = moreB;
    this.numberTv = numberTv;
    this.passbookOrChequeBookTv = passbookOrChequeBookTv;
    this.recyclerView = recyclerView;
    this.shareButton = shareButton;
    this.statusIv = statusIv;
    this.topLayout = topLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added at the end of parent's children, after the
   * inflater has used parent only to create matching LayoutParams; parent must then be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static DataViewBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_bank_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewBankAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters, and id is overwritten before
    // each one so that the labeled break leaves it holding the first ID not found; for example, if
    // only share_button is absent, the first twelve lookups succeed and the message names
    // share_button.
    missingId: {
      id = R.id.account_holder_tv;
      TextView accountHolderTv = rootView.findViewById(id);
      if (accountHolderTv == null) {
        break missingId;
      }

      id = R.id.bank_iv;
      ImageView bankIv = rootView.findViewById(id);
      if (bankIv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.branch_name_tv;
      TextView branchNameTv = rootView.findViewById(id);
      if (branchNameTv == null) {
        break missingId;
      }

      id = R.id.fail_reason_tv;
      TextView failReasonTv = rootView.findViewById(id);
      if (failReasonTv == null) {
        break missingId;
      }

      id = R.id.ifsc_tv;
      TextView ifscTv = rootView.findViewById(id);
      if (ifscTv == null) {
        break missingId;
      }

      id = R.id.mark_as_default_tv;
      TextView markAsDefaultTv = rootView.findViewById(id);
      if (markAsDefaultTv == null) {
        break missingId;
      }

      id = R.id.mark_default_button;
      MaterialRippleLayout markDefaultButton = rootView.findViewById(id);
      if (markDefaultButton == null) {
        break missingId;
      }

      id = R.id.more_b;
      MaterialRippleLayout moreB = rootView.findViewById(id);
      if (moreB == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.passbook_or_cheque_book_tv;
      TextView passbookOrChequeBookTv = rootView.findViewById(id);
      if (passbookOrChequeBookTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialRippleLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, so topLayout is the root only if the root
      // carries the top_layout ID; otherwise it is a LinearLayout somewhere inside it.
      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout and throws
      // ClassCastException otherwise; no view is stored until every lookup has passed.
      return new DataViewBankAccountsBinding((LinearLayout) rootView, accountHolderTv, bankIv,
          bankNameTv, branchNameTv, failReasonTv, ifscTv, markAsDefaultTv, markDefaultButton, moreB,
          numberTv, passbookOrChequeBookTv, recyclerView, shareButton, statusIv, topLayout);
    }
    // The numeric ID is turned into its resource name so the exception message says which view the
    // layout lacks, for example one ending in id/passbook_or_cheque_book_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
