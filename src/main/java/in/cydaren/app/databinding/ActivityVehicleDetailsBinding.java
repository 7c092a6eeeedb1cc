/*
 * Holds typed references to the views of the activity_vehicle_details layout so that callers reach
 * each view through a field instead of repeated findViewById calls. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up every child view by id
 * in a fixed order, stops at the first id that yields null, and throws a NullPointerException
 * naming that id. When all lookups succeed it hands the views to the private constructor, which
 * stores them in final fields that getRoot and callers then read.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cydaren.app.ui.custom_views.VehicleBookDateFilter;

import in.cydaren.app.R;

/**
 * Implementing ViewBinding commits the class to getRoot returning the outermost view of the
 * inflated layout. Every field below is final and assigned once in the constructor, so a binding
 * instance keeps pointing at the same views for its whole life.
 */
public final class ActivityVehicleDetailsBinding implements ViewBinding {
  /**
   * Backs getRoot and is kept private. bind passes the same object here and to the public root
   * field, so the two always refer to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final LinearLayout bodyTypeLayout;

  @NonNull
  public final TextView bodyTypeTv;

  @NonNull
  public final TextView brokerDesTv;

  @NonNull
  public final ImageView brokerLogo;

  /**
   * MaterialButton rather than MaterialRippleLayout: the two fuel-card buttons are typed
   * differently from the button_ fields that follow, so code touching them must use the
   * MaterialButton API.
   */
  @NonNull
  public final MaterialButton btnFuelCardRecharge;

  @NonNull
  public final MaterialButton btnGetDieselCard;

  /**
   * The field name follows R.id.button_documnets exactly as spelled. Renaming the field alone
   * would break the lookup in bind, because the id in the layout must change with it.
   */
  @NonNull
  public final MaterialRippleLayout buttonDocumnets;

  @NonNull
  public final MaterialRippleLayout buttonDriverAndOtherExpenses;

  @NonNull
  public final MaterialRippleLayout buttonDriverCall;

  @NonNull
  public final MaterialRippleLayout buttonEdit;

  @NonNull
  public final MaterialRippleLayout buttonEmiBook;

  @NonNull
  public final MaterialRippleLayout buttonFastTag;

  @NonNull
  public final MaterialRippleLayout buttonFuelBook;

  @NonNull
  public final MaterialRippleLayout buttonMaintenanceBook;

  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  @NonNull
  public final MaterialRippleLayout buttonTripBook;

  @NonNull
  public final MaterialRippleLayout buttonTripsAndExpenses;

  @NonNull
  public final MaterialRippleLayout buttonViewPNLReport;

  @NonNull
  public final LinearLayout currentTipLayout;

  @NonNull
  public final TextView dieselBalanceTv;

  @NonNull
  public final LinearLayout driverNameLayout;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final LinearLayout endKmLayout;

  @NonNull
  public final TextView endKmTv;

  @NonNull
  public final TextView endLocationTv;

  /**
   * Typed as plain View, so any view class placed under R.id.end_time_dot satisfies the lookup;
   * only View methods are available without a cast.
   */
  @NonNull
  public final View endTimeDot;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout expensesInfoButton;

  @NonNull
  public final TextView expensesTv;

  /**
   * fab and fab1 come from the distinct ids R.id.fab and R.id.fab1 and are both
   * ExtendedFloatingActionButton, while fabTop below is a plain FloatingActionButton with a
   * smaller API.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fab1;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final MaterialRippleLayout fastagButton;

  @NonNull
  public final LinearLayout fastagLayout;

  /**
   * Declared as MaterialCardView even though the name ends in Layout. The type, not the name,
   * decides what the view must be in the layout.
   */
  @NonNull
  public final MaterialCardView fuelCardBalanceLayout;

  @NonNull
  public final LinearLayout fuelCardRegisterLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headerTripLocation;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final LinearLayout lAndPProgress;

  /**
   * A ProgressBar, unlike lAndPProgress above, which is held only as a LinearLayout.
   */
  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleSecond;

  /**
   * A custom view class imported from another package. findViewById is generic, so the cast to
   * VehicleBookDateFilter happens at the assignment in bind. If the layout puts a different class
   * under R.id.pnl_date_picker, that line throws ClassCastException instead of reaching the
   * missing-id path.
   */
  @NonNull
  public final VehicleBookDateFilter pnlDatePicker;

