/*
 * Binds the coming-soon layout's ten child views, which include paired interested and
 * not-interested groups of container, icon and label, to typed final fields alongside the root
 * FrameLayout. inflate creates the layout and passes its top view to bind. bind finds each view by
 * id in a fixed order, then builds the object or throws naming the first id not found. The
 * instance is fixed to that one view tree.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmentComingSoonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView desTv;

  /**
   * Typed as LinearLayout, so the element under interested_button must be a LinearLayout or a
   * subclass. notInterestedButton carries the same requirement.
   */
  @NonNull
  public final LinearLayout interestedButton;

  @NonNull
  public final ImageView interestedIv;

  @NonNull
  public final TextView interestedTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout notInterestedButton;

  @NonNull
  public final ImageView notInterestedIv;

  @NonNull
  public final TextView notInterestedTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that were
   * found.
   */
  private FragmentComingSoonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView desTv,
      @NonNull LinearLayout interestedButton, @NonNull ImageView interestedIv,
      @NonNull TextView interestedTv, @NonNull ImageView logoIv,
      @NonNull LinearLayout notInterestedButton, @NonNull ImageView notInterestedIv,
      @NonNull TextView notInterestedTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.desTv = desTv;
    this.interestedButton = interestedButton;
    this.interestedIv = interestedIv;
    this.interestedTv = interestedTv;
    this.logoIv = logoIv;
    this.notInterestedButton = notInterestedButton;
    this.notInterestedIv = notInterestedIv;
    this.notInterestedTv = notInterestedTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the view bind received, already cast to FrameLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so root stays the inflated view while still taking
    // layout parameters from parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything. It only searches the given tree, so the tree must already hold
   * the coming-soon layout's ids.
   */
  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.des_tv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.interested_button;
      LinearLayout interestedButton = rootView.findViewById(id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.interested_iv;
      ImageView interestedIv = rootView.findViewById(id);
      if (interestedIv == null) {
        break missingId;
      }

      id = R.id.interested_tv;
      TextView interestedTv = rootView.findViewById(id);
      if (interestedTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.not_interested_button;
      LinearLayout notInterestedButton = rootView.findViewById(id);
      if (notInterestedButton == null) {
        break missingId;
      }

      id = R.id.not_interested_iv;
      ImageView notInterestedIv = rootView.findViewById(id);
      if (notInterestedIv == null) {
        break missingId;
      }

      id = R.id.not_interested_tv;
      TextView notInterestedTv = rootView.findViewById(id);
      if (notInterestedTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters. Several adjacent parameters share
      // TextView or ImageView types, so a reorder would compile but mismatch the fields.
      return new FragmentComingSoonBinding((FrameLayout) rootView, closeButton, desTv,
          interestedButton, interestedIv, interestedTv, logoIv, notInterestedButton, notInterestedIv,
          notInterestedTv, titleTv);
    }
    // Example: if only not_interested_iv is missing, the seven earlier lookups succeed, id stops
    // at R.id.not_interested_iv, and the thrown message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
