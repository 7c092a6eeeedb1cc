/*
 * Gives typed access to the amount text and card of the remaining-amount layout. Either inflate
 * overload inflates the layout and passes its root to bind, which checks amount_tv and then
 * card_view and throws if either is missing. parentLayout is the root itself.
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

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPaymentConfigRemainingAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout parentLayout;

  private DataViewPaymentConfigRemainingAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPaymentConfigRemainingAmountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewPaymentConfigRemainingAmountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.data_view_payment_config_remaining_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPaymentConfigRemainingAmountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // amount_tv is checked before card_view, so if both are missing the message names amount_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = (TextView) rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup is made here: the root doubles as parentLayout, and the cast fails if the root
      // is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewPaymentConfigRemainingAmountBinding((LinearLayout) rootView, amountTv,
          cardView, parentLayout);
    }
    // The stored id is turned back into its resource name, so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
