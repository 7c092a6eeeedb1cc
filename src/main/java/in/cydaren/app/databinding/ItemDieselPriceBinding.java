/*
 * Binds a diesel price row: a ConstraintLayout root with city, label and price texts and one plain
 * View. inflate builds the views and passes the root to bind. bind looks up the four children in a
 * fixed order and returns them with the root only when all are found, else throws a
 * NullPointerException naming the first missing ID. The binding sets no text; callers fill the
 * fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemDieselPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so the lookup accepts any widget carrying this ID and callers get only
   * View methods on it.
   */
  @NonNull
  public final View view2;

  /**
   * Private; bind passes the four children it found, in parameter order.
   */
  private ItemDieselPriceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvLabel, @NonNull TextView tvPrice, @NonNull View view2) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvLabel = tvLabel;
    this.tvPrice = tvPrice;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDieselPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDieselPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params of the parent's type while keeping the
    // returned root the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_diesel_price, parent, false);
    // If this is true, parent must be non-null or addView throws NullPointerException; the view is
    // attached before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDieselPriceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id tracks the latest lookup, so after a break, for example at tv_price, the message below
    // names tv_price even though tv_city and tv_label were found.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ItemDieselPriceBinding((ConstraintLayout) rootView, tvCity, tvLabel, tvPrice,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
