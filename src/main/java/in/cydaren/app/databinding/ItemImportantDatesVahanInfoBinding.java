/*
 * Binds the item_important_dates_vahan_info layout to typed fields: a card root holding one
 * guideline and fifteen text views, paired as values and labels plus a title. Both inflate methods
 * create the view tree and pass its root to bind. bind looks up all sixteen children by id and
 * builds the object only when every one is found; otherwise it throws, naming the first id it
 * could not find. Every field is final and set once in the private constructor, so an instance
 * always holds the full set of views for one inflated card.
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

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemImportantDatesVahanInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * bind requires this guideline just like the text views, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Each value view here has a matching Label field. bind looks up the value id before its label
   * id, which decides which one is reported when both are missing.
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned non-null; that is what makes the NonNull fields hold.
   */
  private ItemImportantDatesVahanInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline4, @NonNull TextView tvFitnessExpiry,
      @NonNull TextView tvFitnessExpiryLabel, @NonNull TextView tvInsuranceExpiry,
      @NonNull TextView tvInsuranceExpiryLabel, @NonNull TextView tvNationalPermitTax,
      @NonNull TextView tvNationalPermitTaxLabel, @NonNull TextView tvPollutionCert,
      @NonNull TextView tvPollutionCertLabel, @NonNull TextView tvRcDate,
      @NonNull TextView tvRcDateLabel, @NonNull TextView tvRcPermitTax,
      @NonNull TextView tvRcPermitTaxLabel, @NonNull TextView tvRoadTax,
      @NonNull TextView tvRoadTaxLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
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
   * Typed as MaterialCardView rather than View, so callers can use card methods without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root from a parent, and the
   * view comes back detached.
   */
  @NonNull
  public static ItemImportantDatesVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout parameters, because the inflater is always told not to
   * attach. parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemImportantDatesVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_important_dates_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws even though the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it contains every id below and is itself a
   * MaterialCardView; otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemImportantDatesVahanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it still holds the id that
      // failed. The ids are checked in alphabetical order.
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ItemImportantDatesVahanInfoBinding((MaterialCardView) rootView, guideline4,
          tvFitnessExpiry, tvFitnessExpiryLabel, tvInsuranceExpiry, tvInsuranceExpiryLabel,
          tvNationalPermitTax, tvNationalPermitTaxLabel, tvPollutionCert, tvPollutionCertLabel,
          tvRcDate, tvRcDateLabel, tvRcPermitTax, tvRcPermitTaxLabel, tvRoadTax, tvRoadTaxLabel,
          tvTitle);
    }
    // Example: if tv_rc_date is absent but every earlier id is found, id is R.id.tv_rc_date here.
    // getResourceName then gives a name of the form package:id/tv_rc_date, and the message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
