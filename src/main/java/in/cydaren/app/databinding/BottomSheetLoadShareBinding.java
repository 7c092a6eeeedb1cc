/*
 * Turns the share bottom-sheet layout into one object of typed references: a button, a close
 * control, a divider, a progress include, a load list and a title under a card root. The inflate
 * overloads create the tree and pass it to bind, and bind alone suits a tree inflated elsewhere.
 * Lookups run in a fixed order and stop at the first absent id, so a returned instance has every
 * field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetLoadShareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button button2;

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

  private BottomSheetLoadShareBinding(@NonNull MaterialCardView rootView, @NonNull Button button2,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull LayoutProgressBinding progressBar, @NonNull RecyclerView rvLoads,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.button2 = button2;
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
  public static BottomSheetLoadShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLoadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload the parent is null and the root comes back detached for the
    // caller to place; attachToParent true needs a real parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_load_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLoadShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button2;
      // findViewById takes its type from the assignment, so if button2 exists but is not a Button,
      // the implicit cast throws ClassCastException instead of reaching the missing-view path.
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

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
      // Wrapping comes right after the null check, so a missing progress_bar is reported by this
      // method before LayoutProgressBinding.bind ever runs.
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

      // Arguments match the private constructor by position, so its parameter order must follow
      // this list; only the root cast can still fail at this point.
      return new BottomSheetLoadShareBinding((MaterialCardView) rootView, button2, closeButton,
          divider3, binding_progressBar, rvLoads, tvTitle);
    }
    // Only a break leads here, with id left on the first lookup that returned null; button2 is
    // checked first, so its absence is reported ahead of any other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
