/*
 * Binds the activity_animation layout, exposing its title text and a GifImageView as typed fields.
 * inflate builds the view tree, and bind checks title_tv and then viewGif. bind throws a
 * NullPointerException naming the first missing id, or returns an instance whose root is the given
 * view cast to LinearLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAnimationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final GifImageView viewGif;

  private ActivityAnimationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull GifImageView viewGif) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.viewGif = viewGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; attaching, when asked for, needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewGif;
      GifImageView viewGif = rootView.findViewById(id);
      if (viewGif == null) {
        break missingId;
      }

      return new ActivityAnimationBinding((LinearLayout) rootView, titleTv, viewGif);
    }
    // Reached only after a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
