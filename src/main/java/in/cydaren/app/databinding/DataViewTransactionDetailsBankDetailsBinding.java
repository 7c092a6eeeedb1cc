/*
 * Binds the data_view_transaction_details_bank_details layout and exposes its icon along with the
 * name, amount and extra-charge text views. inflate creates the view tree and passes the root to
 * bind, which resolves the four children by ID one after another. bind throws naming the first
 * missing one, or returns an instance holding all of them.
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

public final class DataViewTransactionDetailsBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView extraCharge;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameTv;

  private DataViewTransactionDetailsBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView extraCharge, @NonNull ImageView icon,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.extraCharge = extraCharge;
    this.icon = icon;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTransactionDetailsBankDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the short form with no container: no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTransactionDetailsBankDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done by the following addView call, so the
    // returned root is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.data_view_transaction_details_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTransactionDetailsBankDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the four lookups, so if amount_tv and extra_charge are found
    // but icon is not, the error path receives R.id.icon.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.extra_charge;
      TextView extraCharge = rootView.findViewById(id);
      if (extraCharge == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root has
      // a different type.
      return new DataViewTransactionDetailsBankDetailsBinding((LinearLayout) rootView, amountTv,
          extraCharge, icon, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
