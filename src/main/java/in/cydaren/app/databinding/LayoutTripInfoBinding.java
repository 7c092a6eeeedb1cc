/*
 * Binds the views of the layout_trip_info layout, whose root is a ConstraintLayout, to twelve
 * public final fields. Both inflate overloads inflate that layout and end in bind, which a caller
 * may also use on a view it inflated itself. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. It builds the binding only
 * when every lookup succeeds. Besides text and image views, the fields include two barriers, a
 * guideline and two plain line views, so each of those ids must also exist in the layout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class LayoutTripInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier6;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCircleRight;

  /**
   * The field is typed only as View, so any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View lineEnd;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView partyBalanceTv;

  @NonNull
  public final TextView startLocationTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView tvPartyName;

  private LayoutTripInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull Barrier barrier6, @NonNull TextView endLocationTv, @NonNull TextView endTimeTv,
      @NonNull Guideline guideline3, @NonNull ImageView ivCircleRight, @NonNull View lineEnd,
      @NonNull View lineStart, @NonNull TextView partyBalanceTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull TextView tvPartyName) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.guideline3 = guideline3;
    this.ivCircleRight = ivCircleRight;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.partyBalanceTv = partyBalanceTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params for parent without attaching
    // the root. addView then attaches it only on request, and it needs a non-null parent or it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_trip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so on any break it still holds the id that failed. The
    // return inside the block runs only when all twelve lookups have passed.
    missingId: {
      id = R.id.barrier5;
      // Barrier and Guideline are looked up like any other child, so removing either from the
      // layout makes bind fail here.
      Barrier barrier5 = rootView.findViewById(id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier6;
      Barrier barrier6 = rootView.findViewById(id);
      if (barrier6 == null) {
        break missingId;
      }

      id = R.id.end_location_tv;
      TextView endLocationTv = rootView.findViewById(id);
      if (endLocationTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_circle_right;
      ImageView ivCircleRight = rootView.findViewById(id);
      if (ivCircleRight == null) {
        break missingId;
      }

      id = R.id.line_end;
      View lineEnd = rootView.findViewById(id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.line_start;
      View lineStart = rootView.findViewById(id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.party_balance_tv;
      TextView partyBalanceTv = rootView.findViewById(id);
      if (partyBalanceTv == null) {
        break missingId;
      }

      id = R.id.start_location_tv;
      TextView startLocationTv = rootView.findViewById(id);
      if (startLocationTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, not the missing-view error.
      return new LayoutTripInfoBinding((ConstraintLayout) rootView, barrier5, barrier6,
          endLocationTv, endTimeTv, guideline3, ivCircleRight, lineEnd, lineStart, partyBalanceTv,
          startLocationTv, startTimeTv, tvPartyName);
    }
    // The error message pairs a fixed prefix with the full resource name of the first id that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
