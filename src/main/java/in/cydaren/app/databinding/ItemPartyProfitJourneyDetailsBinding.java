/*
 * Gives typed access to the eight text views of an inflated item_party_profit_journey_details
 * layout, with a ConstraintLayout as root. Instances come only from bind, which both inflate
 * overloads call after inflating. bind checks the ids in a fixed order, from tv_charges to
 * tv_party_revenue, and on the first missing one throws NullPointerException carrying its resource
 * name. Fields are final and set once, so a binding keeps the same view references for its whole
 * life.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemPartyProfitJourneyDetailsBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvChargesLabel;

  @NonNull
  public final TextView tvDeductions;

  @NonNull
  public final TextView tvDeductionsLabel;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightLabel;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvPartyRevenue;

  /**
   * Private; stores each reference unchanged and assumes bind has verified that none is null.
   */
  private ItemPartyProfitJourneyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCharges, @NonNull TextView tvChargesLabel,
      @NonNull TextView tvDeductions, @NonNull TextView tvDeductionsLabel,
      @NonNull TextView tvFreight, @NonNull TextView tvFreightLabel, @NonNull TextView tvPartyName,
      @NonNull TextView tvPartyRevenue) {
    this.rootView = rootView;
    this.tvCharges = tvCharges;
    this.tvChargesLabel = tvChargesLabel;
    this.tvDeductions = tvDeductions;
    this.tvDeductionsLabel = tvDeductionsLabel;
    this.tvFreight = tvFreight;
    this.tvFreightLabel = tvFreightLabel;
    this.tvPartyName = tvPartyName;
    this.tvPartyRevenue = tvPartyRevenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyProfitJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyProfitJourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: parent only provides layout params here, and the
    // manual addView below adds the inflated root, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_party_profit_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyProfitJourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.tv_charges;
      TextView tvCharges = rootView.findViewById(id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tv_charges_label;
      TextView tvChargesLabel = rootView.findViewById(id);
      if (tvChargesLabel == null) {
        break missingId;
      }

      id = R.id.tv_deductions;
      TextView tvDeductions = rootView.findViewById(id);
      if (tvDeductions == null) {
        break missingId;
      }

      id = R.id.tv_deductions_label;
      TextView tvDeductionsLabel = rootView.findViewById(id);
      if (tvDeductionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_label;
      TextView tvFreightLabel = rootView.findViewById(id);
      if (tvFreightLabel == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // Last lookup; if only tv_party_revenue is missing, the seven views already found are
      // discarded and the message names tv_party_revenue.
      id = R.id.tv_party_revenue;
      TextView tvPartyRevenue = rootView.findViewById(id);
      if (tvPartyRevenue == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new ItemPartyProfitJourneyDetailsBinding((ConstraintLayout) rootView, tvCharges,
          tvChargesLabel, tvDeductions, tvDeductionsLabel, tvFreight, tvFreightLabel, tvPartyName,
          tvPartyRevenue);
    }
    // getResourceName resolves the failed numeric id to its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
