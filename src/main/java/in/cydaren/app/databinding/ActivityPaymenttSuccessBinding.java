/*
 * Binds the activity_paymentt_success layout: an image and a message text under a LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which finds the two child views
 * and throws with the first missing one's name.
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
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityPaymenttSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageTv;

  /**
   * The root itself under a second name; it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout topLayout;

  private ActivityPaymenttSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView messageTv, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.image = image;
    this.messageTv = messageTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymenttSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymenttSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; attaching happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_paymentt_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymenttSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = (TextView) rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // No lookup: the root is cast, so a layout whose top element is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout topLayout = (LinearLayout) rootView;

      return new ActivityPaymenttSuccessBinding((LinearLayout) rootView, image, messageTv,
          topLayout);
    }
    // getResourceName maps the failed ID to package:type/entry form so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
