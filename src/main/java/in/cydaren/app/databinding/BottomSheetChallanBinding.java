/*
 * Binds the bottom_sheet_challan layout to typed fields: label and value TextViews, two
 * MaterialButtons, a nested card, a divider and a guideline. inflate loads the layout and passes
 * its root to bind. bind resolves twenty-one child views by id one after another and, at the first
 * one absent, throws a NullPointerException naming it. The private constructor is called only when
 * every lookup succeeds, so a binding never holds a null view. Its view fields are public and
 * final, and the root is reachable only through getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetChallanBinding implements ViewBinding {
  /**
   * The layout's root card, returned by getRoot; cardChallan is a different field looked up by its
   * own id.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExit;

  /**
   * A second MaterialCardView, required like every other child.
   */
  @NonNull
  public final MaterialCardView cardChallan;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Guideline is a View, so it is found and held like the others even though it
   * is not drawn.
   */
  @NonNull
  public final Guideline glHalfWidth;

  /**
   * Each value field such as this one has a matching field whose name ends in Label, and bind
   * requires both.
   */
  @NonNull
  public final TextView tvAccusedName;

  @NonNull
  public final TextView tvAccusedNameLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChallanDate;

  @NonNull
  public final TextView tvChallanDateLabel;

  @NonNull
  public final TextView tvChallanNumber;

  @NonNull
  public final TextView tvChallanNumberLabel;

  @NonNull
  public final TextView tvChallanStatus;

  @NonNull
  public final TextView tvChallanStatusLabel;

  @NonNull
  public final TextView tvOffenceDetails;

  @NonNull
  public final TextView tvOffenceDetailsLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a MaterialButton, not a TextView, despite its tv prefix; bind looks it up with that
   * type.
   */
  @NonNull
  public final MaterialButton tvViewAllDocuments;

  /**
   * Private, so bind is the only way to build a binding; it stores each view unchanged in the
   * field of the same name.
   */
  private BottomSheetChallanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialCardView cardChallan,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull Guideline glHalfWidth, @NonNull TextView tvAccusedName,
      @NonNull TextView tvAccusedNameLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChallanDate,
      @NonNull TextView tvChallanDateLabel, @NonNull TextView tvChallanNumber,
      @NonNull TextView tvChallanNumberLabel, @NonNull TextView tvChallanStatus,
      @NonNull TextView tvChallanStatusLabel, @NonNull TextView tvOffenceDetails,
      @NonNull TextView tvOffenceDetailsLabel, @NonNull TextView tvState,
      @NonNull TextView tvStateLabel, @NonNull TextView tvTitle,
      @NonNull MaterialButton tvViewAllDocuments) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.cardChallan = cardChallan;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.glHalfWidth = glHalfWidth;
    this.tvAccusedName = tvAccusedName;
    this.tvAccusedNameLabel = tvAccusedNameLabel;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChallanDate = tvChallanDate;
    this.tvChallanDateLabel = tvChallanDateLabel;
    this.tvChallanNumber = tvChallanNumber;
    this.tvChallanNumberLabel = tvChallanNumberLabel;
    this.tvChallanStatus = tvChallanStatus;
    this.tvChallanStatusLabel = tvChallanStatusLabel;
    this.tvOffenceDetails = tvOffenceDetails;
    this.tvOffenceDetailsLabel = tvOffenceDetailsLabel;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvTitle = tvTitle;
    this.tvViewAllDocuments = tvViewAllDocuments;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChallanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChallanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself, which bind must receive; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.bottom_sheet_challan, parent, false);
    // Attaching by hand requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChallanBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    // Lookups run in the order written below and stop at the first failure, leaving id set to that
    // view's id. If tv_amount and tv_state were both absent, only tv_amount would be reported.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // findViewById also matches rootView itself if the root carries this id, not only its
      // descendants.
      id = R.id.card_challan;
      MaterialCardView cardChallan = rootView.findViewById(id);
      if (cardChallan == null) {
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

      // The guideline is required like any other view, so removing it from the layout makes bind
      // throw.
      id = R.id.gl_half_width;
      Guideline glHalfWidth = rootView.findViewById(id);
      if (glHalfWidth == null) {
        break missingId;
      }

      id = R.id.tv_accused_name;
      TextView tvAccusedName = rootView.findViewById(id);
      if (tvAccusedName == null) {
        break missingId;
      }

      id = R.id.tv_accused_name_label;
      TextView tvAccusedNameLabel = rootView.findViewById(id);
      if (tvAccusedNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_challan_date;
      TextView tvChallanDate = rootView.findViewById(id);
      if (tvChallanDate == null) {
        break missingId;
      }

      id = R.id.tv_challan_date_label;
      TextView tvChallanDateLabel = rootView.findViewById(id);
      if (tvChallanDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_challan_number;
      TextView tvChallanNumber = rootView.findViewById(id);
      if (tvChallanNumber == null) {
        break missingId;
      }

      id = R.id.tv_challan_number_label;
      TextView tvChallanNumberLabel = rootView.findViewById(id);
      if (tvChallanNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_challan_status;
      TextView tvChallanStatus = rootView.findViewById(id);
      if (tvChallanStatus == null) {
        break missingId;
      }

      id = R.id.tv_challan_status_label;
      TextView tvChallanStatusLabel = rootView.findViewById(id);
      if (tvChallanStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_offence_details;
      TextView tvOffenceDetails = rootView.findViewById(id);
      if (tvOffenceDetails == null) {
        break missingId;
      }

      id = R.id.tv_offence_details_label;
      TextView tvOffenceDetailsLabel = rootView.findViewById(id);
      if (tvOffenceDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_label;
      TextView tvStateLabel = rootView.findViewById(id);
      if (tvStateLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than returning null.
      id = R.id.tv_view_all_documents;
      MaterialButton tvViewAllDocuments = rootView.findViewById(id);
      if (tvViewAllDocuments == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast of rootView throws
      // ClassCastException if the layout root is not a MaterialCardView.
      return new BottomSheetChallanBinding((MaterialCardView) rootView, btnExit, cardChallan,
          closeButton, divider3, glHalfWidth, tvAccusedName, tvAccusedNameLabel, tvAmount,
          tvAmountLabel, tvChallanDate, tvChallanDateLabel, tvChallanNumber, tvChallanNumberLabel,
          tvChallanStatus, tvChallanStatusLabel, tvOffenceDetails, tvOffenceDetailsLabel, tvState,
          tvStateLabel, tvTitle, tvViewAllDocuments);
    }
    // getResourceName turns the stored int id into its full resource name in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
