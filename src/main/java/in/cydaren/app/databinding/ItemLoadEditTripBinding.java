/*
 * Binds the item_load_edit_trip layout to final fields. The layout is a card holding two
 * MaterialButtons, six text views, an image, two plain views and a guideline. Both inflate
 * overloads end in bind, which resolves the twelve children by id in alphabetical order. It
 * constructs the binding only when all are found and otherwise throws NullPointerException, naming
 * the first missing id. Nothing here sets text or listeners; the class only holds the views.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemLoadEditTripBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The two buttons are only held here; no click listener is attached in this class.
   */
  @NonNull
  public final MaterialButton btnDeleteLoad;

  @NonNull
  public final MaterialButton btnEditLoad;

  @NonNull
  public final TextView endLocationTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCircleRight;

  /**
   * Declared as plain View, so bind accepts any view type under line_end and line_start; only the
   * id has to be present.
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

  /**
   * Private; bind calls it only after all twelve lookups returned non-null.
   */
  private ItemLoadEditTripBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDeleteLoad, @NonNull MaterialButton btnEditLoad,
      @NonNull TextView endLocationTv, @NonNull TextView endTimeTv, @NonNull Guideline guideline3,
      @NonNull ImageView ivCircleRight, @NonNull View lineEnd, @NonNull View lineStart,
      @NonNull TextView partyBalanceTv, @NonNull TextView startLocationTv,
      @NonNull TextView startTimeTv, @NonNull TextView tvPartyName) {
    this.rootView = rootView;
    this.btnDeleteLoad = btnDeleteLoad;
    this.btnEditLoad = btnEditLoad;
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
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadEditTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadEditTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters to the root, because false keeps the inflater
    // from attaching. Passing attachToParent true with a null parent throws NullPointerException
    // at addView below.
    View root = inflater.inflate(R.layout.item_load_edit_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere as long as it contains every listed id and is itself a
   * MaterialCardView; the cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static ItemLoadEditTripBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is named when several are missing.
      id = R.id.btn_delete_load;
      MaterialButton btnDeleteLoad = rootView.findViewById(id);
      if (btnDeleteLoad == null) {
        break missingId;
      }

      id = R.id.btn_edit_load;
      MaterialButton btnEditLoad = rootView.findViewById(id);
      if (btnEditLoad == null) {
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
      // findViewById returns one match from the tree under rootView, so if line_end occurred twice
      // only one of them would be bound.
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

      return new ItemLoadEditTripBinding((MaterialCardView) rootView, btnDeleteLoad, btnEditLoad,
          endLocationTv, endTimeTv, guideline3, ivCircleRight, lineEnd, lineStart, partyBalanceTv,
          startLocationTv, startTimeTv, tvPartyName);
    }
    // Example: a layout lacking both btn_edit_load and line_end breaks at btn_edit_load, the
    // second lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
