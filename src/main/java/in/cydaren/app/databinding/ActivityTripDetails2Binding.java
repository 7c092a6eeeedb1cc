/*
 * Holds typed references to the views of the activity_trip_details2 layout, so callers reach them
 * as fields instead of calling findViewById themselves. A caller gets an instance through inflate,
 * which inflates the layout and passes its root to bind, or calls bind directly with a root view
 * it already has. bind looks up every expected view by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names it. When all lookups succeed,
 * bind passes every view to the private constructor, which stores each in a final field, and
 * getRoot returns the layout root as the ViewBinding interface requires.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Instances never change: every field is final and set once, and the only constructor is private,
 * so bind is the one place a binding is built. Each field points at a view inside the tree under
 * rootView. The binding does not create, configure or detach views, so visibility, text, adapters
 * and listeners are all set by whatever holds the binding. A binding stays tied to the tree it was
 * built from, so inflating the layout again needs a new binding.
 */
public final class ActivityTripDetails2Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot. bind casts the view it
   * receives to RelativeLayout to fill this, so the layout's outermost element has to be a
   * RelativeLayout or a subclass of one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from R.id.add_advance_button. Like the other MaterialRippleLayout fields, it is typed
   * as the ripple container itself and not as anything inside it.
   */
  @NonNull
  public final MaterialRippleLayout addAdvanceButton;

  @NonNull
  public final MaterialRippleLayout addChargesButton;

  @NonNull
  public final MaterialRippleLayout addExpensesButton;

  /**
   * Bound from R.id.add_expenses_button1, with no underscore before the digit, whereas
   * extraLayout1 and extraLayout2 come from extra_layout_1 and extra_layout_2. An edit to layout
   * ids has to keep each spelling exactly, or bind fails on that view.
   */
  @NonNull
  public final MaterialRippleLayout addExpensesButton1;

  @NonNull
  public final MaterialRippleLayout addHireCostButton;

  /**
   * The only MaterialButton in the binding. The add… fields beside it are ripple layouts, but this
   * one is a real button type, so TextView methods such as setText work on it directly.
   */
  @NonNull
  public final MaterialButton addNote;

  @NonNull
  public final MaterialRippleLayout addPaymentButton;

  /**
   * A MaterialCardView. The same type is used for moreMenuButton, moreOverLayButton, notesHintLyt,
   * partyLogLyt, profitLogLyt and vendorLogLyt, so card methods apply to each of them without a
   * cast.
   */
  @NonNull
  public final MaterialCardView balanceLayout;

  @NonNull
  public final TextView balancePendingAmountTv;

  @NonNull
  public final MaterialRippleLayout buttonRequestMoney;

  @NonNull
  public final MaterialRippleLayout buttonSendMoney;

  @NonNull
  public final MaterialRippleLayout buttonViewBill;

  /**
   * One of three ImageView fields whose names start with dot. bind only requires them to exist,
   * and this class sets no image or visibility on them.
   */
  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

  @NonNull
  public final ImageView dotSharePartyLedger;

  @NonNull
  public final TextView driverNameTv;

  @NonNull
  public final MaterialRippleLayout editNoteButton;

  /**
   * endKmTv, endLocationTv and endTimeTv mirror startKmTv, startLocationTv and startTimeTv. All
   * six are plain TextViews, so any formatting of their values is done by whatever code sets their
   * text.
   */
  @NonNull
  public final TextView endKmTv;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView expenseAmountTv;

  /**
   * A RecyclerView. The binding attaches no adapter or layout manager, so it shows no items until
   * the owning code sets both.
   */
  @NonNull
  public final RecyclerView expenseDetailsRecycleView;

  @NonNull
  public final ImageView expenseExpendIv;

  /**
   * Separate from expenseDetailsRecycleView. The ids expense_recycle_view and
   * expense_details_recycle_view resolve to different views, so filling one leaves the other
   * unchanged.
   */
  @NonNull
  public final RecyclerView expenseRecycleView;

  @NonNull
  public final MaterialRippleLayout expensesExtendButton;

  /**
   * Typed as LinearLayout despite the name, and so are partyBalanceInfoButton, profitInfoButton,
   * revenueInfoButton and vendorBalanceInfoButton. There is no button API on them, so a click is
   * handled with a listener set on the layout itself.
   */
  @NonNull
  public final LinearLayout expensesInfoButton;

  @NonNull
  public final TextView expensesTv;

  /**
   * Bound from R.id.extra_layout. extraLayout1 and extraLayout2 are distinct views with their own
   * ids, and all three are MaterialRippleLayouts.
   */
  @NonNull
  public final MaterialRippleLayout extraLayout;

  @NonNull
  public final MaterialRippleLayout extraLayout1;

  @NonNull
  public final MaterialRippleLayout extraLayout2;

  /**
   * An ExtendedFloatingActionButton found under R.id.fab, so its extend and shrink methods can be
   * called without a cast.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * Its id is freight_expend_iv, while the amount views next to it use ids starting
   * fright_amount_. Each field name follows its own id, so a search for one spelling will not find
   * the other.
   */
  @NonNull
  public final ImageView freightExpendIv;

  @NonNull
  public final MaterialRippleLayout frightAmountEditButton;

  @NonNull
  public final TextView frightAmountTv;

  @NonNull
  public final MaterialRippleLayout hireCostAmountEditButton;

  @NonNull
  public final TextView hireCostAmountTv;

  /**
   * One of three ImageViews ending in ExpendIv, with expenseExpendIv and freightExpendIv. The
   * binding sets no image or rotation on any of them.
   */
  @NonNull
  public final ImageView hireCostExpendIv;

  @NonNull
  public final TextView hiredTv;

  @NonNull
  public final LinearLayout menuExtraLayout;

  /**
   * Named like menuExtraLayout and menuTopLayout, which are LinearLayouts, but typed as
   * MaterialRippleLayout. Code that treats the menu… fields alike has to allow for that
   * difference.
   */
  @NonNull
  public final MaterialRippleLayout menuPodLayout;

  @NonNull
  public final LinearLayout menuTopLayout;

  @NonNull
  public final LinearLayout metrialLayout;

  /**
   * The only field typed as a plain View. Only View methods such as setVisibility work on it
   * without a cast, and bind accepts any kind of view under its id.
   */
  @NonNull
  public final View metrialLine;

  @NonNull
  public final TextView metrialTv;

  /**
   * A MaterialCardView and not a MaterialRippleLayout like many other …Button fields.
   * moreOverLayButton has the same type.
   */
  @NonNull
  public final MaterialCardView moreMenuButton;

  @NonNull
  public final ImageView moreMenuIv;

  @NonNull
  public final TextView moreMenuTv;

  @NonNull
  public final MaterialCardView moreOverLayButton;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final LinearLayout noteMetrialLayout;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final MaterialCardView notesHintLyt;

  @NonNull
  public final LinearLayout partyBalanceInfoButton;

  @NonNull
  public final ImageView partyBalanceInfoImage;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final RecyclerView partyLogDetailsRecycleView;

  /**
   * A LinearLayout bound separately from partyLogRecycleView. The binding does not switch between
   * the empty view and the list, so showing one and hiding the other is left to the caller.
   * vendorLogEmptyView stands in the same relation to vendorLogRecycleView.
   */
  @NonNull
  public final LinearLayout partyLogEmptyView;

  /**
   * A ripple layout, as are expensesExtendButton and vendorLogExtendButton. None of them has a
   * click listener set by this class.
   */
  @NonNull
  public final MaterialRippleLayout partyLogExtendButton;

  /**
   * One of three log cards typed as MaterialCardView, with profitLogLyt and vendorLogLyt.
   */
  @NonNull
  public final MaterialCardView partyLogLyt;

  @NonNull
  public final TextView partyLogPartyName;

  @NonNull
  public final TextView partyLogPendingBalance;

  @NonNull
  public final RecyclerView partyLogRecycleView;

  @NonNull
  public final LinearLayout partyLogRecycleViewLayout;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final LinearLayout profitInfoButton;

  @NonNull
  public final MaterialCardView profitLogLyt;

  /**
   * A TextView with the id profit_profit. It is distinct from profitTv, which comes from
   * profit_tv, so the two can show different text.
   */
  @NonNull
  public final TextView profitProfit;

  @NonNull
  public final TextView profitTv;

  @NonNull
  public final LinearLayout progressButtonsLayout;

  /**
   * A RecyclerView even though the name ends in Layout. It is distinct from progressButtonsLayout,
   * which is a LinearLayout.
   */
  @NonNull
  public final RecyclerView progressLayout;

  @NonNull
  public final TextView reminderDateTv;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView revenueAmountTv;

  @NonNull
  public final LinearLayout revenueInfoButton;

  @NonNull
  public final RecyclerView revenueRecycleView;

  @NonNull
  public final TextView revenueTv;

  /**
   * Not found by id. bind fills it with rootView itself, cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Both simTrackingButton and simTrackingButtonDisable must exist for bind to succeed. This class
   * changes neither one's visibility, so the code holding the binding decides which one shows.
   */
  @NonNull
  public final MaterialRippleLayout simTrackingButton;

  @NonNull
  public final MaterialRippleLayout simTrackingButtonDisable;

  /**
   * Counterparts of the end… TextViews. bind checks these late, after the revenue ids, because its
   * lookups follow the alphabetical order of the field names.
   */
  @NonNull
  public final TextView startKmTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final MaterialRippleLayout statusButton;

  /**
   * A TextView separate from statusButton. The ripple layout has no text API of its own, so a
   * label change goes through this field.
   */
  @NonNull
  public final TextView statusButtonTv;

  /**
   * Its id is the camel-case R.id.swipeRefreshLayout, unlike the snake-case ids of the other
   * views, so the layout must keep that exact spelling.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A NestedScrollView despite the name. Scroll calls work on it directly, but it is not a
   * LinearLayout like most of the …Layout fields.
   */
  @NonNull
  public final NestedScrollView topBarLayout;

  @NonNull
  public final MaterialRippleLayout tripAddExpensesButton;

  @NonNull
  public final MaterialRippleLayout tripAddPaymnet;

  /**
   * Paired by name with tripErlButtonDisable, as tripShareButton is with tripShareButtonDisable.
   * Both views of each pair must exist, and the binding sets neither one's visibility.
   */
  @NonNull
  public final MaterialRippleLayout tripErlButton;

  @NonNull
  public final MaterialRippleLayout tripErlButtonDisable;

  @NonNull
  public final MaterialRippleLayout tripProgressButton;

  @NonNull
  public final MaterialRippleLayout tripShareButton;

  @NonNull
  public final MaterialRippleLayout tripShareButtonDisable;

  @NonNull
  public final MaterialRippleLayout tripTripAddAdvance;

  @NonNull
  public final MaterialRippleLayout tripTripAddChanrges;

  @NonNull
  public final LinearLayout truckMenuLayout;

  /**
   * Found through R.id.vednor_log_vendor_name, so a search for ids starting vendor_log will not
   * list it.
   */
  @NonNull
  public final TextView vednorLogVendorName;

  @NonNull
  public final TextView vehicleNumberTv;

  @NonNull
  public final LinearLayout vendorBalanceInfoButton;

  @NonNull
  public final ImageView vendorBalanceInfoImage;

  @NonNull
  public final TextView vendorBalancePendingAmountTv;

  @NonNull
  public final TextView vendorBalanceTv;

  @NonNull
  public final LinearLayout vendorLayout;

  @NonNull
  public final LinearLayout vendorLogEmptyView;

  @NonNull
  public final MaterialRippleLayout vendorLogExtendButton;

  @NonNull
  public final MaterialCardView vendorLogLyt;

  @NonNull
  public final TextView vendorLogPendingBalance;

  /**
   * Its id is vendor_log_recycle_layout, without the view_ part found in
   * party_log_recycle_view_layout. Code that builds the party and vendor ids in parallel will not
   * match this one.
   */
  @NonNull
  public final LinearLayout vendorLogRecycleLayout;

  @NonNull
  public final RecyclerView vendorLogRecycleView;

  @NonNull
  public final TextView vendorNameTv;

  /**
   * Its id starts with vendors_, unlike vendor_log_recycle_view. The matching party list uses
   * party_log_details_recycle_view.
   */
  @NonNull
  public final RecyclerView vendorsLogDetailsRecycleView;

  /**
   * The last view bind checks, because its field name sorts last. It is looked up only when every
   * earlier lookup has succeeded.
   */
  @NonNull
  public final LinearLayout walkLayout;

  private ActivityTripDetails2Binding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRippleLayout addAdvanceButton,
      @NonNull MaterialRippleLayout addChargesButton,
      @NonNull MaterialRippleLayout addExpensesButton,
      @NonNull MaterialRippleLayout addExpensesButton1,
      @NonNull MaterialRippleLayout addHireCostButton, @NonNull MaterialButton addNote,
      @NonNull MaterialRippleLayout addPaymentButton, @NonNull MaterialCardView balanceLayout,
      @NonNull TextView balancePendingAmountTv,
      @NonNull MaterialRippleLayout buttonRequestMoney,
      @NonNull MaterialRippleLayout buttonSendMoney, @NonNull MaterialRippleLayout buttonViewBill,
      @NonNull ImageView dotCollectionReminders, @NonNull ImageView dotEmiBook,
      @NonNull ImageView dotSharePartyLedger, @NonNull TextView driverNameTv,
      @NonNull MaterialRippleLayout editNoteButton, @NonNull TextView endKmTv,
      @NonNull TextView endLocationTv, @NonNull TextView endTimeTv,
      @NonNull TextView expenseAmountTv, @NonNull RecyclerView expenseDetailsRecycleView,
      @NonNull ImageView expenseExpendIv, @NonNull RecyclerView expenseRecycleView,
      @NonNull MaterialRippleLayout expensesExtendButton, @NonNull LinearLayout expensesInfoButton,
      @NonNull TextView expensesTv, @NonNull MaterialRippleLayout extraLayout,
      @NonNull MaterialRippleLayout extraLayout1, @NonNull MaterialRippleLayout extraLayout2,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ImageView freightExpendIv,
      @NonNull MaterialRippleLayout frightAmountEditButton, @NonNull TextView frightAmountTv,
      @NonNull MaterialRippleLayout hireCostAmountEditButton, @NonNull TextView hireCostAmountTv,
      @NonNull ImageView hireCostExpendIv, @NonNull TextView hiredTv,
      @NonNull LinearLayout menuExtraLayout, @NonNull MaterialRippleLayout menuPodLayout,
      @NonNull LinearLayout menuTopLayout, @NonNull LinearLayout metrialLayout,
      @NonNull View metrialLine, @NonNull TextView metrialTv,
      @NonNull MaterialCardView moreMenuButton, @NonNull ImageView moreMenuIv,
      @NonNull TextView moreMenuTv, @NonNull MaterialCardView moreOverLayButton,
      @NonNull LinearLayout noteLayout, @NonNull LinearLayout noteMetrialLayout,
      @NonNull TextView noteTv, @NonNull MaterialCardView notesHintLyt,
      @NonNull LinearLayout partyBalanceInfoButton, @NonNull ImageView partyBalanceInfoImage,
      @NonNull TextView partyBalanceTv, @NonNull RecyclerView partyLogDetailsRecycleView,
      @NonNull LinearLayout partyLogEmptyView,
      @NonNull MaterialRippleLayout partyLogExtendButton, @NonNull MaterialCardView partyLogLyt,
      @NonNull TextView partyLogPartyName, @NonNull TextView partyLogPendingBalance,
      @NonNull RecyclerView partyLogRecycleView,
      @NonNull LinearLayout partyLogRecycleViewLayout, @NonNull TextView partyNameTv,
      @NonNull LinearLayout profitInfoButton, @NonNull MaterialCardView profitLogLyt,
      @NonNull TextView profitProfit, @NonNull TextView profitTv,
      @NonNull LinearLayout progressButtonsLayout, @NonNull RecyclerView progressLayout,
      @NonNull TextView reminderDateTv, @NonNull LinearLayout reminderLayout,
      @NonNull TextView revenueAmountTv, @NonNull LinearLayout revenueInfoButton,
      @NonNull RecyclerView revenueRecycleView, @NonNull TextView revenueTv,
      @NonNull RelativeLayout root, @NonNull MaterialRippleLayout simTrackingButton,
      @NonNull MaterialRippleLayout simTrackingButtonDisable, @NonNull TextView startKmTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull MaterialRippleLayout statusButton, @NonNull TextView statusButtonTv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull NestedScrollView topBarLayout,
      @NonNull MaterialRippleLayout tripAddExpensesButton,
      @NonNull MaterialRippleLayout tripAddPaymnet, @NonNull MaterialRippleLayout tripErlButton,
      @NonNull MaterialRippleLayout tripErlButtonDisable,
      @NonNull MaterialRippleLayout tripProgressButton,
      @NonNull MaterialRippleLayout tripShareButton,
      @NonNull MaterialRippleLayout tripShareButtonDisable,
      @NonNull MaterialRippleLayout tripTripAddAdvance,
      @NonNull MaterialRippleLayout tripTripAddChanrges, @NonNull LinearLayout truckMenuLayout,
      @NonNull TextView vednorLogVendorName, @NonNull TextView vehicleNumberTv,
      @NonNull LinearLayout vendorBalanceInfoButton, @NonNull ImageView vendorBalanceInfoImage,
      @NonNull TextView vendorBalancePendingAmountTv, @NonNull TextView vendorBalanceTv,
      @NonNull LinearLayout vendorLayout, @NonNull LinearLayout vendorLogEmptyView,
      @NonNull MaterialRippleLayout vendorLogExtendButton,
      @NonNull MaterialCardView vendorLogLyt, @NonNull TextView vendorLogPendingBalance,
      @NonNull LinearLayout vendorLogRecycleLayout,
      @NonNull RecyclerView vendorLogRecycleView, @NonNull TextView vendorNameTv,
      @NonNull RecyclerView vendorsLogDetailsRecycleView, @NonNull LinearLayout walkLayout) {
    // bind passes the same object for rootView and for the later root parameter, so the private
    // field and the public field always refer to one view.
    this.rootView = rootView;
    this.addAdvanceButton = addAdvanceButton;
    this.addChargesButton = addChargesButton;
    this.addExpensesButton = addExpensesButton;
    this.addExpensesButton1 = addExpensesButton1;
    this.addHireCostButton = addHireCostButton;
    this.addNote = addNote;
    this.addPaymentButton = addPaymentButton;
    this.balanceLayout = balanceLayout;
    this.balancePendingAmountTv = balancePendingAmountTv;
    this.buttonRequestMoney = buttonRequestMoney;
    this.buttonSendMoney = buttonSendMoney;
    this.buttonViewBill = buttonViewBill;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.dotSharePartyLedger = dotSharePartyLedger;
    this.driverNameTv = driverNameTv;
    this.editNoteButton = editNoteButton;
    this.endKmTv = endKmTv;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.expenseAmountTv = expenseAmountTv;
    this.expenseDetailsRecycleView = expenseDetailsRecycleView;
    this.expenseExpendIv = expenseExpendIv;
    this.expenseRecycleView = expenseRecycleView;
    this.expensesExtendButton = expensesExtendButton;
    this.expensesInfoButton = expensesInfoButton;
    this.expensesTv = expensesTv;
    this.extraLayout = extraLayout;
    this.extraLayout1 = extraLayout1;
    this.extraLayout2 = extraLayout2;
    this.fab = fab;
    this.freightExpendIv = freightExpendIv;
    this.frightAmountEditButton = frightAmountEditButton;
    this.frightAmountTv = frightAmountTv;
    this.hireCostAmountEditButton = hireCostAmountEditButton;
    this.hireCostAmountTv = hireCostAmountTv;
    this.hireCostExpendIv = hireCostExpendIv;
    this.hiredTv = hiredTv;
    this.menuExtraLayout = menuExtraLayout;
    this.menuPodLayout = menuPodLayout;
    this.menuTopLayout = menuTopLayout;
    this.metrialLayout = metrialLayout;
    this.metrialLine = metrialLine;
    this.metrialTv = metrialTv;
    this.moreMenuButton = moreMenuButton;
    this.moreMenuIv = moreMenuIv;
    this.moreMenuTv = moreMenuTv;
    this.moreOverLayButton = moreOverLayButton;
    this.noteLayout = noteLayout;
    this.noteMetrialLayout = noteMetrialLayout;
    this.noteTv = noteTv;
    this.notesHintLyt = notesHintLyt;
    this.partyBalanceInfoButton = partyBalanceInfoButton;
    this.partyBalanceInfoImage = partyBalanceInfoImage;
    this.partyBalanceTv = partyBalanceTv;
    this.partyLogDetailsRecycleView = partyLogDetailsRecycleView;
    this.partyLogEmptyView = partyLogEmptyView;
    this.partyLogExtendButton = partyLogExtendButton;
    this.partyLogLyt = partyLogLyt;
    this.partyLogPartyName = partyLogPartyName;
    this.partyLogPendingBalance = partyLogPendingBalance;
    this.partyLogRecycleView = partyLogRecycleView;
    this.partyLogRecycleViewLayout = partyLogRecycleViewLayout;
    this.partyNameTv = partyNameTv;
    this.profitInfoButton = profitInfoButton;
    this.profitLogLyt = profitLogLyt;
    this.profitProfit = profitProfit;
    this.profitTv = profitTv;
    this.progressButtonsLayout = progressButtonsLayout;
    this.progressLayout = progressLayout;
    this.reminderDateTv = reminderDateTv;
    this.reminderLayout = reminderLayout;
    this.revenueAmountTv = revenueAmountTv;
    this.revenueInfoButton = revenueInfoButton;
    this.revenueRecycleView = revenueRecycleView;
    this.revenueTv = revenueTv;
    this.root = root;
    this.simTrackingButton = simTrackingButton;
    this.simTrackingButtonDisable = simTrackingButtonDisable;
    this.startKmTv = startKmTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.statusButton = statusButton;
    this.statusButtonTv = statusButtonTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBarLayout = topBarLayout;
    this.tripAddExpensesButton = tripAddExpensesButton;
    this.tripAddPaymnet = tripAddPaymnet;
    this.tripErlButton = tripErlButton;
    this.tripErlButtonDisable = tripErlButtonDisable;
    this.tripProgressButton = tripProgressButton;
    this.tripShareButton = tripShareButton;
    this.tripShareButtonDisable = tripShareButtonDisable;
    this.tripTripAddAdvance = tripTripAddAdvance;
    this.tripTripAddChanrges = tripTripAddChanrges;
    this.truckMenuLayout = truckMenuLayout;
    this.vednorLogVendorName = vednorLogVendorName;
    this.vehicleNumberTv = vehicleNumberTv;
    this.vendorBalanceInfoButton = vendorBalanceInfoButton;
    this.vendorBalanceInfoImage = vendorBalanceInfoImage;
    this.vendorBalancePendingAmountTv = vendorBalancePendingAmountTv;
    this.vendorBalanceTv = vendorBalanceTv;
    this.vendorLayout = vendorLayout;
    this.vendorLogEmptyView = vendorLogEmptyView;
    this.vendorLogExtendButton = vendorLogExtendButton;
    this.vendorLogLyt = vendorLogLyt;
    this.vendorLogPendingBalance = vendorLogPendingBalance;
    this.vendorLogRecycleLayout = vendorLogRecycleLayout;
    this.vendorLogRecycleView = vendorLogRecycleView;
    this.vendorNameTv = vendorNameTv;
    this.vendorsLogDetailsRecycleView = vendorsLogDetailsRecycleView;
    this.walkLayout = walkLayout;
  }

  /**
   * Meets ViewBinding.getRoot with a more specific RelativeLayout return type, so callers get the
   * concrete type without casting. The result is the same object as the public root field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no container to generate them, the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityTripDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_trip_details2 and binds the result. parent may be null only when
   * attachToParent is false, because with true, addView is called on parent directly.
   */
  @NonNull
  public static ActivityTripDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. With true, LayoutInflater.inflate returns
    // parent instead of the layout root, and bind needs the root. Passing parent still lets the
    // inflater build LayoutParams for the root that suit that parent.
    View root = inflater.inflate(R.layout.activity_trip_details2, parent, false);
    // When attachToParent is false, the view stays detached, and parent, if given, only shaped its
    // LayoutParams.
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws for a missing view, the inflated
      // tree stays attached to parent.
      parent.addView(root);
    }
    // A layout that lacks any expected id makes this call throw, so the error shows up at
    // inflation and not later when a field is used.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as the tree holds every expected id with a
   * compatible type. Each lookup searches rootView and its descendants, and if an id occurs more
   * than once, the first view found is bound. Lookups run in the alphabetical order of the field
   * names, so when several views are missing, only the earliest one is reported.
   */
  @NonNull
  public static ActivityTripDetails2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findViewById, so when a lookup
    // fails and control leaves the block, it still names the view that was missing.
    int id;
    // A labeled block, not a loop. break missingId jumps to just after the block, and the block
    // ends with a return, so the code after it runs only when a view was not found. The label
    // shares its name with the String declared later, which Java allows because labels have their
    // own namespace.
    missingId: {
      // Example: if add_advance_button is absent, id holds R.id.add_advance_button, findViewById
      // returns null, the break fires, and the exception message ends with id/add_advance_button.
      id = R.id.add_advance_button;
      // findViewById is generic, so this assignment casts the result to MaterialRippleLayout. A
      // view that has this id but a different class throws ClassCastException here, not the
      // missing-view exception.
      MaterialRippleLayout addAdvanceButton = rootView.findViewById(R.id.add_advance_button);
      // A null result means no view in the tree has this id. Every lookup below repeats the same
      // check, and after the first miss none of the later lookups run.
      if (addAdvanceButton == null) {
        break missingId;
      }

      id = R.id.add_charges_button;
      MaterialRippleLayout addChargesButton = rootView.findViewById(R.id.add_charges_button);
      if (addChargesButton == null) {
        break missingId;
      }

      id = R.id.add_expenses_button;
      MaterialRippleLayout addExpensesButton = rootView.findViewById(R.id.add_expenses_button);
      if (addExpensesButton == null) {
        break missingId;
      }

      id = R.id.add_expenses_button1;
      MaterialRippleLayout addExpensesButton1 = rootView.findViewById(R.id.add_expenses_button1);
      if (addExpensesButton1 == null) {
        break missingId;
      }

      id = R.id.add_hire_cost_button;
      MaterialRippleLayout addHireCostButton = rootView.findViewById(R.id.add_hire_cost_button);
      if (addHireCostButton == null) {
        break missingId;
      }

      id = R.id.add_note;
      // The cast target here is MaterialButton, so any view under add_note whose class cannot be
      // assigned to MaterialButton fails with ClassCastException.
      MaterialButton addNote = rootView.findViewById(R.id.add_note);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.add_payment_button;
      MaterialRippleLayout addPaymentButton = rootView.findViewById(R.id.add_payment_button);
      if (addPaymentButton == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      MaterialCardView balanceLayout = rootView.findViewById(R.id.balance_layout);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_pending_amount_tv;
      TextView balancePendingAmountTv = rootView.findViewById(R.id.balance_pending_amount_tv);
      if (balancePendingAmountTv == null) {
        break missingId;
      }

      id = R.id.button_request_money;
      MaterialRippleLayout buttonRequestMoney = rootView.findViewById(R.id.button_request_money);
      if (buttonRequestMoney == null) {
        break missingId;
      }

      id = R.id.button_send_money;
      MaterialRippleLayout buttonSendMoney = rootView.findViewById(R.id.button_send_money);
      if (buttonSendMoney == null) {
        break missingId;
      }

      id = R.id.button_view_bill;
      MaterialRippleLayout buttonViewBill = rootView.findViewById(R.id.button_view_bill);
      if (buttonViewBill == null) {
        break missingId;
      }

      id = R.id.dot_collection_reminders;
      ImageView dotCollectionReminders = rootView.findViewById(R.id.dot_collection_reminders);
      if (dotCollectionReminders == null) {
        break missingId;
      }

      id = R.id.dot_emi_book;
      ImageView dotEmiBook = rootView.findViewById(R.id.dot_emi_book);
      if (dotEmiBook == null) {
        break missingId;
      }

      id = R.id.dot_share_party_ledger;
      ImageView dotSharePartyLedger = rootView.findViewById(R.id.dot_share_party_ledger);
      if (dotSharePartyLedger == null) {
        break missingId;
      }

      id = R.id.driver_name_tv;
      TextView driverNameTv = rootView.findViewById(R.id.driver_name_tv);
      if (driverNameTv == null) {
        break missingId;
      }

      id = R.id.edit_note_button;
      MaterialRippleLayout editNoteButton = rootView.findViewById(R.id.edit_note_button);
      if (editNoteButton == null) {
        break missingId;
      }

      id = R.id.end_km_tv;
      TextView endKmTv = rootView.findViewById(R.id.end_km_tv);
      if (endKmTv == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(R.id.end_location_tv);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(R.id.end_time_tv);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.expense_amount_tv;
      TextView expenseAmountTv = rootView.findViewById(R.id.expense_amount_tv);
      if (expenseAmountTv == null) {
        break missingId;
      }

      id = R.id.expense_details_recycle_view;
      RecyclerView expenseDetailsRecycleView = rootView.findViewById(R.id.expense_details_recycle_view);
      if (expenseDetailsRecycleView == null) {
        break missingId;
      }

      id = R.id.expense_expend_iv;
      ImageView expenseExpendIv = rootView.findViewById(R.id.expense_expend_iv);
      if (expenseExpendIv == null) {
        break missingId;
      }

      id = R.id.expense_recycle_view;
      RecyclerView expenseRecycleView = rootView.findViewById(R.id.expense_recycle_view);
      if (expenseRecycleView == null) {
        break missingId;
      }

      id = R.id.expenses_extend_button;
      MaterialRippleLayout expensesExtendButton = rootView.findViewById(R.id.expenses_extend_button);
      if (expensesExtendButton == null) {
        break missingId;
      }

      id = R.id.expenses_info_button;
      LinearLayout expensesInfoButton = rootView.findViewById(R.id.expenses_info_button);
      if (expensesInfoButton == null) {
        break missingId;
      }

      id = R.id.expenses_tv;
      TextView expensesTv = rootView.findViewById(R.id.expenses_tv);
      if (expensesTv == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      MaterialRippleLayout extraLayout = rootView.findViewById(R.id.extra_layout);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_layout_1;
      MaterialRippleLayout extraLayout1 = rootView.findViewById(R.id.extra_layout_1);
      if (extraLayout1 == null) {
        break missingId;
      }

      id = R.id.extra_layout_2;
      MaterialRippleLayout extraLayout2 = rootView.findViewById(R.id.extra_layout_2);
      if (extraLayout2 == null) {
        break missingId;
      }

      id = R.id.fab;
      // Needs an ExtendedFloatingActionButton under R.id.fab. A different view type with that id
      // would fail at this assignment.
      ExtendedFloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      id = R.id.freight_expend_iv;
      ImageView freightExpendIv = rootView.findViewById(R.id.freight_expend_iv);
      if (freightExpendIv == null) {
        break missingId;
      }

      id = R.id.fright_amount_edit_button;
      MaterialRippleLayout frightAmountEditButton = rootView.findViewById(R.id.fright_amount_edit_button);
      if (frightAmountEditButton == null) {
        break missingId;
      }

      id = R.id.fright_amount_tv;
      TextView frightAmountTv = rootView.findViewById(R.id.fright_amount_tv);
      if (frightAmountTv == null) {
        break missingId;
      }

      id = R.id.hire_cost_amount_edit_button;
      MaterialRippleLayout hireCostAmountEditButton = rootView.findViewById(R.id.hire_cost_amount_edit_button);
      if (hireCostAmountEditButton == null) {
        break missingId;
      }

      id = R.id.hire_cost_amount_tv;
      TextView hireCostAmountTv = rootView.findViewById(R.id.hire_cost_amount_tv);
      if (hireCostAmountTv == null) {
        break missingId;
      }

      id = R.id.hire_cost_expend_iv;
      ImageView hireCostExpendIv = rootView.findViewById(R.id.hire_cost_expend_iv);
      if (hireCostExpendIv == null) {
        break missingId;
      }

      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(R.id.hired_tv);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.menu_extra_layout;
      LinearLayout menuExtraLayout = rootView.findViewById(R.id.menu_extra_layout);
      if (menuExtraLayout == null) {
        break missingId;
      }

      id = R.id.menu_pod_layout;
      MaterialRippleLayout menuPodLayout = rootView.findViewById(R.id.menu_pod_layout);
      if (menuPodLayout == null) {
        break missingId;
      }

      id = R.id.menu_top_layout;
      LinearLayout menuTopLayout = rootView.findViewById(R.id.menu_top_layout);
      if (menuTopLayout == null) {
        break missingId;
      }

      id = R.id.metrial_layout;
      LinearLayout metrialLayout = rootView.findViewById(R.id.metrial_layout);
      if (metrialLayout == null) {
        break missingId;
      }

      id = R.id.metrial_line;
      // The cast target is plain View, so any view type with this id passes. Only the id's absence
      // can make this step fail.
      View metrialLine = rootView.findViewById(R.id.metrial_line);
      if (metrialLine == null) {
        break missingId;
      }

      id = R.id.metrial_tv;
      TextView metrialTv = rootView.findViewById(R.id.metrial_tv);
      if (metrialTv == null) {
        break missingId;
      }

      id = R.id.more_menu_button;
      MaterialCardView moreMenuButton = rootView.findViewById(R.id.more_menu_button);
      if (moreMenuButton == null) {
        break missingId;
      }

      id = R.id.more_menu_iv;
      ImageView moreMenuIv = rootView.findViewById(R.id.more_menu_iv);
      if (moreMenuIv == null) {
        break missingId;
      }

      id = R.id.more_menu_tv;
      TextView moreMenuTv = rootView.findViewById(R.id.more_menu_tv);
      if (moreMenuTv == null) {
        break missingId;
      }

      id = R.id.more_over_lay_button;
      MaterialCardView moreOverLayButton = rootView.findViewById(R.id.more_over_lay_button);
      if (moreOverLayButton == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = rootView.findViewById(R.id.note_layout);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.note_metrial_layout;
      LinearLayout noteMetrialLayout = rootView.findViewById(R.id.note_metrial_layout);
      if (noteMetrialLayout == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = rootView.findViewById(R.id.note_tv);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.notes_hint_lyt;
      MaterialCardView notesHintLyt = rootView.findViewById(R.id.notes_hint_lyt);
      if (notesHintLyt == null) {
        break missingId;
      }

      id = R.id.party_balance_info_button;
      LinearLayout partyBalanceInfoButton = rootView.findViewById(R.id.party_balance_info_button);
      if (partyBalanceInfoButton == null) {
        break missingId;
      }

      id = R.id.party_balance_info_image;
      ImageView partyBalanceInfoImage = rootView.findViewById(R.id.party_balance_info_image);
      if (partyBalanceInfoImage == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(R.id.party_balance_tv);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.party_log_details_recycle_view;
      RecyclerView partyLogDetailsRecycleView = rootView.findViewById(R.id.party_log_details_recycle_view);
      if (partyLogDetailsRecycleView == null) {
        break missingId;
      }

      id = R.id.party_log_empty_view;
      LinearLayout partyLogEmptyView = rootView.findViewById(R.id.party_log_empty_view);
      if (partyLogEmptyView == null) {
        break missingId;
      }

      id = R.id.party_log_extend_button;
      MaterialRippleLayout partyLogExtendButton = rootView.findViewById(R.id.party_log_extend_button);
      if (partyLogExtendButton == null) {
        break missingId;
      }

      id = R.id.party_log_lyt;
      MaterialCardView partyLogLyt = rootView.findViewById(R.id.party_log_lyt);
      if (partyLogLyt == null) {
        break missingId;
      }

      id = R.id.party_log_party_name;
      TextView partyLogPartyName = rootView.findViewById(R.id.party_log_party_name);
      if (partyLogPartyName == null) {
        break missingId;
      }

      id = R.id.party_log_pending_balance;
      TextView partyLogPendingBalance = rootView.findViewById(R.id.party_log_pending_balance);
      if (partyLogPendingBalance == null) {
        break missingId;
      }

      id = R.id.party_log_recycle_view;
      RecyclerView partyLogRecycleView = rootView.findViewById(R.id.party_log_recycle_view);
      if (partyLogRecycleView == null) {
        break missingId;
      }

      id = R.id.party_log_recycle_view_layout;
      LinearLayout partyLogRecycleViewLayout = rootView.findViewById(R.id.party_log_recycle_view_layout);
      if (partyLogRecycleViewLayout == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(R.id.party_name_tv);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.profit_info_button;
      LinearLayout profitInfoButton = rootView.findViewById(R.id.profit_info_button);
      if (profitInfoButton == null) {
        break missingId;
      }

      id = R.id.profit_log_lyt;
      MaterialCardView profitLogLyt = rootView.findViewById(R.id.profit_log_lyt);
      if (profitLogLyt == null) {
        break missingId;
      }

      id = R.id.profit_profit;
      TextView profitProfit = rootView.findViewById(R.id.profit_profit);
      if (profitProfit == null) {
        break missingId;
      }

      id = R.id.profit_tv;
      TextView profitTv = rootView.findViewById(R.id.profit_tv);
      if (profitTv == null) {
        break missingId;
      }

      id = R.id.progress_buttons_layout;
      LinearLayout progressButtonsLayout = rootView.findViewById(R.id.progress_buttons_layout);
      if (progressButtonsLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // Needs a RecyclerView under progress_layout. A layout container given this id would throw
      // ClassCastException here.
      RecyclerView progressLayout = rootView.findViewById(R.id.progress_layout);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.reminder_date_tv;
      TextView reminderDateTv = rootView.findViewById(R.id.reminder_date_tv);
      if (reminderDateTv == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = rootView.findViewById(R.id.reminder_layout);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.revenue_amount_tv;
      TextView revenueAmountTv = rootView.findViewById(R.id.revenue_amount_tv);
      if (revenueAmountTv == null) {
        break missingId;
      }

      id = R.id.revenue_info_button;
      LinearLayout revenueInfoButton = rootView.findViewById(R.id.revenue_info_button);
      if (revenueInfoButton == null) {
        break missingId;
      }

      id = R.id.revenue_recycle_view;
      RecyclerView revenueRecycleView = rootView.findViewById(R.id.revenue_recycle_view);
      if (revenueRecycleView == null) {
        break missingId;
      }

      id = R.id.revenue_tv;
      TextView revenueTv = rootView.findViewById(R.id.revenue_tv);
      if (revenueTv == null) {
        break missingId;
      }

      // The root is rootView itself and is not looked up by id, so no null check or id is
      // involved. The cast throws ClassCastException if the root is not a RelativeLayout, but only
      // after every lookup before it has succeeded, because a missing view earlier breaks out
      // first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sim_tracking_button;
      MaterialRippleLayout simTrackingButton = rootView.findViewById(R.id.sim_tracking_button);
      if (simTrackingButton == null) {
        break missingId;
      }

      id = R.id.sim_tracking_button_disable;
      MaterialRippleLayout simTrackingButtonDisable = rootView.findViewById(R.id.sim_tracking_button_disable);
      if (simTrackingButtonDisable == null) {
        break missingId;
      }

      id = R.id.start_km_tv;
      TextView startKmTv = rootView.findViewById(R.id.start_km_tv);
      if (startKmTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(R.id.start_location_tv);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(R.id.start_time_tv);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_button;
      MaterialRippleLayout statusButton = rootView.findViewById(R.id.status_button);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_tv;
      TextView statusButtonTv = rootView.findViewById(R.id.status_button_tv);
      if (statusButtonTv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The id constant is camel case, matching the layout's id attribute exactly. Renaming it to
      // snake case in the layout alone would make this lookup return null.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      // Cast to NestedScrollView, so a different scrolling container under top_bar_layout would
      // throw ClassCastException here.
      NestedScrollView topBarLayout = rootView.findViewById(R.id.top_bar_layout);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.trip_add_expenses_button;
      MaterialRippleLayout tripAddExpensesButton = rootView.findViewById(R.id.trip_add_expenses_button);
      if (tripAddExpensesButton == null) {
        break missingId;
      }

      id = R.id.trip_add_paymnet;
      MaterialRippleLayout tripAddPaymnet = rootView.findViewById(R.id.trip_add_paymnet);
      if (tripAddPaymnet == null) {
        break missingId;
      }

      id = R.id.trip_erl_button;
      MaterialRippleLayout tripErlButton = rootView.findViewById(R.id.trip_erl_button);
      if (tripErlButton == null) {
        break missingId;
      }

      id = R.id.trip_erl_button_disable;
      MaterialRippleLayout tripErlButtonDisable = rootView.findViewById(R.id.trip_erl_button_disable);
      if (tripErlButtonDisable == null) {
        break missingId;
      }

      id = R.id.trip_progress_button;
      MaterialRippleLayout tripProgressButton = rootView.findViewById(R.id.trip_progress_button);
      if (tripProgressButton == null) {
        break missingId;
      }

      id = R.id.trip_share_button;
      MaterialRippleLayout tripShareButton = rootView.findViewById(R.id.trip_share_button);
      if (tripShareButton == null) {
        break missingId;
      }

      id = R.id.trip_share_button_disable;
      MaterialRippleLayout tripShareButtonDisable = rootView.findViewById(R.id.trip_share_button_disable);
      if (tripShareButtonDisable == null) {
        break missingId;
      }

      id = R.id.trip_trip_add_advance;
      MaterialRippleLayout tripTripAddAdvance = rootView.findViewById(R.id.trip_trip_add_advance);
      if (tripTripAddAdvance == null) {
        break missingId;
      }

      id = R.id.trip_trip_add_chanrges;
      MaterialRippleLayout tripTripAddChanrges = rootView.findViewById(R.id.trip_trip_add_chanrges);
      if (tripTripAddChanrges == null) {
        break missingId;
      }

      id = R.id.truck_menu_layout;
      LinearLayout truckMenuLayout = rootView.findViewById(R.id.truck_menu_layout);
      if (truckMenuLayout == null) {
        break missingId;
      }

      id = R.id.vednor_log_vendor_name;
      TextView vednorLogVendorName = rootView.findViewById(R.id.vednor_log_vendor_name);
      if (vednorLogVendorName == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(R.id.vehicle_number_tv);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      id = R.id.vendor_balance_info_button;
      LinearLayout vendorBalanceInfoButton = rootView.findViewById(R.id.vendor_balance_info_button);
      if (vendorBalanceInfoButton == null) {
        break missingId;
      }

      id = R.id.vendor_balance_info_image;
      ImageView vendorBalanceInfoImage = rootView.findViewById(R.id.vendor_balance_info_image);
      if (vendorBalanceInfoImage == null) {
        break missingId;
      }

      id = R.id.vendor_balance_pending_amount_tv;
      TextView vendorBalancePendingAmountTv = rootView.findViewById(R.id.vendor_balance_pending_amount_tv);
      if (vendorBalancePendingAmountTv == null) {
        break missingId;
      }

      id = R.id.vendor_balance_tv;
      TextView vendorBalanceTv = rootView.findViewById(R.id.vendor_balance_tv);
      if (vendorBalanceTv == null) {
        break missingId;
      }

      id = R.id.vendor_layout;
      LinearLayout vendorLayout = rootView.findViewById(R.id.vendor_layout);
      if (vendorLayout == null) {
        break missingId;
      }

      id = R.id.vendor_log_empty_view;
      LinearLayout vendorLogEmptyView = rootView.findViewById(R.id.vendor_log_empty_view);
      if (vendorLogEmptyView == null) {
        break missingId;
      }

      id = R.id.vendor_log_extend_button;
      MaterialRippleLayout vendorLogExtendButton = rootView.findViewById(R.id.vendor_log_extend_button);
      if (vendorLogExtendButton == null) {
        break missingId;
      }

      id = R.id.vendor_log_lyt;
      MaterialCardView vendorLogLyt = rootView.findViewById(R.id.vendor_log_lyt);
      if (vendorLogLyt == null) {
        break missingId;
      }

      id = R.id.vendor_log_pending_balance;
      TextView vendorLogPendingBalance = rootView.findViewById(R.id.vendor_log_pending_balance);
      if (vendorLogPendingBalance == null) {
        break missingId;
      }

      id = R.id.vendor_log_recycle_layout;
      LinearLayout vendorLogRecycleLayout = rootView.findViewById(R.id.vendor_log_recycle_layout);
      if (vendorLogRecycleLayout == null) {
        break missingId;
      }

      id = R.id.vendor_log_recycle_view;
      RecyclerView vendorLogRecycleView = rootView.findViewById(R.id.vendor_log_recycle_view);
      if (vendorLogRecycleView == null) {
        break missingId;
      }

      id = R.id.vendor_name_tv;
      TextView vendorNameTv = rootView.findViewById(R.id.vendor_name_tv);
      if (vendorNameTv == null) {
        break missingId;
      }

      id = R.id.vendors_log_details_recycle_view;
      RecyclerView vendorsLogDetailsRecycleView = rootView.findViewById(R.id.vendors_log_details_recycle_view);
      if (vendorsLogDetailsRecycleView == null) {
        break missingId;
      }

      id = R.id.walk_layout;
      LinearLayout walkLayout = rootView.findViewById(R.id.walk_layout);
      if (walkLayout == null) {
        break missingId;
      }

      // Reached only when no lookup failed. rootView is cast again for the first argument, which
      // gives the same object as root. The arguments must follow the constructor's parameter
      // order, and many neighbours share a type, so a swap would still compile but put views in
      // the wrong fields.
      return new ActivityTripDetails2Binding((RelativeLayout) rootView, addAdvanceButton,
          addChargesButton, addExpensesButton, addExpensesButton1, addHireCostButton, addNote,
          addPaymentButton, balanceLayout, balancePendingAmountTv, buttonRequestMoney,
          buttonSendMoney, buttonViewBill, dotCollectionReminders, dotEmiBook, dotSharePartyLedger,
          driverNameTv, editNoteButton, endKmTv, endLocationTv, endTimeTv, expenseAmountTv,
          expenseDetailsRecycleView, expenseExpendIv, expenseRecycleView, expensesExtendButton,
          expensesInfoButton, expensesTv, extraLayout, extraLayout1, extraLayout2, fab,
          freightExpendIv, frightAmountEditButton, frightAmountTv, hireCostAmountEditButton,
          hireCostAmountTv, hireCostExpendIv, hiredTv, menuExtraLayout, menuPodLayout, menuTopLayout,
          metrialLayout, metrialLine, metrialTv, moreMenuButton, moreMenuIv, moreMenuTv,
          moreOverLayButton, noteLayout, noteMetrialLayout, noteTv, notesHintLyt,
          partyBalanceInfoButton, partyBalanceInfoImage, partyBalanceTv, partyLogDetailsRecycleView,
          partyLogEmptyView, partyLogExtendButton, partyLogLyt, partyLogPartyName,
          partyLogPendingBalance, partyLogRecycleView, partyLogRecycleViewLayout, partyNameTv,
          profitInfoButton, profitLogLyt, profitProfit, profitTv, progressButtonsLayout,
          progressLayout, reminderDateTv, reminderLayout, revenueAmountTv, revenueInfoButton,
          revenueRecycleView, revenueTv, root, simTrackingButton, simTrackingButtonDisable,
          startKmTv, startLocationTv, startTimeTv, statusButton, statusButtonTv, swipeRefreshLayout,
          topBarLayout, tripAddExpensesButton, tripAddPaymnet, tripErlButton, tripErlButtonDisable,
          tripProgressButton, tripShareButton, tripShareButtonDisable, tripTripAddAdvance,
          tripTripAddChanrges, truckMenuLayout, vednorLogVendorName, vehicleNumberTv,
          vendorBalanceInfoButton, vendorBalanceInfoImage, vendorBalancePendingAmountTv,
          vendorBalanceTv, vendorLayout, vendorLogEmptyView, vendorLogExtendButton, vendorLogLyt,
          vendorLogPendingBalance, vendorLogRecycleLayout, vendorLogRecycleView, vendorNameTv,
          vendorsLogDetailsRecycleView, walkLayout);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name in the
    // form package:id/entry. For example, when walk_layout is the first view missing, the name
    // ends in id/walk_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an IllegalStateException, for a missing view. concat
    // joins the fixed prefix and the name, giving a message such as Missing required view with ID:
    // followed by the name ending in id/walk_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
