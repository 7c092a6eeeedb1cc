/*
 * Gives typed, ready-made references to the seven child views of the reminder list item and its
 * ConstraintLayout root. Both inflate overloads inflate the item layout and end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up each required child by ID
 * in a fixed order and builds the holder only when every lookup succeeds. On the first failed
 * lookup it throws an exception naming that ID. Fields are final and set once, so a holder stays
 * tied to the view tree it was built from.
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

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionParams;

  @NonNull
  public final TextView tvWeekDay;

  private ItemReminderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider8,
      @NonNull ImageView ivCheckbox, @NonNull ImageView ivCircle, @NonNull TextView tvMonthDay,
      @NonNull TextView tvTitle, @NonNull TextView tvTransactionParams,
      @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.divider8 = divider8;
    this.ivCheckbox = ivCheckbox;
    this.ivCircle = ivCircle;
    this.tvMonthDay = tvMonthDay;
    this.tvTitle = tvTitle;
    this.tvTransactionParams = tvTransactionParams;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, and the root is then added by hand. This
    // way the root itself reaches bind, rather than the parent that LayoutInflater returns when it
    // attaches. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before searching, and the first null result jumps past the return to the
    // error path. For example, if tv_title is absent, the four earlier lookups succeed, id stays
    // at R.id.tv_title, and the message names that resource.
    missingId: {
      id = R.id.divider8;
      View divider8 = rootView.findViewById(id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_params;
      TextView tvTransactionParams = rootView.findViewById(id);
      if (tvTransactionParams == null) {
        break missingId;
      }

      id = R.id.tv_week_day;
      TextView tvWeekDay = rootView.findViewById(id);
      if (tvWeekDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed in is a ConstraintLayout.
      return new ItemReminderBinding((ConstraintLayout) rootView, divider8, ivCheckbox, ivCircle,
          tvMonthDay, tvTitle, tvTransactionParams, tvWeekDay);
    }
    // Converts the numeric ID into its full resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
