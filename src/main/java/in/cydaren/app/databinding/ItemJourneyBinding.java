/*
 * Binds the item_journey layout, a card root holding two text views and a RecyclerView, to typed
 * final fields. inflate builds the view tree and passes it to bind. bind resolves the three
 * children by id and either returns a fully filled instance or throws, naming the first id it
 * could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemJourneyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView hiredTv;

  /**
   * Only the RecyclerView itself is held; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvLoads;

  @NonNull
  public final TextView tvTruckNumber;

  private ItemJourneyBinding(@NonNull MaterialCardView rootView, @NonNull TextView hiredTv,
      @NonNull RecyclerView rvLoads, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.hiredTv = hiredTv;
    this.rvLoads = rvLoads;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflated root is returned rather than parent;
    // attachment is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.hired_tv;
      TextView hiredTv = rootView.findViewById(id);
      if (hiredTv == null) {
        break missingId;
      }

      id = R.id.rv_loads;
      RecyclerView rvLoads = rootView.findViewById(id);
      if (rvLoads == null) {
        break missingId;
      }

      id = R.id.tv_truck_number;
      TextView tvTruckNumber = rootView.findViewById(id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a MaterialCardView; any other root type throws
      // ClassCastException here.
      return new ItemJourneyBinding((MaterialCardView) rootView, hiredTv, rvLoads, tvTruckNumber);
    }
    // If rv_loads and tv_truck_number are both missing, only rv_loads is named, because the block
    // stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
