/*
 * Binds the views of the home_grid_toll_bar layout, whose root is an AppBarLayout holding a
 * Toolbar, a header logo and progress bar, title texts, notification and upload controls, and a
 * nested payment banner. inflate creates the tree and passes it to bind. bind looks up each
 * required ID in turn and fails with an exception naming the first absent one. The payment banner
 * is handled differently from the other entries: its view is found here but wrapped in a
 * PaymentBannerBinding, so callers reach the banner's contents through that nested object rather
 * than through raw view fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class HomeGridTollBarBinding implements ViewBinding {
  /**
   * Returned by getRoot as an AppBarLayout, the type that bind casts the supplied root to.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  @NonNull
  public final TextView buttonToolBarTv;

  @NonNull
  public final RoundedImageView headerLogo;

  @NonNull
  public final ProgressBar headerProgressBar;

  @NonNull
  public final LinearLayout headerTitleLayout;

  @NonNull
  public final TextView messageRightTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final MaterialRippleLayout notificationsBallIcon;

  @NonNull
  public final TextView notificationsUnreadCountTv;

  /**
   * Holds a nested binding rather than a view. The banner's own root view is reached through that
   * binding's getRoot, not through a field of this class.
   */
  @NonNull
  public final PaymentBannerBinding paymentBanner;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topArrow;

  @NonNull
  public final MaterialRippleLayout uploadButton;

  @NonNull
  public final ImageView uploadButtonEmptyIv;

  @NonNull
  public final LinearLayout uploadButtonEmptyLyt;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private HomeGridTollBarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialRippleLayout buttonToolBar, @NonNull TextView buttonToolBarTv,
      @NonNull RoundedImageView headerLogo, @NonNull ProgressBar headerProgressBar,
      @NonNull LinearLayout headerTitleLayout, @NonNull TextView messageRightTitle,
      @NonNull TextView messageTitle, @NonNull MaterialRippleLayout notificationsBallIcon,
      @NonNull TextView notificationsUnreadCountTv, @NonNull PaymentBannerBinding paymentBanner,
      @NonNull TextView subMessageTitle, @NonNull Toolbar toolbar, @NonNull ImageView topArrow,
      @NonNull MaterialRippleLayout uploadButton, @NonNull ImageView uploadButtonEmptyIv,
      @NonNull LinearLayout uploadButtonEmptyLyt) {
    this.rootView = rootView;
    this.buttonToolBar = buttonToolBar;
    this.buttonToolBarTv = buttonToolBarTv;
    this.headerLogo = headerLogo;
    this.headerProgressBar = headerProgressBar;
    this.headerTitleLayout = headerTitleLayout;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.notificationsBallIcon = notificationsBallIcon;
    this.notificationsUnreadCountTv = notificationsUnreadCountTv;
    this.paymentBanner = paymentBanner;
    this.subMessageTitle = subMessageTitle;
    this.toolbar = toolbar;
    this.topArrow = topArrow;
    this.uploadButton = uploadButton;
    this.uploadButtonEmptyIv = uploadButtonEmptyIv;
    this.uploadButtonEmptyLyt = uploadButtonEmptyLyt;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGridTollBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the AppBarLayout's layout_ attributes unapplied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGridTollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so it returns the AppBarLayout itself, which
    // bind then casts. The attaching is done separately below.
    View root = inflater.inflate(R.layout.home_grid_toll_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGridTollBarBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. A failed lookup breaks out of the labeled block with id
    // unchanged, and the code after the block turns it into the error message.
    int id;
    missingId: {
      id = R.id.button_tool_bar;
      MaterialRippleLayout buttonToolBar = rootView.findViewById(id);
      if (buttonToolBar == null) {
        break missingId;
      }

      id = R.id.button_tool_bar_tv;
      TextView buttonToolBarTv = rootView.findViewById(id);
      if (buttonToolBarTv == null) {
        break missingId;
      }

      id = R.id.header_logo;
      RoundedImageView headerLogo = rootView.findViewById(id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_progress_bar;
      ProgressBar headerProgressBar = rootView.findViewById(id);
      if (headerProgressBar == null) {
        break missingId;
      }

      id = R.id.header_title_layout;
      LinearLayout headerTitleLayout = rootView.findViewById(id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.message_right_title;
      TextView messageRightTitle = rootView.findViewById(id);
      if (messageRightTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.notifications_ball_icon;
      MaterialRippleLayout notificationsBallIcon = rootView.findViewById(id);
      if (notificationsBallIcon == null) {
        break missingId;
      }

      id = R.id.notifications_unread_count_tv;
      TextView notificationsUnreadCountTv = rootView.findViewById(id);
      if (notificationsUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.payment_banner;
      // Looked up as a plain View because its only use is to be passed to
      // PaymentBannerBinding.bind. The null check runs first, so a missing banner is reported
      // under payment_banner's name by the code after this block.
      View paymentBanner = rootView.findViewById(id);
      if (paymentBanner == null) {
        break missingId;
      }
      // Done as soon as the banner view is found, before sub_message_title and the later IDs are
      // searched. If a later lookup fails, the nested binding built here is dropped along with
      // everything else.
      PaymentBannerBinding binding_paymentBanner = PaymentBannerBinding.bind(paymentBanner);

      id = R.id.sub_message_title;
      TextView subMessageTitle = rootView.findViewById(id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_arrow;
      ImageView topArrow = rootView.findViewById(id);
      if (topArrow == null) {
        break missingId;
      }

      id = R.id.upload_button;
      MaterialRippleLayout uploadButton = rootView.findViewById(id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.upload_button_empty_iv;
      ImageView uploadButtonEmptyIv = rootView.findViewById(id);
      if (uploadButtonEmptyIv == null) {
        break missingId;
      }

      id = R.id.upload_button_empty_lyt;
      LinearLayout uploadButtonEmptyLyt = rootView.findViewById(id);
      if (uploadButtonEmptyLyt == null) {
        break missingId;
      }

      // Reached only after every lookup, including the banner's, has succeeded. The cast throws
      // ClassCastException if rootView is not an AppBarLayout.
      return new HomeGridTollBarBinding((AppBarLayout) rootView, buttonToolBar, buttonToolBarTv,
          headerLogo, headerProgressBar, headerTitleLayout, messageRightTitle, messageTitle,
          notificationsBallIcon, notificationsUnreadCountTv, binding_paymentBanner, subMessageTitle,
          toolbar, topArrow, uploadButton, uploadButtonEmptyIv, uploadButtonEmptyLyt);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
