/*
 * Binds the custom_toll_bar_lr_create layout to typed fields: an AppBarLayout root holding a
 * Toolbar, two TextViews and four plain Views. The inflate overloads build the tree and pass it to
 * bind. bind looks up all seven children by id in a fixed order, and only then casts the root and
 * calls the private constructor. Any missing child ends bind with an exception instead of a
 * binding.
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

public final class CustomTollBarLrCreateBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Typed as plain View, so any view type with the line_view1 id satisfies the lookup. The same
   * holds for lineView2 through lineView4.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final View lineView4;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final TextView titleStatus;

  /**
   * A child of the AppBarLayout root found by id, so unlike the root it can be absent and make
   * bind fail.
   */
  @NonNull
  public final Toolbar toolbar;

  private CustomTollBarLrCreateBinding(@NonNull AppBarLayout rootView, @NonNull View lineView1,
      @NonNull View lineView2, @NonNull View lineView3, @NonNull View lineView4,
      @NonNull TextView subMessageTitle, @NonNull TextView titleStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.lineView4 = lineView4;
    this.subMessageTitle = subMessageTitle;
    this.titleStatus = titleStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTollBarLrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTollBarLrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching happens below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_toll_bar_lr_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTollBarLrCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookup order decides the error: if line_view3 and toolbar are both absent, the block breaks
    // at line_view3 and only that id is named.
    missingId: {
      id = R.id.line_view1;
      View lineView1 = rootView.findViewById(id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.line_view4;
      View lineView4 = rootView.findViewById(id);
      if (lineView4 == null) {
        break missingId;
      }

      id = R.id.sub_message_title;
      TextView subMessageTitle = rootView.findViewById(id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.title_status;
      TextView titleStatus = rootView.findViewById(id);
      if (titleStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed. A missing child is therefore
      // reported before a wrong root type could raise ClassCastException.
      return new CustomTollBarLrCreateBinding((AppBarLayout) rootView, lineView1, lineView2,
          lineView3, lineView4, subMessageTitle, titleStatus, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
