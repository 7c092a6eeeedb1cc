/*
 * Wraps the home_item_data_view layout, a RelativeLayout with an image, a name, two GifImageView
 * tags and an unread-count badge inside a ripple container. bind checks each required ID under the
 * given root in a fixed order and builds the binding only when all are found. inflate creates the
 * tree first and then delegates to bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class HomeItemDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the private constructor, which bind only calls
   * after every lookup returned non-null.
   */
  @NonNull
  public final GifImageView comingSoonTag;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final TextView notificationsUnreadCountTv;

  @NonNull
  public final RelativeLayout unreadCountLayout;

  private HomeItemDataViewBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView comingSoonTag, @NonNull MaterialRippleLayout detailsView,
      @NonNull ImageView imageIv, @NonNull TextView nameTv, @NonNull GifImageView newTag,
      @NonNull TextView notificationsUnreadCountTv, @NonNull RelativeLayout unreadCountLayout) {
    this.rootView = rootView;
    this.comingSoonTag = comingSoonTag;
    this.detailsView = detailsView;
    this.imageIv = imageIv;
    this.nameTv = nameTv;
    this.newTag = newTag;
    this.notificationsUnreadCountTv = notificationsUnreadCountTv;
    this.unreadCountLayout = unreadCountLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the inflater returns the RelativeLayout root
    // rather than the parent. That addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_data_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemDataViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id still set to that view. For example, if new_tag is
    // missing, coming_soon_tag through name_tv have already been found, id equals R.id.new_tag
    // when the block is left, and notifications_unread_count_tv and unread_count_layout are never
    // searched.
    missingId: {
      id = R.id.coming_soon_tag;
      GifImageView comingSoonTag = rootView.findViewById(id);
      if (comingSoonTag == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      // This ID is also looked up by HomeGridTollBarBinding. Because findViewById only searches
      // under rootView, each binding gets the view from its own layout.
      id = R.id.notifications_unread_count_tv;
      TextView notificationsUnreadCountTv = rootView.findViewById(id);
      if (notificationsUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.unread_count_layout;
      RelativeLayout unreadCountLayout = rootView.findViewById(id);
      if (unreadCountLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout, even when
      // every ID was found.
      return new HomeItemDataViewBinding((RelativeLayout) rootView, comingSoonTag, detailsView,
          imageIv, nameTv, newTag, notificationsUnreadCountTv, unreadCountLayout);
    }
    // The numeric ID is turned into its full resource name so the exception identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
