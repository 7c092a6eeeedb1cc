/*
 * Binds the item_load_journey layout to typed, non-null view references. The inflate overloads
 * build the view tree and pass its root to bind, or a caller passes an already inflated root to
 * bind directly. bind looks up eighteen views by id in a fixed order and stops at the first one
 * that findViewById cannot find; otherwise it hands all of them, with the root, to the private
 * constructor. The resulting object keeps only final references, so it never re-queries the tree,
 * and getRoot gives back the root for the caller to display or attach.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ItemLoadJourneyBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot so the ViewBinding
   * contract returns the same object that bind received.
   */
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
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivCircleRight;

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
  public final MaterialRippleLayout statusButton;

  @NonNull
  public final TextView statusButtonTv;

  @NonNull
  public final TextView tvLrNumber;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final MaterialRippleLayout viewButton;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has already
   * been checked against null.
   */
  private ItemLoadJourneyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier5,
      @NonNull Barrier barrier6, @NonNull TextView endLocationTv, @NonNull TextView endTimeTv,
      @NonNull Guideline guideline3, @NonNull ImageView imageView10, @NonNull ImageView ivCircleRight,
      @NonNull View lineEnd, @NonNull View lineStart, @NonNull TextView partyBalanceTv,
      @NonNull TextView startLocationTv, @NonNull TextView startTimeTv,
      @NonNull MaterialRippleLayout statusButton, @NonNull TextView statusButtonTv,
      @NonNull TextView tvLrNumber, @NonNull TextView tvPartyName, @NonNull TextView tvStatus,
      @NonNull MaterialRippleLayout viewButton) {
    this.rootView = rootView;
    this.barrier5 = barrier5;
    this.barrier6 = barrier6;
    this.endLocationTv = endLocationTv;
    this.endTimeTv = endTimeTv;
    this.guideline3 = guideline3;
    this.imageView10 = imageView10;
    this.ivCircleRight = ivCircleRight;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.partyBalanceTv = partyBalanceTv;
    this.startLocationTv = startLocationTv;
    this.startTimeTv = startTimeTv;
    this.statusButton = statusButton;
    this.statusButtonTv = statusButtonTv;
    this.tvLrNumber = tvLrNumber;
    this.tvPartyName = tvPartyName;
    this.tvStatus = tvStatus;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemLoadJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ItemLoadJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater size the root's layout params for that
    // container but returns the layout's own root. Inflating with true would return the parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_load_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // error path below it.
    missingId: {
      id = R.id.barrier5;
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

      id = R.id.imageView10;
      ImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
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

      id = R.id.status_button;
      MaterialRippleLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_tv;
      TextView statusButtonTv = rootView.findViewById(id);
      if (statusButtonTv == null) {
        break missingId;
      }

      id = R.id.tv_lr_number;
      TextView tvLrNumber = rootView.findViewById(id);
      if (tvLrNumber == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_button;
      MaterialRippleLayout viewButton = rootView.findViewById(id);
      if (viewButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eighteen lookups have already succeeded.
      return new ItemLoadJourneyBinding((ConstraintLayout) rootView, barrier5, barrier6,
          endLocationTv, endTimeTv, guideline3, imageView10, ivCircleRight, lineEnd, lineStart,
          partyBalanceTv, startLocationTv, startTimeTv, statusButton, statusButtonTv, tvLrNumber,
          tvPartyName, tvStatus, viewButton);
    }
    // id still holds the lookup that failed, so the message names the first missing view, for
    // example "in.cydaren.app:id/tv_status".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means that no field of a returned binding can be null, so callers can
    // use every reference without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
