/*
 * Binds the add opening balance bottom sheet, whose root is a MaterialCardView holding seven
 * views: inputs of the app's own custom types, save and close controls, a progress bar, a divider
 * and a title. inflate builds the tree from bottom_sheet_add_opening_balance, and bind resolves
 * the seven children by ID into final fields. Callers use these fields for listeners and values;
 * the binding keeps no other state.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class BottomSheetAddOpeningBalanceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * divider3 is bound as a plain View, so a view of any type at that ID satisfies the lookup.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final CustomEditTextNew etAmount;

  @NonNull
  public final CustomDropDownNew etDate;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetAddOpeningBalanceBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnSave, @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull CustomEditTextNew etAmount, @NonNull CustomDropDownNew etDate,
      @NonNull ProgressBar progressBar3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.progressBar3 = progressBar3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddOpeningBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps attaching under this method's control; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_opening_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddOpeningBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of the labeled block with id still set
    // to that view's ID, which skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.et_amount;
      // findViewById is generic, so the result is typed by this declaration; a view of another
      // type at this ID throws ClassCastException here rather than a missing-view error.
      CustomEditTextNew etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_date;
      CustomDropDownNew etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView for this cast to succeed.
      return new BottomSheetAddOpeningBalanceBinding((MaterialCardView) rootView, btnSave,
          closeButton, divider3, etAmount, etDate, progressBar3, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
