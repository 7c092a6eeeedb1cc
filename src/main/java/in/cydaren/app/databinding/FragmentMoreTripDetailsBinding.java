/*
 * Binds the fragment_more_trip_details layout, whose root must be a LinearLayout, to six typed
 * child fields. Either inflate overload builds the view tree and forwards it to bind. bind
 * resolves each id in turn and constructs an instance only when all six are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class FragmentMoreTripDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ConstraintLayout layoutChallan;

  @NonNull
  public final ConstraintLayout layoutOnlineBilty;

  @NonNull
  public final TextView tvChallan;

  @NonNull
  public final TextView tvOnlineBilty;

  /**
   * Private, so every instance passes through the null checks in bind first.
   */
  private FragmentMoreTripDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout layoutChallan, @NonNull ConstraintLayout layoutOnlineBilty,
      @NonNull TextView tvChallan, @NonNull TextView tvOnlineBilty) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.layoutChallan = layoutChallan;
    this.layoutOnlineBilty = layoutOnlineBilty;
    this.tvChallan = tvChallan;
    this.tvOnlineBilty = tvOnlineBilty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; a given parent still
    // shapes the root's layout parameters. addView below attaches only when asked, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view with the right id but a different class fails the implicit cast at assignment with
      // ClassCastException, not with the missing-view message.
      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.layout_challan;
      ConstraintLayout layoutChallan = rootView.findViewById(id);
      if (layoutChallan == null) {
        break missingId;
      }

      id = R.id.layout_online_bilty;
      ConstraintLayout layoutOnlineBilty = rootView.findViewById(id);
      if (layoutOnlineBilty == null) {
        break missingId;
      }

      id = R.id.tv_challan;
      TextView tvChallan = rootView.findViewById(id);
      if (tvChallan == null) {
        break missingId;
      }

      id = R.id.tv_online_bilty;
      TextView tvOnlineBilty = rootView.findViewById(id);
      if (tvOnlineBilty == null) {
        break missingId;
      }

      // The root cast follows the same rule: a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentMoreTripDetailsBinding((LinearLayout) rootView, imageView5, imageView6,
          layoutChallan, layoutOnlineBilty, tvChallan, tvOnlineBilty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
