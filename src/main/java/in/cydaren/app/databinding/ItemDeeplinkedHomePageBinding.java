/*
 * Binds a home-page item: a MaterialCardView root holding one ImageView and a title text. inflate
 * builds the views from the layout and passes the root to bind, which finds both children by ID
 * and returns them with the card. If either is absent, bind throws a NullPointerException naming
 * the first one missing; no other state is kept.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemDeeplinkedHomePageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemDeeplinkedHomePageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView12, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as MaterialCardView, so card-specific methods need no cast by callers.
    return rootView;
  }

  @NonNull
  public static ItemDeeplinkedHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeeplinkedHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps the card as the returned root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_deeplinked_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeeplinkedHomePageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // At any break, id equals the lookup that just failed; with both views absent, imageView12 is
    // reported because it is checked first.
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a MaterialCardView.
      return new ItemDeeplinkedHomePageBinding((MaterialCardView) rootView, imageView12, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
