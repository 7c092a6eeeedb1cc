/*
 * Binds the activity_add_office_expenses layout: a LinearLayout root, eight child views and a
 * nested binding for an included toolbar. inflate builds the tree with attachToRoot false,
 * optionally adds it to parent itself, then calls bind. bind resolves each id in order and, once
 * all are present, passes them to the private constructor. The toolbar differs from the other
 * fields. bind locates its root view and converts it with CustomToolBarWhiteBinding.bind, so the
 * field holds that binding rather than a view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityAddOfficeExpensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Binding of the included toolbar layout. Its child views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomEditTextNew expenseAmountEt;

  @NonNull
  public final CustomDropDownNew expenseTypeEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomDropDownNew shopEt;

  @NonNull
  public final CustomEditTextNew transactionIdEt;

  private ActivityAddOfficeExpensesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull CustomEditTextNew expenseAmountEt, @NonNull CustomDropDownNew expenseTypeEt,
      @NonNull CustomEditTextNew noteEt, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull RecyclerView recyclerView, @NonNull CustomDropDownNew shopEt,
      @NonNull CustomEditTextNew transactionIdEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.expenseAmountEt = expenseAmountEt;
    this.expenseTypeEt = expenseTypeEt;
    this.noteEt = noteEt;
    this.receiveDateEt = receiveDateEt;
    this.recyclerView = recyclerView;
    this.shopEt = shopEt;
    this.transactionIdEt = transactionIdEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOfficeExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAddOfficeExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_office_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOfficeExpensesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because this id names the root of the included
      // layout. Its concrete type is left to CustomToolBarWhiteBinding.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The null check above runs first, so this method reports a missing toolbar under
      // custom_tool_bar. Only a view that exists is passed to the nested bind.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.expense_amount_et;
      CustomEditTextNew expenseAmountEt = rootView.findViewById(id);
      if (expenseAmountEt == null) {
        break missingId;
      }

      id = R.id.expense_type_et;
      CustomDropDownNew expenseTypeEt = rootView.findViewById(id);
      if (expenseTypeEt == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      // This id is recycler_view with underscores, unlike recyclerView in the consignor layout's
      // binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_et;
      CustomDropDownNew shopEt = rootView.findViewById(id);
      if (shopEt == null) {
        break missingId;
      }

      id = R.id.transaction_id_et;
      CustomEditTextNew transactionIdEt = rootView.findViewById(id);
      if (transactionIdEt == null) {
        break missingId;
      }

      // Reached only after the toolbar and all eight other views are found. The nested binding,
      // not the raw toolbar view, goes to the constructor.
      return new ActivityAddOfficeExpensesBinding((LinearLayout) rootView, btnSave,
          binding_customToolBar, expenseAmountEt, expenseTypeEt, noteEt, receiveDateEt, recyclerView,
          shopEt, transactionIdEt);
    }
    // If shop_et is missing, for example, the seven lookups before it succeed and id is left at
    // R.id.shop_et. The exception message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