  @NonNull
  public final LinearLayout profitAndLossLayout;

  @NonNull
  public final LinearLayout profitInfoButton;

  @NonNull
  public final LinearLayout profitLossSecondRowLayout;

  @NonNull
  public final TextView profitTv;

  /**
   * The binding stores only the RecyclerView reference. It sets no adapter and no layout manager,
   * so a list appears only once other code configures this view.
   */
  @NonNull
  public final RecyclerView recyclerViewTripLog;

  @NonNull
  public final LinearLayout refuelInfoButton;

  @NonNull
  public final TextView refuelTv;

  @NonNull
  public final LinearLayout revenueInfoButton;

  @NonNull
  public final TextView revenueTv;

  /**
   * Not looked up by id. It is the root view itself, cast in bind, and is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout startKmLayout;

  @NonNull
  public final TextView startKmTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final MaterialRippleLayout supplierCallButton;

  @NonNull
  public final TextView supplierNameNameTv;

  /**
   * The id is written in camelCase as R.id.swipeRefreshLayout, unlike the snake_case ids around
   * it. Any change to the id must keep that exact spelling in step with bind.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar under
   * R.id.toolbar would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Plain View typed like endTimeDot. Its id R.id.transPerent_view mixes cases and must be kept as
   * written.
   */
  @NonNull
  public final View transPerentView;

  @NonNull
  public final LinearLayout tripDaysInfoButton;

  @NonNull
  public final TextView tripDaysTv;

  /**
   * A separate view from tripDaysTv, found under its own id R.id.trip_days_tv1. Setting text on
   * one does not affect the other.
   */
  @NonNull
  public final TextView tripDaysTv1;

  @NonNull
  public final TextView tripLocationTv;

  @NonNull
  public final LinearLayout tripLogLayout;

  @NonNull
  public final TextView tripLogTv;

  @NonNull
  public final LinearLayout tripStartedInfoButton;

  @NonNull
  public final TextView tripStartedTv;

  @NonNull
  public final MaterialCardView truckDetailsCard;

  @NonNull
  public final LinearLayout truckDetailsLayout;

  @NonNull
  public final LinearLayout truckMenuLayout;

  @NonNull
  public final TextView truckName;

  @NonNull
  public final LinearLayout truckTypeLayout;

  @NonNull
  public final TextView truckTypeTv;

  /**
   * An ImageView distinct from statusIv; the two come from R.id.vehicle_status_iv and
   * R.id.status_iv respectively.
   */
  @NonNull
  public final ImageView vehicleStatusIv;

