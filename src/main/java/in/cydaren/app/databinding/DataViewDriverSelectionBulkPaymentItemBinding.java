/*
 * Inflates or wraps the bulk payment row layout and keeps direct references to its five named
 * views, so callers need no repeated id lookups. The one-argument inflate passes a null parent and
 * false to the three-argument inflate, which inflates the layout, optionally adds it to the parent
 * and hands the root to bind. bind resolves each view by id under that root and only then calls
 * the private constructor, so every instance holds non-null views. Callers read the public fields
 * and use getRoot as the view to show.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

/**
 * Binds one driver row of the bulk payment selection: the tick box, the balance and the amount input.
 */
public final class DataViewDriverSelectionBulkPaymentItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  /**
   * Private, so instances come only from bind after all five lookups have succeeded.
   */
  private DataViewDriverSelectionBulkPaymentItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialCardView cardView, @NonNull CheckBox checkbox,
      @NonNull EditText inputEt, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static DataViewDriverSelectionBulkPaymentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.data_view_driver_selection_bulk_payment_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // id is declared before the labelled block and set before each lookup, so after a break it
    // still holds the id that failed. For example, if amount_tv and card_view are found but
    // checkbox is not, the break leaves id at R.id.checkbox and input_et and name_tv are never
    // searched.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DataViewDriverSelectionBulkPaymentItemBinding((LinearLayout) rootView, amountTv,
          cardView, checkbox, inputEt, nameTv);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with
    // something like :id/checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
