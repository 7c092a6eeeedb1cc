/*
 * Binds the dialog_contacts_permission_rationale layout to eight typed views under a
 * ConstraintLayout root: a MaterialButton, a MaterialRippleLayout, a plain View, two ImageViews
 * and three TextViews. Both inflate overloads funnel into bind, which resolves every view by ID in
 * a fixed order. A returned instance therefore has all eight fields set. Otherwise bind throws,
 * naming the first absent ID, and does not try the ones after it.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DialogContactsPermissionRationaleBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its type is fixed by the cast in bind, which fails for
   * any root that is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Declared as a plain View, so whatever widget type carries the divider19 ID in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View divider19;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after each of the eight lookups has returned a non-null view.
   */
  private DialogContactsPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider19, @NonNull ImageView imageView32, @NonNull ImageView imageView33,
      @NonNull TextView tvDescription, @NonNull TextView tvPrivacy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.closeButton = closeButton;
    this.divider19 = divider19;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.tvDescription = tvDescription;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind needs; when
    // attaching is requested, addView below does it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_contacts_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactsPermissionRationaleBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so the error path names the view that failed; if
    // tv_privacy were absent, the first six lookups would pass and the exception would name that
    // ID.
    int id;
    // Falling out of this labeled block means a lookup failed; the return inside runs only when
    // every view was found.
    missingId: {
      id = R.id.btn_accept;
      MaterialButton btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider19;
      View divider19 = rootView.findViewById(id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = rootView.findViewById(id);
      if (imageView33 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogContactsPermissionRationaleBinding((ConstraintLayout) rootView, btnAccept,
          closeButton, divider19, imageView32, imageView33, tvDescription, tvPrivacy, tvTitle);
    }
    // getResourceName turns the ID into a readable name for the message, and itself throws
    // Resources.NotFoundException for an ID these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
