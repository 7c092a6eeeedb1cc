/*
 * Collects typed references to the views of the profile edit layout: exit and next buttons, a
 * toolbar and a progress block each held through their own binding, a divider, a fragment
 * container, a button row and a stepper. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the eight IDs in a fixed order and builds the object only if all of
 * them are found. Any absent ID ends in a NullPointerException that names it, so a layout that
 * drops one of these views fails every caller at bind time.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.StepperView;

import in.cydaren.app.R;

public final class ActivityProfileEditDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final View divider16;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final StepperView stepperView;

  private ActivityProfileEditDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialButton btnNext,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull View divider16,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout layoutButton,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull StepperView stepperView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.customToolBar = customToolBar;
    this.divider16 = divider16;
    this.fragmentContainer = fragmentContainer;
    this.layoutButton = layoutButton;
    this.layoutProgress = layoutProgress;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater stays false and is handled by hand below, so the
    // layout root is what reaches bind, never the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_edit_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and the IDs after it are not checked. Because id is
    // set before each search, a break carries out the ID that failed.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to its own binding's bind. The field then
      // keeps that binding object rather than the view itself, and the progress block below is
      // handled the same way.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.divider16;
      View divider16 = rootView.findViewById(id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.stepper_view;
      StepperView stepperView = rootView.findViewById(id);
      if (stepperView == null) {
        break missingId;
      }

      // The constructor is private, so this call is the only way to build an instance, and its
      // argument order must match the constructor's parameter list.
      return new ActivityProfileEditDirectoryBinding((ConstraintLayout) rootView, btnExit, btnNext,
          binding_customToolBar, divider16, fragmentContainer, layoutButton, binding_layoutProgress,
          stepperView);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
