/*
 * Holds typed references to the views of the activity_supplier_details layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up each expected child by id and stops at the
 * first one that is absent; when every lookup succeeds, it passes the views to the private
 * constructor. The resulting object only stores these references and changes no view. Callers
 * usually pass getRoot() to the host as its content view and then read the public fields.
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

public final class ActivitySupplierDetailsBinding implements ViewBinding {
  /**
   * The bound view itself. The public root field below refers to this same object, because bind
   * casts the one rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ImageView dotCollectionReminders;

  @NonNull
  public final ImageView dotEmiBook;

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
  public final TextView messageRightTitle;

  @NonNull
  public final TextView messageTitle;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same
   * CoordinatorLayout that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialRippleLayout sendMoneyButton;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivitySupplierDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView balanceAmountTv,
      @NonNull MaterialRippleLayout buttonToolBar, @NonNull LinearLayout buttonsLayout,
      @NonNull ImageView dotCollectionReminders, @NonNull ImageView dotEmiBook,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabAddPaymnet, @NonNull LinearLayout fabLayout,
      @NonNull LinearLayout headerLayout, @NonNull CollapsingToolbarLayout htabCollapseToolbar,
      @NonNull TextView messageRightTitle, @NonNull TextView messageTitle,
      @NonNull CoordinatorLayout root, @NonNull MaterialRippleLayout sendMoneyButton,
      @NonNull TextView subMessageTitle, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.balanceAmountTv = balanceAmountTv;
    this.buttonToolBar = buttonToolBar;
    this.buttonsLayout = buttonsLayout;
    this.dotCollectionReminders = dotCollectionReminders;
    this.dotEmiBook = dotEmiBook;
    this.fab = fab;
    this.fabAddPaymnet = fabAddPaymnet;
    this.fabLayout = fabLayout;
    this.headerLayout = headerLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.root = root;
    this.sendMoneyButton = sendMoneyButton;
    this.subMessageTitle = subMessageTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewPdfButton = viewPdfButton;
  }

  /**
   * Returns the top view of the tree, the one to set as content or to attach to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller decides where it goes.
   */
  @NonNull
  public static ActivitySupplierDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent with attach set to false lets the inflater build the root's layout params
   * from the parent, while this method controls the attach step itself. When attachToParent is
   * true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivitySupplierDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids, not only trees built by inflate.
   * rootView must itself be a CoordinatorLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySupplierDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // holds the id that was not found. The checks run in the listed order: if both toolbar and
    // view_pager are absent, only toolbar is reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.balance_amount_tv;
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.button_tool_bar;
      MaterialRippleLayout buttonToolBar = rootView.findViewById(id);
      if (buttonToolBar == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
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

      id = R.id.fab;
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

      id = R.id.message_right_title;
      TextView messageRightTitle = rootView.findViewById(id);
      if (messageRightTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // No findViewById here: this entry is the bound view itself, cast to its layout type.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.send_money_button;
      MaterialRippleLayout sendMoneyButton = rootView.findViewById(id);
      if (sendMoneyButton == null) {
        break missingId;
      }

      id = R.id.sub_message_title;
      TextView subMessageTitle = rootView.findViewById(id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. rootView is passed twice, once as the
      // private rootView and once as the public root field.
      return new ActivitySupplierDetailsBinding((CoordinatorLayout) rootView, appbar, balanceAmountTv,
          buttonToolBar, buttonsLayout, dotCollectionReminders, dotEmiBook, fab, fabAddPaymnet,
          fabLayout, headerLayout, htabCollapseToolbar, messageRightTitle, messageTitle, root,
          sendMoneyButton, subMessageTitle, tabLayout, toolbar, viewPager, viewPdfButton);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // view's id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException from bind, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
