/*
 * Binds the item_truck_count_selection layout to typed fields. It is a ConstraintLayout row with
 * minus and plus image buttons, count, key and type labels, and a divider. bind resolves the six
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first one absent.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemTruckCountSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageButton btnPlus;

  @NonNull
  public final View divider18;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvType;

  private ItemTruckCountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnMinus, @NonNull ImageButton btnPlus, @NonNull View divider18,
      @NonNull TextView tvCount, @NonNull TextView tvKey, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.divider18 = divider18;
    this.tvCount = tvCount;
    this.tvKey = tvKey;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckCountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckCountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. When
    // attachToParent is true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_truck_count_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckCountSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a jump target: a break skips the constructor and lands on the error
    // path with id set to the failing lookup. For example, if tv_key is missing, the first three
    // lookups pass and the thrown message names tv_key.
    missingId: {
      id = R.id.btn_minus;
      ImageButton btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ImageButton btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = rootView.findViewById(id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = rootView.findViewById(id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, and the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemTruckCountSelectionBinding((ConstraintLayout) rootView, btnMinus, btnPlus,
          divider18, tvCount, tvKey, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
