/*
 * Wraps the custom_tool_bar_white layout, whose root is a LinearLayout, so callers reach its
 * ripple button, toolbar, title texts and images through typed final fields instead of repeated
 * lookups. Callers either inflate, which inflates the layout and then delegates to bind, or call
 * bind on a view that is already inflated. bind looks up all ten child views by id and only then
 * builds the object through the private constructor. A missing child stops binding with a
 * NullPointerException, so a returned instance holds every view.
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

public final class CustomToolBarWhiteBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final ImageView tagHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topArrow;

  /**
   * Reachable only from bind, which passes views positionally; swapping two of the four TextView
   * or three ImageView parameters would compile and silently mismatch fields.
   */
  private CustomToolBarWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonToolBar, @NonNull TextView buttonToolBarTv,
      @NonNull LinearLayout headerTitleLayout, @NonNull ImageView logoIvHeader,
      @NonNull TextView messageRightTitle, @NonNull TextView messageTitle,
      @NonNull TextView subMessageTitle, @NonNull ImageView tagHeader, @NonNull Toolbar toolbar,
      @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.buttonToolBar = buttonToolBar;
    this.buttonToolBarTv = buttonToolBarTv;
    this.headerTitleLayout = headerTitleLayout;
    this.logoIvHeader = logoIvHeader;
    this.messageRightTitle = messageRightTitle;
    this.messageTitle = messageTitle;
    this.subMessageTitle = subMessageTitle;
    this.tagHeader = tagHeader;
    this.toolbar = toolbar;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams from inflation, so its layout_
    // attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the layout root; the parent is still passed so the root gets matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.custom_tool_bar_white, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers must
    // supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block; the return inside is reached only when all
    // ten lookups succeed. findViewById searches rootView and its descendants, so ids shared with
    // other layouts do not clash here.
    missingId: {
      id = R.id.button_tool_bar;
      // If a view with this id exists but is not a MaterialRippleLayout, the assignment throws
      // ClassCastException before the null check runs.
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

      id = R.id.tag_header;
      ImageView tagHeader = rootView.findViewById(id);
      if (tagHeader == null) {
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

      // The root cast throws ClassCastException when bind is handed a view that is not a
      // LinearLayout, even if every child was found.
      return new CustomToolBarWhiteBinding((LinearLayout) rootView, buttonToolBar, buttonToolBarTv,
          headerTitleLayout, logoIvHeader, messageRightTitle, messageTitle, subMessageTitle,
          tagHeader, toolbar, topArrow);
    }
    // Example: if message_title is absent, id still holds R.id.message_title, and getResourceName
    // gives the package-qualified name ending in :id/message_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
