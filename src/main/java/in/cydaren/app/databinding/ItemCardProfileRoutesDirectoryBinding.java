/*
 * Binds a card that holds a RecyclerView and a header text view, finding both under the card and
 * exposing them as fields. Both inflate overloads end in bind, which either gives back a binding
 * with both views set or throws a NullPointerException naming the first id it could not find.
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

public final class ItemCardProfileRoutesDirectoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewHeader;

  private ItemCardProfileRoutesDirectoryBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardProfileRoutesDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is created without a parent's layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardProfileRoutesDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, not by the inflater, because an attaching inflate returns the
    // parent rather than the card that bind needs as its root.
    View root = inflater.inflate(R.layout.item_card_profile_routes_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardProfileRoutesDirectoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The recycler_view and text_view_header ids are also looked up by the trucks directory card
      // binding, but findViewById searches only beneath the root passed in, so each binding gets
      // views from its own card.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_view_header;
      TextView textViewHeader = rootView.findViewById(id);
      if (textViewHeader == null) {
        break missingId;
      }

      // The root has to be a MaterialCardView; another type fails this cast.
      return new ItemCardProfileRoutesDirectoryBinding((MaterialCardView) rootView, recyclerView,
          textViewHeader);
    }
    // Reached only when a lookup returned null; id holds that lookup's id, for example
    // text_view_header if only the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
