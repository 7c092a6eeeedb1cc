/*
 * Binds the custom_toll_bar_white_home layout, whose root is a Toolbar, to typed fields for its
 * logo images, title TextViews, title layout and arrow. The inflate overloads create the tree and
 * pass it to bind. bind resolves each child by id, reuses the root as the toolbar field, and calls
 * the private constructor once every lookup has succeeded. If a required child is absent, bind
 * throws with that child's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class CustomTollBarWhiteHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the toolbar field holds the same object.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView headerLogoCircle;

  @NonNull
  public final LinearLayout headerTitleLayout;

  @NonNull
  public final TextView messageLeftTitle;

  @NonNull
  public final TextView messageSubTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleCount;

  /**
   * Not found by id: bind casts rootView into this field, so the layout needs no child carrying
   * the toolbar id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topArrow;

  private CustomTollBarWhiteHomeBinding(@NonNull Toolbar rootView, @NonNull ImageView headerLogo,
      @NonNull ImageView headerLogoCircle, @NonNull LinearLayout headerTitleLayout,
      @NonNull TextView messageLeftTitle, @NonNull TextView messageSubTitle,
      @NonNull TextView messageTitle, @NonNull TextView messageTitleCount,
      @NonNull Toolbar toolbar, @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.headerLogoCircle = headerLogoCircle;
    this.headerTitleLayout = headerTitleLayout;
    this.messageLeftTitle = messageLeftTitle;
    this.messageSubTitle = messageSubTitle;
    this.messageTitle = messageTitle;
    this.messageTitleCount = messageTitleCount;
    this.toolbar = toolbar;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTollBarWhiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTollBarWhiteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually below, so attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.custom_toll_bar_white_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTollBarWhiteHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each check exits this block on the first null, carrying id to the throw. A missing
    // header_logo_circle is therefore reported even when later views such as top_arrow are missing
    // too.
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = rootView.findViewById(id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_logo_circle;
      ImageView headerLogoCircle = rootView.findViewById(id);
      if (headerLogoCircle == null) {
        break missingId;
      }

      id = R.id.header_title_layout;
      LinearLayout headerTitleLayout = rootView.findViewById(id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.message_left_title;
      TextView messageLeftTitle = rootView.findViewById(id);
      if (messageLeftTitle == null) {
        break missingId;
      }

      id = R.id.message_sub_title;
      TextView messageSubTitle = rootView.findViewById(id);
      if (messageSubTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.message_title_count;
      TextView messageTitleCount = rootView.findViewById(id);
      if (messageTitleCount == null) {
        break missingId;
      }

      // This cast sits before the top_arrow lookup, so a root that is not a Toolbar throws
      // ClassCastException ahead of any report about top_arrow.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.top_arrow;
      ImageView topArrow = rootView.findViewById(id);
      if (topArrow == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, as the root and as toolbar, which makes getRoot()
      // and toolbar identical.
      return new CustomTollBarWhiteHomeBinding((Toolbar) rootView, headerLogo, headerLogoCircle,
          headerTitleLayout, messageLeftTitle, messageSubTitle, messageTitle, messageTitleCount,
          toolbar, topArrow);
    }
    // Worked case: with every view present except message_title_count, id still holds
    // R.id.message_title_count here, and getResourceName turns it into the full name appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
