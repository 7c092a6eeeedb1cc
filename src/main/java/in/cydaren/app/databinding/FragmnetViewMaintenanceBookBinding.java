/*
 * Binds the views of the fragmnet_view_maintenance_book layout into typed final fields so callers
 * can reach them without their own lookups. The inflate overloads build the view tree and hand its
 * root to bind. bind looks up twenty-four child ids in turn, stops at the first one that is absent
 * and throws with its resource name, and otherwise passes every found view to the private
 * constructor. The root must be a FrameLayout, because bind casts it. Instances only hold
 * references and keep no other state.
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

public final class FragmnetViewMaintenanceBookBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so the ViewBinding
   * contract can return it typed as FrameLayout.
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
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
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
  public final TextView kmReadingTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView partyNameTv;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so callers attach those
   * before any items can be shown.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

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

  /**
   * Private, so the only way to get an instance is through inflate or bind, which have already
   * checked that each argument was found in the tree; the constructor itself only stores
   * references and does no checks.
   */
  private FragmnetViewMaintenanceBookBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attachmentsTv, @NonNull MaterialButton btnSave,
      @NonNull LinearLayout currentTipLayout, @NonNull LinearLayout customFields,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull TextView endLocationTv, @NonNull View endTimeDot, @NonNull TextView expensesAmountTv,
      @NonNull TextView expensesDateTv, @NonNull TextView expensesTypeTv,
      @NonNull TextView kmReadingTv, @NonNull TextView notesTv, @NonNull TextView partyNameTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView shopNameTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull MaterialCardView tipCard, @NonNull TextView titleTv,
      @NonNull TextView truckNumberTv, @NonNull TextView tvHiddenLoadCount,
      @NonNull TextView tvShopNameLabel, @NonNull TextView tvViewTrip) {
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
    this.kmReadingTv = kmReadingTv;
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
    // Returns the same FrameLayout on every call; this is the view to place into a hierarchy or
    // return as content.
    return rootView;
  }

  @NonNull
  public static FragmnetViewMaintenanceBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the layout attributes on the root are not turned
    // into layout params and the root is not attached; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetViewMaintenanceBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attachToParent is true, so the inflater
    // returns the layout's own root rather than the parent; a non-null parent still supplies
    // matching LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragmnet_view_maintenance_book, parent, false);
    // Attaching by hand afterwards keeps bind working on the layout root; when attachToParent is
    // true the parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetViewMaintenanceBookBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The labeled block lets every failed lookup leave through one break to the single throw after
    // it; reaching the return at its end means all twenty-four lookups succeeded.
    missingId: {
      // id is updated before each findViewById so that, on a break, it holds exactly the id that
      // was not found; for example, if only notes_tv is absent, the lookups through km_reading_tv
      // pass, id is set to R.id.notes_tv, and that is the name reported.
      id = R.id.attachments_tv;
      // findViewById searches rootView and all its descendants and returns the first match, so an
      // id that is reused deeper in the tree can still satisfy this check.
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

      id = R.id.km_reading_tv;
      TextView kmReadingTv = rootView.findViewById(id);
      if (kmReadingTv == null) {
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

      // The root is cast to FrameLayout without a check; a layout whose root element is another
      // type fails here with ClassCastException, after all the ids were found.
      return new FragmnetViewMaintenanceBookBinding((FrameLayout) rootView, attachmentsTv, btnSave,
          currentTipLayout, customFields, deleteButton, editButton, endLocationTv, endTimeDot,
          expensesAmountTv, expensesDateTv, expensesTypeTv, kmReadingTv, notesTv, partyNameTv,
          recyclerView, shopNameTv, startLocationTv, startTimeTv, tipCard, titleTv, truckNumberTv,
          tvHiddenLoadCount, tvShopNameLabel, tvViewTrip);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view as it is written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a view fails at binding time, and no instance with a
    // null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
