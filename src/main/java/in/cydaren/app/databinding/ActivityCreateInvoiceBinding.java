/*
 * Wraps the activity_create_invoice layout, a LinearLayout root holding thirteen directly found
 * views plus an included toolbar exposed as a nested CustomToolBarWhiteBinding. The inflate
 * overloads create the tree and forward it to bind. bind walks the ids in alphabetical order,
 * breaks out of a labelled block at the first absent view and throws with that view's resource
 * name. When every lookup succeeds, bind passes the fourteen results to the private constructor,
 * and getRoot returns the root LinearLayout. Field types are fixed by the casts in bind, so the
 * layout must declare each id with a matching view class.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;
import com.cydaren.app.ui.custom_views.MaxHeightRecyclerView;

import in.cydaren.app.R;

public final class ActivityCreateInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  /**
   * Holds the nested binding for the included toolbar, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Typed by the cast in bind as a LinearLayout container.
   */
  @NonNull
  public final LinearLayout dueInDaysEt;

  @NonNull
  public final CustomDropDown dueInEt;

  @NonNull
  public final TextView dueInTv;

  @NonNull
  public final TextView invoiceAmountTv;

  @NonNull
  public final CustomDropDown invoiceDateEt;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final CustomEditTextNew invoiceNumberEt;

  @NonNull
  public final TextView partyNameTv;

  /**
   * The cast in bind requires the layout to declare this id with MaxHeightRecyclerView itself or a
   * subclass.
   */
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView selectTripsTv;

  @NonNull
  public final TextView tvButtonOldToLatest;

  private ActivityCreateInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout buttonOldToLatest,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout dueInDaysEt,
      @NonNull CustomDropDown dueInEt, @NonNull TextView dueInTv,
      @NonNull TextView invoiceAmountTv, @NonNull CustomDropDown invoiceDateEt,
      @NonNull LinearLayout invoiceLayout, @NonNull CustomEditTextNew invoiceNumberEt,
      @NonNull TextView partyNameTv, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView selectTripsTv, @NonNull TextView tvButtonOldToLatest) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.buttonOldToLatest = buttonOldToLatest;
    this.customToolBar = customToolBar;
    this.dueInDaysEt = dueInDaysEt;
    this.dueInEt = dueInEt;
    this.dueInTv = dueInTv;
    this.invoiceAmountTv = invoiceAmountTv;
    this.invoiceDateEt = invoiceDateEt;
    this.invoiceLayout = invoiceLayout;
    this.invoiceNumberEt = invoiceNumberEt;
    this.partyNameTv = partyNameTv;
    this.recyclerView = recyclerView;
    this.selectTripsTv = selectTripsTv;
    this.tvButtonOldToLatest = tvButtonOldToLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller receives the binding and decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_width, layout_height and similar
    // attributes be read into the parent's LayoutParams type, while inflate still returns the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_invoice, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With fourteen lookups, a layout missing several views reports only the earliest in this
    // order. For example, if both due_in_tv and party_name_tv are absent, the message names
    // due_in_tv.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = (MaterialRippleLayout) rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Kept as a plain View and not cast, since only CustomToolBarWhiteBinding.bind consumes it.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.due_in_days_et;
      LinearLayout dueInDaysEt = (LinearLayout) rootView.findViewById(id);
      if (dueInDaysEt == null) {
        break missingId;
      }

      id = R.id.due_in_et;
      CustomDropDown dueInEt = (CustomDropDown) rootView.findViewById(id);
      if (dueInEt == null) {
        break missingId;
      }

      id = R.id.due_in_tv;
      TextView dueInTv = (TextView) rootView.findViewById(id);
      if (dueInTv == null) {
        break missingId;
      }

      id = R.id.invoice_amount_tv;
      TextView invoiceAmountTv = (TextView) rootView.findViewById(id);
      if (invoiceAmountTv == null) {
        break missingId;
      }

      id = R.id.invoice_date_et;
      CustomDropDown invoiceDateEt = (CustomDropDown) rootView.findViewById(id);
      if (invoiceDateEt == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = (LinearLayout) rootView.findViewById(id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.invoice_number_et;
      CustomEditTextNew invoiceNumberEt = (CustomEditTextNew) rootView.findViewById(id);
      if (invoiceNumberEt == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = (TextView) rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_trips_tv;
      TextView selectTripsTv = (TextView) rootView.findViewById(id);
      if (selectTripsTv == null) {
        break missingId;
      }

      id = R.id.tv_button_old_to_latest;
      TextView tvButtonOldToLatest = (TextView) rootView.findViewById(id);
      if (tvButtonOldToLatest == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. Several neighbours share a
      // type, such as the TextViews dueInTv and invoiceAmountTv, so a swap would still compile.
      return new ActivityCreateInvoiceBinding((LinearLayout) rootView, btnSave, buttonOldToLatest,
          binding_customToolBar, dueInDaysEt, dueInEt, dueInTv, invoiceAmountTv, invoiceDateEt,
          invoiceLayout, invoiceNumberEt, partyNameTv, recyclerView, selectTripsTv,
          tvButtonOldToLatest);
    }
    // Reached only through a break, so id always names a view that was looked up and found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
