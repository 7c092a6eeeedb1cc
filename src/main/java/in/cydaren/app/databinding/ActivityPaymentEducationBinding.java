/*
 * Binds the activity_payment_education layout to typed fields, including a nested binding for an
 * included toolbar layout. Either inflate overload builds the tree and hands it to bind. bind
 * resolves each view in field order and binds the toolbar's own views through
 * CustomToolBarWhiteBinding. It constructs this object only when nothing is missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.teresaholfeld.stories.StoriesProgressView;

import in.cydaren.app.R;

public final class ActivityPaymentEducationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds a binding object rather than a view; bind builds it from the view found at
   * R.id.custom_tool_bar.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final FrameLayout frameFragment;

  /**
   * Typed as plain View, so any widget with this ID satisfies bind; no cast is done.
   */
  @NonNull
  public final View reverse;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View skip;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  private ActivityPaymentEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull FrameLayout frameFragment, @NonNull View reverse, @NonNull RelativeLayout root,
      @NonNull View skip, @NonNull StoriesProgressView storiesProgressView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.frameFragment = frameFragment;
    this.reverse = reverse;
    this.root = root;
    this.skip = skip;
    this.storiesProgressView = storiesProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentEducationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Left as View because it is passed whole to CustomToolBarWhiteBinding.bind rather than
      // stored.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception from the nested bind surfaces ahead of a
      // missing frame_fragment, reverse, skip or stories_progress_view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.frame_fragment;
      FrameLayout frameFragment = (FrameLayout) rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.reverse;
      View reverse = rootView.findViewById(id);
      if (reverse == null) {
        break missingId;
      }

      // The root is cast, not looked up; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.skip;
      View skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // StoriesProgressView comes from an external library; the layout's element with this ID must
      // be that class for this cast to pass.
      id = R.id.stories_progress_view;
      StoriesProgressView storiesProgressView = (StoriesProgressView) rootView.findViewById(id);
      if (storiesProgressView == null) {
        break missingId;
      }

      return new ActivityPaymentEducationBinding((RelativeLayout) rootView, btnSave,
          binding_customToolBar, frameFragment, reverse, root, skip, storiesProgressView);
    }
    // getResourceName yields the failed ID's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
