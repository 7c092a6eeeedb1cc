/*
 * Gives typed access to the activate button, card and message views of the wallet-creation layout.
 * Either inflate overload inflates the layout and passes its root to bind. bind checks three ids
 * in order and throws at the first one missing; parentLayout is the root itself. A built instance
 * therefore has all four fields set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentConfigWalletCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout activateButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewPaymentConfigWalletCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout activateButton, @NonNull MaterialCardView cardView,
      @NonNull TextView messageTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.cardView = cardView;
    this.messageTv = messageTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigWalletCreateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigWalletCreateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; attaching is done separately, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_payment_config_wallet_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigWalletCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is activate_button, card_view, then message_tv. If activate_button is missing, the
    // later two are never looked up, and the message names activate_button even when they are
    // absent too.
    missingId: {
      id = R.id.activate_button;
      MaterialRippleLayout activateButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The root itself serves as parentLayout; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPaymentConfigWalletCreateBinding((LinearLayout) rootView, activateButton,
          cardView, messageTv, parentLayout);
    }
    // The id held at the break is turned back into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
