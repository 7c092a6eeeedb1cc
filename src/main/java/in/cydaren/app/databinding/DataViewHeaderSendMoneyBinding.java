/*
 * Binds the data_view_header_send_money layout, a LinearLayout root with seven named children,
 * including an amount row, a card, a ripple button and its label. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order and throws on the first one absent. The
 * private constructor is reached only when all seven are non-null. Instances just hold these
 * references, and getRoot returns the root for adding to a screen or list.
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

public final class DataViewHeaderSendMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView selectTripsSendMoneyTv;

  @NonNull
  public final TextView tvButtonOldToLatest;

  private DataViewHeaderSendMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull TextView amountTv,
      @NonNull MaterialRippleLayout buttonOldToLatest, @NonNull MaterialCardView headerCard,
      @NonNull TextView hintText, @NonNull TextView selectTripsSendMoneyTv,
      @NonNull TextView tvButtonOldToLatest) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTv = amountTv;
    this.buttonOldToLatest = buttonOldToLatest;
    this.headerCard = headerCard;
    this.hintText = hintText;
    this.selectTripsSendMoneyTv = selectTripsSendMoneyTv;
    this.tvButtonOldToLatest = tvButtonOldToLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHeaderSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHeaderSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; parent only provides LayoutParams, and the addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.data_view_header_send_money, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHeaderSendMoneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so leaving the block carries the id of the child that
    // failed. When all seven are present the block returns and the throw below is skipped.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.header_card;
      MaterialCardView headerCard = rootView.findViewById(id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.select_trips_send_money_tv;
      TextView selectTripsSendMoneyTv = rootView.findViewById(id);
      if (selectTripsSendMoneyTv == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every other child exists.
      id = R.id.tv_button_old_to_latest;
      TextView tvButtonOldToLatest = rootView.findViewById(id);
      if (tvButtonOldToLatest == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DataViewHeaderSendMoneyBinding((LinearLayout) rootView, amountLayout, amountTv,
          buttonOldToLatest, headerCard, hintText, selectTripsSendMoneyTv, tvButtonOldToLatest);
    }
    // Reached only by a break; the resource name makes the message show which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
