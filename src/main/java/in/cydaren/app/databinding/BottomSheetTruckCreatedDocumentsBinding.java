/*
 * Gives typed access to the views of R.layout.bottom_sheet_truck_created_documents, a card-rooted
 * layout with twenty-three required children. These are two buttons, a ripple close control, a
 * divider, ConstraintLayout helpers, a ConstraintLayout section, an empty-state text, a title, and
 * seven pairs of value and label TextViews. inflate builds the tree and delegates to bind, which
 * resolves every id in a fixed order. bind returns a binding only when all ids are present;
 * otherwise it throws, naming the first absent id. The binding only stores references and sets no
 * text, so callers fill in the values and labels.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetTruckCreatedDocumentsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier draws nothing itself, yet it is bound like any other view, and its absence aborts
   * bind just the same.
   */
  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final MaterialButton btnAddTruck;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  /**
   * A ConstraintLayout Guideline helper. It is required like the visible views, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Declared as ConstraintLayout; if the layout puts another class at layout_important_dates, bind
   * throws ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout layoutImportantDates;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Each value TextView has a matching Label field. Both halves of every pair are required, so
   * deleting either one from the layout makes bind fail.
   */
  @NonNull
  public final TextView tvFitnessExpiry;

  @NonNull
  public final TextView tvFitnessExpiryLabel;

  @NonNull
  public final TextView tvInsuranceExpiry;

  @NonNull
  public final TextView tvInsuranceExpiryLabel;

  @NonNull
  public final TextView tvNationalPermitTax;

  @NonNull
  public final TextView tvNationalPermitTaxLabel;

  @NonNull
  public final TextView tvPollutionCert;

  @NonNull
  public final TextView tvPollutionCertLabel;

  @NonNull
  public final TextView tvRcDate;

  @NonNull
  public final TextView tvRcDateLabel;

  @NonNull
  public final TextView tvRcPermitTax;

  @NonNull
  public final TextView tvRcPermitTaxLabel;

  @NonNull
  public final TextView tvRoadTax;

  @NonNull
  public final TextView tvRoadTaxLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters must arrive in exactly this order. Twenty of them share the TextView type, so
   * swapping two arguments would still compile but wire a value view to a label field or the other
   * way round.
   */
  private BottomSheetTruckCreatedDocumentsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier12, @NonNull MaterialButton btnAddTruck,
      @NonNull MaterialButton btnClose, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout layoutImportantDates, @NonNull TextView tvEmptyState,
      @NonNull TextView tvFitnessExpiry, @NonNull TextView tvFitnessExpiryLabel,
      @NonNull TextView tvInsuranceExpiry, @NonNull TextView tvInsuranceExpiryLabel,
      @NonNull TextView tvNationalPermitTax, @NonNull TextView tvNationalPermitTaxLabel,
      @NonNull TextView tvPollutionCert, @NonNull TextView tvPollutionCertLabel,
      @NonNull TextView tvRcDate, @NonNull TextView tvRcDateLabel, @NonNull TextView tvRcPermitTax,
      @NonNull TextView tvRcPermitTaxLabel, @NonNull TextView tvRoadTax,
      @NonNull TextView tvRoadTaxLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier12 = barrier12;
    this.btnAddTruck = btnAddTruck;
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.guideline4 = guideline4;
    this.layoutImportantDates = layoutImportantDates;
    this.tvEmptyState = tvEmptyState;
    this.tvFitnessExpiry = tvFitnessExpiry;
    this.tvFitnessExpiryLabel = tvFitnessExpiryLabel;
    this.tvInsuranceExpiry = tvInsuranceExpiry;
    this.tvInsuranceExpiryLabel = tvInsuranceExpiryLabel;
    this.tvNationalPermitTax = tvNationalPermitTax;
    this.tvNationalPermitTaxLabel = tvNationalPermitTaxLabel;
    this.tvPollutionCert = tvPollutionCert;
    this.tvPollutionCertLabel = tvPollutionCertLabel;
    this.tvRcDate = tvRcDate;
    this.tvRcDateLabel = tvRcDateLabel;
    this.tvRcPermitTax = tvRcPermitTax;
    this.tvRcPermitTaxLabel = tvRcPermitTaxLabel;
    this.tvRoadTax = tvRoadTax;
    this.tvRoadTaxLabel = tvRoadTaxLabel;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the card that bind received, typed as MaterialCardView instead of the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTruckCreatedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params are not resolved against a container, and the caller
    // attaches the returned root where it needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTruckCreatedDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is always false; the
    // manual addView below does the attaching. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.bottom_sheet_truck_created_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout lacking any required id fails right
    // after inflation, before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static BottomSheetTruckCreatedDocumentsBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier12;
      // findViewById checks rootView and all its descendants; the result is cast to Barrier on
      // assignment, so a different view class at this id throws ClassCastException.
      Barrier barrier12 = rootView.findViewById(id);
      if (barrier12 == null) {
        // id still holds barrier12 when this break runs, which lets the code after the block name
        // it. No further lookups happen.
        break missingId;
      }

      id = R.id.btn_add_truck;
      MaterialButton btnAddTruck = rootView.findViewById(id);
      if (btnAddTruck == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.layout_important_dates;
      ConstraintLayout layoutImportantDates = rootView.findViewById(id);
      if (layoutImportantDates == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Each value view is looked up before its label, so if both are missing, the value id is the
      // one reported.
      id = R.id.tv_fitness_expiry;
      TextView tvFitnessExpiry = rootView.findViewById(id);
      if (tvFitnessExpiry == null) {
        break missingId;
      }

      id = R.id.tv_fitness_expiry_label;
      TextView tvFitnessExpiryLabel = rootView.findViewById(id);
      if (tvFitnessExpiryLabel == null) {
        break missingId;
      }

      id = R.id.tv_insurance_expiry;
      TextView tvInsuranceExpiry = rootView.findViewById(id);
      if (tvInsuranceExpiry == null) {
        break missingId;
      }

      id = R.id.tv_insurance_expiry_label;
      TextView tvInsuranceExpiryLabel = rootView.findViewById(id);
      if (tvInsuranceExpiryLabel == null) {
        break missingId;
      }

      id = R.id.tv_national_permit_tax;
      TextView tvNationalPermitTax = rootView.findViewById(id);
      if (tvNationalPermitTax == null) {
        break missingId;
      }

      id = R.id.tv_national_permit_tax_label;
      TextView tvNationalPermitTaxLabel = rootView.findViewById(id);
      if (tvNationalPermitTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_pollution_cert;
      TextView tvPollutionCert = rootView.findViewById(id);
      if (tvPollutionCert == null) {
        break missingId;
      }

      id = R.id.tv_pollution_cert_label;
      TextView tvPollutionCertLabel = rootView.findViewById(id);
      if (tvPollutionCertLabel == null) {
        break missingId;
      }

      id = R.id.tv_rc_date;
      TextView tvRcDate = rootView.findViewById(id);
      if (tvRcDate == null) {
        break missingId;
      }

      id = R.id.tv_rc_date_label;
      TextView tvRcDateLabel = rootView.findViewById(id);
      if (tvRcDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_rc_permit_tax;
      TextView tvRcPermitTax = rootView.findViewById(id);
      if (tvRcPermitTax == null) {
        break missingId;
      }

      id = R.id.tv_rc_permit_tax_label;
      TextView tvRcPermitTaxLabel = rootView.findViewById(id);
      if (tvRcPermitTaxLabel == null) {
        break missingId;
      }

      id = R.id.tv_road_tax;
      TextView tvRoadTax = rootView.findViewById(id);
      if (tvRoadTax == null) {
        break missingId;
      }

      id = R.id.tv_road_tax_label;
      TextView tvRoadTaxLabel = rootView.findViewById(id);
      if (tvRoadTaxLabel == null) {
        break missingId;
      }

      // tv_title is checked last; if it and any earlier view are both missing, only the earlier
      // one appears in the error.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups return non-null views. The cast requires the
      // layout root to be a MaterialCardView.
      return new BottomSheetTruckCreatedDocumentsBinding((MaterialCardView) rootView, barrier12,
          btnAddTruck, btnClose, closeButton, divider3, guideline4, layoutImportantDates,
          tvEmptyState, tvFitnessExpiry, tvFitnessExpiryLabel, tvInsuranceExpiry,
          tvInsuranceExpiryLabel, tvNationalPermitTax, tvNationalPermitTaxLabel, tvPollutionCert,
          tvPollutionCertLabel, tvRcDate, tvRcDateLabel, tvRcPermitTax, tvRcPermitTaxLabel,
          tvRoadTax, tvRoadTaxLabel, tvTitle);
    }
    // Builds the message from the resource entry name, for example "Missing required view with ID:
    // in.cydaren.app:id/tv_road_tax".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning a partly filled
    // binding, so no caller ever sees a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
