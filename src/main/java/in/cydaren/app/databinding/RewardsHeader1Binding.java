/*
 * Wraps the rewards_header_1 layout. Three views are found by id: the TextView amount_tv, the
 * MaterialButton btn_recharge and the MaterialCardView card_view. A fourth field, parentLayout, is
 * the LinearLayout root itself. Both inflate overloads funnel into bind, which returns a binding
 * only when all three lookups succeed. Otherwise it throws a NullPointerException naming the first
 * id that was not found.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class RewardsHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private RewardsHeader1Binding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialButton btnRecharge, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnRecharge = btnRecharge;
    this.cardView = cardView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. When attachToParent is
    // true, it must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rewards_header_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsHeader1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups go amount_tv, btn_recharge, card_view. For example, with btn_recharge and card_view
    // both missing, the message names btn_recharge.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_recharge;
      MaterialButton btnRecharge = rootView.findViewById(id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // There is no lookup or null check, since parentLayout is the root. This cast and the one
      // below throw ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new RewardsHeader1Binding((LinearLayout) rootView, amountTv, btnRecharge, cardView,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
