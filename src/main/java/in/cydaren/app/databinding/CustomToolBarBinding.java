/*
 * Binds the custom_tool_bar layout, a LinearLayout root around a Toolbar, two logo ImageViews and
 * four title TextViews, to typed fields. Either inflate overload builds the tree and hands it to
 * bind. bind resolves the seven children by id in a fixed order, casts the root, and builds the
 * instance through the private constructor. bind stops with an exception on the first missing
 * child, so no binding ever holds a null field.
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

public final class CustomToolBarBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; it is distinct from the toolbar child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final ImageView headerLogoCircle;

  @NonNull
  public final TextView messageLeftTitle;

  @NonNull
  public final TextView messageSubTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final TextView messageTitleCount;

  /**
   * Found by id beneath the root, unlike bindings whose root is itself the Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  private CustomToolBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLogo,
      @NonNull ImageView headerLogoCircle, @NonNull TextView messageLeftTitle,
      @NonNull TextView messageSubTitle, @NonNull TextView messageTitle,
      @NonNull TextView messageTitleCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.headerLogoCircle = headerLogoCircle;
    this.messageLeftTitle = messageLeftTitle;
    this.messageSubTitle = messageSubTitle;
    this.messageTitle = messageTitle;
    this.messageTitleCount = messageTitleCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The addView below requires it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id naming that view. For example, if message_sub_title
    // is absent, the later message_title and toolbar lookups never run.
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a non-LinearLayout root fails
      // with ClassCastException only when all children exist.
      return new CustomToolBarBinding((LinearLayout) rootView, headerLogo, headerLogoCircle,
          messageLeftTitle, messageSubTitle, messageTitle, messageTitleCount, toolbar);
    }
    // id holds the last lookup attempted, which is the one that returned null, and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
