/*
 * Binds a card row with a dismiss ImageButton and a tv_blacklisted_trucks text view, found once
 * and exposed as fields. Inflating always goes through bind, so a view that is missing or of the
 * wrong type fails right away instead of surfacing later as a null field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemBlacklistTrucksBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnDismiss;

  @NonNull
  public final TextView tvBlacklistedTrucks;

  private ItemBlacklistTrucksBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnDismiss, @NonNull TextView tvBlacklistedTrucks) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.tvBlacklistedTrucks = tvBlacklistedTrucks;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistTrucksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistTrucksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below because an attaching inflate returns the parent, not
    // the card that bind needs as its root.
    View root = inflater.inflate(R.layout.item_blacklist_trucks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistTrucksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_dismiss;
      // The generic lookup casts to the declared type when the result is assigned, so a
      // btn_dismiss view that is not an ImageButton throws a ClassCastException here.
      ImageButton btnDismiss = rootView.findViewById(id);
      if (btnDismiss == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both views are absent the message names btn_dismiss,
      // the first one checked.
      id = R.id.tv_blacklisted_trucks;
      TextView tvBlacklistedTrucks = rootView.findViewById(id);
      if (tvBlacklistedTrucks == null) {
        break missingId;
      }

      return new ItemBlacklistTrucksBinding((MaterialCardView) rootView, btnDismiss,
          tvBlacklistedTrucks);
    }
    // The id left by the lookup that failed is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
