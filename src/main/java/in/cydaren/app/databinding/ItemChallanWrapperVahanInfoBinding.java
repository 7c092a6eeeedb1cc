/*
 * Binds the card that frames a challan list: a RecyclerView, a title text and an empty-state text.
 * inflate builds the view tree from the layout and passes its root to bind, which finds the three
 * children by ID and returns them together with the card. If any child is absent, bind throws a
 * NullPointerException naming it instead of returning a partial object.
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

public final class ItemChallanWrapperVahanInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This class attaches no adapter or data to the list; whoever holds the binding must fill it.
   */
  @NonNull
  public final RecyclerView rvChallans;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvTitle;

  private ItemChallanWrapperVahanInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvChallans, @NonNull TextView tvEmptyState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvChallans = rvChallans;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallanWrapperVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallanWrapperVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, with the explicit addView below, keeps the returned view equal to the card
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_challan_wrapper_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallanWrapperVahanInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when both rv_challans and tv_title are absent, the message
      // names rv_challans.
      id = R.id.rv_challans;
      RecyclerView rvChallans = rootView.findViewById(id);
      if (rvChallans == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = rootView.findViewById(id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView, even after all
      // three lookups succeed.
      return new ItemChallanWrapperVahanInfoBinding((MaterialCardView) rootView, rvChallans,
          tvEmptyState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
