/*
 * Gives typed access to the data_view_testmonial layout: a card holding a logo, a rounded profile
 * image, a user name and a message text. inflate creates the view tree and passes its root to
 * bind. bind finds six children by ID, in the order they are checked, and either builds the
 * instance or throws with the first missing ID. Unlike sibling bindings, parentLayout here is a
 * separate RelativeLayout found by ID and is not the root.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class DataViewTestmonialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView messageTv;

  /**
   * This is a RelativeLayout child located by the parent_layout ID, distinct from rootView, which
   * stays a LinearLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final TextView userName;

  private DataViewTestmonialBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView logoIv, @NonNull TextView messageTv,
      @NonNull RelativeLayout parentLayout, @NonNull RoundedImageView profileIv,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.logoIv = logoIv;
    this.messageTv = messageTv;
    this.parentLayout = parentLayout;
    this.profileIv = profileIv;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTestmonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTestmonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is left to the next step. The
    // caller must supply a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_testmonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTestmonialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. For example, if card_view, logo_iv and message_tv are
    // found but parent_layout is not, id equals R.id.parent_layout when the block breaks.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // Because findViewById also checks the view it is called on, this lookup would match the
      // root itself if the root carried this ID.
      id = R.id.parent_layout;
      RelativeLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DataViewTestmonialBinding((LinearLayout) rootView, cardView, logoIv, messageTv,
          parentLayout, profileIv, userName);
    }
    // The numeric ID is converted to its resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
