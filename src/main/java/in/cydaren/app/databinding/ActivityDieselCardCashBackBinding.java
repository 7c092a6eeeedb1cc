/*
 * Binds the diesel card cashback screen. It holds references to an amount entry field, calculate
 * and get-started buttons, calculator and info cards, cashback figures, month name and amount
 * text, notes, a list, a toolbar from an included layout and a scrolling container. inflate builds
 * the tree from R.layout.activity_diesel_card_cash_back and gives it to bind. bind resolves
 * twenty-one ids in alphabetical order of their names and stops at the first missing one with a
 * NullPointerException naming it. Only a fully resolved set reaches the private constructor, so
 * every public field is non-null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class ActivityDieselCardCashBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final MaterialCardView amountLyt;

  @NonNull
  public final MaterialButton btnCalculate;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final LinearLayout btnLyt;

  @NonNull
  public final MaterialCardView calculatorCardView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView cashBackAmountTv;

  @NonNull
  public final TextView cashBackPercentage;

  @NonNull
  public final TextView cashbackAmountHintTv;

  @NonNull
  public final TextView cashbackEarnedTv;

  @NonNull
  public final LinearLayout cashbackValueLyt;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView monthAmountTv;

  @NonNull
  public final TextView monthNameTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final LinearLayout notesLyt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Takes the root and the twenty-one views in field order. Several parameters share a type, for
   * example eight TextView parameters, so type checking would not catch a swapped argument; bind
   * must pass them in exactly this order.
   */
  private ActivityDieselCardCashBackBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull MaterialCardView amountLyt,
      @NonNull MaterialButton btnCalculate, @NonNull MaterialButton btnGetStarted,
      @NonNull LinearLayout btnLyt, @NonNull MaterialCardView calculatorCardView,
      @NonNull MaterialCardView cardView, @NonNull TextView cashBackAmountTv,
      @NonNull TextView cashBackPercentage, @NonNull TextView cashbackAmountHintTv,
      @NonNull TextView cashbackEarnedTv, @NonNull LinearLayout cashbackValueLyt,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull View lineView,
      @NonNull TextView monthAmountTv, @NonNull TextView monthNameTv, @NonNull TextView noteTv,
      @NonNull LinearLayout notesLyt, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.amountLyt = amountLyt;
    this.btnCalculate = btnCalculate;
    this.btnGetStarted = btnGetStarted;
    this.btnLyt = btnLyt;
    this.calculatorCardView = calculatorCardView;
    this.cardView = cardView;
    this.cashBackAmountTv = cashBackAmountTv;
    this.cashBackPercentage = cashBackPercentage;
    this.cashbackAmountHintTv = cashbackAmountHintTv;
    this.cashbackEarnedTv = cashbackEarnedTv;
    this.cashbackValueLyt = cashbackValueLyt;
    this.customToolBar = customToolBar;
    this.lineView = lineView;
    this.monthAmountTv = monthAmountTv;
    this.monthNameTv = monthNameTv;
    this.noteTv = noteTv;
    this.notesLyt = notesLyt;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDieselCardCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDieselCardCashBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the inflated root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.activity_diesel_card_cash_back, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDieselCardCashBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_et;
      // The result is cast to CustomEditTextNew on assignment. If amount_et is declared as another
      // view class, a ClassCastException is thrown here instead of the missing-id error.
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.amount_lyt;
      MaterialCardView amountLyt = rootView.findViewById(id);
      if (amountLyt == null) {
        break missingId;
      }

      id = R.id.btn_calculate;
      MaterialButton btnCalculate = rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btn_lyt;
      LinearLayout btnLyt = rootView.findViewById(id);
      if (btnLyt == null) {
        break missingId;
      }

      id = R.id.calculator_card_view;
      MaterialCardView calculatorCardView = rootView.findViewById(id);
      if (calculatorCardView == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cash_back_amount_tv;
      TextView cashBackAmountTv = rootView.findViewById(id);
      if (cashBackAmountTv == null) {
        break missingId;
      }

      id = R.id.cash_back_percentage;
      TextView cashBackPercentage = rootView.findViewById(id);
      if (cashBackPercentage == null) {
        break missingId;
      }

      id = R.id.cashback_amount_hint_tv;
      TextView cashbackAmountHintTv = rootView.findViewById(id);
      if (cashbackAmountHintTv == null) {
        break missingId;
      }

      id = R.id.cashback_earned_tv;
      TextView cashbackEarnedTv = rootView.findViewById(id);
      if (cashbackEarnedTv == null) {
        break missingId;
      }

      id = R.id.cashback_value_lyt;
      LinearLayout cashbackValueLyt = rootView.findViewById(id);
      if (cashbackValueLyt == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // The included toolbar is checked for presence first, so a layout without the include
      // reports custom_tool_bar by name. Only after that is the found view wrapped by
      // CustomToolBarWhiteBinding.bind.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.line_view;
      // line_view is required like the others even though it is only a plain View, so a layout
      // without it fails bind.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.month_amount_tv;
      TextView monthAmountTv = rootView.findViewById(id);
      if (monthAmountTv == null) {
        break missingId;
      }

      id = R.id.month_name_tv;
      TextView monthNameTv = rootView.findViewById(id);
      if (monthNameTv == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = rootView.findViewById(id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.notes_lyt;
      LinearLayout notesLyt = rootView.findViewById(id);
      if (notesLyt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      // This is the last lookup. Reaching the return below means all twenty-one ids were found.
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A top view that is not a LinearLayout throws a
      // ClassCastException here rather than a missing-id error.
      return new ActivityDieselCardCashBackBinding((LinearLayout) rootView, amountEt, amountLyt,
          btnCalculate, btnGetStarted, btnLyt, calculatorCardView, cardView, cashBackAmountTv,
          cashBackPercentage, cashbackAmountHintTv, cashbackEarnedTv, cashbackValueLyt,
          binding_customToolBar, lineView, monthAmountTv, monthNameTv, noteTv, notesLyt,
          recyclerView, titleTv, topLayout);
    }
    // If only note_tv is missing, the first sixteen lookups succeed, id is set to R.id.note_tv,
    // and the check breaks out of the block. The exception names note_tv, and later ids such as
    // notes_lyt and title_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
