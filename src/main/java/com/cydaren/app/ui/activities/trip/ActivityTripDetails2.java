/*
 * Shows one trip with its party ledger, supplier ledger, revenue, expenses, profit, notes and
 * status, and lets the user change each part through dialogs and other screens. viewInitialized
 * takes the trip id from the intent bundle or a deep link, wires the click listeners and calls
 * getTrip. Each successful getTrip stores the Trip and calls setTripDetails, which rebuilds the
 * adapters and decides what every section shows. Dialogs and network actions that change the trip
 * finish by calling getTrip again, so the screen is redrawn from the server copy. Shared
 * preference flags such as REFRESH_NEED, REFRESH_NEED_TRIP and HOME_GRID_REFRESH_NEED tell this
 * and other screens to reload, and onResume consumes them. The inherited isOnProcess flag stops
 * pull-to-refresh from starting a second load, and network callbacks touch views only while
 * isOnScreen is true.
 */
package com.cydaren.app.ui.activities.trip;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenchtose.tooltip.Tooltip;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.cydaren.app.adapters.TripProgressAdapter;
import com.cydaren.app.adapters.trip.TripExpensesAdapter;
import com.cydaren.app.adapters.trip.TripExpensesDetailsAdapter;
import com.cydaren.app.adapters.trip.TripPartyLogAdapter;
import com.cydaren.app.adapters.trip.TripPartyLogDetailsAdapter;
import com.cydaren.app.adapters.trip.TripRevenueAdapter;
import com.cydaren.app.adapters.trip.TripVendorLogAdapter;
import com.cydaren.app.adapters.trip.TripVendorLogDetailsAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Config;
import com.cydaren.app.datamodels.Expenses;
import com.cydaren.app.datamodels.Note;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.datamodels.Truck;
import com.cydaren.app.datamodels.reponse.CreateLRResponse;
import com.cydaren.app.datamodels.reponse.CreateTripResponse;
import com.cydaren.app.datamodels.reponse.CreateTripTransactionResponse;
import com.cydaren.app.datamodels.reponse.GeneralResponse;
import com.cydaren.app.datamodels.reponse.GetFuelExpenseResponse;
import com.cydaren.app.datamodels.reponse.GetPartyPaymentResponse;
import com.cydaren.app.datamodels.reponse.GetTripTransaction;
import com.cydaren.app.interfaces.AddNoteInterFace;
import com.cydaren.app.interfaces.AddTripTransactionInterFace;
import com.cydaren.app.interfaces.AddTruckInterFace;
import com.cydaren.app.interfaces.GetConfigInterface;
import com.cydaren.app.interfaces.PodImageInterFace;
import com.cydaren.app.interfaces.TripStatusUpdateInterFace;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.modules.interfaces.CustomDialoInterface;
import com.cydaren.app.networkcontroller.RetroCustumCallBack;
import com.cydaren.app.networkcontroller.RetrofitWebConnector;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.ui.activities.ActivityTripShare;
import com.cydaren.app.ui.activities.ActivityTruckDetails;
import com.cydaren.app.ui.activities.ImageCaptureActivity;
import com.cydaren.app.ui.activities.driver.ActivityDriverDetails;
import com.cydaren.app.ui.activities.elr.ActivityELRStatus;
import com.cydaren.app.ui.activities.elr.ActivityLRCreateCompanyDetails;
import com.cydaren.app.ui.activities.elr.ActivityLROnBoarding;
import com.cydaren.app.ui.activities.elr.ActivityLRPdf;
import com.cydaren.app.ui.activities.party.ActivityAddPayment;
import com.cydaren.app.ui.activities.party.ActivityPartyDetailsPage;
import com.cydaren.app.ui.activities.party.PaymentDetailsActivity;
import com.cydaren.app.ui.activities.payment.ActivityCreatePaymentLink;
import com.cydaren.app.ui.activities.payment.ActivityPaymentIntro;
import com.cydaren.app.ui.activities.payouts.ActivitySupplierPayment;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingStatus;
import com.cydaren.app.ui.activities.sim_tracking.ActivitySimTrackingVehicles;
import com.cydaren.app.ui.activities.suppliers.ActivitySupplierDetails;
import com.cydaren.app.ui.activities.tracking.ActivitySimTrackingCreate;
import com.cydaren.app.ui.fragments.FragmentChangeVehicleType;
import com.cydaren.app.ui.fragments.FragmentCompleteTrip;
import com.cydaren.app.ui.fragments.FragmentEditNote;
import com.cydaren.app.ui.fragments.FragmentMarkPaymentDue;
import com.cydaren.app.ui.fragments.FragmentPODImages;
import com.cydaren.app.ui.fragments.FragmentPODReceived;
import com.cydaren.app.ui.fragments.FragmentSettled;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripAdvance;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripCharge;
import com.cydaren.app.ui.fragments.trip.FragmentAddTripExpense;
import com.cydaren.app.ui.fragments.trip.FragmentELRPro;
import com.cydaren.app.ui.fragments.trip.FragmentSharePro;
import com.cydaren.app.ui.fragments.trip.FragmentSimTrackingPro;
import com.cydaren.app.ui.fragments.trip.FragmentUpdateFrightAmount;
import com.cydaren.app.ui.fragments.trip.FragmnetAddTripPayment;
import com.cydaren.app.ui.fragments.trip.FragmnetUpdateHireCost;
import com.cydaren.app.ui.fragments.trip.FreightAmountDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TripAdvanceDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TripChargeDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TripPaymentDetailsBottomSheet;
import com.cydaren.app.ui.fragments.trip.TruckHireCostDetailsBottomSheet;
import com.cydaren.app.ui.fragments.vehicle.FragmentViewFuelExpenses;
import com.cydaren.app.utility.GsonUtility;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Inherits image capture behaviour from ImageCaptureActivity, whose selectedImage hook is left
 * empty here. The overridden callbacks openFuelModel, goToHireTruck and gotoTruckUpdate are entry
 * points other components call on this screen. The views below are injected by ButterKnife in
 * onCreate, and the toolbar check in viewInitialized ends the screen when binding did not happen.
 */
