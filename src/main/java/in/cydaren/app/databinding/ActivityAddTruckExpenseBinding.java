/*
 * Ties the children of the activity_add_truck_expense layout to typed final fields; the toolbar is
 * held as its own CustomToolBarWhiteBinding rather than as a raw view. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks each child up by id and wraps the
 * toolbar view. It then either builds the instance or throws a NullPointerException naming the
 * first absent id, and the root must be a LinearLayout for the final cast to succeed.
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

public final class ActivityAddTruckExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds the binding of the included toolbar, so the toolbar's children are reached through
   * customToolBar rather than through this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final CustomDropDownNew driverEt;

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

  @NonNull
  public final CustomDropDownNew vehicleEt;

  /**
   * Argument order must match the call in bind; many arguments share CustomDropDownNew or
   * CustomEditTextNew, so a swapped pair would still compile.
   */
  private ActivityAddTruckExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull CustomDropDownNew driverEt, @NonNull CustomEditTextNew expenseAmountEt,
      @NonNull CustomDropDownNew expenseTypeEt, @NonNull CustomEditTextNew noteEt,
      @NonNull CustomDropDownNew receiveDateEt, @NonNull RecyclerView recyclerView,
      @NonNull CustomDropDownNew shopEt, @NonNull CustomEditTextNew transactionIdEt,
      @NonNull CustomDropDownNew vehicleEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.driverEt = driverEt;
    this.expenseAmountEt = expenseAmountEt;
    this.expenseTypeEt = expenseTypeEt;
    this.noteEt = noteEt;
    this.receiveDateEt = receiveDateEt;
    this.recyclerView = recyclerView;
    this.shopEt = shopEt;
    this.transactionIdEt = transactionIdEt;
    this.vehicleEt = vehicleEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTruckExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTruckExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; parent, when given,
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_truck_expense, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTruckExpenseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind below.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs before the driver_et lookup, so the toolbar's own bind completes before any later
      // child of this layout is checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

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

      id = R.id.vehicle_et;
      CustomDropDownNew vehicleEt = rootView.findViewById(id);
      if (vehicleEt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new ActivityAddTruckExpenseBinding((LinearLayout) rootView, btnSave,
          binding_customToolBar, driverEt, expenseAmountEt, expenseTypeEt, noteEt, receiveDateEt,
          recyclerView, shopEt, transactionIdEt, vehicleEt);
    }
    // Reached only by a break, so id still names the failed lookup. For example, it holds
    // R.id.shop_et if shopEt was null, and that id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
