/*
 * Gives typed access to the balance, change, icon, details and message views of the UPI wallet
 * layout. Either inflate overload inflates the layout and passes its root to bind; bind looks up
 * six ids in a fixed order and throws with the name of the first one it cannot find. parentLayout
 * is the root itself, so a built instance has every field set and two of them refer to the same
 * object.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentConfigWalletUpiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewPaymentConfigWalletUpiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTv, @NonNull MaterialCardView cardView, @NonNull TextView changeTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView iconIv,
      @NonNull TextView messageTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.cardView = cardView;
    this.changeTv = changeTv;
    this.detailsView = detailsView;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigWalletUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must place getRoot()
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigWalletUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, which bind needs; parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.data_view_payment_config_wallet_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigWalletUpiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The ids are checked in the order balance_tv, card_view, change_tv, details_view, icon_iv,
    // message_tv. With change_tv and icon_iv both absent, id holds R.id.change_tv at the break, so
    // only change_tv is named.
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = (TextView) rootView.findViewById(id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = (MaterialRippleLayout) rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      // The ImageView cast fails with ClassCastException, rather than the missing-view error, if
      // the view under icon_iv is not an ImageView.
      id = R.id.icon_iv;
      ImageView iconIv = (ImageView) rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // No lookup is made for parentLayout: it is the root, and the cast throws if the root is not
      // a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPaymentConfigWalletUpiBinding((LinearLayout) rootView, balanceTv, cardView,
          changeTv, detailsView, iconIv, messageTv, parentLayout);
    }
    // getResourceName maps the stored id back to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
