/*
 * Binds the tab_tripfilter layout, a ConstraintLayout that holds a divider, an image and a label
 * text. The inflate methods inflate it detached and attach it to the parent only on request. bind
 * then looks up the three views in order and either returns the holder or throws a
 * NullPointerException naming the first id that is missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class TabTripfilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the divider9 id satisfies the lookup.
   */
  @NonNull
  public final View divider9;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final TextView tvTabLabel;

  private TabTripfilterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider9,
      @NonNull ImageView ivCompleted, @NonNull TextView tvTabLabel) {
    this.rootView = rootView;
    this.divider9 = divider9;
    this.ivCompleted = ivCompleted;
    this.tvTabLabel = tvTabLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTripfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTripfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the tab layout itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tab_tripfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTripfilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.divider9;
      View divider9 = rootView.findViewById(id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = rootView.findViewById(id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.tv_tab_label;
      TextView tvTabLabel = rootView.findViewById(id);
      if (tvTabLabel == null) {
        break missingId;
      }

      // This root cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new TabTripfilterBinding((ConstraintLayout) rootView, divider9, ivCompleted,
          tvTabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