public class ActivityTripDetails2 extends ImageCaptureActivity implements FragmentAddTripExpense.ExpenseTypeSelectionListener {
    @BindView(R.id.menu_pod_layout)
    MaterialRippleLayout menuPodLayout;
    @BindView(R.id.edit_note_button)
    MaterialRippleLayout editNoteButton;
    @BindView(R.id.reminder_date_tv)
    TextView reminderDateTv;
    @BindView(R.id.reminder_layout)
    LinearLayout reminderLayout;
    @BindView(R.id.profit_info_button)
    LinearLayout profitInfoButton;
    @BindView(R.id.metrial_line)
    View metrialLine;
    @BindView(R.id.note_metrial_layout)
    LinearLayout noteMetrialLayout;
    @BindView(R.id.fright_amount_edit_button)
    MaterialRippleLayout frightAmountEditButton;
    @BindView(R.id.hire_cost_amount_edit_button)
    MaterialRippleLayout hireCostAmountEditButton;
    @BindView(R.id.note_layout)
    LinearLayout noteLayout;
    @BindView(R.id.add_note)
    MaterialButton btnAddNote;
    @BindView(R.id.note_tv)
    TextView noteTv;
    @BindView(R.id.metrial_layout)
    LinearLayout metrialLayout;
    @BindView(R.id.metrial_tv)
    TextView metrialTv;
    @BindView(R.id.more_over_lay_button)
    MaterialCardView moreOverLayButton;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.notes_hint_lyt)
    MaterialCardView notesHintLyt;
    @BindView(R.id.trip_erl_button)
    MaterialRippleLayout tripErlButton;
    @BindView(R.id.trip_erl_button_disable)
    MaterialRippleLayout tripErlButtonDisable;
    @BindView(R.id.trip_add_paymnet)
    MaterialRippleLayout tripAddPaymnet;
    @BindView(R.id.sim_tracking_button)
    MaterialRippleLayout simTrackingButton;
    @BindView(R.id.sim_tracking_button_disable)
    MaterialRippleLayout simTrackingButtonDisable;
    @BindView(R.id.vendor_log_extend_button)
    MaterialRippleLayout vendorLogExtendButton;
    @BindView(R.id.party_log_extend_button)
    MaterialRippleLayout partyLogExtendButton;
    @BindView(R.id.expenses_extend_button)
    MaterialRippleLayout expensesExtendButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vendor_log_lyt)
    MaterialCardView vendorLogLyt;
    @BindView(R.id.vendor_balance_pending_amount_tv)
    TextView vendorBalancePendingAmountTv;
    @BindView(R.id.vendor_balance_tv)
    TextView vendorBalanceTv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.revenue_recycle_view)
    RecyclerView revenueRecycleView;
    @BindView(R.id.trip_trip_add_chanrges)
    MaterialRippleLayout tripTripAddChanrges;
    @BindView(R.id.trip_trip_add_advance)
    MaterialRippleLayout tripTripAddAdvance;
    @BindView(R.id.more_menu_button)
    MaterialCardView moreMenuButton;
    @BindView(R.id.trip_add_expenses_button)
    MaterialRippleLayout tripAddExpensesButton;
    @BindView(R.id.fab)
    ExtendedFloatingActionButton fab;
    @BindView(R.id.revenue_amount_tv)
    TextView revenueAmountTv;
    @BindView(R.id.expense_amount_tv)
    TextView expenseAmountTv;
    @BindView(R.id.profit_tv)
    TextView profitTv;
    @BindView(R.id.revenue_tv)
    TextView revenueTv;
    @BindView(R.id.profit_profit)
    TextView profitProfit;
    @BindView(R.id.expenses_tv)
    TextView expensesTv;
    @BindView(R.id.vehicle_number_tv)
    TextView vehicleNumberTv;
    @BindView(R.id.hired_tv)
    TextView hiredTv;
    @BindView(R.id.top_bar_layout)
    NestedScrollView topBarLayout;
    @BindView(R.id.button_tool_bar)
    MaterialRippleLayout buttonToolBar;
    @BindView(R.id.button_view_bill)
    MaterialRippleLayout buttonViewBill;
    @BindView(R.id.button_send_money)
    MaterialRippleLayout buttonSendMoney;
    @BindView(R.id.button_request_money)
    MaterialRippleLayout buttonRequestMoney;
    @BindView(R.id.more_menu_tv)
    TextView moreMenuTv;
    @BindView(R.id.start_location_tv)
    TextView startLocationTv;
    @BindView(R.id.end_location_tv)
    TextView endLocationTv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.party_name_tv)
    TextView partyNameTv;
    @BindView(R.id.party_log_pending_balance)
    TextView partyLogPendingBalance;
    @BindView(R.id.party_balance_tv)
    TextView partyBalanceTv;
    @BindView(R.id.status_button)
    MaterialRippleLayout statusButton;
    @BindView(R.id.add_expenses_button)
    MaterialRippleLayout addExpensesButton;
    @BindView(R.id.expense_recycle_view)
    RecyclerView expenseRecycleView;
    @BindView(R.id.expense_details_recycle_view)
    RecyclerView expenseDetailsRecycleView;
    @BindView(R.id.add_charges_button)
    MaterialRippleLayout addChargesButton;
    @BindView(R.id.vendors_log_details_recycle_view)
    RecyclerView vendorsLogDetailsRecycleView;
    @BindView(R.id.freight_expend_iv)
    ImageView freightExpendIv;
    @BindView(R.id.more_menu_iv)
    ImageView moreMenuIv;
    @BindView(R.id.add_advance_button)
    MaterialRippleLayout addAdvanceButton;
    @BindView(R.id.add_payment_button)
    MaterialRippleLayout addPaymentButton;
    @BindView(R.id.party_balance_info_button)
    LinearLayout partyBalanceInfoButton;
    @BindView(R.id.extra_layout_2)
    MaterialRippleLayout extraLayout2;
    @BindView(R.id.party_log_recycle_view_layout)
    LinearLayout partyLogRecycleViewLayout;
    @BindView(R.id.end_km_tv)
    TextView endKmTv;
    @BindView(R.id.vendor_name_tv)
    TextView vendorNameTv;
    @BindView(R.id.vendor_layout)
    LinearLayout vendorLayout;
    @BindView(R.id.vendor_balance_info_button)
    LinearLayout vendorBalanceInfoButton;
    @BindView(R.id.hire_cost_expend_iv)
    ImageView hireCostExpendIv;
    @BindView(R.id.add_hire_cost_button)
    MaterialRippleLayout addHireCostButton;
    @BindView(R.id.party_balance_info_image)
    ImageView partyBalanceInfoImage;
    @BindView(R.id.party_log_details_recycle_view)
    RecyclerView partyLogDetailsRecycleView;
    @BindView(R.id.vednor_log_vendor_name)
    TextView vednorLogVendorName;
    @BindView(R.id.vendor_log_recycle_layout)
    LinearLayout vendorLogRecycleLayout;
    @BindView(R.id.add_expenses_button1)
    MaterialRippleLayout addExpensesButton1;
    @BindView(R.id.vendor_balance_info_image)
    ImageView vendorBalanceInfoImage;
    @BindView(R.id.trip_share_button)
    MaterialRippleLayout tripShareButton;
    @BindView(R.id.trip_share_button_disable)
    MaterialRippleLayout tripShareButtonDisable;
    @BindView(R.id.start_km_tv)
    TextView startKmTv;
    @BindView(R.id.party_log_party_name)
    TextView partyLogPartyName;
    @BindView(R.id.trip_progress_button)
    MaterialRippleLayout tripProgressButton;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_right_title)
    TextView messageRightTitle;
    @BindView(R.id.vendor_log_pending_balance)
    TextView vendorLogPendingBalance;
    @BindView(R.id.top_arrow)
    ImageView topArrow;
    @BindView(R.id.extra_layout_1)
    MaterialRippleLayout extraLayout1;
    @BindView(R.id.button_tool_bar_tv)
    TextView buttonToolBarTv;
    @BindView(R.id.extra_layout)
    MaterialRippleLayout extraLayout;
    @BindView(R.id.truck_menu_layout)
    LinearLayout truckMenuLayout;
    @BindView(R.id.header_title_layout)
    LinearLayout headerTitleLayout;
    @BindView(R.id.sub_message_title)
    TextView subMessageTitle;
    @BindView(R.id.dot_share_party_ledger)
    ImageView dotSharePartyLedger;
    @BindView(R.id.dot_emi_book)
    ImageView dotEmiBook;
    @BindView(R.id.dot_collection_reminders)
    ImageView dotCollectionReminders;
    @BindView(R.id.status_button_tv)
    TextView statusButtonTv;
    @BindView(R.id.menu_top_layout)
    LinearLayout menuTopLayout;
    @BindView(R.id.menu_extra_layout)
    LinearLayout menuExtraLayout;
    @BindView(R.id.balance_pending_amount_tv)
    TextView balancePendingAmountTv;
    @BindView(R.id.balance_layout)
    MaterialCardView balanceLayout;
    @BindView(R.id.party_log_lyt)
    MaterialCardView partyLogLyt;
    @BindView(R.id.profit_log_lyt)
    MaterialCardView profitLogLyt;
    @BindView(R.id.revenue_info_button)
    LinearLayout revenueInfoButton;
    @BindView(R.id.expenses_info_button)
    LinearLayout expensesInfoButton;
    @BindView(R.id.expense_expend_iv)
    ImageView expenseExpendIv;
    @BindView(R.id.party_log_empty_view)
    LinearLayout partyLogEmptyView;
    /**
     * This binding takes its id from the com.cashfree.pg R class instead of the app's own R class.
     * setTripDetails fills the view as a five-column grid of TripProgressAdapter cells built from
     * the trip status.
     */
    @BindView(com.cashfree.pg.R.id.progress_layout)
    RecyclerView progressLayout;
    @BindView(R.id.progress_buttons_layout)
    LinearLayout progressButtonsLayout;
    @BindView(R.id.party_log_recycle_view)
    RecyclerView partyLogRecycleView;
    @BindView(R.id.vendor_log_empty_view)
    LinearLayout vendorLogEmptyView;
    @BindView(R.id.fright_amount_tv)
    TextView frightAmountTv;
    @BindView(R.id.vendor_log_recycle_view)
    RecyclerView vendorLogRecycleView;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;
    @BindView(R.id.hire_cost_amount_tv)
    TextView hireCostAmountTv;
    @BindView(R.id.walk_layout)
    LinearLayout walkLayout;
    /**
     * Set by setTripDetails from the trip start date on every load. updateTripStatus passes it to
     * FragmentCompleteTrip while the trip is STARTED.
     */
    Calendar startCalendar;
    /**
     * Taken from the POD_RECEIVED entry in the trip events and handed to FragmentMarkPaymentDue.
     * It stays null until such an event arrives, and it keeps its old value if a later load has no
     * such event.
     */
    Calendar podReceivedCalendar;
    /**
     * Taken from the COMPLETED trip event and handed to FragmentPODReceived. It is null when the
     * trip has no completed event yet.
     */
    Calendar completedCalendar;
    /**
     * Taken from the POD_SUBMITTED trip event and handed to FragmentSettled when the party is
     * being settled.
     */
    Calendar podSubmittedCalendar;
    /**
     * Comes from the "tripId" bundle entry, or from "trip_id" when the intent is a deep link,
     * which replaces the bundle value. getTrip sends it to the server, and several screens receive
     * it as "tripId".
     */
    String tripId;
    /**
     * setTripDetails creates a new instance of each adapter in this group on every successful
     * load, using the trip status that was current at that moment. The six ledger and expense
     * adapters are replaced each time; only revenueAdapter is created once in viewInitialized.
     */
    TripPartyLogAdapter partyLogAdapter;
    TripRevenueAdapter revenueAdapter;
    TripExpensesAdapter expensesAdapter;
    TripVendorLogAdapter vendorLogAdapter;
    TripVendorLogDetailsAdapter vendorLogDetailsAdapter;
    TripExpensesDetailsAdapter expensesDetailsAdapter;
    TripPartyLogDetailsAdapter partyLogDetailsAdapter;
    /**
     * Replaced by each successful getTrip and by the POD images dialog's onTripUpdate. Most click
     * handlers dereference it directly, so they assume a load has completed before the user taps.
     */
    public Trip trip;
    /**
     * Read from the bundle and used only to decide whether to clear isFromTripCreation after the
     * first load.
     */
    int totalTripCount = 0;
    /**
     * Cleared after the first successful load when totalTripCount is 0 or 1.
     */
    boolean isFromTripCreation;
    /**
     * Makes sure the "STP Single Trip View" event is sent once per activity instance, however many
     * times getTrip reloads.
     */
    boolean viewTracked;
    /**
     * When true, tapping the vehicle number finishes this screen instead of opening the truck
     * details screen again.
     */
    boolean isFromVehicle = false;
    boolean isFromIndent = false;
    /**
     * When true, a successful status update returns RESULT_OK and finishes this screen.
     */
    boolean isFromVehicleCreation = false;
    /**
     * Copied from trip.isIs_trip_editable on each load. It controls the toolbar edit button, the
     * edit and delete popup items, the settle-party button at POD_SUBMITTED, and a flag passed to
     * FragmentPODReceived.
     */
    boolean tripEditable = false;
    /**
     * Tracks whether the extra menu row is open; clickedMore flips it.
     */
    boolean menuExpanded = false;
    /**
     * Stays null until the config callback runs on the UI thread. While it is null, setTripDetails
     * keeps both the request-money and send-money buttons hidden.
     */
    Config config;
    /**
     * The note the edit-note button opens. setTripDetails assigns it to each STARTED note without
     * an S3 link in turn, so it ends on the last such note. A load with no notes leaves the
     * previous value in place.
     */
    Note currentNote;

    /**
     * Read from Utils.minimizeFunctionality. When true, the driver name is hidden and the
     * locked-feature buttons are hidden, while their slots become INVISIBLE.
     */
    boolean isMinimized = false;
    /**
     * Defaults to empty, but the bundle value replaces it whenever a bundle exists.
     * Bundle.getString returns null for a missing key, so the value can be null. It is sent as
     * "mode" in the single-trip-view event.
     */
    String mode = "";

    TripTransaction freightTransaction;
    /**
     * Set in setTripDetails to the first vendor transaction whose type is null or
     * Vehicle_Hire_Cost. It is passed to the hire cost dialog when the edit button is tapped, and
     * it keeps its earlier value if no transaction matches.
     */
    TripTransaction hireCostTransaction;
    boolean refreshNeeded = false;
    /**
     * Set by the gotoTruckUpdate callback when the newly chosen truck has a vendor. The next
     * successful getTrip opens the hire cost dialog and then clears the flag.
     */
    boolean hireTruckPending = false;

    SharedPrefUtils sharedPrefUtils;

    @Override
    protected int contentViewId() {
        return R.layout.activity_trip_details2;
    }


    /**
     * Runs the one-time setup: reads the launch arguments, configures the toolbar and refresh
     * control, registers every static click listener, and starts the first trip load.
     */
    @Override
    protected void viewInitialized() {
        // A null toolbar means the view binding did not happen, so the screen closes before any
        // listener touches an unbound view.
        if (this.toolbar == null) {
            finish();
            return;
        }
        super.isCrop = true;
        this.sharedPrefUtils = SharedPrefUtils.getInstance(this.mContextActivity);
        // Clears the trip-refresh flag before the first load so that onResume's
        // checkTripRefreshNeed does not start a second getTrip for a flag left over from earlier.
        this.sharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.FALSE);
        this.pageName = "single_trip_v2";
        this.pageName = "single_trip";
        // intentBundle comes from the base class. Without it, every flag keeps its default and
        // tripId stays null unless the deep-link branch below sets it.
        if (this.intentBundle != null) {
            this.mode = this.intentBundle.getString("mode");
            this.isFromTripCreation = this.intentBundle.getBoolean("isFromTripCreation");
            this.totalTripCount = this.intentBundle.getInt("totalTripCount");
            this.tripId = this.intentBundle.getString("tripId");
            this.isFromVehicle = this.intentBundle.getBoolean("isFromVehicle");
            this.isFromIndent = this.intentBundle.getBoolean("isFromIndent");
            this.isFromVehicleCreation = this.intentBundle.getBoolean("isFromVehicleCreation");
        }
        // For deep links the trip id comes from the "trip_id" extra instead. getExtras is non-null
        // here because getBooleanExtra just returned true for a key in those extras.
        if (getIntent() != null && getIntent().getBooleanExtra("is_deep_link_flag", false)) {
            Bundle extras = getIntent().getExtras();
            this.tripId = extras.getString("trip_id");
            String deepLinkUri = extras.getString("deep_link_uri");
            // The double negation means the help video opens only when the URI is non-null and
            // contains "help". For example, a URI ending in "/trip/help" opens it, while a null
            // URI or one without the word skips it.
            if (!(deepLinkUri == null || !deepLinkUri.contains("help"))) {
                getHelpVideo(this.pageName, this.mContextActivity, true);
            }
        }
        // The top section stays hidden until a load succeeds; getTrip and setTripDetails make it
        // visible.
        this.topBarLayout.setVisibility(View.GONE);
        this.messageTitle.setText(getResources().getString(R.string.trip_details));
        // Stored so that setTripDetails can hide the driver name and the locked-feature buttons on
        // every reload.
        this.isMinimized = Utils.minimizeFunctionality(this.mContextActivity);
        this.toolbar.setNavigationIcon(R.drawable.arrow_back_copy);
        setSupportActionBar(this.toolbar);
        setStatusBarColour(this.mContextActivity.getResources().getColor(R.color.white));
        this.swipeRefreshLayout.setColorSchemeResources(R.color.theme_color, R.color.red_400, R.color.dark_blue_grey, is.leap.android.aui.R.color.colorPrimary, R.color.float_button_selected, is.leap.android.aui.R.color.colorPrimary);
        // A pull-to-refresh starts a reload only when no request is marked as in flight and a trip
        // id is known. Each getTrip callback then stops the spinner.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!ActivityTripDetails2.this.isOnProcess && ActivityTripDetails2.this.tripId != null) {
                    ActivityTripDetails2.this.getTrip();
                }
            }
        });
        // Starts the asynchronous config load. Its result decides the visibility of the online
        // payment buttons on the next setTripDetails pass.
        loadConfig();
        // The vehicle number either opens truck details or, when this screen was opened from a
        // vehicle, goes back to it.
        this.vehicleNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToTruckDetails();
            }
        });
        // Opens the POD images dialog, which can start the complete-trip flow and replace the
        // trip.
        this.menuPodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.openPodImages();
            }
        });
        // Passes currentNote so that the dialog edits the displayed note. The returned note goes
        // to createNote, which edits when it has an id and creates otherwise. Errors while showing
        // the dialog are swallowed.
        this.editNoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentEditNote noteDialogFragment = new FragmentEditNote(ActivityTripDetails2.this.currentNote, new AddNoteInterFace() {
                        @Override
                        public void onSelect(Note note) {
                            ActivityTripDetails2.this.createNote(note);
                        }
                    });
                    noteDialogFragment.show(ActivityTripDetails2.this.getSupportFragmentManager(), noteDialogFragment.getTag());
                } catch (Exception e) {
                }
            }
        });
        // The walkthrough overlay starts hidden, and tapping it hides it again and resets the bill
        // buttons through showViewPDF.
        this.walkLayout.setVisibility(View.GONE);
        this.walkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        // Shows the rate breakdown only when the info icon is visible, that is, when the party
        // billing type is set and is not "Fixed". For a billing type "PerTon", the labels read
        // "Rate PerTon : " and "No. of Tons : ", because "Per" is removed and "s" is appended.
        this.partyBalanceInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityTripDetails2.this.partyBalanceInfoImage.getVisibility() == View.VISIBLE) {
                    View layout = ActivityTripDetails2.this.getLayoutInflater().inflate(R.layout.billing_type_details_info_layout, null);
                    ((TextView) layout.findViewById(R.id.unit_cost_tv)).setText("Rate " + ActivityTripDetails2.this.trip.getBillingType() + " : ");
                    Utils.setPrice(layout.findViewById(R.id.unit_cost_value_tv), ActivityTripDetails2.this.trip.getBillingDetails().getUnitPrice(), ActivityTripDetails2.this.mContextActivity);
                    ((TextView) layout.findViewById(R.id.unit_tv)).setText("No. of " + ActivityTripDetails2.this.trip.getBillingType().replace("Per", "") + "s : ");
                    ((TextView) layout.findViewById(R.id.unit_value_tv)).setText("" + ActivityTripDetails2.this.trip.getBillingDetails().getTotalUnits());
                    // The tooltip is anchored below the tapped view, uses the small tip dimension
                    // for the arrow, adjusts its position to fit, and closes on an outside tap. It
                    // is drawn into the root layout.
                    new Tooltip.Builder(ActivityTripDetails2.this.mContextActivity).anchor(v, Tooltip.BOTTOM).withTip(new Tooltip.Tip(ActivityTripDetails2.this.mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), ActivityTripDetails2.this.mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), ActivityTripDetails2.this.mContextActivity.getResources().getColor(R.color.colour_336b778c), 4)).autoAdjust(true).withPadding(10).content(layout).cancelable(true).into(ActivityTripDetails2.this.root).show();
                }
            }
        });
        this.partyLogExtendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.setPartyLogList();
            }
        });
        this.expensesExtendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.setExpensesList();
            }
        });
        // This is the supplier-side twin of the party rate tooltip. It reads the vendor billing
        // type and details, and it shows only when the vendor info icon is visible.
        this.vendorBalanceInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityTripDetails2.this.vendorBalanceInfoImage.getVisibility() == View.VISIBLE) {
                    View layout = ActivityTripDetails2.this.getLayoutInflater().inflate(R.layout.billing_type_details_info_layout, null);
                    ((TextView) layout.findViewById(R.id.unit_cost_tv)).setText("Rate " + ActivityTripDetails2.this.trip.getVendorBillingType() + " : ");
                    Utils.setPrice(layout.findViewById(R.id.unit_cost_value_tv), ActivityTripDetails2.this.trip.getVendorBillingDetails().getUnitPrice(), ActivityTripDetails2.this.mContextActivity);
                    ((TextView) layout.findViewById(R.id.unit_tv)).setText("No. of " + ActivityTripDetails2.this.trip.getVendorBillingType().replace("Per", "") + "s : ");
                    ((TextView) layout.findViewById(R.id.unit_value_tv)).setText("" + ActivityTripDetails2.this.trip.getVendorBillingDetails().getTotalUnits());
                    new Tooltip.Builder(ActivityTripDetails2.this.mContextActivity).anchor(v, Tooltip.BOTTOM).withTip(new Tooltip.Tip(ActivityTripDetails2.this.mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), ActivityTripDetails2.this.mContextActivity.getResources().getDimensionPixelSize(R.dimen.tip_dimen_small), ActivityTripDetails2.this.mContextActivity.getResources().getColor(R.color.colour_336b778c), 4)).autoAdjust(true).withPadding(10).content(layout).cancelable(true).into(ActivityTripDetails2.this.root).show();
                }
            }
        });
        // The first request goes through the payment intro screen with request code 976.
        // onActivityResult then stores PAYMENT_INTRO_DONE and opens the link screen, so later taps
        // go straight to gotoSendPaymentLink.
        this.buttonRequestMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Payment Request Initiated", new JSONObject(), ActivityTripDetails2.this.trip, null, null);
                if (ActivityTripDetails2.this.sharedPrefUtils.getValue("PAYMENT_INTRO_DONE", Boolean.FALSE)) {
                    ActivityTripDetails2.this.gotoSendPaymentLink();
                    return;
                }
                Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Payment Request Education View ", new JSONObject(), ActivityTripDetails2.this.trip, null, null);
                ActivityTripDetails2.this.startActivityForResult(new Intent(ActivityTripDetails2.this.mContextActivity, ActivityPaymentIntro.class), 976);
            }
        });
        this.vendorLogExtendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.setVendorLogList();
            }
        });
        // Uses request code 3223, so a RESULT_OK return from the party page makes onActivityResult
        // reload the trip.
        this.partyNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("customerId", ActivityTripDetails2.this.trip.getCustomer().getCustomerId());
                bundle.putString("pageMode", "single_trip_view");
                bundle.putString("customerName", ActivityTripDetails2.this.trip.getCustomer().getName());
                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityPartyDetailsPage.class);
                intent.putExtras(bundle);
                ActivityTripDetails2.this.startActivityForResult(intent, 3223);
            }
        });
        // Hire cost can be edited only while the vendor side is not settled. hireCostTransaction
        // comes from the last setTripDetails pass and may be null.
        this.hireCostAmountEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ActivityTripDetails2.this.trip.isVendorSettled()) {
                    ActivityTripDetails2.this.opeAddHireCost(ActivityTripDetails2.this.hireCostTransaction);
                }
            }
        });
        // Opens the progress screen with the trip id. A RESULT_OK return under 3223 triggers a
        // reload.
        this.tripProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityTripProgress.class);
                Bundle bundle = new Bundle();
                bundle.putString("tripId", ActivityTripDetails2.this.tripId);
                intent.putExtras(bundle);
                ActivityTripDetails2.this.startActivityForResult(intent, 3223);
                ActivityTripDetails2.this.screenAnimation();
            }
        });
        // Opens the status dialog that matches the current status; see updateTripStatus.
        this.statusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.updateTripStatus();
            }
        });
        // This button and the two below it open a static information sheet. Each one takes its
        // title and text from string resources.
        this.revenueInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInformation(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.revenue), ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.revenue_trip2_info));
            }
        });
        this.expensesInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInformation(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.expenses), ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.expenses_trip2_info));
            }
        });
        this.profitInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openInformation(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.profit), ActivityTripDetails2.this.mContextActivity.getResources().getString(R.string.profit_trip2_info));
            }
        });
        // This toolbar button is visible only when the trip is editable; setTripDetails decides
        // that on each load.
        this.buttonToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.gotoEdit();
            }
        });
        // Opens the supplier page only when the trip has a vendor, and it returns under 3223 so a
        // change triggers a reload.
        this.vendorNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityTripDetails2.this.trip.getVendor() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vendorId", "" + ActivityTripDetails2.this.trip.getVendor().getId());
                    bundle.putString("vendorName", ActivityTripDetails2.this.trip.getVendor().getName());
                    Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivitySupplierDetails.class);
                    intent.putExtras(bundle);
                    ActivityTripDetails2.this.startActivityForResult(intent, 3223);
                }
            }
        });
        // This button and the overlay copy below both toggle the extra menu row. The overlay copy
        // also dismisses the walkthrough.
        this.moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.clickedMore();
            }
        });
        this.moreOverLayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.clickedMore();
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        this.frightAmountEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityTripDetails2.this.freightTransaction != null && !Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(ActivityTripDetails2.this.trip.getStatus())) {
                    ActivityTripDetails2.this.goToEditTransaction(ActivityTripDetails2.this.freightTransaction, false, false);
                }
            }
        });
        // Picks the tracking screen from the vehicle's tracking status; see gotoSimTracking.
        this.simTrackingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.gotoSimTracking();
            }
        });
        // The disabled variant is shown while the feature is locked. It opens a dialog fragment
        // built from the trip instead of a tracking screen.
        this.simTrackingButtonDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentSimTrackingPro simTrackingPro = new FragmentSimTrackingPro(ActivityTripDetails2.this.trip);
                    simTrackingPro.show(ActivityTripDetails2.this.getSupportFragmentManager(), simTrackingPro.getTag());
                } catch (Exception e) {
                }
            }
        });
        // Opens driver details only for a loaded trip whose driver has not been deleted, returning
        // under 3223.
        this.driverNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                if (ActivityTripDetails2.this.trip != null && !ActivityTripDetails2.this.trip.isDriverDeleted()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("driverId", ActivityTripDetails2.this.trip.getDriverId());
                    bundle.putString("mode", "single_trip_view");
                    Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityDriverDetails.class);
                    intent.putExtras(bundle);
                    ActivityTripDetails2.this.startActivityForResult(intent, 3223);
                }
            }
        });
        // Chooses the LR screen in three ways. An existing LR id on a trip whose LR was not
        // auto-created opens the LR status screen, or the PDF once the overall status is true.
        // Otherwise the onboarding screen opens if the trip asks for it, and failing that the
        // company-details screen opens in create mode.
        this.tripErlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tripId", ActivityTripDetails2.this.tripId);
                // For example, an id of "  " trims to an empty string, so it counts as having no
                // LR and moves on to the onboarding or create branches.
                if (!ActivityTripDetails2.this.trip.isELRAutoCreated() && ActivityTripDetails2.this.trip.getElr_id() != null && ActivityTripDetails2.this.trip.getElr_id().trim().length() > 0) {
                    // A missing status object is treated the same as an incomplete one, so the
                    // status screen opens instead of the PDF.
                    if (ActivityTripDetails2.this.trip.getElr_status() == null || !ActivityTripDetails2.this.trip.getElr_status().isOverall_status()) {
                        Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityELRStatus.class);
                        intent.putExtras(bundle);
                        ActivityTripDetails2.this.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityLRPdf.class);
                    intent2.putExtras(bundle);
                    ActivityTripDetails2.this.startActivity(intent2);
                } else if (ActivityTripDetails2.this.trip.isShowELROnboarding()) {
                    Intent intent3 = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityLROnBoarding.class);
                    bundle.putString("lrId", ActivityTripDetails2.this.trip.getElr_id());
                    intent3.putExtras(bundle);
                    ActivityTripDetails2.this.startActivity(intent3);
                } else {
                    // Create mode also passes the trip's current LR id, which may be null or blank
                    // on this path.
                    Intent intent4 = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityLRCreateCompanyDetails.class);
                    bundle.putBoolean("isCreate", true);
                    bundle.putString("lrId", ActivityTripDetails2.this.trip.getElr_id());
                    intent4.putExtras(bundle);
                    ActivityTripDetails2.this.startActivity(intent4);
                }
            }
        });
        // Shown instead of the LR button while the LR feature is locked. It opens a dialog
        // fragment for the trip.
        this.tripErlButtonDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentELRPro fragmentELRPro = new FragmentELRPro(ActivityTripDetails2.this.trip);
                    fragmentELRPro.show(ActivityTripDetails2.this.getSupportFragmentManager(), fragmentELRPro.getTag());
                } catch (Exception e) {
                }
            }
        });
        // Taps on the freight amount edit button open FragmentUpdateFrightAmount, whose refresh
        // callback reloads the trip.
        this.frightAmountEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.openFrightAmount();
            }
        });
        // Passes trip.getId() from the loaded trip rather than the tripId field.
        this.tripShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tripId", ActivityTripDetails2.this.trip.getId());
                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityTripShare.class);
                intent.putExtras(bundle);
                ActivityTripDetails2.this.startActivity(intent);
            }
        });
        // Shown while trip sharing is locked. It opens a dialog fragment for the trip.
        this.tripShareButtonDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentSharePro fragmentSharePro = new FragmentSharePro(ActivityTripDetails2.this.trip);
                    fragmentSharePro.show(ActivityTripDetails2.this.getSupportFragmentManager(), fragmentSharePro.getTag());
                } catch (Exception e) {
                }
            }
        });
        // The add buttons in the ledgers come in pairs with menu entries in the walkthrough menu.
        // The menu copies also call removeOverlay.
        this.addExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddExpenses(null);
            }
        });
        // This is the menu copy of the add-expense action, and it also dismisses the walkthrough
        // overlay.
        this.tripAddExpensesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddExpenses(null);
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        this.addExpensesButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddExpenses(null);
            }
        });
        // Opens the charge dialog with no transaction, in contrast to goToEditTransaction, which
        // passes an existing one.
        this.addChargesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddCharge(null);
            }
        });
        this.tripTripAddChanrges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddCharge(null);
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        // Opens the advance dialog with no transaction; the menu copy below does the same and also
        // dismisses the overlay.
        this.addAdvanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddAdvance(null);
            }
        });
        this.tripTripAddAdvance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.goToAddAdvance(null);
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        // Opens the payment dialog with no transaction; the menu copy below also dismisses the
        // overlay.
        this.addPaymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.gotAddPayment(null);
            }
        });
        this.tripAddPaymnet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.gotAddPayment(null);
                ActivityTripDetails2.this.removeOverlay();
            }
        });
        // Passes null, unlike the hire cost edit button, which passes hireCostTransaction.
        this.addHireCostButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.opeAddHireCost(null);
            }
        });
        // Opens the supplier payment screen for this trip. The button is shown only under the
        // vendor-balance and config conditions in setTripDetails.
        this.buttonSendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTripDetails2.this.sendMoneyToSupplier();
            }
        });
        // The revenue adapter is the one list adapter created once and reused. setTripDetails only
        // feeds it new line items.
        this.revenueAdapter = new TripRevenueAdapter(this.mContextActivity);
        // Sets the floating bill button visible and the view-bill button hidden before the first
        // load.
        showViewPDF();
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.revenueRecycleView, this.revenueAdapter);
        // Starts the first load. Everything that depends on the trip is drawn in its success
        // callback.
        getTrip();
    }

    /**
     * Switches between the compact and the detailed expense list. The visibility of the detailed
     * list decides the direction. The arrow shows left when compact and down when expanded.
     */
    public void setExpensesList() {
        if (this.expenseDetailsRecycleView.getVisibility() == View.VISIBLE) {
            this.expenseDetailsRecycleView.setVisibility(View.GONE);
            this.expenseRecycleView.setVisibility(View.VISIBLE);
            this.expenseExpendIv.setImageResource(R.drawable.left_arrow);
            return;
        }
        this.expenseDetailsRecycleView.setVisibility(View.VISIBLE);
        this.expenseRecycleView.setVisibility(View.GONE);
        this.expenseExpendIv.setImageResource(R.drawable.down_arrow);
    }

    /**
     * Works like setExpensesList for the party ledger, with freightExpendIv as the arrow.
     */
    public void setPartyLogList() {
        if (this.partyLogDetailsRecycleView.getVisibility() == View.VISIBLE) {
            this.partyLogDetailsRecycleView.setVisibility(View.GONE);
            this.partyLogRecycleView.setVisibility(View.VISIBLE);
            this.freightExpendIv.setImageResource(R.drawable.left_arrow);
            return;
        }
        this.partyLogDetailsRecycleView.setVisibility(View.VISIBLE);
        this.partyLogRecycleView.setVisibility(View.GONE);
        this.freightExpendIv.setImageResource(R.drawable.down_arrow);
    }

    /**
     * Works like setExpensesList for the supplier ledger, with hireCostExpendIv as the arrow.
     */
    public void setVendorLogList() {
        if (this.vendorsLogDetailsRecycleView.getVisibility() == View.VISIBLE) {
            this.vendorsLogDetailsRecycleView.setVisibility(View.GONE);
            this.vendorLogRecycleView.setVisibility(View.VISIBLE);
            this.hireCostExpendIv.setImageResource(R.drawable.left_arrow);
            return;
        }
        this.vendorsLogDetailsRecycleView.setVisibility(View.VISIBLE);
        this.vendorLogRecycleView.setVisibility(View.GONE);
        this.hireCostExpendIv.setImageResource(R.drawable.down_arrow);
    }

    /**
     * Reads the id from the loaded trip, so it needs a completed load. onActivityResult also calls
     * it after request code 94 returns OK.
     */
    private void sendMoneyToSupplier() {
        Bundle bundle = new Bundle();
        bundle.putString("tripId", this.trip.getId());
        Intent intent = new Intent(this.mContextActivity, ActivitySupplierPayment.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Uses the tripId field, so it works before the trip object is loaded. It is reached directly,
     * or after the payment intro returns OK.
     */
    private void gotoSendPaymentLink() {
        Bundle bundle = new Bundle();
        bundle.putString("tripId", this.tripId);
        Intent intent = new Intent(this.mContextActivity, ActivityCreatePaymentLink.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Flips the extra menu row. The tracking event is sent on the collapse path, when the menu was
     * open before the tap.
     */
    private void clickedMore() {
        if (this.menuExpanded) {
            this.menuExpanded = false;
            this.menuExtraLayout.setVisibility(View.GONE);
            this.moreMenuTv.setText(this.mContextActivity.getResources().getString(R.string.view_more));
            this.moreMenuIv.setImageResource(R.drawable.round_expand_more_white_24);
            // Sent when the menu closes, because this branch runs only when menuExpanded was true
            // before the tap.
            Utils.trackEvent(this.mContextActivity, "STP View More Menu Actions", new JSONObject(), this.trip, null, null);
            return;
        }
        this.menuExpanded = true;
        this.menuExtraLayout.setVisibility(View.VISIBLE);
        this.moreMenuTv.setText(this.mContextActivity.getResources().getString(R.string.view_less));
        this.moreMenuIv.setImageResource(R.drawable.round_expand_less_white_24);
    }

    /**
     * Hides the walkthrough and calls showViewPDF, which leaves the floating bill button visible
     * and the view-bill button hidden.
     */
    public void removeOverlay() {
        this.walkLayout.setVisibility(View.GONE);
        showViewPDF();
    }

    /**
     * Opens the hire cost dialog for the first vendor transaction, or with null when there are
     * none. getTrip calls it after a truck change that added a vendor.
     */
    @Override
    public void goToHireTruck() {
        if (this.trip.getVendorTransactions() == null || this.trip.getVendorTransactions().size() <= 0) {
            opeAddHireCost(null);
        } else {
            opeAddHireCost(this.trip.getVendorTransactions().get(0));
        }
    }

    /**
     * Chooses among three screens. A null or empty tracking status opens the create screen.
     * "location_polling" or "completed" (ignoring case) opens the live tracking view if the
     * vehicle has location points and the status screen otherwise. Any other status opens the
     * status screen.
     */
    public void gotoSimTracking() {
        // For example, tracking status "" opens ActivitySimTrackingCreate, while "COMPLETED" with
        // two location points opens the vehicle tracking view.
        if (this.trip.getVehicle().getTracking_status() == null || this.trip.getVehicle().getTracking_status().length() <= 0) {
            Bundle bundle = new Bundle();
            bundle.putString("tripId", this.trip.getId());
            Intent intent = new Intent(this.mContextActivity, ActivitySimTrackingCreate.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (this.trip.getVehicle().getTracking_status().equalsIgnoreCase("location_polling") || this.trip.getVehicle().getTracking_status().equalsIgnoreCase("completed")) {
            // A polling or completed tracking with no recorded points still goes to the status
            // screen, because there is nothing to plot.
            if (this.trip.getVehicle().getLocation_points() != null && this.trip.getVehicle().getLocation_points().size() > 0) {
                gotoVehicleTracking();
            } else {
                Bundle bundle2 = new Bundle();
                bundle2.putString("tripId", this.trip.getId());
                Intent intent2 = new Intent(this.mContextActivity, ActivitySimTrackingStatus.class);
                intent2.putExtras(bundle2);
                startActivity(intent2);
            }
        } else {
            // Covers every non-empty status other than the two named above.
            Bundle bundle3 = new Bundle();
            bundle3.putString("tripId", this.trip.getId());
            Intent intent3 = new Intent(this.mContextActivity, ActivitySimTrackingStatus.class);
            intent3.putExtras(bundle3);
            startActivity(intent3);
        }
    }

    /**
     * Going back is enough when this screen was opened from a vehicle. Otherwise, truck details
     * open for the trip's vehicle with isTruckDetails set to false.
     */
    public void goToTruckDetails() {
        if (this.isFromVehicle) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTruckDetails", false);
            bundle.putString("mode", "single_trip_view");
            bundle.putLong("truckId", this.trip.getVehicle().getId());
            Intent intent = new Intent(this.mContextActivity, ActivityTruckDetails.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Does nothing before a trip is loaded. A failure while building the tracking event is
     * swallowed so that the edit screen still opens.
     */
    private void gotoEdit() {
        if (this.trip != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("trip_id", this.tripId);
                Utils.trackEvent(this.mContextActivity, "STP Trip edit initiated", obj, this.trip, null, null);
            } catch (Exception e) {
            }
            Bundle bundle = new Bundle();
            bundle.putString("tripId", this.trip.getId());
            // Hands over 3223, the same code onActivityResult checks before reloading.
            Utils.gotoAddTrip(bundle, this.mContextActivity, 3223);
        }
    }

    /**
     * The tracking screen opens without a trip id extra; only the event carries trip data.
     */
    private void gotoVehicleTracking() {
        try {
            JSONObject obj = new JSONObject();
            // The "current_location_address" value is the remaining manual refresh count: the
            // stored limit minus the vehicle's location hits. With a limit of 5 and 2 hits it
            // sends 3.
            obj.put("current_location_address", this.sharedPrefUtils.getValue("trip_manual_refresh_limit", 0) - this.trip.getVehicle().getNumber_of_location_hits());
            Utils.trackEvent(this.mContextActivity, "STP Single Trip Tracking View", obj, this.trip, null, null);
        } catch (Exception e) {
        }
        startActivity(new Intent(this.mContextActivity, ActivitySimTrackingVehicles.class));
    }

    /**
     * Builds the overflow popup from the loaded trip. One of two menus is inflated depending on
     * whether the status is PAYMENT_RECEIVED. Then each optional item is hidden first and shown
     * again only when the trip has the data it needs.
     */
    private void menuOptions(View v) {
        if (this.trip != null) {
            PopupMenu popupMenu = new PopupMenu(this.mContextActivity, v);
            // The two menu resources differ only by status. Items missing from the inflated menu
            // are skipped by the null checks below.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(this.trip.getStatus())) {
                popupMenu.getMenuInflater().inflate(R.menu.trip_menu_options, popupMenu.getMenu());
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.trip_menu_start_complet, popupMenu.getMenu());
            }
            // The driver call item is shown only when the trip has a vehicle and a non-blank
            // driver number.
            MenuItem callDriverItem = popupMenu.getMenu().findItem(R.id.action_call_driver);
            if (callDriverItem != null) {
                callDriverItem.setVisible(false);
            }
            // callDriverItem is not null-checked here, so both inflated menus must contain
            // action_call_driver.
            if (this.trip.getVehicle() != null && this.trip.getDriverContactNumber() != null && this.trip.getDriverContactNumber().trim().length() > 0) {
                callDriverItem.setVisible(true);
            }
            MenuItem partyShareItem = popupMenu.getMenu().findItem(R.id.action_party_share);
            // Share items appear only when the server sent non-blank share text. For example, "
            // " counts as blank and hides the item.
            if (partyShareItem != null && this.trip != null && this.trip.getParty_share_content() != null && this.trip.getParty_share_content().trim().length() > 0) {
                partyShareItem.setVisible(true);
            } else if (partyShareItem != null) {
                partyShareItem.setVisible(false);
            }
            MenuItem vendorShareItem = popupMenu.getMenu().findItem(R.id.action_vendor_share);
            if (vendorShareItem != null && this.trip != null && this.trip.getVendor_share_content() != null && this.trip.getVendor_share_content().trim().length() > 0) {
                vendorShareItem.setVisible(true);
            } else if (vendorShareItem != null) {
                vendorShareItem.setVisible(false);
            }
            // Edit and delete follow tripEditable, so a trip the server marks as not editable
            // offers neither.
            MenuItem editItem = popupMenu.getMenu().findItem(R.id.action_edit);
            if (editItem != null && this.tripEditable) {
                editItem.setVisible(true);
            } else if (editItem != null) {
                editItem.setVisible(false);
            }
            MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.action_delete);
            if (deleteItem != null && this.tripEditable) {
                deleteItem.setVisible(true);
            } else if (deleteItem != null) {
                deleteItem.setVisible(false);
            }
            MenuItem callVendorItem = popupMenu.getMenu().findItem(R.id.action_call_vendor);
            if (callVendorItem != null) {
                callVendorItem.setVisible(false);
            }
            // The vendor call item is shown when the trip has a vehicle and a vendor with a
            // non-null mobile number; a blank number still counts.
            if (!(this.trip.getVehicle() == null || this.trip.getVendor() == null || this.trip.getVendor().getMobileNumber() == null)) {
                callVendorItem.setVisible(true);
            }
            MenuItem callPartyItem = popupMenu.getMenu().findItem(R.id.action_call_party);
            if (callPartyItem != null) {
                callPartyItem.setVisible(false);
            }
            // The party call item needs a non-blank customer number. For example, a number of " "
            // trims to empty and keeps the item hidden.
            if (!(callPartyItem == null || this.trip.getCustomer() == null || this.trip.getCustomer().getMobileNumber() == null || this.trip.getCustomer().getMobileNumber().trim().length() <= 0)) {
                callPartyItem.setVisible(true);
            }
            MenuItem whatsAppItem = popupMenu.getMenu().findItem(R.id.action_whats_app);
            if (whatsAppItem != null) {
                whatsAppItem.setVisible(false);
            }
            // Every click is reported as handled by returning true, including the WhatsApp item,
            // which has no action.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Deleting asks for confirmation first. Only a confirm tap reaches delteTrip.
                    if (item.getItemId() == R.id.action_delete) {
                        Utils.showCustomDialog(ActivityTripDetails2.this.mContextActivity, null, ActivityTripDetails2.this.getResources().getString(R.string.delete_trip_message), ActivityTripDetails2.this.getResources().getString(R.string.cancel), ActivityTripDetails2.this.getResources().getString(R.string.delete), new CustomDialoInterface() {
                            public void clickonButton(boolean isConfirm) {
                                if (isConfirm) {
                                    ActivityTripDetails2.this.delteTrip();
                                }
                            }
                        });
                    } else if (item.getItemId() == R.id.action_edit) {
                        ActivityTripDetails2.this.gotoEdit();
                    } else if (item.getItemId() == R.id.action_whats_app) {
                    } else {
                        // Each call action opens the dialer through openDailer with a source label
                        // and a role label. The role label tells driver, vendor and party calls
                        // apart.
                        if (item.getItemId() == R.id.action_call_driver) {
                            if (ActivityTripDetails2.this.trip != null && ActivityTripDetails2.this.trip.getDriverContactNumber() != null) {
                                ActivityTripDetails2.this.openDailer(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.trip.getDriverContactNumber(), "trip-details", "driver");
                            }
                        } else if (item.getItemId() == R.id.action_call_vendor) {
                            if (ActivityTripDetails2.this.trip != null && ActivityTripDetails2.this.trip.getVehicle() != null) {
                                ActivityTripDetails2.this.openDailer(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.trip.getVendor().getMobileNumber(), "trip-details", "vendor");
                            }
                        } else if (item.getItemId() == R.id.action_call_party) {
                            if (ActivityTripDetails2.this.trip != null && ActivityTripDetails2.this.trip.getCustomer() != null) {
                                ActivityTripDetails2.this.openDailer(ActivityTripDetails2.this.mContextActivity, ActivityTripDetails2.this.trip.getCustomer().getMobileNumber(), "trip-details", "party");
                            }
                        } else if (item.getItemId() == R.id.action_party_share) {
                            ActivityTripDetails2.this.shareMessageLink(ActivityTripDetails2.this.trip.getParty_share_content());
                        } else if (item.getItemId() == R.id.action_vendor_share) {
                            ActivityTripDetails2.this.shareMessageLink(ActivityTripDetails2.this.trip.getVendor_share_content());
                        }
                    }
                    // Returning true stops the popup from passing the click on to other handlers.
                    return true;
                }
            });
            popupMenu.show();
        }
    }

    @Override
    public void openFuelModel(Expenses expense) {
    }

    /**
     * Deletes the trip on the server. On success it marks the lists for refresh and closes this
     * screen with RESULT_OK. The caller can then drop the trip from its own list.
     */
    private void delteTrip() {
        try {
            Call<GeneralResponse> cal = RetrofitWebConnector.getConnector(this.sharedPrefUtils).deleteTrip(this.trip.getId());
            cal.enqueue(new RetroCustumCallBack<GeneralResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GeneralResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        // The server signals success with a 200 or 202 code in the body status.
                        // Any other code in a 200 reply only shows its message as a toast.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("trip_id", ActivityTripDetails2.this.trip.getId());
                                Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Trip Delete", new JSONObject(), ActivityTripDetails2.this.trip, null, null);
                            } catch (Exception e) {
                            }
                            // REFRESH_NEED and TRIP_DELETED are read by other screens after this
                            // one closes, since this screen finishes right after.
                            ActivityTripDetails2.this.sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            ActivityTripDetails2.this.sharedPrefUtils.saveValue("TRIP_DELETED", Boolean.TRUE);
                            ActivityTripDetails2.this.setResult(RESULT_OK);
                            ActivityTripDetails2.this.finish();
                            return;
                        }
                        // The screen stays open with the server's message when the body status is
                        // neither 200 nor 202.
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                    }
                }

                // Every callback path clears isOnProcess so that pull-to-refresh works again after
                // the request ends.
                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks SharedPrefUtils for the config asynchronously. The result is stored only while this
     * screen is showing.
     */
    private void loadConfig() {
        SharedPrefUtils.getConfig(this.mContextActivity, new GetConfigInterface() {
            public void onComplete(final Config config) {
                // The result is applied on the UI thread because setTripDetails reads config
                // there.
                ActivityTripDetails2.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (ActivityTripDetails2.this.isOnScreen) {
                            ActivityTripDetails2.this.config = config;
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks the refresh flags each time the screen returns to the front, for example after a
     * child screen that does not return a result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkTripRefreshNeed();
    }

    /**
     * Reloads once when this or another screen has set REFRESH_NEED_TRIP or REFRESH_NEED. For
     * example, after a payment is added elsewhere, returning here reloads the trip, and the
     * cleared flags keep the next resume from reloading again.
     */
    private void checkTripRefreshNeed() {
        if (isOnScreen && (this.sharedPrefUtils.getValue("REFRESH_NEED_TRIP", Boolean.FALSE) || this.sharedPrefUtils.getValue("REFRESH_NEED", Boolean.FALSE))) {
            // Both flags are cleared before the load, so a second resume during the same load does
            // not start another request.
            this.sharedPrefUtils.saveValue("REFRESH_NEED_TRIP", Boolean.FALSE);
            this.sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.FALSE);
            // The trip may have changed, so the home grid is told to refresh as well.
            this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
            this.refreshNeeded = true;
            getTrip();
        }
    }

    private void setTextListners() {
    }

    /**
     * Inflates the toolbar menu and connects the help video item to this page name.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trip_details, menu);
        setHelpVideo(this.pageName, this.mContextActivity, menu.findItem(R.id.action_yt_video));
        // The toolbar's own edit item is hidden; editing goes through the toolbar button and the
        // popup's edit item instead.
        MenuItem menuItem = menu.findItem(R.id.action_trip_edit);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the platform id of the toolbar's home/up item, so tapping the back
        // arrow closes the screen; every other id is checked inside this branch.
        if (id != android.R.id.home) {
            // The popup is anchored to the toolbar view with the action_more id.
            if (id == R.id.action_more) {
                menuOptions(findViewById(R.id.action_more));
            } else if (id == R.id.action_trip_edit) {
                gotoEdit();
            }
        } else {
            finish();
        }
        // The base implementation still runs for every item, including those handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3223 is the request code used for every screen that can change the trip, and each of
        // them leads to a reload.
        if (requestCode == 3223 && resultCode == RESULT_OK) {
            this.sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
            getTrip();
        } else if (requestCode == 976 && resultCode == RESULT_OK) {
            // The payment intro returned OK, so the flag is stored and later taps skip the intro.
            // The flow then continues to the payment link screen.
            this.sharedPrefUtils.saveValue("PAYMENT_INTRO_DONE", Boolean.TRUE);
            gotoSendPaymentLink();
        } else if (requestCode == 94 && resultCode == RESULT_OK) {
            // Same pattern as the payment intro: the vendor intro flag is stored and the supplier
            // payment screen opens.
            this.sharedPrefUtils.saveValue("VENDOR_PAYMENT_INTRO_DONE", Boolean.TRUE);
            sendMoneyToSupplier();
        }
    }

    /**
     * Binds the views right after the base onCreate. If binding throws, the activity is finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Fills every @BindView field from the layout that is already set.
            ButterKnife.bind(this);
        } catch (Exception e) {
            finish();
        }
    }

    // noCallApi set means the transaction is deleted instead of opened for editing.
    public void goToEditTransaction(final TripTransaction transaction, final boolean isVendor, final boolean noCallApi) {
        // Transactions without a customer payment id are ordinary ledger entries, and their parent
        // type picks the dialog. Entries with one are payment requests and are handled in the else
        // branch.
        if (transaction.getCustomerPaymentId() == null || transaction.getCustomerPaymentId().trim().length() <= 0) {
            // Multi-trip payments are fetched from the server and opened on the full payment
            // screen. They are checked before the plain PAYMENT branch below so that they never
            // reach the single-trip payment dialog.
            if (transaction.getTransactionParentType() != null && transaction.getTransactionParentType().equalsIgnoreCase("PAYMENT") && transaction.isMultiTripPayment()) {
                getPaymnet("" + transaction.getId());
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
                openFrightAmount();
            } else if (transaction.getTransactionType() != null && transaction.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
                // Hire cost is detected by transaction type. Any hire-cost transaction whose
                // parent type is not FREIGHT or a multi-trip PAYMENT opens the hire cost dialog,
                // and it never reaches the delete branches below.
                opeAddHireCost(transaction);
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("CHARGES") || transaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                if (isVendor) {
                    // Tagging the vendor id tells the dialog and deleteCharge that this is a
                    // supplier-side entry. deleteCharge then picks the vendor endpoints.
                    transaction.setVendorId(this.trip.getVendorId());
                }
                if (noCallApi) {
                    deleteCharge(transaction);
                } else {
                    goToAddCharge(transaction);
                }
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                if (isVendor) {
                    // Supplier expenses are edited in the charge dialog, while party expenses go
                    // to goToAddExpenses. Both sides use deleteCharge when noCallApi is set.
                    transaction.setVendorId(this.trip.getVendorId());
                    if (noCallApi) {
                        deleteCharge(transaction);
                    } else {
                        goToAddCharge(transaction);
                    }
                } else if (noCallApi) {
                    deleteCharge(transaction);
                } else {
                    // This party-side expense path hands the transaction to goToAddExpenses.
                    goToAddExpenses(transaction);
                }
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("PAYMENT")) {
                if (isVendor) {
                    transaction.setVendorId(this.trip.getVendorId());
                }
                if (noCallApi) {
                    deleteCharge(transaction);
                } else {
                    gotAddPayment(transaction);
                }
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                if (isVendor) {
                    transaction.setVendorId(this.trip.getVendorId());
                }
                if (noCallApi) {
                    deleteCharge(transaction);
                } else {
                    goToAddAdvance(transaction);
                }
            }
        } else {
            // For payment requests the cancellation attempt is tracked with its amount. The
            // request itself is deleted only when noCallApi is set; otherwise nothing opens.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("payment_request_amount", transaction.getAmount());
                Utils.trackEvent(this.mContextActivity, "STP Payment Request Cancel Initiated", jsonObject, this.trip, null, null);
            } catch (Exception e) {
            }
            // When noCallApi is set, deleteCharge sees the customer payment id and uses the
            // payment-link delete endpoint.
            if (noCallApi) {
                deleteCharge(transaction);
            }
        }
    }

    /**
     * Opens the trip payment dialog with the given transaction, or with null from the add buttons.
     * Its refresh callback marks the home grid for refresh and reloads this trip.
     */
    private void gotAddPayment(TripTransaction transaction) {
        try {
            FragmnetAddTripPayment fragmnetAddTripExpenses = new FragmnetAddTripPayment(this.trip, new AddTripTransactionInterFace() {
                public void onSelect(TripTransaction transaction) {
                }

                public void refresh() {
                    // The home grid shows trip amounts, so it is flagged before the reload.
                    ActivityTripDetails2.this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
                    ActivityTripDetails2.this.getTrip();
                }
            }, transaction);
            fragmnetAddTripExpenses.show(getSupportFragmentManager(), fragmnetAddTripExpenses.getTag());
        } catch (Exception e) {
        }
    }

    /**
     * Opens the advance dialog. Like the payment dialog, its refresh callback flags the home grid
     * and reloads.
     */
    private void goToAddAdvance(TripTransaction transaction) {
        try {
            FragmentAddTripAdvance fragmentAddTripAdvance = new FragmentAddTripAdvance(this.trip, new AddTripTransactionInterFace() {
                public void onSelect(TripTransaction transaction) {
                }

                public void refresh() {
                    ActivityTripDetails2.this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
                    ActivityTripDetails2.this.getTrip();
                }
            }, transaction);
            fragmentAddTripAdvance.show(getSupportFragmentManager(), fragmentAddTripAdvance.getTag());
        } catch (Exception e) {
        }
    }

    /**
     * Opens the charge dialog, which also handles supplier expenses passed from
     * goToEditTransaction.
     */
    private void goToAddCharge(TripTransaction transaction) {
        try {
            FragmentAddTripCharge fragmentAddTripCharge = new FragmentAddTripCharge(this.trip, new AddTripTransactionInterFace() {
                public void onSelect(TripTransaction transaction) {
                }

                public void refresh() {
                    ActivityTripDetails2.this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
                    // This callback also sets refreshNeeded, which the payment and advance
                    // callbacks do not.
                    ActivityTripDetails2.this.refreshNeeded = true;
                    ActivityTripDetails2.this.getTrip();
                }
            }, transaction);
            fragmentAddTripCharge.show(getSupportFragmentManager(), fragmentAddTripCharge.getTag());
        } catch (Exception e) {
        }
    }

    private void goToAddExpenses(TripTransaction transaction) {
    }

    /**
     * Hides the keyboard, then shows the fuel expense details for the trip's vehicle after a 100
     * ms delay.
     */
    public void openFuelDetails(final Expenses expenseOrTransaction) {
        Utils.hideSoftKeyboard(this.mContextActivity);
        // new Handler() posts to the current thread's looper. The delay runs after the keyboard
        // hide call returns.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The screen may have closed during the delay, so the dialog is shown only if it
                // is still on screen.
                if (ActivityTripDetails2.this.isOnScreen) {
                    try {
                        FragmentViewFuelExpenses fragmentViewFuelExpenses = new FragmentViewFuelExpenses(null, expenseOrTransaction, ActivityTripDetails2.this.trip.getVehicle(), true);
                        fragmentViewFuelExpenses.show(ActivityTripDetails2.this.getSupportFragmentManager(), fragmentViewFuelExpenses.getTag());
                    } catch (Exception e) {
                    }
                }
            }
        }, 100);
    }

    /**
     * Fetches a multi-trip party payment and opens it read-only on PaymentDetailsActivity. The
     * return under 3223 reloads the trip on RESULT_OK.
     */
    private void getPaymentDetails(String id) {
        this.isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).getCustomerPayment("" + this.trip.getCustomer().getCustomerId(), id).enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GetPartyPaymentResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, PaymentDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // The payment object is passed as a JSON string made by GsonUtility.
                            // The receiving screen rebuilds it from "PartyPayment".
                            bundle.putString("PartyPayment", GsonUtility.fromObjToStr(body.getResponse()));
                            bundle.putLong("customerId", ActivityTripDetails2.this.trip.getCustomer().getCustomerId());
                            intent.putExtras(bundle);
                            ActivityTripDetails2.this.startActivityForResult(intent, 3223);
                            return;
                        }
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        Utils.onSuccessCode(body.getStatus(), ActivityTripDetails2.this.mContextActivity);
                    }
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Same request as getPaymentDetails, but the payment opens on ActivityAddPayment for editing.
     */
    private void getPaymnet(String id) {
        this.isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).getCustomerPayment("" + this.trip.getCustomer().getCustomerId(), id).enqueue(new RetroCustumCallBack<GetPartyPaymentResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GetPartyPaymentResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        // When the body status is not 200 or 202, the message is shown and
                        // Utils.onSuccessCode handles the status.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityAddPayment.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("PartyPayment", GsonUtility.fromObjToStr(body.getResponse()));
                            bundle.putLong("customerId", ActivityTripDetails2.this.trip.getCustomer().getCustomerId());
                            intent.putExtras(bundle);
                            ActivityTripDetails2.this.startActivityForResult(intent, 3223);
                            return;
                        }
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        Utils.onSuccessCode(body.getStatus(), ActivityTripDetails2.this.mContextActivity);
                    }
                }

                public void onFailure(Call<GetPartyPaymentResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    private void next_lr_info() {
        this.isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).next_lr_info(this.trip.getId()).enqueue(new RetroCustumCallBack<CreateLRResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(CreateLRResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            Bundle bundle = new Bundle();
                            bundle.putString("tripId", ActivityTripDetails2.this.tripId);
                            if (body.getResponse().getNext_lr_number() == null) {
                                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityLROnBoarding.class);
                                intent.putExtras(bundle);
                                ActivityTripDetails2.this.startActivity(intent);
                            } else {
                                ActivityTripDetails2.this.sharedPrefUtils.getValue("LR_CREATED_ALREADY", Boolean.TRUE);
                                bundle.putBoolean("isCreate", true);
                                Intent intent2 = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityLRCreateCompanyDetails.class);
                                intent2.putExtras(bundle);
                                ActivityTripDetails2.this.startActivity(intent2);
                            }
                            return;
                        }
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        Utils.onSuccessCode(body.getStatus(), ActivityTripDetails2.this.mContextActivity);
                    }
                }

                public void onFailure(Call<CreateLRResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    // Picks the delete endpoint by payment request, vendor or party transaction and its parent type.
    private void deleteCharge(final TripTransaction tripTransaction) {
        Call deleteCall;
        // A transaction with a customer payment id is a payment request, and it is removed by
        // deleting its payment link.
        if (tripTransaction.getCustomerPaymentId() != null && tripTransaction.getCustomerPaymentId().trim().length() > 0) {
            // This endpoint takes only the payment id, not the trip or transaction id.
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_customer_payment_link(tripTransaction.getCustomerPaymentId());
        } else if (tripTransaction.getVendorId() == null || tripTransaction.getVendorId().trim().length() <= 0) {
            // A blank or null vendor id marks a party-side transaction. Most party endpoints take
            // both the trip id and the transaction id.
            if (tripTransaction.getTransactionParentType().equalsIgnoreCase("CHARGES")) {
                deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_party_charge("" + this.trip.getId(), "" + tripTransaction.getId());
            } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_deduction_trip("" + this.trip.getId(), tripTransaction.getId());
            } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("PAYMENT")) {
                deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_payment_trip(this.trip.getId(), tripTransaction.getId());
            } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_advance_trip(this.trip.getId(), tripTransaction.getId());
            } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                // Expenses use the vendor expense endpoint on both sides. The id is turned into a
                // string and then into a long for it.
                deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_vendor_expense_trip(Utils.convertStingToLong("" + tripTransaction.getId()));
            } else {
                // For an unknown parent type such as FREIGHT, no call is built and nothing is
                // sent.
                deleteCall = null;
            }
        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("CHARGES")) {
            // Supplier charges use the same party charge endpoint as party charges, keyed by trip
            // and transaction id.
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_party_charge("" + this.trip.getId(), "" + tripTransaction.getId());
        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
            // The supplier endpoints for deductions, payments and advances take only the
            // transaction id.
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_vendor_deduction_trip(tripTransaction.getId());
        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("PAYMENT")) {
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_vendor_payment_trip(tripTransaction.getId());
        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_vendor_advance_trip(tripTransaction.getId());
        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
            deleteCall = RetrofitWebConnector.getConnector(this.sharedPrefUtils).delete_vendor_expense_trip(Utils.convertStingToLong("" + tripTransaction.getId()));
        } else {
            deleteCall = null;
        }
        // A null call means the type had no delete endpoint, so the method ends silently.
        if (deleteCall != null) {
            deleteCall.enqueue(new RetroCustumCallBack<CreateTripTransactionResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(CreateTripTransactionResponse body) {
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Marks the trip lists for refresh before the tracking event is built.
                            // A failure while tracking cannot skip the flag.
                            ActivityTripDetails2.this.sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            try {
                                JSONObject object = new JSONObject();
                                object.put("transaction_id", tripTransaction.getId());
                                // The event name is chosen the same way as the endpoint: payment
                                // request first, then supplier or party side, then parent type.
                                if (tripTransaction.getCustomerPaymentId() == null || tripTransaction.getCustomerPaymentId().trim().length() <= 0) {
                                    if (tripTransaction.getVendorId() != null && tripTransaction.getVendorId().trim().length() > 0) {
                                        if (tripTransaction.getTransactionParentType().equalsIgnoreCase("CHARGES")) {
                                            Utils.trackEvent(context, "STP Vendor Charges Deleted", object, ActivityTripDetails2.this.trip, null, null);
                                        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                                            Utils.trackEvent(context, "STP Vendor Deduction Deleted", object, ActivityTripDetails2.this.trip, null, null);
                                        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                                            Utils.trackEvent(context, "STP Vendor Advance Deleted", object, ActivityTripDetails2.this.trip, null, null);
                                        } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                                            Utils.trackEvent(context, "STP Vendor Expenses Deleted", object, ActivityTripDetails2.this.trip, null, null);
                                        }
                                    } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("CHARGES")) {
                                        Utils.trackEvent(context, "STP charges deleted", object, ActivityTripDetails2.this.trip, null, null);
                                    } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                                        Utils.trackEvent(context, "STP deductions deleted", object, ActivityTripDetails2.this.trip, null, null);
                                    } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                                        Utils.trackEvent(context, "STP advance deleted", object, ActivityTripDetails2.this.trip, null, null);
                                    } else if (tripTransaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                                        Utils.trackEvent(context, "STP expenses deleted", object, ActivityTripDetails2.this.trip, null, null);
                                    }
                                } else {
                                    object.put("payment_request_amount", tripTransaction.getAmount());
                                    Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Payment Request Cancelled", object, ActivityTripDetails2.this.trip, null, null);
                                }
                            } catch (Exception e) {
                            }
                            // The reload redraws the ledgers without the deleted entry.
                            ActivityTripDetails2.this.getTrip();
                            return;
                        }
                        // Here context is the field of RetroCustumCallBack, set from the activity
                        // passed to its constructor.
                        BaseUtitlity.showToast(context, body.getStatus().getMessage());
                    }
                }

                protected void onSuccessStatus200Null() {
                }

                public void onFailure(Call<CreateTripTransactionResponse> call, Throwable t) {
                    super.onFailure(call, t);
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                }
            });
        }
    }

    @Override
    protected void selectedImage(Attachment attachments) {
    }

    /**
     * Sends the status change built by one of the status dialogs. On success it refreshes the trip
     * and other screens' data.
     */
    private void callStatusAPI(final HashMap<String, Object> maps) {
        try {
            // Marks a request as in flight so pull-to-refresh cannot start a load at the same
            // time.
            this.isOnProcess = true;
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).updateTripStatus(maps, this.trip.getId()).enqueue(new RetroCustumCallBack<CreateTripResponse>(this.mContextActivity, true, true, "", "") {
                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200(CreateTripResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Shows the top section straight away, before the reload that follows.
                            ActivityTripDetails2.this.topBarLayout.setVisibility(View.VISIBLE);
                            ActivityTripDetails2.this.sharedPrefUtils.saveValue("REFRESH_NEED", Boolean.TRUE);
                            // A status change affects the party ledger as well as the trip lists,
                            // so both refresh flags are set.
                            ActivityTripDetails2.this.sharedPrefUtils.saveValue("REFRESH_NEED_LEDGER", Boolean.TRUE);
                            try {
                                JSONObject object = new JSONObject();
                                object.put("trip_id", ActivityTripDetails2.this.trip.getId());
                                object.put("trip-updated-status", maps.get("status").toString());
                                object.put("party name", ActivityTripDetails2.this.trip.getCustomer().getName());
                                object.put("party-mobile", ActivityTripDetails2.this.trip.getCustomer().getMobileNumber());
                                object.put("vehicle", ActivityTripDetails2.this.trip.getVehicle().getVehicleNumber());
                                object.put("mode", "trip details");
                                object.put("balance_pending", ActivityTripDetails2.this.trip.getFinalAmountRemaining());
                                Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Trip Status Update", object, ActivityTripDetails2.this.trip, null, null);
                                // A screen opened from vehicle creation returns RESULT_OK and
                                // closes once the status is saved.
                                if (ActivityTripDetails2.this.isFromVehicleCreation) {
                                    ActivityTripDetails2.this.setResult(RESULT_OK);
                                    ActivityTripDetails2.this.finish();
                                }
                            } catch (Exception e) {
                            }
                            // Reloads so that the status button, progress grid and menus reflect
                            // the new status.
                            ActivityTripDetails2.this.getTrip();
                            return;
                        }
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the hire cost dialog with an existing hire transaction, or with null from the add
     * button. Its refresh callback flags the home grid and reloads.
     */
    private void opeAddHireCost(TripTransaction transaction) {
        FragmnetUpdateHireCost fragmnetUpdateHireCost = new FragmnetUpdateHireCost(this.trip, new AddTripTransactionInterFace() {
            public void onSelect(TripTransaction transaction) {
            }

            public void refresh() {
                ActivityTripDetails2.this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
                ActivityTripDetails2.this.getTrip();
            }
        }, transaction);
        fragmnetUpdateHireCost.show(getSupportFragmentManager(), fragmnetUpdateHireCost.getTag());
    }

    /**
     * Each status has one next step. STARTED opens the complete dialog, COMPLETED the POD received
     * dialog, POD_RECEIVED the mark-payment-due dialog, and POD_SUBMITTED the settle dialog.
     * PAYMENT_RECEIVED or any other status opens nothing.
     */
    public void updateTripStatus() {
        try {
            // A trip already at PAYMENT_RECEIVED has no further step, so no dialog opens.
            if (!Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(this.trip.getStatus())) {
                if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(this.trip.getStatus())) {
                    // The settle dialog also gets the remaining party amount parsed as a double.
                    // For example, "1500.50" becomes 1500.5.
                    FragmentSettled fragmentSettled = new FragmentSettled(this.podSubmittedCalendar, new TripStatusUpdateInterFace() {
                        public void statusUpdate(HashMap<String, Object> maps) {
                            ActivityTripDetails2.this.callStatusAPI(maps);
                        }
                    }, Utils.convertStingToDouble(this.trip.getFinalAmountRemaining()), this.trip);
                    fragmentSettled.show(getSupportFragmentManager(), fragmentSettled.getTag());
                } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(this.trip.getStatus())) {
                    // The POD received calendar may be null if the trip events had no POD_RECEIVED
                    // entry.
                    FragmentMarkPaymentDue fragmentMarkPaymentDue = new FragmentMarkPaymentDue(this.podReceivedCalendar, new TripStatusUpdateInterFace() {
                        public void statusUpdate(HashMap<String, Object> maps) {
                            ActivityTripDetails2.this.callStatusAPI(maps);
                        }
                    }, "" + this.trip.getCustomer().getCustomerId());
                    fragmentMarkPaymentDue.show(getSupportFragmentManager(), fragmentMarkPaymentDue.getTag());
                } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(this.trip.getStatus())) {
                    // The POD received dialog also gets tripEditable and the customer id as a
                    // string.
                    FragmentPODReceived fragmentPODReceived = new FragmentPODReceived(this.completedCalendar, new TripStatusUpdateInterFace() {
                        public void statusUpdate(HashMap<String, Object> maps) {
                            ActivityTripDetails2.this.callStatusAPI(maps);
                        }
                    }, this.tripEditable, "" + this.trip.getCustomer().getCustomerId());
                    fragmentPODReceived.show(getSupportFragmentManager(), fragmentPODReceived.getTag());
                } else if (Utils.TRIP_STATUS.STARTED.equalsName(this.trip.getStatus())) {
                    // The complete-trip dialog gets the normalised start date, which
                    // setTripDetails computes on every load.
                    FragmentCompleteTrip fragmentCompleteTrip = new FragmentCompleteTrip(this.startCalendar, new TripStatusUpdateInterFace() {
                        public void statusUpdate(HashMap<String, Object> maps) {
                            ActivityTripDetails2.this.callStatusAPI(maps);
                        }
                    }, false, this.trip);
                    fragmentCompleteTrip.show(getSupportFragmentManager(), fragmentCompleteTrip.getTag());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens the POD images dialog for the trip and answers its two callbacks.
     */
    private void openPodImages() {
        try {
            FragmentPODImages fragmentPODImages = new FragmentPODImages(this.trip, new PodImageInterFace() {
                // Returns true when it opened the complete-trip dialog, which happens only while
                // the trip is STARTED. Otherwise it returns false and does nothing.
                public boolean callComplete() {
                    if (Utils.TRIP_STATUS.STARTED.equalsName(ActivityTripDetails2.this.trip.getStatus())) {
                        ActivityTripDetails2.this.updateTripStatus();
                        return true;
                    }
                    return false;
                }

                // The dialog's updated trip is stored at once, and then a full reload replaces it
                // with the server copy.
                public void onTripUpdate(Trip trip) {
                    ActivityTripDetails2.this.trip = trip;
                    ActivityTripDetails2.this.getTrip();
                }
            });
            fragmentPODImages.show(getSupportFragmentManager(), fragmentPODImages.getTag());
        } catch (Exception e) {
        }
    }

    /**
     * Loads the trip for tripId and redraws the screen. Each callback path clears isOnProcess and
     * stops the refresh spinner while the screen is showing.
     */
    private void getTrip() {
        // Set before the request so that pull-to-refresh is ignored until a callback clears it.
        this.isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).get_trip_v3(this.tripId).enqueue(new RetroCustumCallBack<CreateTripResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(CreateTripResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        // The body status must be 200 or 202; the HTTP success alone is not
                        // enough.
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            ActivityTripDetails2.this.topBarLayout.setVisibility(View.VISIBLE);
                            ActivityTripDetails2.this.trip = body.getResponse();
                            // tripEditable must be set before setTripDetails, which reads it for
                            // the edit button, the status button and the menus.
                            ActivityTripDetails2.this.tripEditable = ActivityTripDetails2.this.trip.isIs_trip_editable();
                            // Only the first successful load sends the view event.
                            if (!ActivityTripDetails2.this.viewTracked) {
                                try {
                                    JSONObject object = new JSONObject();
                                    if (ActivityTripDetails2.this.trip.getCustomer() != null) {
                                        object.put("party name", ActivityTripDetails2.this.trip.getCustomer().getName());
                                    }
                                    object.put("trip_id", ActivityTripDetails2.this.trip.getId());
                                    object.put("trip_status", ActivityTripDetails2.this.trip.getStatus());
                                    object.put("trip_menu_display_mode", ActivityTripDetails2.this.sharedPrefUtils.getValue("trip_menu_display_mode", ""));
                                    // The remaining manual refresh count is the stored limit minus
                                    // the vehicle's location hits. A trip without a vehicle throws
                                    // here, and the catch skips the event.
                                    object.put("current_location_address", ActivityTripDetails2.this.sharedPrefUtils.getValue("trip_manual_refresh_limit", 0) - ActivityTripDetails2.this.trip.getVehicle().getNumber_of_location_hits());
                                    object.put("mode", ActivityTripDetails2.this.mode);
                                    Utils.trackEvent(ActivityTripDetails2.this.mContextActivity, "STP Single Trip View", object, ActivityTripDetails2.this.trip, null, null);
                                } catch (Exception e) {
                                }
                                // Set after the catch, so a failed event build still counts as
                                // tracked and is not retried on reloads.
                                ActivityTripDetails2.this.viewTracked = true;
                            }
                            // Redraws every section from the trip just stored.
                            ActivityTripDetails2.this.setTripDetails();
                            // For example, opened after creating the user's first trip (count 1),
                            // the flag is cleared after this first load. With a count of 3 it
                            // stays set.
                            if (ActivityTripDetails2.this.isFromTripCreation && ActivityTripDetails2.this.totalTripCount <= 1) {
                                ActivityTripDetails2.this.isFromTripCreation = false;
                            }
                            // Runs after setTripDetails, so goToHireTruck sees the vendor
                            // transactions of the newly loaded trip. The flag is cleared whether
                            // or not it was set.
                            if (ActivityTripDetails2.this.hireTruckPending) {
                                ActivityTripDetails2.this.goToHireTruck();
                            }
                            ActivityTripDetails2.this.hireTruckPending = false;
                        } else {
                            // Shows the server message and lets Utils.onSuccessCode handle the
                            // status.
                            BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                            Utils.onSuccessCode(body.getStatus(), ActivityTripDetails2.this.mContextActivity);
                        }
                        // This inner check repeats the outer one; the spinner stops after either
                        // branch.
                        if (ActivityTripDetails2.this.isOnScreen) {
                            ActivityTripDetails2.this.swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }

                // A 200 reply with no body ends the load without changing the trip.
                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        ActivityTripDetails2.this.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                public void onFailure(Call<CreateTripResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        ActivityTripDetails2.this.swipeRefreshLayout.setRefreshing(false);
                    }
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        ActivityTripDetails2.this.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Lets the user change the trip's vehicle. When the new truck has a vendor, the reload that
     * follows opens the hire cost dialog.
     */
    @Override
    public void gotoTruckUpdate() {
        try {
            FragmentChangeVehicleType fragmentChangeVehicleType = new FragmentChangeVehicleType(new AddTruckInterFace() {
                public void onSelect(Truck truck) {
                    // Only a truck with a vendor sets hireTruckPending; for other trucks the
                    // dialog's selection changes nothing here.
                    if (ActivityTripDetails2.this.isOnScreen && truck.getVendor() != null) {
                        ActivityTripDetails2.this.hireTruckPending = true;
                        ActivityTripDetails2.this.getTrip();
                    }
                }
            }, "" + this.trip.getVehicle().getId(), this.trip.getVehicle());
            fragmentChangeVehicleType.show(getSupportFragmentManager(), fragmentChangeVehicleType.getTag());
        } catch (Exception e) {
        }
    }

    /**
     * Shares plain text through the system share sheet. If no app can handle it, the
     * ActivityNotFoundException is caught and nothing happens.
     */
    private void shareMessageLink(String content) {
        try {
            // ACTION_SEND with EXTRA_TEXT and a text/plain type carries only the share content.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", content);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // When no app can receive the share, the exception is caught and the user sees
                // nothing.
                startActivity(intent);
            } catch (ActivityNotFoundException ex2) {
                ex2.getMessage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the floating bill button visible and the view-bill button hidden. Both open
     * ActivityTripPDF once setTripDetails sets their listeners.
     */
    private void showViewPDF() {
        this.fab.setVisibility(View.GONE);
        this.buttonViewBill.setVisibility(View.GONE);
        this.fab.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the note when it has no id, and edits it otherwise. A successful reply reloads the
     * trip so the new text shows.
     */
    public void createNote(Note note) {
        Call<GeneralResponse> cal;
        try {
            // A null id is what the add-note button produces, since it opens the dialog with a
            // null note.
            if (note.getId() == null) {
                HashMap<String, Object> maps = new HashMap<>();
                // The received date is sent in seconds. For example, 1700000000123 ms becomes
                // 1700000000.
                note.setNoteReceivedDate(Calendar.getInstance().getTimeInMillis() / 1000);
                ArrayList<Note> notesList = new ArrayList<>();
                notesList.add(note);
                maps.put("notes", notesList);
                // Notes are stored under the STARTED status, which is the key setTripDetails reads
                // them from.
                maps.put("tripStatus", "STARTED");
                cal = RetrofitWebConnector.getConnector(this.sharedPrefUtils).noteCreate(maps, this.trip.getId());
            } else {
                // Edits go to a separate endpoint addressed by trip id and note id.
                cal = RetrofitWebConnector.getConnector(this.sharedPrefUtils).noteEdit(note, this.trip.getId(), note.getId());
            }
            cal.enqueue(new RetroCustumCallBack<GeneralResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GeneralResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // On success the trip is reloaded so the note card shows the saved
                            // text.
                            ActivityTripDetails2.this.getTrip();
                        } else {
                            BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        }
                    }
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                public void onFailure(Call<GeneralResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    // isDelete is handed on to goToEditTransaction; isView shows the transaction details instead.
    public void getExpenses(String id, boolean isDelete, boolean isView) {
        try {
            // This overload does not set isOnProcess before the request, but every callback clears
            // it.
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).get_vendor_expense_trip(id).enqueue(new RetroCustumCallBack<GetTripTransaction>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GetTripTransaction body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        if (body.getStatus().getCode() == 200 || body.getStatus().getCode() == 202) {
                            // Forcing the parent type to EXPENSE makes goToEditTransaction and
                            // viewTransaction take their expense branches. A non-null vendor id
                            // marks the supplier side. For example, vendorId "12" is a supplier
                            // expense and null is a party expense.
                            body.getResponse().setTransactionParentType("EXPENSE");
                            // isView opens the read-only bottom sheets; otherwise isDelete is
                            // passed on as noCallApi.
                            if (isView) {
                                ActivityTripDetails2.this.viewTransaction(body.getResponse(), body.getResponse().getVendorId() != null);
                            } else {
                                ActivityTripDetails2.this.goToEditTransaction(body.getResponse(), body.getResponse().getVendorId() != null, isDelete);
                            }
                            return;
                        }
                        BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        Utils.onSuccessCode(body.getStatus(), ActivityTripDetails2.this.mContextActivity);
                    }
                }

                public void onFailure(Call<GetTripTransaction> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Loads a vendor expense and, when isView is true, shows it in the fuel expense view after a
     * short delay. A success with isView false changes nothing.
     */
    public void getExpenses(String id, boolean isView) {
        this.isOnProcess = true;
        try {
            RetrofitWebConnector.getConnector(this.sharedPrefUtils).vendor_expense(id).enqueue(new RetroCustumCallBack<GetFuelExpenseResponse>(this.mContextActivity, true, true, "", "") {
                protected void onSuccessStatus200(GetFuelExpenseResponse body) {
                    ActivityTripDetails2.this.isOnProcess = false;
                    if (ActivityTripDetails2.this.isOnScreen) {
                        // Any body code other than 200 or 202 shows the server message.
                        if (body.getStatus().getCode() != 200 && body.getStatus().getCode() != 202) {
                            BaseUtitlity.showToast(ActivityTripDetails2.this.mContextActivity, body.getStatus().getMessage());
                        } else if (isView) {
                            ActivityTripDetails2.this.openFuelDetails(body.getResponse());
                        }
                    }
                }

                public void onFailure(Call<GetFuelExpenseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatus200Null() {
                    ActivityTripDetails2.this.isOnProcess = false;
                }

                protected void onSuccessStatusNon200(int code, String body) {
                    super.onSuccessStatusNon200(code, body);
                    ActivityTripDetails2.this.isOnProcess = false;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens the freight amount dialog for the trip. Its refresh callback flags the home grid and
     * reloads.
     */
    private void openFrightAmount() {
        try {
            FragmentUpdateFrightAmount fragmentUpdateFrightAmount = new FragmentUpdateFrightAmount(this.trip, new AddTripTransactionInterFace() {
                public void onSelect(TripTransaction transaction) {
                }

                public void refresh() {
                    ActivityTripDetails2.this.sharedPrefUtils.saveValue("HOME_GRID_REFRESH_NEED", Boolean.TRUE);
                    ActivityTripDetails2.this.getTrip();
                }
            });
            fragmentUpdateFrightAmount.show(getSupportFragmentManager(), fragmentUpdateFrightAmount.getTag());
        } catch (Exception e) {
        }
    }

    // Fills every section of the screen from the loaded trip.
    private void setTripDetails() {
        // Becomes 1 when tracking applies (a STARTED trip or a vehicle with location points) and 0
        // otherwise. Near the end it decides whether extraLayout becomes visible.
        int simTrackingType;
        // Both online payment buttons start hidden on every pass. Each is shown only when its
        // config flag equals "1", ignoring case, so a null config or "0" keeps it hidden.
        this.buttonRequestMoney.setVisibility(View.GONE);
        this.buttonSendMoney.setVisibility(View.GONE);
        // The request-money button needs each link of the config chain to be non-null and its show
        // value to be "1".
        if (!(this.config == null || this.config.getOnline_payments_config() == null || this.config.getOnline_payments_config().getPartyPaymentRequest() == null || this.config.getOnline_payments_config().getPartyPaymentRequest().getShow() == null || !this.config.getOnline_payments_config().getPartyPaymentRequest().getShow().equalsIgnoreCase("1"))) {
            this.buttonRequestMoney.setVisibility(View.VISIBLE);
        }
        // tripStartcalendar and startCalendar refer to the same Calendar object, so both
        // setTimeInMillis calls below change startCalendar.
        this.startCalendar = Utils.getRealTimeCalender();
        // The second setTimeInMillis call stores the value returned by Utils.setCalenderToStart
        // for that same calendar.
        Calendar tripStartcalendar = this.startCalendar;
        tripStartcalendar.setTimeInMillis(Utils.convertStingToLong(this.trip.getStartDate()));
        // The value passed to FragmentCompleteTrip is the adjusted one stored on this line, not
        // the raw start date.
        tripStartcalendar.setTimeInMillis(Utils.setCalenderToStart(tripStartcalendar));
        this.driverNameTv.setVisibility(View.GONE);
        // The reminder row shows only when the trip has a non-empty due date. Later branches can
        // hide it again for settled trips.
        if (this.trip.getReminder_due_date() == null || this.trip.getReminder_due_date().length() <= 0) {
            this.reminderLayout.setVisibility(View.GONE);
        } else {
            this.reminderLayout.setVisibility(View.VISIBLE);
            this.reminderDateTv.setText(this.trip.getReminder_due_date());
        }
        // The driver name is hidden when minimised or when the name is blank. For example, "  "
        // trims to empty and hides it.
        if (this.isMinimized || this.trip.getDriverName() == null || this.trip.getDriverName().trim().length() <= 0) {
            this.driverNameTv.setVisibility(View.GONE);
        } else {
            this.driverNameTv.setVisibility(View.VISIBLE);
            this.driverNameTv.setText(this.trip.getDriverName());
        }
        // New adapters are created with the current status on each load. The vendor adapters get
        // the vendor-settled flag instead of the status.
        TripPartyLogAdapter tripPartyLogAdapter = new TripPartyLogAdapter(this.mContextActivity, this.trip.getStatus());
        this.partyLogAdapter = tripPartyLogAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.partyLogRecycleView, tripPartyLogAdapter);
        TripPartyLogDetailsAdapter tripPartyLogDetailsAdapter = new TripPartyLogDetailsAdapter(this.mContextActivity, this.trip.getStatus());
        this.partyLogDetailsAdapter = tripPartyLogDetailsAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.partyLogDetailsRecycleView, tripPartyLogDetailsAdapter);
        TripExpensesAdapter tripExpensesAdapter = new TripExpensesAdapter(this.mContextActivity, this.trip.getStatus());
        this.expensesAdapter = tripExpensesAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.expenseRecycleView, tripExpensesAdapter);
        TripExpensesDetailsAdapter tripExpensesDetailsAdapter = new TripExpensesDetailsAdapter(this.mContextActivity, this.trip.getStatus());
        this.expensesDetailsAdapter = tripExpensesDetailsAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.expenseDetailsRecycleView, tripExpensesDetailsAdapter);
        // The vendor adapters are filled only in the hired-vehicle branch below. For owned
        // vehicles they are created but get no data.
        TripVendorLogAdapter tripVendorLogAdapter = new TripVendorLogAdapter(this.mContextActivity, this.trip.isVendorSettled());
        this.vendorLogAdapter = tripVendorLogAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.vendorLogRecycleView, tripVendorLogAdapter);
        TripVendorLogDetailsAdapter tripVendorLogDetailsAdapter = new TripVendorLogDetailsAdapter(this.mContextActivity, this.trip.isVendorSettled());
        this.vendorLogDetailsAdapter = tripVendorLogDetailsAdapter;
        BaseUtitlity.setVerticalLayoutManager(this.mContextActivity, this.vendorsLogDetailsRecycleView, tripVendorLogDetailsAdapter);
        // The rate info icons start hidden on each pass and are then shown per side.
        this.partyBalanceInfoImage.setVisibility(View.GONE);
        this.vendorBalanceInfoImage.setVisibility(View.GONE);
        // The icon shows for any billing type other than null or "Fixed", ignoring case. So
        // "fixed" hides it, while a per-unit type shows it and enables the rate tooltip.
        if (!(this.trip.getBillingType() == null || this.trip.getBillingType().equalsIgnoreCase("Fixed"))) {
            this.partyBalanceInfoImage.setVisibility(View.VISIBLE);
        }
        if (!(this.trip.getVendorBillingType() == null || this.trip.getVendorBillingType().equalsIgnoreCase("Fixed"))) {
            this.vendorBalanceInfoImage.setVisibility(View.VISIBLE);
        }
        // Copies the vendor's id into the trip so goToEditTransaction and viewTransaction can tag
        // supplier transactions with it.
        if (this.trip.getVendor() != null) {
            this.trip.setVendorId("" + this.trip.getVendor().getId());
        }
        // The toolbar edit button follows the server's editable flag from this load.
        if (this.tripEditable) {
            this.buttonToolBar.setVisibility(View.VISIBLE);
        } else {
            this.buttonToolBar.setVisibility(View.GONE);
        }
        // The subtitle shows the LR number when there is one, and the route otherwise. For
        // example, the route reads "Pune - Mumbai".
        if (this.trip.getElr_number() == null || this.trip.getElr_number().trim().length() <= 0) {
            this.subMessageTitle.setText(this.trip.getStartLocation() + " - " + this.trip.getDestinationLocation());
            this.messageTitle.setText(getResources().getString(R.string.trip_details));
            this.subMessageTitle.setVisibility(View.VISIBLE);
        } else {
            this.subMessageTitle.setText(this.trip.getElr_number());
            this.messageTitle.setText(getResources().getString(R.string.trip_details));
            this.subMessageTitle.setVisibility(View.VISIBLE);
        }
        // Both odometer labels start hidden. Each becomes visible only with a non-empty reading,
        // and the "-" text set for an empty reading stays hidden.
        this.startKmTv.setVisibility(View.GONE);
        this.endKmTv.setVisibility(View.GONE);
        if (this.trip.getStartOdometerReading() == null || this.trip.getStartOdometerReading().length() <= 0) {
            this.startKmTv.setText("-");
        } else {
            // The reading goes through Utils.getPriceWithSymboal and gets " KM" appended.
            this.startKmTv.setText(Utils.getPriceWithSymboal("" + this.trip.getStartOdometerReading()) + " KM");
            this.startKmTv.setVisibility(View.VISIBLE);
        }
        if (this.trip.getEndOdometerReading() == null || this.trip.getEndOdometerReading().length() <= 0) {
            this.endKmTv.setText("-");
        } else {
            this.endKmTv.setText(Utils.getPriceWithSymboal("" + this.trip.getEndOdometerReading()) + " KM");
            this.endKmTv.setVisibility(View.VISIBLE);
        }
        this.topBarLayout.setVisibility(View.VISIBLE);
        // The party log adapters are filled here, before the empty check below decides whether
        // their list is shown.
        if (this.partyLogAdapter != null) {
            this.partyLogAdapter.setData(this.trip.getTripTransactions());
        }
        if (this.partyLogDetailsAdapter != null) {
            this.partyLogDetailsAdapter.setData(this.trip.getTripTransactions());
        }
        // Every card and feature button starts hidden on each pass, so the checks below alone
        // decide what is shown after a reload.
        this.balanceLayout.setVisibility(View.GONE);
        this.partyLogLyt.setVisibility(View.GONE);
        this.vendorLogLyt.setVisibility(View.GONE);
        this.profitLogLyt.setVisibility(View.GONE);
        this.tripShareButton.setVisibility(View.GONE);
        this.tripShareButtonDisable.setVisibility(View.GONE);
        this.tripErlButton.setVisibility(View.GONE);
        this.tripErlButtonDisable.setVisibility(View.GONE);
        this.startLocationTv.setText(this.trip.getStartLocation());
        this.endLocationTv.setText(this.trip.getDestinationLocation());
        // Dates arrive as strings of a long and are formatted by Utils.getDateList.
        this.startTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(this.trip.getStartDate())));
        this.endTimeTv.setVisibility(View.VISIBLE);
        // The end time label stays visible but blank until the trip has a completed date.
        this.endTimeTv.setText("");
        if (!(this.trip.getCompletedDate() == null || this.trip.getCompletedDate().trim().length() <= 0)) {
            this.endTimeTv.setText(Utils.getDateList(Utils.convertStingToLong(this.trip.getCompletedDate())));
            this.endTimeTv.setVisibility(View.VISIBLE);
        }
        // The placeholder slots and tracking buttons reset on each pass. The lock checks below
        // then set them.
        this.extraLayout.setVisibility(View.GONE);
        this.extraLayout1.setVisibility(View.GONE);
        this.extraLayout2.setVisibility(View.GONE);
        this.simTrackingButton.setVisibility(View.GONE);
        this.simTrackingButtonDisable.setVisibility(View.GONE);
        // The LR feature counts as locked when the icon info or its LR entry is missing, or when
        // it is not unlocked. A locked LR shows the disabled button and is tracked on every load.
        if (this.trip.getIconInfo() == null || this.trip.getIconInfo().getBility() == null || !this.trip.getIconInfo().getBility().isUnlock()) {
            // When minimised, the locked button is hidden and its slot becomes INVISIBLE, which
            // keeps its space in the row.
            if (this.isMinimized) {
                this.tripErlButtonDisable.setVisibility(View.GONE);
                this.extraLayout.setVisibility(View.INVISIBLE);
            } else {
                this.tripErlButtonDisable.setVisibility(View.VISIBLE);
            }
            // The locked event is sent on every load while the LR stays locked, not once per
            // screen.
            Utils.trackEvent(this.mContextActivity, "STP LR Locked", new JSONObject(), this.trip, null, null);
        } else {
            this.tripErlButton.setVisibility(View.VISIBLE);
        }
        // Tracking applies to STARTED trips or to vehicles that already have location points. The
        // lock then decides between the disabled and the live button.
        if (this.trip.getIconInfo() == null || this.trip.getIconInfo().getSimTrack() == null || !this.trip.getIconInfo().getSimTrack().isUnlock()) {
            // This check reads the vehicle's location points, so the loaded trip must have a
            // vehicle here.
            if (Utils.TRIP_STATUS.STARTED.equalsName(this.trip.getStatus()) || (this.trip.getVehicle().getLocation_points() != null && this.trip.getVehicle().getLocation_points().size() > 0)) {
                if (this.isMinimized) {
                    this.simTrackingButtonDisable.setVisibility(View.GONE);
                    this.extraLayout1.setVisibility(View.INVISIBLE);
                } else {
                    this.simTrackingButtonDisable.setVisibility(View.VISIBLE);
                }
                // The value is the same whether the button is shown or hidden by the minimised
                // mode.
                simTrackingType = 1;
            } else {
                simTrackingType = 0;
            }
            // As with the LR lock, this event is sent on every load while tracking is locked.
            Utils.trackEvent(this.mContextActivity, "STP Sim Tracking Locked", new JSONObject(), this.trip, null, null);
        } else {
            if (Utils.TRIP_STATUS.STARTED.equalsName(this.trip.getStatus()) || (this.trip.getVehicle().getLocation_points() != null && this.trip.getVehicle().getLocation_points().size() > 0)) {
                this.simTrackingButton.setVisibility(View.VISIBLE);
                simTrackingType = 1;
            } else {
                simTrackingType = 0;
            }
        }
        // Trip sharing follows the same lock pattern: the disabled button, or an invisible slot
        // when minimised, and a locked event each load.
        if (this.trip.getIconInfo() == null || this.trip.getIconInfo().getTripShare() == null || !this.trip.getIconInfo().getTripShare().isUnlock()) {
            if (this.isMinimized) {
                this.tripShareButtonDisable.setVisibility(View.GONE);
                this.extraLayout2.setVisibility(View.INVISIBLE);
            } else {
                this.tripShareButtonDisable.setVisibility(View.VISIBLE);
            }
            Utils.trackEvent(this.mContextActivity, "STP Trip Share Locked", new JSONObject(), this.trip, null, null);
        } else {
            this.tripShareButton.setVisibility(View.VISIBLE);
        }
        // The party ledger card is shown for every trip, and its arrow shows only when there is a
        // list to expand.
        this.partyLogLyt.setVisibility(View.VISIBLE);
        this.freightExpendIv.setVisibility(View.GONE);
        // A list with at most one entry counts as empty here. In that case the card shows the
        // empty view with the remaining balance and total amount instead of the list.
        if (this.trip.getTripTransactions() == null || this.trip.getTripTransactions().size() <= 1) {
            this.partyLogEmptyView.setVisibility(View.VISIBLE);
            this.partyLogRecycleViewLayout.setVisibility(View.GONE);
            Utils.setPrice(this.balancePendingAmountTv, this.trip.getFinalAmountRemaining(), this.mContextActivity);
            Utils.setPrice(this.frightAmountTv, this.trip.getTotalAmount(), this.mContextActivity);
        } else {
            this.partyLogEmptyView.setVisibility(View.GONE);
            this.partyLogRecycleViewLayout.setVisibility(View.VISIBLE);
            this.freightExpendIv.setVisibility(View.VISIBLE);
        }
        // The profit card replaces the balance card when there are expense line items, or when the
        // revenue amount differs from the final total amount. For example, revenue 10000 and final
        // total "10000" with no expense items keep the balance card.
        if (this.trip.getProfitSummary() != null && ((this.trip.getProfitSummary().getExpenses() != null && this.trip.getProfitSummary().getExpenses().getLineItems() != null && this.trip.getProfitSummary().getExpenses().getLineItems().size() > 0) || (this.trip.getProfitSummary().getRevenue() != null && this.trip.getProfitSummary().getRevenue().getAmount() != Utils.convertStingToDouble(this.trip.getFinalTotalAmount())))) {
            this.balanceLayout.setVisibility(View.GONE);
            this.profitLogLyt.setVisibility(View.VISIBLE);
        } else {
            this.balanceLayout.setVisibility(View.VISIBLE);
            this.profitLogLyt.setVisibility(View.GONE);
        }
        // Revenue text is written only when the profit summary has a revenue entry.
        if (this.trip.getProfitSummary() != null && this.trip.getProfitSummary().getRevenue() != null) {
            Utils.setPrice(this.revenueTv, this.trip.getProfitSummary().getRevenue().getAmount() + "", this.mContextActivity);
        }
        // profitTv first shows the remaining party amount. It is overwritten with the profit
        // figure below whenever the trip has a profit summary.
        Utils.setPrice(this.profitTv, this.trip.getFinalAmountRemaining(), this.mContextActivity);
        Utils.setPrice(this.expensesTv, "0", this.mContextActivity);
        // The menu returns to its default layout on each pass. The PAYMENT_RECEIVED branches below
        // switch it to the collapsed form with the add-expense button.
        this.addExpensesButton1.setVisibility(View.GONE);
        this.menuTopLayout.setVisibility(View.VISIBLE);
        this.moreMenuButton.setVisibility(View.VISIBLE);
        this.menuPodLayout.setVisibility(View.VISIBLE);
        // Any ownership type other than "HIRED", including null, is treated as an owned vehicle
        // without a supplier ledger.
        if (this.trip.getVehicle().getOwnershipType() == null || !this.trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            this.vendorLogLyt.setVisibility(View.GONE);
            // For owned vehicles, a PAYMENT_RECEIVED trip keeps only the extra menu row, the POD
            // entry and the add-expense button.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(this.trip.getStatus())) {
                this.addExpensesButton1.setVisibility(View.VISIBLE);
                this.menuTopLayout.setVisibility(View.GONE);
                this.moreMenuButton.setVisibility(View.GONE);
                this.menuExtraLayout.setVisibility(View.VISIBLE);
                this.menuPodLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // For hired vehicles, the supplier ledger card is shown. Its parts are reset and then
            // chosen from the vendor transactions.
            this.vendorLogLyt.setVisibility(View.VISIBLE);
            this.addHireCostButton.setVisibility(View.GONE);
            this.vendorLogEmptyView.setVisibility(View.GONE);
            this.vendorLogRecycleLayout.setVisibility(View.GONE);
            this.hireCostExpendIv.setVisibility(View.GONE);
            if (this.trip.getVendorTransactions() != null && this.trip.getVendorTransactions().size() > 0) {
                // The loop stops at the first transaction with a null type or type
                // Vehicle_Hire_Cost. When none matches, hireCostTransaction keeps its previous
                // value.
                for (int i = 0; i < this.trip.getVendorTransactions().size(); i++) {
                    if (this.trip.getVendorTransactions().get(i).getTransactionType() == null || this.trip.getVendorTransactions().get(i).getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
                        this.hireCostTransaction = this.trip.getVendorTransactions().get(i);
                        break;
                    }
                }
                // Send money needs a positive vendor balance and the supplier payout config flag
                // "1". For example, a balance of "0" or "-200" keeps the button hidden.
                if (Utils.convertStingToFloat(this.trip.getVendorBalance()) > 0.0f) {
                    if (!(this.config == null || this.config.getOnline_payments_config() == null || this.config.getOnline_payments_config().getSupplierPayout() == null || this.config.getOnline_payments_config().getSupplierPayout().getShow() == null || !this.config.getOnline_payments_config().getSupplierPayout().getShow().equalsIgnoreCase("1"))) {
                        this.buttonSendMoney.setVisibility(View.VISIBLE);
                    }
                }
                // Both supplier ledger views get the same vendor transactions.
                this.vendorLogAdapter.setData(this.trip.getVendorTransactions());
                this.vendorLogDetailsAdapter.setData(this.trip.getVendorTransactions());
                // More than one vendor transaction shows the list and its arrow. Exactly one shows
                // the empty view instead.
                if (this.trip.getVendorTransactions().size() > 1) {
                    this.vendorLogRecycleLayout.setVisibility(View.VISIBLE);
                    this.hireCostExpendIv.setVisibility(View.VISIBLE);
                } else {
                    this.vendorLogEmptyView.setVisibility(View.VISIBLE);
                }
                // The hire cost label and the supplier pending label both show the vehicle hire
                // cost.
                Utils.setPrice(this.hireCostAmountTv, this.trip.getVehicleHireCost(), this.mContextActivity);
                Utils.setPrice(this.vendorBalancePendingAmountTv, this.trip.getVehicleHireCost(), this.mContextActivity);
            } else {
                this.addHireCostButton.setVisibility(View.VISIBLE);
            }
            // A hired trip collapses its menu like an owned one only when the party has paid and
            // the vendor side is settled too.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(this.trip.getStatus()) && this.trip.isVendorSettled()) {
                this.addExpensesButton1.setVisibility(View.VISIBLE);
                this.menuTopLayout.setVisibility(View.GONE);
                this.moreMenuButton.setVisibility(View.GONE);
                this.menuExtraLayout.setVisibility(View.VISIBLE);
                this.menuPodLayout.setVisibility(View.VISIBLE);
            }
        }
        // Revenue line items feed the adapter created once in viewInitialized.
        if (!(this.trip.getProfitSummary() == null || this.trip.getProfitSummary().getRevenue() == null)) {
            Utils.setPrice(this.revenueAmountTv, this.trip.getProfitSummary().getRevenue().getAmount() + "", this.mContextActivity);
            if (this.trip.getProfitSummary().getRevenue().getLineItems() != null) {
                this.revenueAdapter.setData(this.trip.getProfitSummary().getRevenue().getLineItems());
            }
        }
        // With a profit summary present, the profit object is read directly. Its amount fills both
        // profit labels and replaces the earlier remaining-amount text.
        if (this.trip.getProfitSummary() != null) {
            Utils.setPrice(this.profitProfit, this.trip.getProfitSummary().getProfit().getAmount() + "", this.mContextActivity);
            Utils.setPrice(this.profitTv, this.trip.getProfitSummary().getProfit().getAmount() + "", this.mContextActivity);
            // Only a positive profit uses the secondary colour. Zero and losses show in red; for
            // example, 0.0 is red.
            if (this.trip.getProfitSummary().getProfit().getAmount() > 0.0) {
                this.profitProfit.setTextColor(this.mContextActivity.getResources().getColor(R.color.colorSecondary));
            } else {
                this.profitProfit.setTextColor(this.mContextActivity.getResources().getColor(R.color.red_A700));
            }
        }
        // Expense line items feed both the compact and the detailed expense adapters.
        if (!(this.trip.getProfitSummary() == null || this.trip.getProfitSummary().getExpenses() == null)) {
            Utils.setPrice(this.expenseAmountTv, this.trip.getProfitSummary().getExpenses().getAmount() + "", this.mContextActivity);
            if (this.trip.getProfitSummary().getExpenses().getLineItems() != null) {
                this.expensesAdapter.setData(this.trip.getProfitSummary().getExpenses().getLineItems());
                this.expensesDetailsAdapter.setData(this.trip.getProfitSummary().getExpenses().getLineItems());
            }
        }
        // The customer and the vehicle are dereferenced directly from here on, so a loaded trip
        // needs both.
        this.partyLogPartyName.setText(this.trip.getCustomer().getName());
        Utils.setPrice(this.partyLogPendingBalance, this.trip.getFinalAmountRemaining() + "", this.mContextActivity);
        this.partyNameTv.setText(this.trip.getCustomer().getName());
        // Utils.setVehicleNumber formats the number into the label.
        Utils.setVehicleNumber(this.trip.getVehicle().getVehicleNumber(), this.vehicleNumberTv);
        this.progressButtonsLayout.setVisibility(View.VISIBLE);
        this.vendorLayout.setVisibility(View.GONE);
        Utils.setPrice(this.partyBalanceTv, this.trip.getTotalAmount() + "", this.mContextActivity);
        this.hiredTv.setVisibility(View.GONE);
        // For hired vehicles the hired label is shown and the driver name is hidden, overriding
        // the earlier driver check.
        if (this.trip.getVehicle().getOwnershipType() != null && this.trip.getVehicle().getOwnershipType().equalsIgnoreCase("HIRED")) {
            this.hiredTv.setVisibility(View.VISIBLE);
            this.driverNameTv.setVisibility(View.GONE);
        }
        // The bill listeners are set again on each load, and both buttons open the trip PDF screen
        // for tripId.
        this.fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("tripId", ActivityTripDetails2.this.tripId);
                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityTripPDF.class);
                intent.putExtras(bundle);
                ActivityTripDetails2.this.startActivity(intent);
            }
        });
        this.buttonViewBill.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("tripId", ActivityTripDetails2.this.tripId);
                Intent intent = new Intent(ActivityTripDetails2.this.mContextActivity, ActivityTripPDF.class);
                intent.putExtras(bundle);
                ActivityTripDetails2.this.startActivity(intent);
            }
        });
        // Adding a note opens the dialog with no note, so createNote takes its create path.
        this.btnAddNote.setOnClickListener(view -> {
            Utils.trackEvent(mContextActivity, "Notes added", null, null, null, null);
            FragmentEditNote fragmentEditNote = new FragmentEditNote(null, this::createNote);
            fragmentEditNote.show(getSupportFragmentManager(), fragmentEditNote.getTag());
        });
        // The note and material cards reset on each pass. The loops below decide what shows.
        this.noteLayout.setVisibility(View.GONE);
        this.noteMetrialLayout.setVisibility(View.GONE);
        this.metrialLayout.setVisibility(View.GONE);
        this.btnAddNote.setVisibility(View.VISIBLE);
        this.editNoteButton.setVisibility(View.VISIBLE);
        this.metrialLine.setVisibility(View.GONE);
        this.noteTv.setText("NA");
        // Notes are read only from the STARTED key. A missing key or null list leaves "NA" and the
        // add-note button.
        if (!(this.trip.getNotes() == null || !this.trip.getNotes().containsKey("STARTED") || this.trip.getNotes().get("STARTED") == null)) {
            for (int i2 = 0; i2 < this.trip.getNotes().get("STARTED").size(); i2++) {
                // Notes with an S3 link are skipped. Each other note is assigned to currentNote,
                // and those with non-blank text replace the displayed text, so the last one wins.
                // For example, from notes "A", an attachment and "B", the card shows "B".
                if ((this.trip.getNotes().get("STARTED").get(i2).getS3Link() == null || this.trip.getNotes().get("STARTED").get(i2).getS3Link().trim().length() <= 0) && (this.currentNote = this.trip.getNotes().get("STARTED").get(i2)) != null && this.currentNote.getNote() != null && this.currentNote.getNote().trim().length() > 0) {
                    // The text is wrapped in quotes with a space before the closing quote. A note
                    // "Fragile" reads "Fragile " with quotes.
                    this.noteTv.setText("\"" + this.currentNote.getNote() + " \"");
                    this.noteLayout.setVisibility(View.VISIBLE);
                    this.btnAddNote.setVisibility(View.GONE);
                    this.noteMetrialLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // The material row shows when the trip has material text. The divider appears only when
        // the note row is also visible.
        if (this.trip.getMaterial() == null || this.trip.getMaterial().length() <= 0) {
            this.metrialTv.setText("NA");
        } else {
            this.metrialTv.setText(this.trip.getMaterial());
            this.metrialLayout.setVisibility(View.VISIBLE);
            this.noteMetrialLayout.setVisibility(View.VISIBLE);
            // This check depends on the note loop having run first, since that loop sets the note
            // row's visibility.
            if (this.noteLayout.getVisibility() == View.VISIBLE) {
                this.metrialLine.setVisibility(View.VISIBLE);
            }
        }
        // The vendor name fills the header and the supplier ledger. The balance labels show the
        // vendor balance and the hire cost.
        if (!(this.trip.getVendor() == null || this.trip.getVendor() == null)) {
            this.vendorLayout.setVisibility(View.VISIBLE);
            this.vendorNameTv.setText(this.trip.getVendor().getName());
            this.vednorLogVendorName.setText(this.trip.getVendor().getName());
            Utils.setPrice(this.vendorLogPendingBalance, this.trip.getVendorBalance() + "", this.mContextActivity);
            Utils.setPrice(this.vendorBalanceTv, this.trip.getVehicleHireCost() + "", this.mContextActivity);
        }
        Context context = this.mContextActivity;
        // Each load builds a new progress adapter for the five-column grid, with the current
        // status.
        BaseUtitlity.setGridLayoutManager(context, this.progressLayout, 5, new TripProgressAdapter(context, this.trip.getStatus(), null));
        // The status button label follows the status: STARTED gives complete trip, COMPLETED mark
        // POD received, and POD_RECEIVED mark POD submitted.
        if (this.trip == null || !Utils.TRIP_STATUS.STARTED.equalsName(this.trip.getStatus())) {
            if (this.trip == null || !Utils.TRIP_STATUS.COMPLETED.equalsName(this.trip.getStatus())) {
                if (this.trip == null || !Utils.TRIP_STATUS.POD_RECEIVED.equalsName(this.trip.getStatus())) {
                    // At POD_SUBMITTED, settling is offered when the trip is editable or nothing
                    // remains due. For example, a non-editable trip with "500" remaining hides the
                    // button.
                    if (this.trip != null && (this.tripEditable || Utils.convertStingToDouble(this.trip.getFinalAmountRemaining()) <= 0.0) && Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(this.trip.getStatus())) {
                        this.statusButton.setVisibility(View.VISIBLE);
                        this.statusButtonTv.setText(this.mContextActivity.getResources().getString(R.string.settle_party));
                    } else {
                        // In every other case the status button, the note edit button, the
                        // reminder row and the request-money button are hidden.
                        this.statusButton.setVisibility(View.GONE);
                        this.editNoteButton.setVisibility(View.GONE);
                        this.reminderLayout.setVisibility(View.GONE);
                        this.buttonRequestMoney.setVisibility(View.GONE);
                    }
                } else {
                    this.statusButton.setVisibility(View.VISIBLE);
                    this.statusButtonTv.setText(this.mContextActivity.getResources().getString(R.string.mark_pod_submitted));
                }
            } else {
                this.statusButton.setVisibility(View.VISIBLE);
                this.statusButtonTv.setText(this.mContextActivity.getResources().getString(R.string.mark_pod_received));
            }
        } else {
            this.statusButton.setVisibility(View.VISIBLE);
            this.statusButtonTv.setText(this.mContextActivity.getResources().getString(R.string.complete_trip));
        }
        // Each matching event replaces its calendar, so the last event of each kind in list order
        // wins. The calendars keep their earlier values when a load has no such event.
        if (!(this.trip.getTripEvents() == null || this.trip.getTripEvents().size() <= 0)) {
            for (int i3 = 0; i3 < this.trip.getTripEvents().size(); i3++) {
                // Event dates are strings of a long and are adjusted with
                // Utils.setCalenderToStart, like the start date.
                if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(this.trip.getTripEvents().get(i3).getEvent())) {
                    Calendar tripCalendar = Calendar.getInstance();
                    tripCalendar.setTimeInMillis(Utils.convertStingToLong(this.trip.getTripEvents().get(i3).getEventDate()));
                    this.podSubmittedCalendar = tripCalendar;
                    this.podSubmittedCalendar.setTimeInMillis(Utils.setCalenderToStart(tripCalendar));
                } else if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(this.trip.getTripEvents().get(i3).getEvent())) {
                    Calendar tripCalendar2 = Calendar.getInstance();
                    tripCalendar2.setTimeInMillis(Utils.convertStingToLong(this.trip.getTripEvents().get(i3).getEventDate()));
                    this.podReceivedCalendar = tripCalendar2;
                    this.podReceivedCalendar.setTimeInMillis(Utils.setCalenderToStart(tripCalendar2));
                } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(this.trip.getTripEvents().get(i3).getEvent())) {
                    Calendar tripCalendar3 = Calendar.getInstance();
                    tripCalendar3.setTimeInMillis(Utils.convertStingToLong(this.trip.getTripEvents().get(i3).getEventDate()));
                    this.completedCalendar = tripCalendar3;
                    this.completedCalendar.setTimeInMillis(Utils.setCalenderToStart(tripCalendar3));
                }
            }
        }
        // The first placeholder slot is shown when tracking does not apply and the add-expense
        // button is hidden.
        if (simTrackingType == 0 && this.addExpensesButton1.getVisibility() == View.GONE) {
            this.extraLayout.setVisibility(View.VISIBLE);
        }
        // The adapters were just created with this status, and setStatus passes the same value
        // again.
        if (this.partyLogAdapter != null) {
            this.partyLogAdapter.setStatus(this.trip.getStatus());
        }
        if (this.partyLogDetailsAdapter != null) {
            this.partyLogDetailsAdapter.setStatus(this.trip.getStatus());
        }
        if (this.expensesAdapter != null) {
            this.expensesAdapter.setStatus(this.trip.getStatus());
        }
        if (this.expensesDetailsAdapter != null) {
            this.expensesDetailsAdapter.setStatus(this.trip.getStatus());
        }
        if (this.vendorLogAdapter != null) {
            this.vendorLogAdapter.setStatus(this.trip.isVendorSettled());
        }
    }

    /**
     * Read-only counterpart of goToEditTransaction. It opens a details bottom sheet chosen by the
     * same type checks. An EXPENSE transaction opens nothing here.
     */
    public void viewTransaction(TripTransaction transaction, boolean isVendorTransaction) {
        // A transaction with a customer payment id is a payment request; for it, only the cancel
        // tracking event is sent.
        if (transaction.getCustomerPaymentId() == null || transaction.getCustomerPaymentId().trim().length() <= 0) {
            // Multi-trip payments are fetched and shown on PaymentDetailsActivity instead of a
            // bottom sheet.
            if (transaction.getTransactionParentType() != null && transaction.getTransactionParentType().equalsIgnoreCase("PAYMENT") && transaction.isMultiTripPayment()) {
                getPaymentDetails("" + transaction.getId());
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("FREIGHT")) {
                FreightAmountDetailsBottomSheet freightAmountDetailsBottomSheet = new FreightAmountDetailsBottomSheet(this.trip);
                freightAmountDetailsBottomSheet.show(getSupportFragmentManager(), freightAmountDetailsBottomSheet.getTag());
            } else if (transaction.getTransactionType() != null && transaction.getTransactionType().equalsIgnoreCase("Vehicle_Hire_Cost")) {
                TruckHireCostDetailsBottomSheet truckHireCostDetailsBottomSheet = new TruckHireCostDetailsBottomSheet(this.trip, transaction);
                truckHireCostDetailsBottomSheet.show(getSupportFragmentManager(), truckHireCostDetailsBottomSheet.getTag());
            } else if (transaction.getTransactionParentType().equalsIgnoreCase("CHARGES") || transaction.getTransactionParentType().equalsIgnoreCase("DEDUCTION")) {
                if (isVendorTransaction) {
                    transaction.setVendorId(this.trip.getVendorId());
                }
                TripChargeDetailsBottomSheet tripChargeDetailsBottomSheet = new TripChargeDetailsBottomSheet(this.trip, transaction);
                tripChargeDetailsBottomSheet.show(getSupportFragmentManager(), tripChargeDetailsBottomSheet.getTag());
            } else if (!transaction.getTransactionParentType().equalsIgnoreCase("EXPENSE")) {
                // EXPENSE transactions never reach this branch, so only PAYMENT and ADVANCE open
                // sheets here. Other types open nothing.
                if (transaction.getTransactionParentType().equalsIgnoreCase("PAYMENT")) {
                    if (isVendorTransaction) {
                        transaction.setVendorId(this.trip.getVendorId());
                    }
                    TripPaymentDetailsBottomSheet tripPaymentDetailsBottomSheet = new TripPaymentDetailsBottomSheet(this.trip, transaction);
                    tripPaymentDetailsBottomSheet.show(getSupportFragmentManager(), tripPaymentDetailsBottomSheet.getTag());
                } else if (transaction.getTransactionParentType().equalsIgnoreCase("ADVANCE")) {
                    if (isVendorTransaction) {
                        transaction.setVendorId(this.trip.getVendorId());
                    }
                    TripAdvanceDetailsBottomSheet tripAdvanceDetailsBottomSheet = new TripAdvanceDetailsBottomSheet(this.trip, transaction);
                    tripAdvanceDetailsBottomSheet.show(getSupportFragmentManager(), tripAdvanceDetailsBottomSheet.getTag());
                }
            }
        } else {
            // For payment requests, viewing sends the same cancel-initiated event as
            // goToEditTransaction and opens nothing.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("payment_request_amount", transaction.getAmount());
                Utils.trackEvent(this.mContextActivity, "STP Payment Request Cancel Initiated", jsonObject, this.trip, null, null);
            } catch (Exception e) {
            }
        }
    }
}
