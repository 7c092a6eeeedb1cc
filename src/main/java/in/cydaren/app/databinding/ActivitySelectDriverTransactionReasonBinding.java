/*
 * Wraps the activity_select_driver_transaction_reason view tree. It exposes an add button with its
 * label, a layout named emptyAddButtonLayout with its own text view, another text view, a progress
 * bar and a list as final fields. Both inflate overloads end in bind, which checks seven ids in
 * field order. It either returns a complete binding or throws, naming the first id it could not
 * find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivitySelectDriverTransactionReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialRippleLayout, so add_button must inflate to that class or a subclass; its
   * text is held in the separate addButtonTv field.
   */
  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final TextView addButtonTv;

  @NonNull
  public final LinearLayout emptyAddButtonLayout;

  @NonNull
  public final TextView emptyAddButtonTv;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabToAddReason;

  private ActivitySelectDriverTransactionReasonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout addButton, @NonNull TextView addButtonTv,
      @NonNull LinearLayout emptyAddButtonLayout, @NonNull TextView emptyAddButtonTv,
      @NonNull ProgressBar locationProgress, @NonNull RecyclerView recyclerView,
      @NonNull TextView tabToAddReason) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addButtonTv = addButtonTv;
    this.emptyAddButtonLayout = emptyAddButtonLayout;
    this.emptyAddButtonTv = emptyAddButtonTv;
    this.locationProgress = locationProgress;
    this.recyclerView = recyclerView;
    this.tabToAddReason = tabToAddReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDriverTransactionReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller is responsible for placing getRoot() in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDriverTransactionReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching happens in the branch below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_driver_transaction_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDriverTransactionReasonBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    missingId: {
      // Example: with add_button and add_button_tv present but empty_add_button_layout absent, the
      // break leaves id at empty_add_button_layout. The remaining four lookups are skipped, and
      // the message names that id.
      id = R.id.add_button;
      MaterialRippleLayout addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_button_tv;
      TextView addButtonTv = rootView.findViewById(id);
      if (addButtonTv == null) {
        break missingId;
      }

      id = R.id.empty_add_button_layout;
      LinearLayout emptyAddButtonLayout = rootView.findViewById(id);
      if (emptyAddButtonLayout == null) {
        break missingId;
      }

      id = R.id.empty_add_button_tv;
      TextView emptyAddButtonTv = rootView.findViewById(id);
      if (emptyAddButtonTv == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when all six earlier ids were found.
      id = R.id.tab_to_add_reason;
      TextView tabToAddReason = rootView.findViewById(id);
      if (tabToAddReason == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException occurs instead of the
      // missing-view message.
      return new ActivitySelectDriverTransactionReasonBinding((LinearLayout) rootView, addButton,
          addButtonTv, emptyAddButtonLayout, emptyAddButtonTv, locationProgress, recyclerView,
          tabToAddReason);
    }
    // getResourceName yields the id in package:id/entry form, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
