/*
 * Binds the item_trip_filter_date_selector layout to typed fields. Its ConstraintLayout root holds
 * a range button, a calendar icon, header and selected-range labels, dividers, a Group and a
 * Guideline. Callers either inflate through one of the overloads or bind an existing tree. bind
 * checks the ten children in a fixed order and stops at the first one missing, so a returned
 * binding has every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ItemTripFilterDateSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSelectRange;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * This is a ConstraintLayout Group, so a visibility set on it applies to all the views it
   * references.
   */
  @NonNull
  public final Group groupSelectedRange;

  /**
   * A Guideline is a layout-only anchor with nothing drawn, but it is bound like the other
   * children, so bind throws if it is absent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final TextView tvChooseMonths;

  @NonNull
  public final TextView tvDateRangeHeader;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSelectedRange;

  private ItemTripFilterDateSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSelectRange, @NonNull View divider4, @NonNull View divider5,
      @NonNull Group groupSelectedRange, @NonNull Guideline guideline2, @NonNull ImageView ivCalendar,
      @NonNull TextView tvChooseMonths, @NonNull TextView tvDateRangeHeader, @NonNull TextView tvOr,
      @NonNull TextView tvSelectedRange) {
    this.rootView = rootView;
    this.btnSelectRange = btnSelectRange;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.groupSelectedRange = groupSelectedRange;
    this.guideline2 = guideline2;
    this.ivCalendar = ivCalendar;
    this.tvChooseMonths = tvChooseMonths;
    this.tvDateRangeHeader = tvDateRangeHeader;
    this.tvOr = tvOr;
    this.tvSelectedRange = tvSelectedRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripFilterDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripFilterDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the inflater build the root's layout params from
    // parent without attaching it. Attaching happens below only when asked, and attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_trip_filter_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripFilterDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break, id names the view that was not
    // found. For example, if divider5 is absent, btn_select_range and divider4 pass, id is
    // R.id.divider5, and the message carries that resource name.
    missingId: {
      id = R.id.btn_select_range;
      MaterialButton btnSelectRange = rootView.findViewById(id);
      if (btnSelectRange == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.group_selected_range;
      Group groupSelectedRange = rootView.findViewById(id);
      if (groupSelectedRange == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = rootView.findViewById(id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.tv_choose_months;
      TextView tvChooseMonths = rootView.findViewById(id);
      if (tvChooseMonths == null) {
        break missingId;
      }

      id = R.id.tv_date_range_header;
      TextView tvDateRangeHeader = rootView.findViewById(id);
      if (tvDateRangeHeader == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = rootView.findViewById(id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_selected_range;
      TextView tvSelectedRange = rootView.findViewById(id);
      if (tvSelectedRange == null) {
        break missingId;
      }

      return new ItemTripFilterDateSelectorBinding((ConstraintLayout) rootView, btnSelectRange,
          divider4, divider5, groupSelectedRange, guideline2, ivCalendar, tvChooseMonths,
          tvDateRangeHeader, tvOr, tvSelectedRange);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This line
    // is reached only through a break, since a full match returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