  @NonNull
  public final LinearLayout vendorLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked
   * non-null before it arrives here. The parameter order must match the argument list in bind
   * exactly. Many parameters share a type, such as TextView or LinearLayout, so swapping two of
   * them still compiles and would silently wire one field to the wrong view.
   */
  private ActivityVehicleDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView availableTv,
      @NonNull LinearLayout bodyTypeLayout, @NonNull TextView bodyTypeTv,
      @NonNull TextView brokerDesTv, @NonNull ImageView brokerLogo,
      @NonNull MaterialButton btnFuelCardRecharge, @NonNull MaterialButton btnGetDieselCard,
      @NonNull MaterialRippleLayout buttonDocumnets,
      @NonNull MaterialRippleLayout buttonDriverAndOtherExpenses,
      @NonNull MaterialRippleLayout buttonDriverCall, @NonNull MaterialRippleLayout buttonEdit,
      @NonNull MaterialRippleLayout buttonEmiBook, @NonNull MaterialRippleLayout buttonFastTag,
      @NonNull MaterialRippleLayout buttonFuelBook,
      @NonNull MaterialRippleLayout buttonMaintenanceBook,
      @NonNull MaterialRippleLayout buttonToolBar, @NonNull MaterialRippleLayout buttonTripBook,
      @NonNull MaterialRippleLayout buttonTripsAndExpenses,
      @NonNull MaterialRippleLayout buttonViewPNLReport, @NonNull LinearLayout currentTipLayout,
      @NonNull TextView dieselBalanceTv, @NonNull LinearLayout driverNameLayout,
      @NonNull TextView driverNameTv, @NonNull LinearLayout endKmLayout,
      @NonNull TextView endKmTv, @NonNull TextView endLocationTv, @NonNull View endTimeDot,
      @NonNull TextView endTimeTv, @NonNull LinearLayout expensesInfoButton,
      @NonNull TextView expensesTv, @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fab1, @NonNull LinearLayout fabLayout,
      @NonNull FloatingActionButton fabTop, @NonNull MaterialRippleLayout fastagButton,
      @NonNull LinearLayout fastagLayout, @NonNull MaterialCardView fuelCardBalanceLayout,
      @NonNull LinearLayout fuelCardRegisterLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout headerTripLocation,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull LinearLayout lAndPProgress,
      @NonNull ProgressBar loadMoreProgress, @NonNull ImageView logoIv,
      @NonNull LinearLayout logoLayout, @NonNull TextView messageTitle,
      @NonNull TextView messageTitleSecond, @NonNull VehicleBookDateFilter pnlDatePicker,
      @NonNull LinearLayout profitAndLossLayout, @NonNull LinearLayout profitInfoButton,
      @NonNull LinearLayout profitLossSecondRowLayout, @NonNull TextView profitTv,
      @NonNull RecyclerView recyclerViewTripLog, @NonNull LinearLayout refuelInfoButton,
      @NonNull TextView refuelTv, @NonNull LinearLayout revenueInfoButton,
      @NonNull TextView revenueTv, @NonNull CoordinatorLayout root,
      @NonNull LinearLayout startKmLayout, @NonNull TextView startKmTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv, @NonNull ImageView statusIv,
      @NonNull MaterialRippleLayout supplierCallButton, @NonNull TextView supplierNameNameTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout topLayout, @NonNull View transPerentView,
      @NonNull LinearLayout tripDaysInfoButton, @NonNull TextView tripDaysTv,
      @NonNull TextView tripDaysTv1, @NonNull TextView tripLocationTv,
      @NonNull LinearLayout tripLogLayout, @NonNull TextView tripLogTv,
      @NonNull LinearLayout tripStartedInfoButton, @NonNull TextView tripStartedTv,
      @NonNull MaterialCardView truckDetailsCard, @NonNull LinearLayout truckDetailsLayout,
      @NonNull LinearLayout truckMenuLayout, @NonNull TextView truckName,
      @NonNull LinearLayout truckTypeLayout, @NonNull TextView truckTypeTv,
      @NonNull ImageView vehicleStatusIv, @NonNull LinearLayout vendorLayout) {
    // The views are stored by reference only. The binding does not own them, and they stay part of
    // the hierarchy under rootView.
    this.rootView = rootView;
    this.appbar = appbar;
    this.availableTv = availableTv;
    this.bodyTypeLayout = bodyTypeLayout;
    this.bodyTypeTv = bodyTypeTv;
    this.brokerDesTv = brokerDesTv;
    this.brokerLogo = brokerLogo;
    this.btnFuelCardRecharge = btnFuelCardRecharge;
    this.btnGetDieselCard = btnGetDieselCard;
    this.buttonDocumnets = buttonDocumnets;
    this.buttonDriverAndOtherExpenses = buttonDriverAndOtherExpenses;
    this.buttonDriverCall = buttonDriverCall;
    this.buttonEdit = buttonEdit;
    this.buttonEmiBook = buttonEmiBook;
    this.buttonFastTag = buttonFastTag;
    this.buttonFuelBook = buttonFuelBook;
    this.buttonMaintenanceBook = buttonMaintenanceBook;
    this.buttonToolBar = buttonToolBar;
    this.buttonTripBook = buttonTripBook;
    this.buttonTripsAndExpenses = buttonTripsAndExpenses;
    this.buttonViewPNLReport = buttonViewPNLReport;
    this.currentTipLayout = currentTipLayout;
    this.dieselBalanceTv = dieselBalanceTv;
    this.driverNameLayout = driverNameLayout;
    this.driverNameTv = driverNameTv;
    this.endKmLayout = endKmLayout;
    this.endKmTv = endKmTv;
    this.endLocationTv = endLocationTv;
    this.endTimeDot = endTimeDot;
    this.endTimeTv = endTimeTv;
    this.expensesInfoButton = expensesInfoButton;
    this.expensesTv = expensesTv;
    this.fab = fab;
    this.fab1 = fab1;
    this.fabLayout = fabLayout;
    this.fabTop = fabTop;
    this.fastagButton = fastagButton;
    this.fastagLayout = fastagLayout;
    this.fuelCardBalanceLayout = fuelCardBalanceLayout;
    this.fuelCardRegisterLayout = fuelCardRegisterLayout;
    this.headerLayout = headerLayout;
    this.headerTripLocation = headerTripLocation;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.lAndPProgress = lAndPProgress;
    this.loadMoreProgress = loadMoreProgress;
    this.logoIv = logoIv;
    this.logoLayout = logoLayout;
    this.messageTitle = messageTitle;
    this.messageTitleSecond = messageTitleSecond;
    this.pnlDatePicker = pnlDatePicker;
    this.profitAndLossLayout = profitAndLossLayout;
    this.profitInfoButton = profitInfoButton;
    this.profitLossSecondRowLayout = profitLossSecondRowLayout;
    this.profitTv = profitTv;
    this.recyclerViewTripLog = recyclerViewTripLog;
    this.refuelInfoButton = refuelInfoButton;
    this.refuelTv = refuelTv;
    this.revenueInfoButton = revenueInfoButton;
    this.revenueTv = revenueTv;
    this.root = root;
    this.startKmLayout = startKmLayout;
    this.startKmTv = startKmTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.statusIv = statusIv;
    this.supplierCallButton = supplierCallButton;
    this.supplierNameNameTv = supplierNameNameTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.transPerentView = transPerentView;
    this.tripDaysInfoButton = tripDaysInfoButton;
    this.tripDaysTv = tripDaysTv;
    this.tripDaysTv1 = tripDaysTv1;
    this.tripLocationTv = tripLocationTv;
    this.tripLogLayout = tripLogLayout;
    this.tripLogTv = tripLogTv;
    this.tripStartedInfoButton = tripStartedInfoButton;
    this.tripStartedTv = tripStartedTv;
    this.truckDetailsCard = truckDetailsCard;
    this.truckDetailsLayout = truckDetailsLayout;
    this.truckMenuLayout = truckMenuLayout;
    this.truckName = truckName;
    this.truckTypeLayout = truckTypeLayout;
    this.truckTypeTv = truckTypeTv;
    this.vehicleStatusIv = vehicleStatusIv;
    this.vendorLayout = vendorLayout;
  }

  /**
   * Returns the CoordinatorLayout that inflate or bind started from, which is the view to hand to
   * whatever displays this layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. With a null parent, LayoutInflater does not
   * apply the layout_ attributes on the XML root, and the caller is expected to attach the
   * returned root itself.
   */
  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Building a binding always goes inflate, then bind, then constructor. The parent is used only
   * to supply layout parameters and optionally to receive the new root.
   */
  @NonNull
  public static ActivityVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. LayoutInflater.inflate
    // with true returns the parent instead of the inflated view, which would make bind search the
    // wrong root and cast the parent to CoordinatorLayout. Adding the view by hand afterwards
    // keeps root pointing at the inflated layout.
    View root = inflater.inflate(R.layout.activity_vehicle_details, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, since it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation is complete at this point, so bind only resolves references and does not create
    // views.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, not only ones made by inflate. The order
   * of failures matters here. A missing required id before revenue_tv throws NullPointerException.
   * If all of those are present but rootView is not a CoordinatorLayout, the cast at the root step
   * throws ClassCastException instead.
   */
  @NonNull
  public static ActivityVehicleDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block rather than a loop. Any break jumps past the block to the error code with id
    // still holding the failing id. The successful path returns from inside the block, so the code
    // after it runs only when a lookup failed.
    missingId: {
      // The lookups run in alphabetical order of field name, which decides which id is reported
      // when several are missing. For example, if appbar is found but available_tv is not, id is
      // R.id.available_tv when the break happens, and the message names that id rather than any
      // later one. findViewById searches the whole subtree, including rootView itself.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.available_tv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.body_type_layout;
      LinearLayout bodyTypeLayout = rootView.findViewById(id);
      if (bodyTypeLayout == null) {
        break missingId;
      }

      id = R.id.body_type_tv;
      TextView bodyTypeTv = rootView.findViewById(id);
      if (bodyTypeTv == null) {
        break missingId;
      }

      id = R.id.broker_des_tv;
      TextView brokerDesTv = rootView.findViewById(id);
      if (brokerDesTv == null) {
        break missingId;
      }

      id = R.id.broker_logo;
      ImageView brokerLogo = rootView.findViewById(id);
      if (brokerLogo == null) {
        break missingId;
      }

      id = R.id.btn_fuel_card_recharge;
      MaterialButton btnFuelCardRecharge = rootView.findViewById(id);
      if (btnFuelCardRecharge == null) {
        break missingId;
      }

      id = R.id.btn_get_diesel_card;
      MaterialButton btnGetDieselCard = rootView.findViewById(id);
      if (btnGetDieselCard == null) {
        break missingId;
      }

      id = R.id.button_documnets;
      MaterialRippleLayout buttonDocumnets = rootView.findViewById(id);
      if (buttonDocumnets == null) {
        break missingId;
      }

      id = R.id.button_driver_and_other_expenses;
      MaterialRippleLayout buttonDriverAndOtherExpenses = rootView.findViewById(id);
      if (buttonDriverAndOtherExpenses == null) {
        break missingId;
      }

      id = R.id.button_driver_call;
      MaterialRippleLayout buttonDriverCall = rootView.findViewById(id);
      if (buttonDriverCall == null) {
        break missingId;
      }

      id = R.id.button_edit;
      MaterialRippleLayout buttonEdit = rootView.findViewById(id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_emi_book;
      MaterialRippleLayout buttonEmiBook = rootView.findViewById(id);
      if (buttonEmiBook == null) {
        break missingId;
      }

      id = R.id.button_fast_tag;
      MaterialRippleLayout buttonFastTag = rootView.findViewById(id);
      if (buttonFastTag == null) {
        break missingId;
      }

      id = R.id.button_fuel_book;
      MaterialRippleLayout buttonFuelBook = rootView.findViewById(id);
      if (buttonFuelBook == null) {
        break missingId;
      }

      id = R.id.button_maintenance_book;
      MaterialRippleLayout buttonMaintenanceBook = rootView.findViewById(id);
      if (buttonMaintenanceBook == null) {
        break missingId;
      }

      id = R.id.button_tool_bar;
      MaterialRippleLayout buttonToolBar = rootView.findViewById(id);
      if (buttonToolBar == null) {
        break missingId;
      }

      id = R.id.button_trip_book;
      MaterialRippleLayout buttonTripBook = rootView.findViewById(id);
      if (buttonTripBook == null) {
        break missingId;
      }

      id = R.id.button_trips_and_expenses;
      MaterialRippleLayout buttonTripsAndExpenses = rootView.findViewById(id);
      if (buttonTripsAndExpenses == null) {
        break missingId;
      }

      id = R.id.button_view_p_n_l_report;
      MaterialRippleLayout buttonViewPNLReport = rootView.findViewById(id);
      if (buttonViewPNLReport == null) {
        break missingId;
      }

      id = R.id.current_tip_layout;
      LinearLayout currentTipLayout = rootView.findViewById(id);
      if (currentTipLayout == null) {
        break missingId;
      }

      id = R.id.diesel_balance_tv;
      TextView dieselBalanceTv = rootView.findViewById(id);
      if (dieselBalanceTv == null) {
        break missingId;
      }

      id = R.id.driver_name_layout;
      LinearLayout driverNameLayout = rootView.findViewById(id);
      if (driverNameLayout == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.end_km_layout;
      LinearLayout endKmLayout = rootView.findViewById(id);
      if (endKmLayout == null) {
        break missingId;
      }

      id = R.id.end_km_tv;
      TextView endKmTv = rootView.findViewById(id);
      if (endKmTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      // Assigned to a plain View variable, so this lookup never fails on type; only a null result
      // breaks out.
      id = R.id.end_time_dot;
      View endTimeDot = rootView.findViewById(id);
      if (endTimeDot == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.expenses_info_button;
      LinearLayout expensesInfoButton = rootView.findViewById(id);
      if (expensesInfoButton == null) {
        break missingId;
      }

      id = R.id.expenses_tv;
      TextView expensesTv = rootView.findViewById(id);
      if (expensesTv == null) {
        break missingId;
      }

      // fab and fab1 are looked up separately under different ids. Both must exist in the layout
      // even though they share a type.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      ExtendedFloatingActionButton fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.fastag_button;
      MaterialRippleLayout fastagButton = rootView.findViewById(id);
      if (fastagButton == null) {
        break missingId;
      }

      id = R.id.fastag_layout;
      LinearLayout fastagLayout = rootView.findViewById(id);
      if (fastagLayout == null) {
        break missingId;
      }

      id = R.id.fuel_card_balance_layout;
      MaterialCardView fuelCardBalanceLayout = rootView.findViewById(id);
      if (fuelCardBalanceLayout == null) {
        break missingId;
      }

      id = R.id.fuel_card_register_layout;
      LinearLayout fuelCardRegisterLayout = rootView.findViewById(id);
      if (fuelCardRegisterLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_trip_location;
      LinearLayout headerTripLocation = rootView.findViewById(id);
      if (headerTripLocation == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.l_and_p_progress;
      LinearLayout lAndPProgress = rootView.findViewById(id);
      if (lAndPProgress == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = rootView.findViewById(id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_second;
      TextView messageTitleSecond = rootView.findViewById(id);
      if (messageTitleSecond == null) {
        break missingId;
      }

      // The generic findViewById result is cast to VehicleBookDateFilter at this assignment. A
      // wrongly typed view fails here with ClassCastException before the null check runs.
      id = R.id.pnl_date_picker;
      VehicleBookDateFilter pnlDatePicker = rootView.findViewById(id);
      if (pnlDatePicker == null) {
        break missingId;
      }

      id = R.id.profit_and_loss_layout;
      LinearLayout profitAndLossLayout = rootView.findViewById(id);
      if (profitAndLossLayout == null) {
        break missingId;
      }

      id = R.id.profit_info_button;
      LinearLayout profitInfoButton = rootView.findViewById(id);
      if (profitInfoButton == null) {
        break missingId;
      }

      id = R.id.profit_loss_second_row_layout;
      LinearLayout profitLossSecondRowLayout = rootView.findViewById(id);
      if (profitLossSecondRowLayout == null) {
        break missingId;
      }

      id = R.id.profit_tv;
      TextView profitTv = rootView.findViewById(id);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_trip_log;
      RecyclerView recyclerViewTripLog = rootView.findViewById(id);
      if (recyclerViewTripLog == null) {
        break missingId;
      }

      id = R.id.refuel_info_button;
      LinearLayout refuelInfoButton = rootView.findViewById(id);
      if (refuelInfoButton == null) {
        break missingId;
      }

      id = R.id.refuel_tv;
      TextView refuelTv = rootView.findViewById(id);
      if (refuelTv == null) {
        break missingId;
      }

      id = R.id.revenue_info_button;
      LinearLayout revenueInfoButton = rootView.findViewById(id);
      if (revenueInfoButton == null) {
        break missingId;
      }

      id = R.id.revenue_tv;
      TextView revenueTv = rootView.findViewById(id);
      if (revenueTv == null) {
        break missingId;
      }

      // No lookup and no null check, because rootView is the view being bound. id is not updated
      // here, so a failed cast surfaces as ClassCastException and does not go through the
      // missing-id message.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.start_km_layout;
      LinearLayout startKmLayout = rootView.findViewById(id);
      if (startKmLayout == null) {
        break missingId;
      }

      id = R.id.start_km_tv;
      TextView startKmTv = rootView.findViewById(id);
      if (startKmTv == null) {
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

      id = R.id.status_iv;
      ImageView statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.supplier_call_button;
      MaterialRippleLayout supplierCallButton = rootView.findViewById(id);
      if (supplierCallButton == null) {
        break missingId;
      }

      id = R.id.supplier_name_name_tv;
      TextView supplierNameNameTv = rootView.findViewById(id);
      if (supplierNameNameTv == null) {
        break missingId;
      }

      // Uses the camelCase id as written. Renaming the id in the layout to snake_case would leave
      // this constant unresolved and stop the code compiling.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Resolves to the appcompat Toolbar imported above, so the layout must declare that class
      // under R.id.toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The mixed-case id R.id.transPerent_view must match the layout exactly. A mismatch would
      // show up as this id in the thrown message.
      id = R.id.transPerent_view;
      View transPerentView = rootView.findViewById(id);
      if (transPerentView == null) {
        break missingId;
      }

      id = R.id.trip_days_info_button;
      LinearLayout tripDaysInfoButton = rootView.findViewById(id);
      if (tripDaysInfoButton == null) {
        break missingId;
      }

      id = R.id.trip_days_tv;
      TextView tripDaysTv = rootView.findViewById(id);
      if (tripDaysTv == null) {
        break missingId;
      }

      id = R.id.trip_days_tv1;
      TextView tripDaysTv1 = rootView.findViewById(id);
      if (tripDaysTv1 == null) {
        break missingId;
      }

      id = R.id.trip_location_tv;
      TextView tripLocationTv = rootView.findViewById(id);
      if (tripLocationTv == null) {
        break missingId;
      }

      id = R.id.trip_log_layout;
      LinearLayout tripLogLayout = rootView.findViewById(id);
      if (tripLogLayout == null) {
        break missingId;
      }

      id = R.id.trip_log_tv;
      TextView tripLogTv = rootView.findViewById(id);
      if (tripLogTv == null) {
        break missingId;
      }

      id = R.id.trip_started_info_button;
      LinearLayout tripStartedInfoButton = rootView.findViewById(id);
      if (tripStartedInfoButton == null) {
        break missingId;
      }

      id = R.id.trip_started_tv;
      TextView tripStartedTv = rootView.findViewById(id);
      if (tripStartedTv == null) {
        break missingId;
      }

      id = R.id.truck_details_card;
      MaterialCardView truckDetailsCard = rootView.findViewById(id);
      if (truckDetailsCard == null) {
        break missingId;
      }

      id = R.id.truck_details_layout;
      LinearLayout truckDetailsLayout = rootView.findViewById(id);
      if (truckDetailsLayout == null) {
        break missingId;
      }

      id = R.id.truck_menu_layout;
      LinearLayout truckMenuLayout = rootView.findViewById(id);
      if (truckMenuLayout == null) {
        break missingId;
      }

      id = R.id.truck_name;
      TextView truckName = rootView.findViewById(id);
      if (truckName == null) {
        break missingId;
      }

      id = R.id.truck_type_layout;
      LinearLayout truckTypeLayout = rootView.findViewById(id);
      if (truckTypeLayout == null) {
        break missingId;
      }

      id = R.id.truck_type_tv;
      TextView truckTypeTv = rootView.findViewById(id);
      if (truckTypeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_status_iv;
      ImageView vehicleStatusIv = rootView.findViewById(id);
      if (vehicleStatusIv == null) {
        break missingId;
      }

      // The last lookup. Reaching past it means every required view was found, so the constructor
      // receives only non-null references.
      id = R.id.vendor_layout;
      LinearLayout vendorLayout = rootView.findViewById(id);
      if (vendorLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and root is passed later, so both
      // constructor slots receive the same object. The argument order mirrors the constructor
      // parameter list and must be kept in step with it when views are added or removed.
      return new ActivityVehicleDetailsBinding((CoordinatorLayout) rootView, appbar, availableTv,
          bodyTypeLayout, bodyTypeTv, brokerDesTv, brokerLogo, btnFuelCardRecharge,
          btnGetDieselCard, buttonDocumnets, buttonDriverAndOtherExpenses, buttonDriverCall,
          buttonEdit, buttonEmiBook, buttonFastTag, buttonFuelBook, buttonMaintenanceBook,
          buttonToolBar, buttonTripBook, buttonTripsAndExpenses, buttonViewPNLReport,
          currentTipLayout, dieselBalanceTv, driverNameLayout, driverNameTv, endKmLayout, endKmTv,
          endLocationTv, endTimeDot, endTimeTv, expensesInfoButton, expensesTv, fab, fab1, fabLayout,
          fabTop, fastagButton, fastagLayout, fuelCardBalanceLayout, fuelCardRegisterLayout,
          headerLayout, headerTripLocation, htabCollapseToolbar, lAndPProgress, loadMoreProgress,
          logoIv, logoLayout, messageTitle, messageTitleSecond, pnlDatePicker, profitAndLossLayout,
          profitInfoButton, profitLossSecondRowLayout, profitTv, recyclerViewTripLog,
          refuelInfoButton, refuelTv, revenueInfoButton, revenueTv, root, startKmLayout, startKmTv,
          startLocationTv, startTimeTv, statusIv, supplierCallButton, supplierNameNameTv,
          swipeRefreshLayout, toolbar, topLayout, transPerentView, tripDaysInfoButton, tripDaysTv,
          tripDaysTv1, tripLocationTv, tripLogLayout, tripLogTv, tripStartedInfoButton, tripStartedTv,
          truckDetailsCard, truckDetailsLayout, truckMenuLayout, truckName, truckTypeLayout,
          truckTypeTv, vehicleStatusIv, vendorLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:id/entry, so the message can show which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resolved name appended. No
    // binding is created, so callers never see a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
