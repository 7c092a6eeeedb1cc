/*
 * Binds the views of the sample post truck layout under a ConstraintLayout root: a divider, a
 * sample image, a white toolbar include, a post button and two text views. Callers get an instance
 * from inflate, which builds R.layout.activity_sample_post_truck and calls bind, or by calling
 * bind on a tree they already hold. bind resolves each child in a fixed order and either returns a
 * binding with every field filled or throws naming the first absent id, so no field is ever null.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivitySamplePostTruckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivSample;

  /**
   * A nested binding rather than a view, built in bind from the view with id layout_app_bar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding layoutAppBar;

  @NonNull
  public final MaterialButton post;

  @NonNull
  public final TextView tvFeatureDescription;

  @NonNull
  public final TextView tvLabelSample;

  /**
   * Private; its arguments come only from bind, after every lookup has succeeded.
   */
  private ActivitySamplePostTruckBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider2, @NonNull ImageView ivSample,
      @NonNull CustomToolBarWhiteBinding layoutAppBar, @NonNull MaterialButton post,
      @NonNull TextView tvFeatureDescription, @NonNull TextView tvLabelSample) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.ivSample = ivSample;
    this.layoutAppBar = layoutAppBar;
    this.post = post;
    this.tvFeatureDescription = tvFeatureDescription;
    this.tvLabelSample = tvLabelSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySamplePostTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamplePostTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sample_post_truck, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamplePostTruckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order divider2, iv_sample, layout_app_bar, post, tv_feature_description,
    // tv_label_sample. If post and tv_label_sample are both missing, only post is reported.
    missingId: {
      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      ImageView ivSample = rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      View layoutAppBar = rootView.findViewById(id);
      if (layoutAppBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this line, before post and the two text
      // views are checked.
      CustomToolBarWhiteBinding binding_layoutAppBar = CustomToolBarWhiteBinding.bind(layoutAppBar);

      id = R.id.post;
      MaterialButton post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.tv_feature_description;
      TextView tvFeatureDescription = rootView.findViewById(id);
      if (tvFeatureDescription == null) {
        break missingId;
      }

      id = R.id.tv_label_sample;
      TextView tvLabelSample = rootView.findViewById(id);
      if (tvLabelSample == null) {
        break missingId;
      }

      return new ActivitySamplePostTruckBinding((ConstraintLayout) rootView, divider2, ivSample,
          binding_layoutAppBar, post, tvFeatureDescription, tvLabelSample);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
