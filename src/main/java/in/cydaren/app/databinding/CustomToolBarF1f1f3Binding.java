/*
 * Binds the custom_tool_bar_f1f1f3 layout, an AppBarLayout root containing a Toolbar and two title
 * TextViews, to typed fields. The inflate overloads create the tree and pass it to bind. bind
 * looks up the three children in order and casts the root only once all are found. The first
 * missing child turns into a NullPointerException carrying its resource name.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.cydaren.app.R;

public final class CustomToolBarF1f1f3Binding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView messageSubTitle;

  @NonNull
  public final TextView messageTitle;

  /**
   * A descendant of the AppBarLayout root located by id, so it is a separate view from getRoot().
   */
  @NonNull
  public final Toolbar toolbar;

  private CustomToolBarF1f1f3Binding(@NonNull AppBarLayout rootView,
      @NonNull TextView messageSubTitle, @NonNull TextView messageTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageSubTitle = messageSubTitle;
    this.messageTitle = messageTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarF1f1f3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarF1f1f3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own here; when attachToParent is true the view is added
    // below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.custom_tool_bar_f1f1f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarF1f1f3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order matters for the message: with both message_title and toolbar missing, the break
    // happens at message_title and only that id is reported.
    missingId: {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The AppBarLayout cast is the last step, so a wrong root type surfaces as
      // ClassCastException only after all three children were found.
      return new CustomToolBarF1f1f3Binding((AppBarLayout) rootView, messageSubTitle, messageTitle,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
