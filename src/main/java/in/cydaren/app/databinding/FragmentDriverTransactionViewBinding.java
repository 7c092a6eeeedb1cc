/*
 * Holds typed references to the views of the fragment_driver_transaction_view layout, so callers
 * can reach them without their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds all twenty-five child views by ID, stops at the first one
 * that is absent, and calls the private constructor only when every lookup succeeded. Since the
 * constructor is reached only from bind, every public field of a returned binding refers to a view
 * found in that tree, and getRoot returns the FrameLayout at its top.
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

public final class FragmentDriverTransactionViewBinding implements ViewBinding {
  /**
   * This is the layout's own root, kept private and exposed through getRoot. The public fields
   * below are all looked up beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout buttonViewTruck;

  @NonNull
  public final LinearLayout currentTipLayout;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final MaterialRippleLayout partyCallButton;

  @NonNull
  public final LinearLayout partyLayout;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final MaterialCardView tipCard;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout truckInfoLayout;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final LinearLayout truckNumberLayout;

  /**
   * This field is typed as a plain View, so only View methods are available on it without a cast
   * by the caller.
   */
  @NonNull
  public final View truckNumberLine;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView tvHiddenLoadCount;

  @NonNull
  public final TextView tvViewTrip;

  @NonNull
  public final TextView typeTv;

  /**
   * The constructor only stores the references it is given. It does no lookups or null checks of
   * its own and relies on bind having found every view first.
   */
  private FragmentDriverTransactionViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout buttonViewTruck, @NonNull LinearLayout currentTipLayout,
      @NonNull TextView dateTv, @NonNull MaterialRippleLayout deleteButton,
      @NonNull MaterialRippleLayout editButton, @NonNull TextView endLocationTv,
      @NonNull TextView hiredTv, @NonNull TextView notesTv,
      @NonNull MaterialRippleLayout partyCallButton, @NonNull LinearLayout partyLayout,
      @NonNull TextView partyNameTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull MaterialCardView tipCard, @NonNull TextView titleTv,
      @NonNull LinearLayout truckInfoLayout, @NonNull TextView truckLastNumberTv,
      @NonNull LinearLayout truckNumberLayout, @NonNull View truckNumberLine,
      @NonNull TextView truckNumberTv, @NonNull TextView tvHiddenLoadCount,
      @NonNull TextView tvViewTrip, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnSave = btnSave;
    this.buttonViewTruck = buttonViewTruck;
    this.currentTipLayout = currentTipLayout;
    this.dateTv = dateTv;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.endLocationTv = endLocationTv;
    this.hiredTv = hiredTv;
    this.notesTv = notesTv;
    this.partyCallButton = partyCallButton;
    this.partyLayout = partyLayout;
    this.partyNameTv = partyNameTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.tipCard = tipCard;
    this.titleTv = titleTv;
    this.truckInfoLayout = truckInfoLayout;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberLayout = truckNumberLayout;
    this.truckNumberLine = truckNumberLine;
    this.truckNumberTv = truckNumberTv;
    this.tvHiddenLoadCount = tvHiddenLoadCount;
    this.tvViewTrip = tvViewTrip;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes be resolved
    // against parent. It also keeps the returned view the layout root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_driver_transaction_view, parent, false);
    // If attachToParent is true and parent is null, this reaches addView on null and throws
    // NullPointerException, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already inflated tree whose root is a FrameLayout and that contains every ID
   * below. findViewById searches rootView and all of its descendants, so a view may sit at any
   * depth. Where an ID is repeated, the first match found is used.
   */
  @NonNull
  public static FragmentDriverTransactionViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the first
    // view that was not found. Views after that one are never searched.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_view_truck;
      MaterialRippleLayout buttonViewTruck = rootView.findViewById(id);
      if (buttonViewTruck == null) {
        break missingId;
      }

      id = R.id.current_tip_layout;
      LinearLayout currentTipLayout = rootView.findViewById(id);
      if (currentTipLayout == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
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

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = rootView.findViewById(id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.party_call_button;
      MaterialRippleLayout partyCallButton = rootView.findViewById(id);
      if (partyCallButton == null) {
        break missingId;
      }

      id = R.id.party_layout;
      LinearLayout partyLayout = rootView.findViewById(id);
      if (partyLayout == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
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

      id = R.id.truck_info_layout;
      LinearLayout truckInfoLayout = rootView.findViewById(id);
      if (truckInfoLayout == null) {
        break missingId;
      }

      id = R.id.truck_last_number_tv;
      TextView truckLastNumberTv = rootView.findViewById(id);
      if (truckLastNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_number_layout;
      LinearLayout truckNumberLayout = rootView.findViewById(id);
      if (truckNumberLayout == null) {
        break missingId;
      }

      id = R.id.truck_number_line;
      View truckNumberLine = rootView.findViewById(id);
      if (truckNumberLine == null) {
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

      id = R.id.tv_view_trip;
      TextView tvViewTrip = rootView.findViewById(id);
      if (tvViewTrip == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // This is reached only when all twenty-five lookups returned non-null. The cast throws
      // ClassCastException if the root passed in is not a FrameLayout.
      return new FragmentDriverTransactionViewBinding((FrameLayout) rootView, amountTv, btnSave,
          buttonViewTruck, currentTipLayout, dateTv, deleteButton, editButton, endLocationTv,
          hiredTv, notesTv, partyCallButton, partyLayout, partyNameTv, startLocationTv, startTimeTv,
          tipCard, titleTv, truckInfoLayout, truckLastNumberTv, truckNumberLayout, truckNumberLine,
          truckNumberTv, tvHiddenLoadCount, tvViewTrip, typeTv);
    }
    // For example, if amount_tv is present but btn_save is absent, id still equals R.id.btn_save
    // here. getResourceName turns it into a full name of the form package:id/btn_save for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
