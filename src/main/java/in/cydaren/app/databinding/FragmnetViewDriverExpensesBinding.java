/*
 * Holds typed references to the FrameLayout root and 23 child views of the
 * fragmnet_view_driver_expenses layout, so a caller fills texts, cards and the list through final
 * fields. Control runs from either inflate overload into bind, which looks up every child by ID in
 * a fixed order and only then calls the private constructor. No instance exists unless every view
 * was found, and no field changes after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class FragmnetViewDriverExpensesBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which is the view a fragment returns or a
   * container adds.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attachmentsTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout currentTipLayout;

  @NonNull
  public final LinearLayout customFields;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final TextView endLocationTv;

  /**
   * Typed as plain View, so any widget carrying the end_time_dot ID satisfies bind.
   */
  @NonNull
  public final View endTimeDot;

  @NonNull
  public final TextView expensesAmountTv;

  @NonNull
  public final TextView expensesDateTv;

  @NonNull
  public final TextView expensesTypeTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView partyNameTv;

  /**
   * Only looked up here; nothing in this class sets an adapter or layout manager, so the caller
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Bound by the tip_card ID, which must belong to a MaterialCardView or a MaterialCardView
   * subclass.
   */
  @NonNull
  public final MaterialCardView tipCard;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView tvHiddenLoadCount;

  @NonNull
  public final TextView tvShopNameLabel;

  @NonNull
  public final TextView tvViewTrip;

  private FragmnetViewDriverExpensesBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attachmentsTv, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout currentTipLayout, @NonNull LinearLayout customFields,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull TextView endLocationTv, @NonNull View endTimeDot, @NonNull TextView expensesAmountTv,
      @NonNull TextView expensesDateTv, @NonNull TextView expensesTypeTv,
      @NonNull TextView notesTv, @NonNull TextView partyNameTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView shopNameTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull MaterialCardView tipCard,
      @NonNull TextView titleTv, @NonNull TextView truckNumberTv,
      @NonNull TextView tvHiddenLoadCount, @NonNull TextView tvShopNameLabel,
      @NonNull TextView tvViewTrip) {
    this.rootView = rootView;
    this.attachmentsTv = attachmentsTv;
    this.btnSave = btnSave;
    this.currentTipLayout = currentTipLayout;
    this.customFields = customFields;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.endLocationTv = endLocationTv;
    this.endTimeDot = endTimeDot;
    this.expensesAmountTv = expensesAmountTv;
    this.expensesDateTv = expensesDateTv;
    this.expensesTypeTv = expensesTypeTv;
    this.notesTv = notesTv;
    this.partyNameTv = partyNameTv;
    this.recyclerView = recyclerView;
    this.shopNameTv = shopNameTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.tipCard = tipCard;
    this.titleTv = titleTv;
    this.truckNumberTv = truckNumberTv;
    this.tvHiddenLoadCount = tvHiddenLoadCount;
    this.tvShopNameLabel = tvShopNameLabel;
    this.tvViewTrip = tvViewTrip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater ignores the layout_ attributes on the root and it gets
   * default layout parameters when later added to a container.
   */
  @NonNull
  public static FragmnetViewDriverExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetViewDriverExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragmnet_view_driver_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means an inflated tree missing a required ID fails here, before the
    // caller touches any field.
    return bind(root);
  }

  @NonNull
  public static FragmnetViewDriverExpensesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, and id still holds that
    // view's ID; the lookups after it never run, so of several absent views only the earliest in
    // this order is reported, e.g. notes_tv rather than tip_card when both are missing.
    missingId: {
      id = R.id.attachments_tv;
      // findViewById searches the root and all its descendants; its result type is taken from this
      // assignment, so a view of the wrong class here throws ClassCastException instead of the
      // missing-ID exception.
      TextView attachmentsTv = rootView.findViewById(id);
      if (attachmentsTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.current_tip_layout;
      LinearLayout currentTipLayout = rootView.findViewById(id);
      if (currentTipLayout == null) {
        break missingId;
      }

      id = R.id.custom_fields;
      LinearLayout customFields = rootView.findViewById(id);
      if (customFields == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_dot;
      View endTimeDot = rootView.findViewById(id);
      if (endTimeDot == null) {
        break missingId;
      }

      id = R.id.expenses_amount_tv;
      TextView expensesAmountTv = rootView.findViewById(id);
      if (expensesAmountTv == null) {
        break missingId;
      }

      id = R.id.expenses_date_tv;
      TextView expensesDateTv = rootView.findViewById(id);
      if (expensesDateTv == null) {
        break missingId;
      }

      id = R.id.expenses_type_tv;
      TextView expensesTypeTv = rootView.findViewById(id);
      if (expensesTypeTv == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = rootView.findViewById(id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      // This ID is camelCase unlike the others, and lookup needs the exact name used in the
      // layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tip_card;
      MaterialCardView tipCard = rootView.findViewById(id);
      if (tipCard == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_hidden_load_count;
      TextView tvHiddenLoadCount = rootView.findViewById(id);
      if (tvHiddenLoadCount == null) {
        break missingId;
      }

      id = R.id.tv_shop_name_label;
      TextView tvShopNameLabel = rootView.findViewById(id);
      if (tvShopNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_view_trip;
      TextView tvViewTrip = rootView.findViewById(id);
      if (tvViewTrip == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // the lookups have passed.
      return new FragmnetViewDriverExpensesBinding((FrameLayout) rootView, attachmentsTv, btnSave,
          currentTipLayout, customFields, deleteButton, editButton, endLocationTv, endTimeDot,
          expensesAmountTv, expensesDateTv, expensesTypeTv, notesTv, partyNameTv, recyclerView,
          shopNameTv, startLocationTv, startTimeTv, tipCard, titleTv, truckNumberTv,
          tvHiddenLoadCount, tvShopNameLabel, tvViewTrip);
    }
    // getResourceName gives the full package:id/entry form, so a missing notes_tv produces a
    // message ending in id/notes_tv; it is reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
