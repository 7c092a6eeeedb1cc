/*
 * Holds typed references to the views of the activity_help_video_2 layout, rooted in a
 * CoordinatorLayout. The layout has an app bar with a collapsing toolbar and header, a TabLayout
 * with a ViewPager, language and play controls, title and message texts, and a thumbs up and down
 * feedback area with a success layout. Both inflate methods build the tree and pass its root to
 * bind, which looks up twenty-four children by id in a fixed order and takes the root itself as
 * the twenty-fifth field. Any missing child ends binding with a NullPointerException naming the
 * first absent id. A wrong root type ends it with a ClassCastException.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public final class ActivityHelpVideo2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  /**
   * Must be a RippleBackground in the layout; findViewById's result is cast at the assignment in
   * bind, so another class under this id throws ClassCastException there.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final LinearLayout feedBackSuccessLayout;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final LinearLayout htabHeader;

  @NonNull
  public final MaterialRippleLayout languageButtonCustom;

  @NonNull
  public final LinearLayout languageLyt;

  @NonNull
  public final TextView languageTv;

  @NonNull
  public final TextView messageRightTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final RelativeLayout palayButton;

  /**
   * Same object as rootView, with no lookup of its own; kept as a field so the root can be reached
   * by name like the other views.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialRippleLayout thumbsDownButton;

  @NonNull
  public final ImageView thumbsDownIv;

  @NonNull
  public final MaterialRippleLayout thumbsUpButton;

  @NonNull
  public final ImageView thumbsUpIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoIv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind after all lookups passed. With twenty-six
   * parameters, many of the same type (seven TextView, five LinearLayout, four ImageView, three
   * MaterialRippleLayout), a reordered argument still compiles, so the order must stay aligned
   * with the call at the end of bind.
   */
  private ActivityHelpVideo2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialRippleLayout buttonToolBar,
      @NonNull RippleBackground content, @NonNull TextView descriptionTv,
      @NonNull LinearLayout feedBackLayout, @NonNull LinearLayout feedBackSuccessLayout,
      @NonNull CollapsingToolbarLayout htabCollapseToolbar, @NonNull LinearLayout htabHeader,
      @NonNull MaterialRippleLayout languageButtonCustom, @NonNull LinearLayout languageLyt,
      @NonNull TextView languageTv, @NonNull TextView messageRightTitle,
      @NonNull TextView messageTitle, @NonNull RelativeLayout palayButton,
      @NonNull CoordinatorLayout root, @NonNull TextView subMessageTitle,
      @NonNull TabLayout tabLayout, @NonNull MaterialRippleLayout thumbsDownButton,
      @NonNull ImageView thumbsDownIv, @NonNull MaterialRippleLayout thumbsUpButton,
      @NonNull ImageView thumbsUpIv, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ImageView videoIv, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonToolBar = buttonToolBar;
    this.content = content;
    this.descriptionTv = descriptionTv;
    this.feedBackLayout = feedBackLayout;
    this.feedBackSuccessLayout = feedBackSuccessLayout;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.htabHeader = htabHeader;
    this.languageButtonCustom = languageButtonCustom;
    this.languageLyt = languageLyt;
    this.languageTv = languageTv;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.palayButton = palayButton;
    this.root = root;
    this.subMessageTitle = subMessageTitle;
    this.tabLayout = tabLayout;
    this.thumbsDownButton = thumbsDownButton;
    this.thumbsDownIv = thumbsDownIv;
    this.thumbsUpButton = thumbsUpButton;
    this.thumbsUpIv = thumbsUpIv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.videoIv = videoIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout bind received, the same object as the root field.
    return rootView;
  }

  @NonNull
  public static ActivityHelpVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflation: with no parent, the root's layout_ attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout params only; attachToRoot stays false so the returned View is the
    // layout root, which bind then casts.
    View root = inflater.inflate(R.layout.activity_help_video_2, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpVideo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the
    // constructor call; falling through the end of the block never happens, because the last
    // statement inside returns.
    missingId: {
      id = R.id.appbar;
      // findViewById also matches rootView itself and searches its descendants, so each id may sit
      // anywhere in the tree; if an id repeats, the first match found is the one bound.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_tool_bar;
      MaterialRippleLayout buttonToolBar = rootView.findViewById(id);
      if (buttonToolBar == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = rootView.findViewById(id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.feed_back_layout;
      LinearLayout feedBackLayout = rootView.findViewById(id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.feed_back_success_layout;
      LinearLayout feedBackSuccessLayout = rootView.findViewById(id);
      if (feedBackSuccessLayout == null) {
        break missingId;
      }

      id = R.id.htab_collapse_toolbar;
      CollapsingToolbarLayout htabCollapseToolbar = rootView.findViewById(id);
      if (htabCollapseToolbar == null) {
        break missingId;
      }

      id = R.id.htab_header;
      LinearLayout htabHeader = rootView.findViewById(id);
      if (htabHeader == null) {
        break missingId;
      }

      id = R.id.language_button_custom;
      MaterialRippleLayout languageButtonCustom = rootView.findViewById(id);
      if (languageButtonCustom == null) {
        break missingId;
      }

      id = R.id.language_lyt;
      LinearLayout languageLyt = rootView.findViewById(id);
      if (languageLyt == null) {
        break missingId;
      }

      id = R.id.language_tv;
      TextView languageTv = rootView.findViewById(id);
      if (languageTv == null) {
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

      id = R.id.palay_button;
      RelativeLayout palayButton = rootView.findViewById(id);
      if (palayButton == null) {
        break missingId;
      }

      // Not a lookup, so it cannot fail as missing, and id keeps R.id.palay_button until the next
      // assignment. A root that is not a CoordinatorLayout throws ClassCastException here, before
      // the remaining ten lookups run.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.sub_message_title;
      TextView subMessageTitle = rootView.findViewById(id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.thumbs_down_button;
      MaterialRippleLayout thumbsDownButton = rootView.findViewById(id);
      if (thumbsDownButton == null) {
        break missingId;
      }

      id = R.id.thumbs_down_iv;
      ImageView thumbsDownIv = rootView.findViewById(id);
      if (thumbsDownIv == null) {
        break missingId;
      }

      id = R.id.thumbs_up_button;
      MaterialRippleLayout thumbsUpButton = rootView.findViewById(id);
      if (thumbsUpButton == null) {
        break missingId;
      }

      id = R.id.thumbs_up_iv;
      ImageView thumbsUpIv = rootView.findViewById(id);
      if (thumbsUpIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_iv;
      ImageView videoIv = rootView.findViewById(id);
      if (videoIv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside root, so getRoot and the root field always
      // refer to one view.
      return new ActivityHelpVideo2Binding((CoordinatorLayout) rootView, appbar, buttonToolBar,
          content, descriptionTv, feedBackLayout, feedBackSuccessLayout, htabCollapseToolbar,
          htabHeader, languageButtonCustom, languageLyt, languageTv, messageRightTitle, messageTitle,
          palayButton, root, subMessageTitle, tabLayout, thumbsDownButton, thumbsDownIv,
          thumbsUpButton, thumbsUpIv, titleTv, toolbar, videoIv, viewPager);
    }
    // Reached only by a break. Example: if every view but view_pager exists, all twenty-three
    // earlier lookups pass, id holds R.id.view_pager, and the message ends with a name of the form
    // package:id/view_pager. When several views are missing, only the first one in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
