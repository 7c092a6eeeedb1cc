/*
 * Wraps the activity_party_details layout: app bar with a collapsing toolbar, tabs and a view
 * pager, header text, two rows of buttons, two extended floating buttons and a settings row, all
 * under a CoordinatorLayout root. bind looks up 25 children by id in field-name order and casts
 * the root, then passes everything to a private constructor. The first absent id stops the search
 * and becomes a NullPointerException naming that resource. The inflate overloads only build the
 * tree and delegate to bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

/**
 * Every field is final and set once in the constructor; the binding keeps view references and no
 * other state.
 */
public final class ActivityPartyDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the public field root points to the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout buttonsLayoutSecondRow;

  @NonNull
  public final MaterialRippleLayout createInvoiceButton;

  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

  @NonNull
  public final TextView dueOnDateTv;

  @NonNull
  public final TextView dueOnTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabAddPaymnet;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final MaterialRippleLayout monthlyBalanceButton;

  @NonNull
  public final MaterialRippleLayout moreButton;

  @NonNull
  public final ImageView moreMenuIv;

  @NonNull
  public final TextView moreMenuTv;

  @NonNull
  public final MaterialRippleLayout reminderButton;

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LinearLayout settingsButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  /**
   * Only copies its 27 arguments; the non-null guarantee on each field comes from the checks in
   * bind, not from here.
   */
  private ActivityPartyDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView balanceAmountTv,
      @NonNull LinearLayout buttonsLayout, @NonNull LinearLayout buttonsLayoutSecondRow,
      @NonNull MaterialRippleLayout createInvoiceButton,
      @NonNull ImageView dotCollectionReminders, @NonNull ImageView dotEmiBook,
      @NonNull TextView dueOnDateTv, @NonNull TextView dueOnTv,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabAddPaymnet, @NonNull LinearLayout fabLayout,
      @NonNull LinearLayout headerLayout, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull TextView messageTitle, @NonNull MaterialRippleLayout monthlyBalanceButton,
      @NonNull MaterialRippleLayout moreButton, @NonNull ImageView moreMenuIv,
      @NonNull TextView moreMenuTv, @NonNull MaterialRippleLayout reminderButton,
      @NonNull CoordinatorLayout root, @NonNull LinearLayout settingsButton,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager,
      @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.balanceAmountTv = balanceAmountTv;
    this.buttonsLayout = buttonsLayout;
    this.buttonsLayoutSecondRow = buttonsLayoutSecondRow;
    this.createInvoiceButton = createInvoiceButton;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.dueOnDateTv = dueOnDateTv;
    this.dueOnTv = dueOnTv;
    this.fab = fab;
    this.fabAddPaymnet = fabAddPaymnet;
    this.fabLayout = fabLayout;
    this.headerLayout = headerLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.messageTitle = messageTitle;
    this.monthlyBalanceButton = monthlyBalanceButton;
    this.moreButton = moreButton;
    this.moreMenuIv = moreMenuIv;
    this.moreMenuTv = moreMenuTv;
    this.reminderButton = reminderButton;
    this.root = root;
    this.settingsButton = settingsButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPdfButton = viewPdfButton;
  }

  /**
   * Returns the CoordinatorLayout itself, narrowing the View type that ViewBinding declares so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, if asked for, happens by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_party_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the tree
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPartyDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it; only a full pass
    // reaches the return inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, at a break, it names the view just searched; e.g. if
      // appbar is found but balance_amount_tv is not, id is R.id.balance_amount_tv at the throw.
      id = R.id.appbar;
      // findViewById is generic, so the cast to AppBarLayout happens at this assignment; a view
      // with this id but another class throws ClassCastException, not the missing-view exception.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.balance_amount_tv;
      // The search covers rootView and all its descendants; if two views share an id, whichever
      // the traversal meets first is returned.
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.buttons_layout_second_row;
      LinearLayout buttonsLayoutSecondRow = rootView.findViewById(id);
      if (buttonsLayoutSecondRow == null) {
        break missingId;
      }

      id = R.id.create_invoice_button;
      // The four ripple buttons must be MaterialRippleLayout or a subclass in the layout, or this
      // assignment's cast fails.
      MaterialRippleLayout createInvoiceButton = rootView.findViewById(id);
      if (createInvoiceButton == null) {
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

      id = R.id.due_on_date_tv;
      TextView dueOnDateTv = rootView.findViewById(id);
      if (dueOnDateTv == null) {
        break missingId;
      }

      id = R.id.due_on_tv;
      TextView dueOnTv = rootView.findViewById(id);
      if (dueOnTv == null) {
        break missingId;
      }

      id = R.id.fab;
      // Both floating buttons are typed ExtendedFloatingActionButton, so a plain
      // FloatingActionButton under either id fails the cast.
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_add_paymnet;
      ExtendedFloatingActionButton fabAddPaymnet = rootView.findViewById(id);
      if (fabAddPaymnet == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.monthly_balance_button;
      MaterialRippleLayout monthlyBalanceButton = rootView.findViewById(id);
      if (monthlyBalanceButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      MaterialRippleLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_menu_iv;
      ImageView moreMenuIv = rootView.findViewById(id);
      if (moreMenuIv == null) {
        break missingId;
      }

      id = R.id.more_menu_tv;
      TextView moreMenuTv = rootView.findViewById(id);
      if (moreMenuTv == null) {
        break missingId;
      }

      id = R.id.reminder_button;
      MaterialRippleLayout reminderButton = rootView.findViewById(id);
      if (reminderButton == null) {
        break missingId;
      }

      // The cast sits in field-name order between reminder_button and settings_button. With a root
      // of another class, a missing earlier view still reports as NullPointerException, but
      // otherwise ClassCastException is thrown here before the remaining lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.settings_button;
      LinearLayout settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar, so a layout that declares the platform
      // android.widget.Toolbar under this id fails the cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Typed as androidx.viewpager ViewPager, so the layout must use that class or a subclass for
      // view_pager.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // The first and the root arguments are the same object, once as the cast rootView and once
      // as the local root.
      return new ActivityPartyDetailsBinding((CoordinatorLayout) rootView, appbar, balanceAmountTv,
          buttonsLayout, buttonsLayoutSecondRow, createInvoiceButton, dotCollectionReminders,
          dotEmiBook, dueOnDateTv, dueOnTv, fab, fabAddPaymnet, fabLayout, headerLayout,
          htabCollapseToolbar, messageTitle, monthlyBalanceButton, moreButton, moreMenuIv,
          moreMenuTv, reminderButton, root, settingsButton, tabLayout, toolbar, viewPager,
          viewPdfButton);
    }
    // getResourceName returns package:type/entry, e.g. the message ends in id/view_pdf_button when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
