/*
 * Binds a customer-selection row layout with a LinearLayout root to nine typed child views,
 * including two ripple-wrapped containers, a header and several text fields. inflate builds the
 * tree and passes its root to bind. bind checks every ID in a fixed order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * ID, so a binding never exists with a null field.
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

public final class DataViewCustomerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * chooseFromContactsButtonParty and detailsView must both be MaterialRippleLayout instances, or
   * bind throws ClassCastException at their assignments.
   */
  @NonNull
  public final MaterialRippleLayout chooseFromContactsButtonParty;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView headerTv;

  /**
   * Typed as TextView, so whatever carries image_tv in the layout must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView imageTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Found with findViewById, which also checks the root itself, so this may be the root if the
   * root carries parent_layout.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView statusTv;

  private DataViewCustomerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout chooseFromContactsButtonParty,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView headerTv,
      @NonNull TextView imageTv, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull LinearLayout parentLayout, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.chooseFromContactsButtonParty = chooseFromContactsButtonParty;
    this.detailsView = detailsView;
    this.headerTv = headerTv;
    this.imageTv = imageTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are discarded and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps bind working on the inflated root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_customer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomerSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // IDs are tried alphabetically from choose_from_contacts_button_party to status_tv. Example:
      // if header_tv and status_tv are both missing, id is R.id.header_tv at the break and only
      // header_tv is reported.
      id = R.id.choose_from_contacts_button_party;
      MaterialRippleLayout chooseFromContactsButtonParty = rootView.findViewById(id);
      if (chooseFromContactsButtonParty == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      TextView imageTv = rootView.findViewById(id);
      if (imageTv == null) {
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

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though every
      // child lookup succeeded.
      return new DataViewCustomerSelectBinding((LinearLayout) rootView,
          chooseFromContactsButtonParty, detailsView, headerTv, imageTv, lineView, nameTv, numberTv,
          parentLayout, statusTv);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
