/*
 * Provides typed references to the twenty-one child views of the layout resource
 * fragment_view_truck_expense, plus its FrameLayout root. Both inflate overloads build the view
 * hierarchy and pass it to bind. bind looks up each view by id in a fixed order and, only if all
 * are found, passes them to the private constructor. An instance can therefore exist only with
 * every field set to a view that was present under the root. A missing view ends in a
 * NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * All fields are final, so an instance keeps the same view references for as long as it lives; any
 * change to the layout has to be matched here, in the constructor and in bind.
 */
public final class FragmentViewTruckExpenseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which can return FrameLayout instead of plain View
   * because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonViewTrip;

  @NonNull
  public final MaterialRippleLayout buttonViewTruck;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final TextView expensesAmountTv;

  @NonNull
  public final TextView expensesDateTv;

  @NonNull
  public final TextView expensesTypeTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialCardView tripLayout;

  @NonNull
  public final MaterialCardView truckLayout;

  @NonNull
  public final TextView truckNumber1;

  @NonNull
  public final TextView truckNumber2;

  @NonNull
  public final TextView truckNumberSubTv;

  @NonNull
  public final TextView truckNumberTv;

  /**
   * A LinearLayout, unlike the TextView and ripple fields around it; bind casts the lookup result
   * to this type, so the view with this id must be a LinearLayout or one of its subclasses.
   */
  @NonNull
  public final LinearLayout truckNumberView;

  @NonNull
  public final TextView tvHiddenLoadCount;

  private FragmentViewTruckExpenseBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout buttonViewTrip, @NonNull MaterialRippleLayout buttonViewTruck,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull TextView expensesAmountTv, @NonNull TextView expensesDateTv,
      @NonNull TextView expensesTypeTv, @NonNull TextView locationTv, @NonNull TextView notesTv,
      @NonNull TextView partyNameTv, @NonNull TextView startDateTv, @NonNull TextView titleTv,
      @NonNull MaterialCardView tripLayout, @NonNull MaterialCardView truckLayout,
      @NonNull TextView truckNumber1, @NonNull TextView truckNumber2,
      @NonNull TextView truckNumberSubTv, @NonNull TextView truckNumberTv,
      @NonNull LinearLayout truckNumberView, @NonNull TextView tvHiddenLoadCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.buttonViewTrip = buttonViewTrip;
    this.buttonViewTruck = buttonViewTruck;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.expensesAmountTv = expensesAmountTv;
    this.expensesDateTv = expensesDateTv;
    this.expensesTypeTv = expensesTypeTv;
    this.locationTv = locationTv;
    this.notesTv = notesTv;
    this.partyNameTv = partyNameTv;
    this.startDateTv = startDateTv;
    this.titleTv = titleTv;
    this.tripLayout = tripLayout;
    this.truckLayout = truckLayout;
    this.truckNumber1 = truckNumber1;
    this.truckNumber2 = truckNumber2;
    this.truckNumberSubTv = truckNumberSubTv;
    this.truckNumberTv = truckNumberTv;
    this.truckNumberView = truckNumberView;
    this.tvHiddenLoadCount = tvHiddenLoadCount;
  }

  /**
   * Returns the exact FrameLayout that bind received, so the caller can attach it to a container
   * or hand it on as the view to display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_*
   * attributes on the XML root are not applied, and nothing is attached.
   */
  @NonNull
  public static FragmentViewTruckExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewTruckExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated root itself and not the
    // parent, which bind needs. The parent, when given, only supplies LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_view_truck_expense, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks rootView's own id and, if an id occurs twice, returns the first match
   * in depth-first order. Each result is cast to its variable's type, so a view with the right id
   * but the wrong class throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static FragmentViewTruckExpenseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_view_trip;
      MaterialRippleLayout buttonViewTrip = rootView.findViewById(id);
      if (buttonViewTrip == null) {
        break missingId;
      }

      id = R.id.button_view_truck;
      MaterialRippleLayout buttonViewTruck = rootView.findViewById(id);
      if (buttonViewTruck == null) {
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

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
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

      id = R.id.start_date_tv;
      TextView startDateTv = rootView.findViewById(id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.trip_layout;
      MaterialCardView tripLayout = rootView.findViewById(id);
      if (tripLayout == null) {
        break missingId;
      }

      id = R.id.truck_layout;
      MaterialCardView truckLayout = rootView.findViewById(id);
      if (truckLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_1;
      TextView truckNumber1 = rootView.findViewById(id);
      if (truckNumber1 == null) {
        break missingId;
      }

      id = R.id.truck_number_2;
      TextView truckNumber2 = rootView.findViewById(id);
      if (truckNumber2 == null) {
        break missingId;
      }

      id = R.id.truck_number_sub_tv;
      TextView truckNumberSubTv = rootView.findViewById(id);
      if (truckNumberSubTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_number_view;
      LinearLayout truckNumberView = rootView.findViewById(id);
      if (truckNumberView == null) {
        break missingId;
      }

      id = R.id.tv_hidden_load_count;
      TextView tvHiddenLoadCount = rootView.findViewById(id);
      if (tvHiddenLoadCount == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast requires the layout
      // root to be a FrameLayout.
      return new FragmentViewTruckExpenseBinding((FrameLayout) rootView, btnSave, buttonViewTrip,
          buttonViewTruck, deleteButton, editButton, expensesAmountTv, expensesDateTv,
          expensesTypeTv, locationTv, notesTv, partyNameTv, startDateTv, titleTv, tripLayout,
          truckLayout, truckNumber1, truckNumber2, truckNumberSubTv, truckNumberTv, truckNumberView,
          tvHiddenLoadCount);
    }
    // id still holds the value from the lookup that failed. For example, if edit_button is absent,
    // the block exits at the fifth lookup, this converts that id to its full package:type/entry
    // resource name, and the sixteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
