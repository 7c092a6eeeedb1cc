/*
 * Binds the item_truck_document_type layout to typed fields. Its MaterialCardView root holds a
 * content ConstraintLayout, a RecyclerView for details, three DocumentStatusView instances, a
 * document-type label and an expand/collapse label. The inflate overloads produce the tree, and
 * bind resolves each child once. The RecyclerView is only exposed here; nothing in this class sets
 * an adapter or layout manager on it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.DocumentStatusView;

import in.cydaren.app.R;

public final class ItemTruckDocumentTypeBinding implements ViewBinding {
  /**
   * The root differs from the bound children: it is the card itself, returned by getRoot, and it
   * is not looked up by ID.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final DocumentStatusView statusAllOk;

  @NonNull
  public final DocumentStatusView statusExpired;

  @NonNull
  public final DocumentStatusView statusExpiringSoon;

  @NonNull
  public final TextView tvDocumentType;

  @NonNull
  public final TextView tvExpandCollapseToggle;

  private ItemTruckDocumentTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull RecyclerView rvDetails,
      @NonNull DocumentStatusView statusAllOk, @NonNull DocumentStatusView statusExpired,
      @NonNull DocumentStatusView statusExpiringSoon, @NonNull TextView tvDocumentType,
      @NonNull TextView tvExpandCollapseToggle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.rvDetails = rvDetails;
    this.statusAllOk = statusAllOk;
    this.statusExpired = statusExpired;
    this.statusExpiringSoon = statusExpiringSoon;
    this.tvDocumentType = tvDocumentType;
    this.tvExpandCollapseToggle = tvExpandCollapseToggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_truck_document_type, parent, false);
    // With attachToParent true, parent must be non-null, since the root is added to it right after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckDocumentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order, and whichever returns null first ends the block with id on that
    // view, so later views go unchecked. For example, if status_expired is missing,
    // layout_content, rv_details and status_all_ok pass, and the message names status_expired.
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.status_all_ok;
      DocumentStatusView statusAllOk = rootView.findViewById(id);
      if (statusAllOk == null) {
        break missingId;
      }

      id = R.id.status_expired;
      DocumentStatusView statusExpired = rootView.findViewById(id);
      if (statusExpired == null) {
        break missingId;
      }

      id = R.id.status_expiring_soon;
      DocumentStatusView statusExpiringSoon = rootView.findViewById(id);
      if (statusExpiringSoon == null) {
        break missingId;
      }

      id = R.id.tv_document_type;
      TextView tvDocumentType = rootView.findViewById(id);
      if (tvDocumentType == null) {
        break missingId;
      }

      id = R.id.tv_expand_collapse_toggle;
      TextView tvExpandCollapseToggle = rootView.findViewById(id);
      if (tvExpandCollapseToggle == null) {
        break missingId;
      }

      // The card cast throws ClassCastException when the root is some other view type.
      return new ItemTruckDocumentTypeBinding((MaterialCardView) rootView, layoutContent, rvDetails,
          statusAllOk, statusExpired, statusExpiringSoon, tvDocumentType, tvExpandCollapseToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
