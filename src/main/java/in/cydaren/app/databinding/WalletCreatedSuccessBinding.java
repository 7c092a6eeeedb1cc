/*
 * Binds the wallet created success layout, exposing its root LinearLayout, two buttons and a
 * message text view. inflate builds the view tree and passes the root to bind. bind finds the
 * three children by id in order and throws if any is missing. Because the constructor is private
 * and called only after those checks, every instance holds all three views.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class WalletCreatedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the two below are assigned only after bind has found them, so none is null.
   */
  @NonNull
  public final MaterialButton btnRechargeWallet;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView messageTv;

  /**
   * Private, so instances come only from bind, which passes the views in field order.
   */
  private WalletCreatedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRechargeWallet, @NonNull MaterialButton btnSkip,
      @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.btnRechargeWallet = btnRechargeWallet;
    this.btnSkip = btnSkip;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params. false keeps the returned
    // view as the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.wallet_created_success, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because the root is added to it here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child. For example, if btn_skip is absent, btn_recharge_wallet is
   * found, id is left as R.id.btn_skip, and message_tv is never looked up.
   */
  @NonNull
  public static WalletCreatedSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return, so the lines after it run only for a
    // missing view.
    missingId: {
      id = R.id.btn_recharge_wallet;
      MaterialButton btnRechargeWallet = rootView.findViewById(id);
      if (btnRechargeWallet == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new WalletCreatedSuccessBinding((LinearLayout) rootView, btnRechargeWallet, btnSkip,
          messageTv);
    }
    // Converts the id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
