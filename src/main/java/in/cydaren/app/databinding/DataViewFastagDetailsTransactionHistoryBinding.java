/*
 * Binds the data_view_fastag_details_transaction_history layout, exposing its LinearLayout root
 * and six views found by id: four text views, an image view and a plain view. inflate inflates the
 * layout detached, adds it to parent when asked, and hands the root to bind. bind checks each id
 * in turn and throws with the resource name of the first missing one, so an instance exists only
 * when all six views were found. Each lookup also casts to the field's type, so a view of the
 * wrong class fails with ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewFastagDetailsTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  /**
   * Declared as View, so any view class may sit at dot_view.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView nameTv;

  /**
   * The only image view in this layout; bind requires an ImageView or subclass at profile_iv.
   */
  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView utrNumber;

  private DataViewFastagDetailsTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull View dotView,
      @NonNull TextView nameTv, @NonNull ImageView profileIv, @NonNull TextView utrNumber) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.dotView = dotView;
    this.nameTv = nameTv;
    this.profileIv = profileIv;
    this.utrNumber = utrNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.data_view_fastag_details_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If several views are missing, only the first in this order is reported, e.g. amount_tv ahead
    // of date_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.utr_number;
      TextView utrNumber = rootView.findViewById(id);
      if (utrNumber == null) {
        break missingId;
      }

      // The root is cast last, so an absent id is reported before a wrong root type would be.
      return new DataViewFastagDetailsTransactionHistoryBinding((LinearLayout) rootView, amountTv,
          dateTv, dotView, nameTv, profileIv, utrNumber);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
