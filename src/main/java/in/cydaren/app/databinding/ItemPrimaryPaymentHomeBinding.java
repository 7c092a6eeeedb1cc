/*
 * Binds the payment card layout to typed references for its six required child views, following
 * the same flow as the other bindings here. The inflate overloads hand the inflated card to bind,
 * and bind returns a complete instance or throws on the first absent id. Fields are final and set
 * once in the private constructor.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemPrimaryPaymentHomeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvPassbook;

  @NonNull
  public final TextView walletRechargeNoteTv;

  /**
   * Reached only from bind after every lookup succeeded, so each argument here is non-null.
   */
  private ItemPrimaryPaymentHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button3, @NonNull ImageView imageView13, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLabel, @NonNull TextView tvPassbook,
      @NonNull TextView walletRechargeNoteTv) {
    this.rootView = rootView;
    this.button3 = button3;
    this.imageView13 = imageView13;
    this.tvBalance = tvBalance;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvPassbook = tvPassbook;
    this.walletRechargeNoteTv = walletRechargeNoteTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrimaryPaymentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrimaryPaymentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated card, not the parent, relies on passing false here; the optional
    // addView afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.item_primary_payment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrimaryPaymentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first one that comes back null decides which id
      // the exception reports. Views after it are not checked.
      id = R.id.button3;
      MaterialButton button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_passbook;
      TextView tvPassbook = rootView.findViewById(id);
      if (tvPassbook == null) {
        break missingId;
      }

      id = R.id.wallet_recharge_note_tv;
      TextView walletRechargeNoteTv = rootView.findViewById(id);
      if (walletRechargeNoteTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemPrimaryPaymentHomeBinding((MaterialCardView) rootView, button3, imageView13,
          tvBalance, tvBalanceLabel, tvPassbook, walletRechargeNoteTv);
    }
    // The resource name of the last id tried goes into the message, for example the
    // wallet_recharge_note_tv entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
