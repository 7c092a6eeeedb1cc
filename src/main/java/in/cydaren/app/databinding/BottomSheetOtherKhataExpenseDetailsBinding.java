/*
 * Turns the other-khata expense detail sheet into one object holding its close, edit and delete
 * controls, a content container, a progress bar, trip and truck cards, and the label and value
 * texts for amount, date, notes, party, origin, destination and trip details. The inflate
 * overloads build the view tree and hand it to bind, which looks up each child once in a fixed
 * order. The first lookup that returns null ends the lookups and throws, naming that id, so a
 * returned instance has every field set. Callers then read and write the views through these final
 * fields. The instance keeps only these references and holds no other state.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetOtherKhataExpenseDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialRippleLayout deleteBtn;

  @NonNull
  public final MaterialRippleLayout editBtn;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A plain ProgressBar found directly in the tree, not an included layout, so no nested binding
   * is involved.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same type as the root but separate child cards; getRoot always returns the outer card, never
   * these.
   */
  @NonNull
  public final MaterialCardView tripCard;

  @NonNull
  public final MaterialCardView truckCard;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvHiddenLoadCount;

  @NonNull
  public final TextView tvLabelAmount;

  @NonNull
  public final TextView tvLabelDate;

  @NonNull
  public final TextView tvLabelNotes;

  @NonNull
  public final TextView tvLabelTruckNumber;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTripDate;

  @NonNull
  public final TextView tvTripVehicleNumber;

  @NonNull
  public final TextView tvTruckNumber;

  @NonNull
  public final TextView tvViewTrip;

  @NonNull
  public final TextView tvViewTruck;

  /**
   * Private and reached only from bind, which supplies all 25 views after each lookup has been
   * checked for null.
   */
  private BottomSheetOtherKhataExpenseDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialRippleLayout deleteBtn,
      @NonNull MaterialRippleLayout editBtn, @NonNull LinearLayout layoutContent,
      @NonNull ProgressBar progressBar, @NonNull MaterialCardView tripCard,
      @NonNull MaterialCardView truckCard, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvDestination, @NonNull TextView tvHiddenLoadCount,
      @NonNull TextView tvLabelAmount, @NonNull TextView tvLabelDate,
      @NonNull TextView tvLabelNotes, @NonNull TextView tvLabelTruckNumber,
      @NonNull TextView tvNotes, @NonNull TextView tvOrigin, @NonNull TextView tvPartyName,
      @NonNull TextView tvTitle, @NonNull TextView tvTripDate,
      @NonNull TextView tvTripVehicleNumber, @NonNull TextView tvTruckNumber,
      @NonNull TextView tvViewTrip, @NonNull TextView tvViewTruck) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.tripCard = tripCard;
    this.truckCard = truckCard;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDestination = tvDestination;
    this.tvHiddenLoadCount = tvHiddenLoadCount;
    this.tvLabelAmount = tvLabelAmount;
    this.tvLabelDate = tvLabelDate;
    this.tvLabelNotes = tvLabelNotes;
    this.tvLabelTruckNumber = tvLabelTruckNumber;
    this.tvNotes = tvNotes;
    this.tvOrigin = tvOrigin;
    this.tvPartyName = tvPartyName;
    this.tvTitle = tvTitle;
    this.tvTripDate = tvTripDate;
    this.tvTripVehicleNumber = tvTripVehicleNumber;
    this.tvTruckNumber = tvTruckNumber;
    this.tvViewTrip = tvViewTrip;
    this.tvViewTruck = tvViewTruck;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOtherKhataExpenseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOtherKhataExpenseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the returned view is the root with layout
    // params that fit parent; attachToParent true adds it afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_other_khata_expense_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOtherKhataExpenseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps straight to the error path after the block; the only way to skip that path
    // is the return at the end of the block.
    missingId: {
      id = R.id.btn_close;
      // Typed as MaterialButton here; a view with this id of another class makes the assignment
      // throw ClassCastException instead of reaching the missing-view path.
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialRippleLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialRippleLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up like any other child; unlike an included layout it needs no wrapping before use.
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trip_card;
      // findViewById searches the whole subtree, so the trip and truck cards are found however
      // deeply they sit under the root.
      MaterialCardView tripCard = rootView.findViewById(id);
      if (tripCard == null) {
        break missingId;
      }

      id = R.id.truck_card;
      MaterialCardView truckCard = rootView.findViewById(id);
      if (truckCard == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      // Required like every other view: a view the screen may keep hidden must still exist in the
      // layout, or bind throws for it.
      id = R.id.tv_hidden_load_count;
      TextView tvHiddenLoadCount = rootView.findViewById(id);
      if (tvHiddenLoadCount == null) {
        break missingId;
      }

      id = R.id.tv_label_amount;
      TextView tvLabelAmount = rootView.findViewById(id);
      if (tvLabelAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_date;
      TextView tvLabelDate = rootView.findViewById(id);
      if (tvLabelDate == null) {
        break missingId;
      }

      id = R.id.tv_label_notes;
      TextView tvLabelNotes = rootView.findViewById(id);
      if (tvLabelNotes == null) {
        break missingId;
      }

      id = R.id.tv_label_truck_number;
      TextView tvLabelTruckNumber = rootView.findViewById(id);
      if (tvLabelTruckNumber == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = rootView.findViewById(id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // Lookups follow the fixed sequence of this block, so with tv_party_name and tv_title both
      // absent the message names tv_party_name.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_date;
      TextView tvTripDate = rootView.findViewById(id);
      if (tvTripDate == null) {
        break missingId;
      }

      id = R.id.tv_trip_vehicle_number;
      TextView tvTripVehicleNumber = rootView.findViewById(id);
      if (tvTripVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      id = R.id.tv_view_trip;
      TextView tvViewTrip = rootView.findViewById(id);
      if (tvViewTrip == null) {
        break missingId;
      }

      // Last check: if it fails, all 24 earlier views were found, yet no instance is returned and
      // the exception names tv_view_truck.
      id = R.id.tv_view_truck;
      TextView tvViewTruck = rootView.findViewById(id);
      if (tvViewTruck == null) {
        break missingId;
      }

      // The 25 arguments match the constructor by position, and most are TextViews, so reordering
      // either list still compiles but binds texts to the wrong fields; the root cast here throws
      // ClassCastException if the root is not a MaterialCardView.
      return new BottomSheetOtherKhataExpenseDetailsBinding((MaterialCardView) rootView, btnClose,
          deleteBtn, editBtn, layoutContent, progressBar, tripCard, truckCard, tvAmount, tvDate,
          tvDestination, tvHiddenLoadCount, tvLabelAmount, tvLabelDate, tvLabelNotes,
          tvLabelTruckNumber, tvNotes, tvOrigin, tvPartyName, tvTitle, tvTripDate,
          tvTripVehicleNumber, tvTruckNumber, tvViewTrip, tvViewTruck);
    }
    // id holds the id of the lookup that returned null, and getResourceName renders it as
    // package:type/entry, such as ...:id/tv_view_truck, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
