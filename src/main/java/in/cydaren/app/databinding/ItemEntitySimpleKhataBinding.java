/*
 * Binds the item_entity_simple_khata layout, whose root is a MaterialCardView, to three TextView
 * fields. Callers either use one of the two inflate methods or pass an existing view to bind. Each
 * path resolves the three text views in order and rejects a tree that lacks any of them.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemEntitySimpleKhataBinding implements ViewBinding {
  /**
   * Root of the tree; the cast in bind means it is always a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profitTv;

  private ItemEntitySimpleKhataBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView customerNameTv, @NonNull TextView profileName,
      @NonNull TextView profitTv) {
    this.rootView = rootView;
    this.customerNameTv = customerNameTv;
    this.profileName = profileName;
    this.profitTv = profitTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the card is not given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation and done below with addView, so parent only supplies
    // layout params. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_entity_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntitySimpleKhataBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Each findViewById searches rootView and its descendants. The lookup order is
    // customer_name_tv, profile_name, profit_tv, so when several are missing the error names the
    // earliest.
    missingId: {
      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profit_tv;
      TextView profitTv = rootView.findViewById(id);
      if (profitTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a MaterialCardView.
      return new ItemEntitySimpleKhataBinding((MaterialCardView) rootView, customerNameTv,
          profileName, profitTv);
    }
    // Only a break lands here, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
