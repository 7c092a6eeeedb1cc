/*
 * Binds the shareable load item, a LinearLayout root with an image and two TextViews for party and
 * endpoints. inflate creates the item from its layout and passes the root to bind, which can also
 * wrap an existing view. bind finds imageView11, tv_endpoints and tv_party in that order, returns
 * the holder only when all three are found, and otherwise throws on the first one missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemShareableLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView tvEndpoints;

  @NonNull
  public final TextView tvParty;

  private ItemShareableLoadBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView11,
      @NonNull TextView tvEndpoints, @NonNull TextView tvParty) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.tvEndpoints = tvEndpoints;
    this.tvParty = tvParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareableLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareableLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the inflated item root is what reaches bind. Attaching
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shareable_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareableLoadBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call, and id keeps the ID of the view that
    // was not found.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.tv_endpoints;
      TextView tvEndpoints = rootView.findViewById(id);
      if (tvEndpoints == null) {
        break missingId;
      }

      id = R.id.tv_party;
      TextView tvParty = rootView.findViewById(id);
      if (tvParty == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout for this cast to succeed.
      return new ItemShareableLoadBinding((LinearLayout) rootView, imageView11, tvEndpoints,
          tvParty);
    }
    // Turns the failing numeric ID into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
