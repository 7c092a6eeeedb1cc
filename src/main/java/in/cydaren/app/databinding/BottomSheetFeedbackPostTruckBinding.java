/*
 * Binds the eight children of bottom_sheet_feedback_post_truck to non-null fields. Unlike the
 * card-rooted sheets, its root is a FrameLayout, which getRoot returns and bind casts to.
 * Inflation and binding follow one path: inflate unattached, optionally add to the parent, then
 * resolve each id in order in bind and throw on the first missing one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class BottomSheetFeedbackPostTruckBinding implements ViewBinding {
  /**
   * Typed FrameLayout, so bind accepts only a root of that class or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnDislike;

  @NonNull
  public final MaterialButton btnLike;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; bind has already confirmed each one is non-null.
   */
  private BottomSheetFeedbackPostTruckBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnDislike, @NonNull MaterialButton btnLike,
      @NonNull MaterialRippleLayout closeButton, @NonNull ImageView imageView20,
      @NonNull ProgressBar progressBar5, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.closeButton = closeButton;
    this.imageView20 = imageView20;
    this.progressBar5 = progressBar5;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns FrameLayout rather than View, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedbackPostTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent still supplies layout params for the root during
   * inflation but the root is not added; with true, parent must be non-null for addView.
   */
  @NonNull
  public static BottomSheetFeedbackPostTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_feedback_post_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups run from btn_dislike to tv_title; if imageView20 and tv_header are both absent,
   * the exception names imageView20 because it is checked fourth.
   */
  @NonNull
  public static BottomSheetFeedbackPostTruckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_dislike;
      MaterialButton btnDislike = rootView.findViewById(id);
      if (btnDislike == null) {
        break missingId;
      }

      id = R.id.btn_like;
      MaterialButton btnLike = rootView.findViewById(id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      ProgressBar progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BottomSheetFeedbackPostTruckBinding((FrameLayout) rootView, btnDislike, btnLike,
          closeButton, imageView20, progressBar5, tvDescription, tvHeader, tvTitle);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
