/*
 * Inflates the data_view_select_consignee layout and keeps its required views, from the header
 * text to the edit button, in public final fields. inflate creates the tree and passes it to bind.
 * bind looks up each view by ID and throws at the first absent one, naming it; otherwise it builds
 * the binding with the root cast to LinearLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewSelectConsigneeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageButton editButton;

  @NonNull
  public final TextView headerTv;

  /**
   * Typed as a plain View, so any view class with the ID line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Found by the ID parent_layout like every other view here; findViewById also checks the root
   * itself, so the root or any descendant with that ID can match.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewSelectConsigneeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageButton editButton,
      @NonNull TextView headerTv, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.editButton = editButton;
    this.headerTv = headerTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSelectConsigneeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSelectConsigneeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.data_view_select_consignee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSelectConsigneeBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the message after a break names the missing view.
    // If header_tv is absent, id is R.id.header_tv when the block is left, and the lookups after
    // it never run.
    int id;
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      return new DataViewSelectConsigneeBinding((LinearLayout) rootView, detailsView, editButton,
          headerTv, lineView, nameTv, numberTv, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
