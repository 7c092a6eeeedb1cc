/*
 * Binds a card with tv_reason and tv_title text views for one item of a list, exposing both as
 * fields. The two inflate overloads defer to bind, which finds each required view under the given
 * root and fails with the missing id's name if any is absent.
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

public final class ItemBlacklistVahanInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  private ItemBlacklistVahanInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlacklistVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated without a parent's layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlacklistVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step so
    // that the value passed to bind is always the card root.
    View root = inflater.inflate(R.layout.item_blacklist_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlacklistVahanInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_reason;
      // findViewById searches only beneath this root, so a tv_reason in another part of the screen
      // cannot be picked up.
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails this cast.
      return new ItemBlacklistVahanInfoBinding((MaterialCardView) rootView, tvReason, tvTitle);
    }
    // Example: if tv_reason is absent, the first check breaks out with id still set to tv_reason,
    // and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
