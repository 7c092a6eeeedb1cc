/*
 * Wraps the reminder empty-state item, a ConstraintLayout holding a title and a description
 * TextView. The inflate overloads create the view and hand it to bind, which looks up both texts
 * by ID. bind returns a holder only when both are present and otherwise throws with the missing
 * ID's resource name. Callers then set text through the public fields and add getRoot() to their
 * container.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemReminderEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  private ItemReminderEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view, so the value returned is the inflated root and can
    // go straight to bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reminder_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so if both are missing the exception names
    // tv_empty_description.
    missingId: {
      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = rootView.findViewById(id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a view whose own type is ConstraintLayout.
      return new ItemReminderEmptyStateBinding((ConstraintLayout) rootView, tvEmptyDescription,
          tvEmptyTitle);
    }
    // Runs only after a break, when id still holds the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
