/*
 * Binds the reminder-creation bottom sheet: a MaterialCardView root holding eighteen child views,
 * including text inputs, a tab bar, a progress bar, a floating action button and two
 * ConstraintLayout groups, which split the views into a content state and an empty state. Callers
 * get an instance only through inflate or bind. bind resolves every child by ID before building
 * the object, so any field that code reads from an instance is already non-null. If a child is
 * missing, bind throws NullPointerException and no instance is created. The class only finds views
 * and keeps them; all behaviour and state changes belong to the code that uses the fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydaren.app.ui.custom_views.CustomDropDown;

import in.cydaren.app.R;

public final class BottomSheetReminderCreateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the edge of the views it
   * references, so other views can be constrained to it; it is still found with findViewById like
   * any view.
   */
  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final MaterialButton btnSetReminder;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout dueInDaysEt;

  /**
   * CustomDropDown is a project view class; its lookup fails with ClassCastException, not the
   * missing-ID error, if due_in_et resolves to a different view type.
   */
  @NonNull
  public final CustomDropDown dueInEt;

  @NonNull
  public final TextView dueInTv;

  @NonNull
  public final TextInputEditText etGeneralReminder;

  @NonNull
  public final TextInputLayout etPartyName;

  @NonNull
  public final ExtendedFloatingActionButton fabAddTrip;

  /**
   * Group is a ConstraintLayout helper whose visibility is applied to all the views it references,
   * so showing or hiding it switches a whole set of views at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final RelativeLayout layoutCollectionDate;

  @NonNull
  public final TextInputLayout outlinedTextField;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several arguments share a type (three TextViews, two TextInputLayouts, two Groups), so
   * swapping two of them in the call from bind would still compile but would put the wrong view in
   * a field.
   */
  private BottomSheetReminderCreateBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier3, @NonNull MaterialButton btnSetReminder,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull LinearLayout dueInDaysEt, @NonNull CustomDropDown dueInEt,
      @NonNull TextView dueInTv, @NonNull TextInputEditText etGeneralReminder,
      @NonNull TextInputLayout etPartyName, @NonNull ExtendedFloatingActionButton fabAddTrip,
      @NonNull Group groupContent, @NonNull Group groupEmptyState,
      @NonNull RelativeLayout layoutCollectionDate, @NonNull TextInputLayout outlinedTextField,
      @NonNull ProgressBar progressBar2, @NonNull TabLayout tabLayout,
      @NonNull TextView tvEmptyState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnSetReminder = btnSetReminder;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.dueInDaysEt = dueInDaysEt;
    this.dueInEt = dueInEt;
    this.dueInTv = dueInTv;
    this.etGeneralReminder = etGeneralReminder;
    this.etPartyName = etPartyName;
    this.fabAddTrip = fabAddTrip;
    this.groupContent = groupContent;
    this.groupEmptyState = groupEmptyState;
    this.layoutCollectionDate = layoutCollectionDate;
    this.outlinedTextField = outlinedTextField;
    this.progressBar2 = progressBar2;
    this.tabLayout = tabLayout;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReminderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout attributes have nothing to build layout
    // params from, so they are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReminderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching, when asked for, is a separate step so
    // that bind runs on the same root in both cases.
    View root = inflater.inflate(R.layout.bottom_sheet_reminder_create, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReminderCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing; the checks
    // run top to bottom and stop at the first failure.
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btn_set_reminder;
      MaterialButton btnSetReminder = rootView.findViewById(id);
      if (btnSetReminder == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.due_in_days_et;
      LinearLayout dueInDaysEt = rootView.findViewById(id);
      if (dueInDaysEt == null) {
        break missingId;
      }

      id = R.id.due_in_et;
      // findViewById searches the root and all its descendants and returns the first match, so two
      // views sharing an ID would bind to whichever is found first.
      CustomDropDown dueInEt = rootView.findViewById(id);
      if (dueInEt == null) {
        break missingId;
      }

      id = R.id.due_in_tv;
      TextView dueInTv = rootView.findViewById(id);
      if (dueInTv == null) {
        break missingId;
      }

      id = R.id.et_general_reminder;
      TextInputEditText etGeneralReminder = rootView.findViewById(id);
      if (etGeneralReminder == null) {
        break missingId;
      }

      id = R.id.et_party_name;
      TextInputLayout etPartyName = rootView.findViewById(id);
      if (etPartyName == null) {
        break missingId;
      }

      id = R.id.fab_add_trip;
      ExtendedFloatingActionButton fabAddTrip = rootView.findViewById(id);
      if (fabAddTrip == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty_state;
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_collection_date;
      RelativeLayout layoutCollectionDate = rootView.findViewById(id);
      if (layoutCollectionDate == null) {
        break missingId;
      }

      id = R.id.outlinedTextField;
      TextInputLayout outlinedTextField = rootView.findViewById(id);
      if (outlinedTextField == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a root of any other type throws ClassCastException
      // here after all eighteen lookups have succeeded.
      return new BottomSheetReminderCreateBinding((MaterialCardView) rootView, barrier3,
          btnSetReminder, closeButton, divider3, dueInDaysEt, dueInEt, dueInTv,
          etGeneralReminder, etPartyName, fabAddTrip, groupContent, groupEmptyState,
          layoutCollectionDate, outlinedTextField, progressBar2, tabLayout, tvEmptyState, tvTitle);
    }
    // The resource name in the message comes from the last ID tried, for example one ending in
    // id/tab_layout if the tab bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
