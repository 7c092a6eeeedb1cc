/*
 * Holds typed references to the views of the data_view_vendor_details_header layout, whose root
 * must be a LinearLayout. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a view that is already inflated. bind looks up each
 * required child by id in a fixed order and builds the holder only once all of them are found. The
 * first missing id ends the lookup with a NullPointerException that names that id's resource. All
 * fields are final, so one instance stays tied to one inflated view tree.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

public final class DataViewVendorDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView clearB;

  /**
   * bind's typed lookup casts whatever view has id date_filter_button to this custom class, so the
   * layout must declare that class there.
   */
  @NonNull
  public final VehicleBookDateFilter dateFilterButton;

  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

  @NonNull
  public final ImageView dotSharePartyLedger;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final MaterialRippleLayout paymnetsButton;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialRippleLayout searchLayoutButton;

  @NonNull
  public final MaterialRippleLayout sendMoneyButton;

  @NonNull
  public final MaterialRippleLayout tripsButton;

  @NonNull
  public final LinearLayout tripsLyt;

  @NonNull
  public final TextView tripsTv;

  @NonNull
  public final LinearLayout truckMenuLayout;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before this point.
   */
  private DataViewVendorDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTv, @NonNull ImageView clearB,
      @NonNull VehicleBookDateFilter dateFilterButton, @NonNull ImageView dotCollectionReminders,
      @NonNull ImageView dotEmiBook, @NonNull ImageView dotSharePartyLedger,
      @NonNull LinearLayout filterLayout, @NonNull EditText inputSearch,
      @NonNull MaterialRippleLayout paymnetsButton, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull MaterialRippleLayout searchLayoutButton,
      @NonNull MaterialRippleLayout sendMoneyButton, @NonNull MaterialRippleLayout tripsButton,
      @NonNull LinearLayout tripsLyt, @NonNull TextView tripsTv,
      @NonNull LinearLayout truckMenuLayout, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.clearB = clearB;
    this.dateFilterButton = dateFilterButton;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.dotSharePartyLedger = dotSharePartyLedger;
    this.filterLayout = filterLayout;
    this.inputSearch = inputSearch;
    this.paymnetsButton = paymnetsButton;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.searchLayoutButton = searchLayoutButton;
    this.sendMoneyButton = sendMoneyButton;
    this.tripsButton = tripsButton;
    this.tripsLyt = tripsLyt;
    this.tripsTv = tripsTv;
    this.truckMenuLayout = truckMenuLayout;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVendorDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container to build its layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewVendorDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent only supplies layout params for
    // the root here. Attaching happens below, so bind receives the layout's own root rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.data_view_vendor_details_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call is made on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVendorDetailsHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor. Checks run in the order written, so only the first missing id is reported.
    missingId: {
      id = R.id.balance_tv;
      // findViewById searches rootView and all its descendants. The assignment to a typed local
      // casts the result, so a view of the wrong class under this id throws ClassCastException
      // instead of reaching the null check.
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.date_filter_button;
      VehicleBookDateFilter dateFilterButton = rootView.findViewById(id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.dot_collection_reminders;
      ImageView dotCollectionReminders = rootView.findViewById(id);
      if (dotCollectionReminders == null) {
        break missingId;
      }

      id = R.id.dot_emi_book;
      ImageView dotEmiBook = rootView.findViewById(id);
      if (dotEmiBook == null) {
        break missingId;
      }

      id = R.id.dot_share_party_ledger;
      ImageView dotSharePartyLedger = rootView.findViewById(id);
      if (dotSharePartyLedger == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.paymnets_button;
      MaterialRippleLayout paymnetsButton = rootView.findViewById(id);
      if (paymnetsButton == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_layout_button;
      MaterialRippleLayout searchLayoutButton = rootView.findViewById(id);
      if (searchLayoutButton == null) {
        break missingId;
      }

      id = R.id.send_money_button;
      MaterialRippleLayout sendMoneyButton = rootView.findViewById(id);
      if (sendMoneyButton == null) {
        break missingId;
      }

      id = R.id.trips_button;
      MaterialRippleLayout tripsButton = rootView.findViewById(id);
      if (tripsButton == null) {
        break missingId;
      }

      id = R.id.trips_lyt;
      LinearLayout tripsLyt = rootView.findViewById(id);
      if (tripsLyt == null) {
        break missingId;
      }

      id = R.id.trips_tv;
      TextView tripsTv = rootView.findViewById(id);
      if (tripsTv == null) {
        break missingId;
      }

      id = R.id.truck_menu_layout;
      LinearLayout truckMenuLayout = rootView.findViewById(id);
      if (truckMenuLayout == null) {
        break missingId;
      }

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new DataViewVendorDetailsHeaderBinding((LinearLayout) rootView, balanceTv, clearB,
          dateFilterButton, dotCollectionReminders, dotEmiBook, dotSharePartyLedger, filterLayout,
          inputSearch, paymnetsButton, searchIv, searchLayout, searchLayoutButton, sendMoneyButton,
          tripsButton, tripsLyt, tripsTv, truckMenuLayout, viewPdfButton);
    }
    // Turns the numeric id into its full resource name for the message. For example, if every
    // lookup before dot_emi_book succeeds and that one returns null, id is R.id.dot_emi_book and
    // the message ends with in.cydaren.app:id/dot_emi_book.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, not later when one of the
    // fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
