/*
 * Turns the load-selection bottom-sheet layout into one object of typed references: a close
 * control, a divider, a progress include, a load list and a title under a card root. Either
 * inflate overload builds the view tree and passes it to bind. bind can also be called alone on a
 * tree inflated elsewhere, and it returns an instance only when every child was found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetLoadSelectPodJourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final LayoutProgressBinding progressBar;

  @NonNull
  public final RecyclerView rvLoads;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetLoadSelectPodJourneyDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull LayoutProgressBinding progressBar, @NonNull RecyclerView rvLoads,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.progressBar = progressBar;
    this.rvLoads = rvLoads;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLoadSelectPodJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoadSelectPodJourneyDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit the parent's type, while
    // inflate still returns the root itself; attaching afterwards with addView keeps that, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_load_select_pod_journey_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoadSelectPodJourneyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      // The included progress layout is wrapped by LayoutProgressBinding.bind, so the field
      // exposes that nested binding rather than the raw view.
      LayoutProgressBinding binding_progressBar = LayoutProgressBinding.bind(progressBar);

      id = R.id.rv_loads;
      RecyclerView rvLoads = rootView.findViewById(id);
      if (rvLoads == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a MaterialCardView; any other root type throws
      // ClassCastException here even though every child lookup succeeded.
      return new BottomSheetLoadSelectPodJourneyDetailsBinding((MaterialCardView) rootView,
          closeButton, divider3, binding_progressBar, rvLoads, tvTitle);
    }
    // Reached only through a break, so id holds the first absent id in lookup order: if
    // close_button and tv_title are both missing, the message names close_button, in
    // package:type/entry form such as ...:id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
