/*
 * Holds the views of a LinearLayout-rooted layout that contains an inner LinearLayout, title and
 * message TextViews, an ImageView and a MaterialButton. inflate creates the root without attaching
 * it, optionally adds it to a parent, then hands it to bind. bind looks each id up in a fixed
 * order and throws a NullPointerException naming the first one that is absent. As a result, a
 * returned binding always has all five fields set.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DataViewDirectoriesEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNotifyMe;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessageTv;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final ImageView imageIv;

  private DataViewDirectoriesEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNotifyMe, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessageTv, @NonNull TextView emptyTitleTv,
      @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.btnNotifyMe = btnNotifyMe;
    this.emptyLayout = emptyLayout;
    this.emptyMessageTv = emptyMessageTv;
    this.emptyTitleTv = emptyTitleTv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDirectoriesEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDirectoriesEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.data_view_directories_empty_view, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDirectoriesEmptyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_notify_me;
      // findViewById is generic, so if the view under this id were not a MaterialButton, the
      // assignment would throw ClassCastException rather than reach the null check.
      MaterialButton btnNotifyMe = rootView.findViewById(id);
      if (btnNotifyMe == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // findViewById also tests the root itself, so if the root carried this id, emptyLayout and
      // rootView would be the same view.
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_tv;
      TextView emptyMessageTv = rootView.findViewById(id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_title_tv;
      TextView emptyTitleTv = rootView.findViewById(id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      // Only reached when all five children were found; the cast requires the layout's top view to
      // be a LinearLayout.
      return new DataViewDirectoriesEmptyViewBinding((LinearLayout) rootView, btnNotifyMe,
          emptyLayout, emptyMessageTv, emptyTitleTv, imageIv);
    }
    // id still names the failed lookup; getResourceName converts the int into its package:id/entry
    // form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
