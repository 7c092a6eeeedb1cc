/*
 * Binds the custom_drop_down layout, exposing its value, hint, main hint and error TextViews, its
 * icon and its inner main LinearLayout. Callers run inflate, which then calls bind, or call bind
 * alone on a tree that already exists. bind looks up six ids in a fixed order and fails on the
 * first absent one. Each binding holds references to a single tree, so a fresh tree needs its own
 * bind call.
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

public final class CustomDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final TextView hintMainTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView valueTv;

  private CustomDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv,
      @NonNull TextView hintMainTv, @NonNull TextView hintTv, @NonNull ImageView icon,
      @NonNull LinearLayout mainLayout, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.errorTv = errorTv;
    this.hintMainTv = hintMainTv;
    this.hintTv = hintTv;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; the parent, if given, only supplies layout params unless attachToParent adds the root
    // to it.
    View root = inflater.inflate(R.layout.custom_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.error_tv;
      // The lookup order error_tv, hint_main_tv, hint_tv, icon, main_layout, value_tv decides
      // which id is reported when several are missing.
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.hint_main_tv;
      TextView hintMainTv = rootView.findViewById(id);
      if (hintMainTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      return new CustomDropDownBinding((LinearLayout) rootView, errorTv, hintMainTv, hintTv, icon,
          mainLayout, valueTv);
    }
    // Reports the missing view's resource name, for instance one ending in id/icon when the first
    // three lookups succeeded but icon did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
