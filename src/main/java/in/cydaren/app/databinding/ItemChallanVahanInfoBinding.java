/*
 * Wraps an inflated challan list item, a MaterialCardView holding seventeen child views, in an
 * object with one final field per child so callers reach them without repeated lookups. Both
 * inflate overloads turn the layout resource into a view tree and pass its root to bind. bind
 * looks up each child by ID in a fixed order and builds the instance only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID not found. Once built,
 * the object keeps no other state and only hands out the views it was given.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Instances come only from bind, so every public field is non-null from construction on, matching
 * its NonNull annotation.
 */
public final class ItemChallanVahanInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references, so
   * callers can show or hide that whole set with one call.
   */
  @NonNull
  public final Group groupExpanded;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView tvAccused;

  @NonNull
  public final TextView tvAccusedLabel;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvChallanNumber;

  @NonNull
  public final TextView tvChallanNumberLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvOffenceDetails;

  @NonNull
  public final TextView tvOffenceDetailsLabel;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLabel;

  /**
   * Private, with bind as its only caller, which passes the views it has just found in parameter
   * order; nothing is checked or copied here.
   */
  private ItemChallanVahanInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull Group groupExpanded, @NonNull Guideline guideline5, @NonNull ImageView imageView15,
      @NonNull TextView tvAccused, @NonNull TextView tvAccusedLabel, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvChallanNumber,
      @NonNull TextView tvChallanNumberLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvOffenceDetails,
      @NonNull TextView tvOffenceDetailsLabel, @NonNull TextView tvState,
      @NonNull TextView tvStateLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLabel) {
    this.rootView = rootView;
    this.groupExpanded = groupExpanded;
    this.guideline5 = guideline5;
    this.imageView15 = imageView15;
    this.tvAccused = tvAccused;
    this.tvAccusedLabel = tvAccusedLabel;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvChallanNumber = tvChallanNumber;
    this.tvChallanNumberLabel = tvChallanNumberLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvOffenceDetails = tvOffenceDetails;
    this.tvOffenceDetailsLabel = tvOffenceDetailsLabel;
    this.tvState = tvState;
    this.tvStateLabel = tvStateLabel;
    this.tvStatus = tvStatus;
    this.tvStatusLabel = tvStatusLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card as its own type rather than a plain View, so callers get MaterialCardView
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemChallanVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallanVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while false stops
    // it from attaching; the returned view is then the layout root itself, not the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.item_challan_vahan_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException; attaching happens before bind, so a bind that fails still leaves the
      // view added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallanVahanInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return; id is reassigned
    // before every lookup, so after a break it holds exactly the ID that came back null.
    missingId: {
      // findViewById searches rootView and all its descendants, so a child may sit at any depth;
      // if several are absent, the one reported is the earliest in this order, here group_expanded
      // before guideline5.
      id = R.id.group_expanded;
      Group groupExpanded = rootView.findViewById(id);
      if (groupExpanded == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.tv_accused;
      TextView tvAccused = rootView.findViewById(id);
      if (tvAccused == null) {
        break missingId;
      }

      id = R.id.tv_accused_label;
      TextView tvAccusedLabel = rootView.findViewById(id);
      if (tvAccusedLabel == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = rootView.findViewById(id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other root type throws
      // ClassCastException here even when all seventeen children were found.
      return new ItemChallanVahanInfoBinding((MaterialCardView) rootView, groupExpanded, guideline5,
          imageView15, tvAccused, tvAccusedLabel, tvAmount, tvAmountLabel, tvChallanNumber,
          tvChallanNumberLabel, tvDate, tvDateLabel, tvOffenceDetails, tvOffenceDetailsLabel,
          tvState, tvStateLabel, tvStatus, tvStatusLabel);
    }
    // Converts the integer ID into its full name of the form package:type/entry, for example
    // ending in id/tv_date when tv_date was the lookup that failed, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
