/*
 * Binds the data_view_add_deduction layout, a LinearLayout holding four text views, two ripple
 * buttons and a line view, to typed final fields. Callers either inflate it or hand an existing
 * view to bind; bind checks all seven children by id in a fixed order and builds the object only
 * when each is found. A missing child ends binding with a NullPointerException naming that child.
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

public final class DataViewAddDeductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView chargedToPartyTv;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  /**
   * Typed as plain View, so a line_view of any view class is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Positional parameters of repeated types (four TextViews, two MaterialRippleLayouts) mean a
   * reordering in bind would silently assign views to the wrong fields.
   */
  private DataViewAddDeductionBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView chargedToPartyTv, @NonNull MaterialRippleLayout deleteButton,
      @NonNull MaterialRippleLayout editButton, @NonNull View lineView, @NonNull TextView notesTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.chargedToPartyTv = chargedToPartyTv;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.lineView = lineView;
    this.notesTv = notesTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewAddDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no LayoutParams come from one and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAddDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind, while the parent still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.data_view_add_deduction, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAddDeductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Control reaches the return only after all seven lookups succeed; any null breaks to the
    // exception with id naming the first failed view.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.charged_to_party_tv;
      TextView chargedToPartyTv = rootView.findViewById(id);
      if (chargedToPartyTv == null) {
        break missingId;
      }

      id = R.id.delete_button;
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

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DataViewAddDeductionBinding((LinearLayout) rootView, amountTv, chargedToPartyTv,
          deleteButton, editButton, lineView, notesTv, typeTv);
    }
    // Example: with charged_to_party_tv missing, amount_tv is found, id then holds
    // R.id.charged_to_party_tv, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
