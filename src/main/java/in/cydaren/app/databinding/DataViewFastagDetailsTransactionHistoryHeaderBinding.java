/*
 * Binds the data_view_fastag_details_transaction_history_header layout, giving typed access to
 * eight views under a LinearLayout root: a nested LinearLayout, five text views, an image view and
 * a plain view. inflate inflates the layout, optionally adds it to parent, and passes the root to
 * bind. bind resolves the eight ids in a fixed order and throws with the resource name of the
 * first one absent, so the constructor only ever receives non-null views.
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

public final class DataViewFastagDetailsTransactionHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id and cast to LinearLayout, so the layout must use that class at balance_layout.
   */
  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView logoIv;

  /**
   * Declared as plain View despite its suffix, so the layout may put any view class at status_iv.
   */
  @NonNull
  public final View statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView vehicleNumTv;

  private DataViewFastagDetailsTransactionHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceLayout, @NonNull TextView balanceTv, @NonNull TextView dateTv,
      @NonNull TextView labelTv, @NonNull ImageView logoIv, @NonNull View statusIv,
      @NonNull TextView statusTv, @NonNull TextView vehicleNumTv) {
    this.rootView = rootView;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.dateTv = dateTv;
    this.labelTv = labelTv;
    this.logoIv = logoIv;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.vehicleNumTv = vehicleNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root returned is the layout's own; the addView below attaches
    // it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_fastag_details_transaction_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewFastagDetailsTransactionHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Eight lookups run from balance_layout to vehicle_num_tv; if both label_tv and status_tv are
    // absent, the exception names label_tv, because it is checked first.
    missingId: {
      id = R.id.balance_layout;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      View statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.vehicle_num_tv;
      TextView vehicleNumTv = rootView.findViewById(id);
      if (vehicleNumTv == null) {
        break missingId;
      }

      // Every argument here passed a null check above; only the root's cast to LinearLayout can
      // still fail.
      return new DataViewFastagDetailsTransactionHistoryHeaderBinding((LinearLayout) rootView,
          balanceLayout, balanceTv, dateTv, labelTv, logoIv, statusIv, statusTv, vehicleNumTv);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
