/*
 * Binds the data_view_add_advance layout, a LinearLayout with four text views, two ripple buttons
 * and a line view, to typed final fields. inflate produces the view hierarchy and passes its root
 * to bind; bind resolves all eight children by id, stopping at the first one missing, and only
 * then calls the private constructor. The edit and delete buttons and text views are then reached
 * through the public fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewAddAdvanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  /**
   * Declared as plain View, so any view type carrying line_view satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final TextView paymentModeTv;

  @NonNull
  public final TextView referenceTv;

  /**
   * deleteButton and editButton are both MaterialRippleLayout, and five parameters are views or
   * TextViews; bind's argument order alone keeps each assigned to the right field.
   */
  private DataViewAddAdvanceBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull View lineView, @NonNull TextView notesTv, @NonNull TextView paymentDateTv,
      @NonNull TextView paymentModeTv, @NonNull TextView referenceTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.lineView = lineView;
    this.notesTv = notesTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentModeTv = paymentModeTv;
    this.referenceTv = referenceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewAddAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAddAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root, not the parent; attaching
    // happens manually below.
    View root = inflater.inflate(R.layout.data_view_add_advance, parent, false);
    // Throws NullPointerException at addView if this is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAddAdvanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the view that failed; reaching the return means all
    // eight lookups found a view.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // A view with this id of another type makes the assignment throw ClassCastException instead
      // of reaching the null check.
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = rootView.findViewById(id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_mode_tv;
      TextView paymentModeTv = rootView.findViewById(id);
      if (paymentModeTv == null) {
        break missingId;
      }

      id = R.id.reference_tv;
      TextView referenceTv = rootView.findViewById(id);
      if (referenceTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the passed view is not a LinearLayout.
      return new DataViewAddAdvanceBinding((LinearLayout) rootView, amountTv, deleteButton,
          editButton, lineView, notesTv, paymentDateTv, paymentModeTv, referenceTv);
    }
    // Example: if reference_tv is the only view missing, the first seven lookups pass and the
    // message names the reference_tv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
