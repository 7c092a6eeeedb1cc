/*
 * Binds the bottom_sheet_date_range_selection layout to typed fields. These are an apply button, a
 * close control, a divider, two CustomDropDownNew views, a guideline, a ProgressBar, a RadioGroup,
 * three MaterialRadioButton fields and a title. inflate loads the layout and passes its root to
 * bind, which looks up these twelve children by id and throws a NullPointerException naming the
 * first one missing. When all are found, the private constructor wraps them with the
 * MaterialCardView root, so no field is null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class BottomSheetDateRangeSelectionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider;

  /**
   * Typed as CustomDropDownNew; the view under drop_down_from_date must be of that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomDropDownNew dropDownFromDate;

  @NonNull
  public final CustomDropDownNew dropDownToDate;

  @NonNull
  public final Guideline glHalfWidth;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The three radio buttons are looked up from rootView independently of rgDateRange, so each
   * needs its own id in the layout.
   */
  @NonNull
  public final MaterialRadioButton rbAllMonths;

  @NonNull
  public final MaterialRadioButton rbCustom;

  @NonNull
  public final MaterialRadioButton rbLastThreeMonths;

  @NonNull
  public final RadioGroup rgDateRange;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all twelve views present.
   */
  private BottomSheetDateRangeSelectionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnApply, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider, @NonNull CustomDropDownNew dropDownFromDate,
      @NonNull CustomDropDownNew dropDownToDate, @NonNull Guideline glHalfWidth,
      @NonNull ProgressBar progressBar, @NonNull MaterialRadioButton rbAllMonths,
      @NonNull MaterialRadioButton rbCustom, @NonNull MaterialRadioButton rbLastThreeMonths,
      @NonNull RadioGroup rgDateRange, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.closeButton = closeButton;
    this.divider = divider;
    this.dropDownFromDate = dropDownFromDate;
    this.dropDownToDate = dropDownToDate;
    this.glHalfWidth = glHalfWidth;
    this.progressBar = progressBar;
    this.rbAllMonths = rbAllMonths;
    this.rbCustom = rbCustom;
    this.rbLastThreeMonths = rbLastThreeMonths;
    this.rgDateRange = rgDateRange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; the parent, if any, only
    // provides layout params here.
    View root = inflater.inflate(R.layout.bottom_sheet_date_range_selection, parent, false);
    // Manual attach needs a non-null parent; null makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateRangeSelectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    // Each check breaks out with id left at the view that failed. For example, if btn_apply and
    // divider are found but drop_down_from_date is absent, the message names drop_down_from_date
    // and the radio ids are never checked.
    missingId: {
      id = R.id.btn_apply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // This layout uses the id divider, whereas the other sheets' bindings look up divider3.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.drop_down_from_date;
      CustomDropDownNew dropDownFromDate = rootView.findViewById(id);
      if (dropDownFromDate == null) {
        break missingId;
      }

      id = R.id.drop_down_to_date;
      CustomDropDownNew dropDownToDate = rootView.findViewById(id);
      if (dropDownToDate == null) {
        break missingId;
      }

      id = R.id.gl_half_width;
      Guideline glHalfWidth = rootView.findViewById(id);
      if (glHalfWidth == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rb_all_months;
      MaterialRadioButton rbAllMonths = rootView.findViewById(id);
      if (rbAllMonths == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      MaterialRadioButton rbCustom = rootView.findViewById(id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rb_last_three_months;
      MaterialRadioButton rbLastThreeMonths = rootView.findViewById(id);
      if (rbLastThreeMonths == null) {
        break missingId;
      }

      // rgDateRange is looked up like any other view; its checked state is neither read nor set
      // here.
      id = R.id.rg_date_range;
      RadioGroup rgDateRange = rootView.findViewById(id);
      if (rgDateRange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new BottomSheetDateRangeSelectionBinding((MaterialCardView) rootView, btnApply,
          closeButton, divider, dropDownFromDate, dropDownToDate, glHalfWidth, progressBar,
          rbAllMonths, rbCustom, rbLastThreeMonths, rgDateRange, tvTitle);
    }
    // getResourceName converts the saved int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
