/*
 * Gives typed, non-null access to the twelve required views of the fragment_date_filter_sms
 * layout, whose root is a FrameLayout. Callers obtain an instance from either inflate overload or
 * from bind on a view that is already inflated. The inflate path hands its fresh root to bind.
 * bind finds each view by id, stops at the first one missing, and reports its resource name in a
 * NullPointerException. When nothing is missing, it passes all twelve views with the root to the
 * private constructor, so a finished binding never has a null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class FragmentDateFilterSmsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the same object that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnRemoveFilter;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew fromEt;

  @NonNull
  public final MaterialRippleLayout last30DaysButton;

  @NonNull
  public final TextView last30DaysTv;

  @NonNull
  public final MaterialRippleLayout lastMonthButton;

  @NonNull
  public final TextView lastMonthTv;

  @NonNull
  public final MaterialRippleLayout thisYearButton;

  @NonNull
  public final TextView thisYearTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomDropDownNew toEt;

  /**
   * The arguments follow the same order as the lookups in bind. Only bind calls this, after every
   * value has been checked for null.
   */
  private FragmentDateFilterSmsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnRemoveFilter,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew fromEt,
      @NonNull MaterialRippleLayout last30DaysButton, @NonNull TextView last30DaysTv,
      @NonNull MaterialRippleLayout lastMonthButton, @NonNull TextView lastMonthTv,
      @NonNull MaterialRippleLayout thisYearButton, @NonNull TextView thisYearTv,
      @NonNull TextView titleTv, @NonNull CustomDropDownNew toEt) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnRemoveFilter = btnRemoveFilter;
    this.closeButton = closeButton;
    this.fromEt = fromEt;
    this.last30DaysButton = last30DaysButton;
    this.last30DaysTv = last30DaysTv;
    this.lastMonthButton = lastMonthButton;
    this.lastMonthTv = lastMonthTv;
    this.thisYearButton = thisYearButton;
    this.thisYearTv = thisYearTv;
    this.titleTv = titleTv;
    this.toEt = toEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateFilterSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateFilterSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false every time. The real parent is still given
    // so that the root gets layout params that match it.
    View root = inflater.inflate(R.layout.fragment_date_filter_sms, parent, false);
    if (attachToParent) {
      // This requires a non-null parent. Otherwise calling addView throws NullPointerException.
      parent.addView(root);
    }
    // Both the inflate and the direct-bind paths meet here, so a missing view is reported the same
    // way in each.
    return bind(root);
  }

  @NonNull
  public static FragmentDateFilterSmsBinding bind(@NonNull View rootView) {
    // The lookups below write to id before each search, so when a lookup fails, id is left
    // pointing at the missing view.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so each of these views may be nested
      // anywhere below the root.
      id = R.id.btn_apply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        // A break skips all later lookups and the constructor call, and goes straight to the error
        // path.
        break missingId;
      }

      id = R.id.btn_remove_filter;
      MaterialButton btnRemoveFilter = rootView.findViewById(id);
      if (btnRemoveFilter == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.from_et;
      CustomDropDownNew fromEt = rootView.findViewById(id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.last_30_days_button;
      MaterialRippleLayout last30DaysButton = rootView.findViewById(id);
      if (last30DaysButton == null) {
        break missingId;
      }

      id = R.id.last_30_days_tv;
      TextView last30DaysTv = rootView.findViewById(id);
      if (last30DaysTv == null) {
        break missingId;
      }

      id = R.id.last_month_button;
      MaterialRippleLayout lastMonthButton = rootView.findViewById(id);
      if (lastMonthButton == null) {
        break missingId;
      }

      id = R.id.last_month_tv;
      TextView lastMonthTv = rootView.findViewById(id);
      if (lastMonthTv == null) {
        break missingId;
      }

      id = R.id.this_year_button;
      MaterialRippleLayout thisYearButton = rootView.findViewById(id);
      if (thisYearButton == null) {
        break missingId;
      }

      id = R.id.this_year_tv;
      TextView thisYearTv = rootView.findViewById(id);
      if (thisYearTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_et;
      CustomDropDownNew toEt = rootView.findViewById(id);
      if (toEt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast then requires a FrameLayout root,
      // or it throws ClassCastException.
      return new FragmentDateFilterSmsBinding((FrameLayout) rootView, btnApply, btnRemoveFilter,
          closeButton, fromEt, last30DaysButton, last30DaysTv, lastMonthButton, lastMonthTv,
          thisYearButton, thisYearTv, titleTv, toEt);
    }
    // With to_et missing, for example, every earlier check passes, id ends as R.id.to_et, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
