/*
 * Gives typed access to the balance, checkbox image, details area, message and label views of the
 * wallet layout. Either inflate overload inflates the layout and passes its root to bind; bind
 * checks six ids in a fixed order and throws at the first one that is absent, so every field of a
 * built instance is set. parentLayout is the root itself rather than a looked-up child.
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

public final class DataViewPaymentConfigWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView payUsingWalletLabel;

  private DataViewPaymentConfigWalletBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTv, @NonNull MaterialCardView cardView,
      @NonNull ImageView checkBoxIv, @NonNull MaterialRippleLayout detailsView,
      @NonNull TextView messageTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView payUsingWalletLabel) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.cardView = cardView;
    this.checkBoxIv = checkBoxIv;
    this.detailsView = detailsView;
    this.messageTv = messageTv;
    this.parentLayout = parentLayout;
    this.payUsingWalletLabel = payUsingWalletLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which bind needs;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_payment_config_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigWalletBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The checks run balance_tv, card_view, check_box_iv, details_view, message_tv,
    // pay_using_wallet_label, so only the first missing one in that order is reported. For
    // example, with check_box_iv and message_tv both absent, the message names check_box_iv.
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

      id = R.id.check_box_iv;
      ImageView checkBoxIv = (ImageView) rootView.findViewById(id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.details_view;
      // The cast assumes the view under details_view is a MaterialRippleLayout; a view of another
      // type under that id fails with ClassCastException, not the missing-view error.
      MaterialRippleLayout detailsView = (MaterialRippleLayout) rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The root is taken as parentLayout without a lookup; the cast throws if the layout's root
      // is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.pay_using_wallet_label;
      TextView payUsingWalletLabel = (TextView) rootView.findViewById(id);
      if (payUsingWalletLabel == null) {
        break missingId;
      }

      return new DataViewPaymentConfigWalletBinding((LinearLayout) rootView, balanceTv, cardView,
          checkBoxIv, detailsView, messageTv, parentLayout, payUsingWalletLabel);
    }
    // getResourceName maps the id left by the break back to its name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
