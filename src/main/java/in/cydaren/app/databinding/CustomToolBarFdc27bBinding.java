/*
 * Binds the custom_tool_bar_fdc27b layout to typed fields. The layout is a LinearLayout root
 * containing a Toolbar, a MaterialRippleLayout button with its text, title TextViews, a title
 * layout, a logo and an arrow. The inflate overloads build the tree and pass it to bind. bind
 * finds the nine children by id in a fixed order, casts the root, and calls the private
 * constructor. The first child that cannot be found ends bind with an exception naming its id.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class CustomToolBarFdc27bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the material-ripple library's MaterialRippleLayout. If the view with this id is of
   * another type, the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout buttonToolBar;

  @NonNull
  public final TextView buttonToolBarTv;

  @NonNull
  public final LinearLayout headerTitleLayout;

  @NonNull
  public final ImageView logoIvHeader;

  @NonNull
  public final TextView messageRightTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView subMessageTitle;

  /**
   * Looked up by id inside the LinearLayout root, so it is a child and not the object getRoot
   * returns.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topArrow;

  private CustomToolBarFdc27bBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonToolBar, @NonNull TextView buttonToolBarTv,
      @NonNull LinearLayout headerTitleLayout, @NonNull ImageView logoIvHeader,
      @NonNull TextView messageRightTitle, @NonNull TextView messageTitle,
      @NonNull TextView subMessageTitle, @NonNull Toolbar toolbar, @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.buttonToolBar = buttonToolBar;
    this.buttonToolBarTv = buttonToolBarTv;
    this.headerTitleLayout = headerTitleLayout;
    this.logoIvHeader = logoIvHeader;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.subMessageTitle = subMessageTitle;
    this.toolbar = toolbar;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarFdc27bBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarFdc27bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params during inflation; the attach is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tool_bar_fdc27b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarFdc27bBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each lookup breaks to the throw on null, with id still set to that view. If
    // button_tool_bar_tv is missing, for example, the error names it and the seven later lookups
    // are skipped.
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

      id = R.id.header_title_layout;
      LinearLayout headerTitleLayout = rootView.findViewById(id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.logo_iv_header;
      ImageView logoIvHeader = rootView.findViewById(id);
      if (logoIvHeader == null) {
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

      // The root cast follows all nine successful lookups, so a wrong root type is only detected
      // once every child exists.
      return new CustomToolBarFdc27bBinding((LinearLayout) rootView, buttonToolBar, buttonToolBarTv,
          headerTitleLayout, logoIvHeader, messageRightTitle, messageTitle, subMessageTitle,
          toolbar, topArrow);
    }
    // At this point id equals the first id whose lookup returned null; getResourceName expands it
    // to the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
