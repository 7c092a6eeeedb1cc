/*
 * Binds the bottom-sheet layout for a single transaction's details to typed fields. It can inflate
 * the layout itself or take an already inflated view, and both paths end in bind. bind looks up
 * each required child by resource id, wraps the included progress layout in its own binding, and
 * passes everything to a private constructor. A returned binding therefore holds 22 child
 * references that were all found under one root card. If any lookup fails, no binding is built; a
 * NullPointerException names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Only bind calls the private constructor, so an instance exists only after every lookup
 * succeeded. Its final fields keep pointing at the same views for as long as the binding is held.
 */
public final class BottomSheetTransactionDetailsTripDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutPaymentData;

  /**
   * Unlike the sibling fields, this is a nested binding object rather than a View. The progress
   * layout's own children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChargeType;

  @NonNull
  public final TextView tvChargeTypeLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPaymentData;

  @NonNull
  public final TextView tvPaymentDataLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetTransactionDetailsTripDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnEdit,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider,
      @NonNull ImageView imageView4, @NonNull LinearLayout layoutAmount,
      @NonNull ConstraintLayout layoutDate, @NonNull LinearLayout layoutNotes,
      @NonNull LinearLayout layoutPaymentData, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull LinearLayout layoutType, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChargeType,
      @NonNull TextView tvChargeTypeLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvNote, @NonNull TextView tvPaymentData,
      @NonNull TextView tvPaymentDataLabel, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.closeButton = closeButton;
    this.divider = divider;
    this.imageView4 = imageView4;
    this.layoutAmount = layoutAmount;
    this.layoutDate = layoutDate;
    this.layoutNotes = layoutNotes;
    this.layoutPaymentData = layoutPaymentData;
    this.layoutProgress = layoutProgress;
    this.layoutType = layoutType;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChargeType = tvChargeType;
    this.tvChargeTypeLabel = tvChargeTypeLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvNote = tvNote;
    this.tvPaymentData = tvPaymentData;
    this.tvPaymentDataLabel = tvPaymentDataLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that bind cast from its argument, which is the same view inflate produced.
    // Callers use it to place the whole sheet.
    return rootView;
  }

  @NonNull
  public static BottomSheetTransactionDetailsTripDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container. It is not attached
    // anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionDetailsTripDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, so it returns the inflated root itself and not
    // the parent. The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_details_trip_details, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Attaching happens before bind, so a failed lookup leaves the view already added to
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionDetailsTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if btn_delete exists
    // but btn_edit does not, id holds R.id.btn_edit when the break leaves the block, and no later
    // id is checked.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = rootView.findViewById(id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_date;
      ConstraintLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      LinearLayout layoutNotes = rootView.findViewById(id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_payment_data;
      LinearLayout layoutPaymentData = rootView.findViewById(id);
      if (layoutPaymentData == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // The included progress layout is fetched as a plain View because only its id is needed
      // here. The nested binding then resolves its inner children.
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // This wrapping happens before layout_type is looked up. It runs only when the include was
      // found.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_type;
      LinearLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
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

      id = R.id.tv_charge_type;
      TextView tvChargeType = rootView.findViewById(id);
      if (tvChargeType == null) {
        break missingId;
      }

      id = R.id.tv_charge_type_label;
      TextView tvChargeTypeLabel = rootView.findViewById(id);
      if (tvChargeTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_payment_data;
      TextView tvPaymentData = rootView.findViewById(id);
      if (tvPaymentData == null) {
        break missingId;
      }

      id = R.id.tv_payment_data_label;
      TextView tvPaymentDataLabel = rootView.findViewById(id);
      if (tvPaymentDataLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView. A root of any other type
      // fails with ClassCastException, but only after all lookups have succeeded.
      return new BottomSheetTransactionDetailsTripDetailsBinding((MaterialCardView) rootView,
          btnDelete, btnEdit, closeButton, divider, imageView4, layoutAmount, layoutDate,
          layoutNotes, layoutPaymentData, binding_layoutProgress, layoutType, tvAmount,
          tvAmountLabel, tvChargeType, tvChargeTypeLabel, tvDate, tvDateLabel, tvNote,
          tvPaymentData, tvPaymentDataLabel, tvSubtitle, tvTitle);
    }
    // getResourceName returns the full name in the form package:type/entry, so a missing tv_note
    // yields a message ending in ":id/tv_note". This names the view more clearly than the raw
    // integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
