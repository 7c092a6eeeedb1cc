/*
 * Gives typed access to the views of the data_view_manage_staff layout: name, mobile number and
 * roll name text views, a status row with a text view and an indicator view, and a
 * MaterialRippleLayout status button with its own text view. inflate builds the tree and hands it
 * to bind, and bind can also wrap an existing tree. bind finds eight children by ID and casts the
 * root for parentLayout, so a returned instance has all nine public fields set. A
 * NullPointerException names the first absent ID in lookup order.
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

public final class DataViewManageStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mobileNumberTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Same object as rootView, taken from the cast root rather than found by ID.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView rollNameTv;

  @NonNull
  public final MaterialRippleLayout statusButton;

  @NonNull
  public final TextView statusButtonTv;

  /**
   * Declared as a plain View, so the lookup accepts any view class at status_iv.
   */
  @NonNull
  public final View statusIv;

  @NonNull
  public final LinearLayout statusLyt;

  @NonNull
  public final TextView statusTv;

  private DataViewManageStaffBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mobileNumberTv, @NonNull TextView nameTv,
      @NonNull LinearLayout parentLayout, @NonNull TextView rollNameTv,
      @NonNull MaterialRippleLayout statusButton, @NonNull TextView statusButtonTv,
      @NonNull View statusIv, @NonNull LinearLayout statusLyt, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.mobileNumberTv = mobileNumberTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.rollNameTv = rollNameTv;
    this.statusButton = statusButton;
    this.statusButtonTv = statusButtonTv;
    this.statusIv = statusIv;
    this.statusLyt = statusLyt;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewManageStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewManageStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches when attachToParent is true,
    // and a null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.data_view_manage_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewManageStaffBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // For example, if mobile_number_tv resolves but name_tv does not, the break leaves id as
      // R.id.name_tv. The root is never cast and no later view is searched.
      id = R.id.mobile_number_tv;
      TextView mobileNumberTv = rootView.findViewById(id);
      if (mobileNumberTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast after name_tv but before roll_name_tv. A non-LinearLayout root therefore
      // throws a ClassCastException before the remaining six lookups run.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.roll_name_tv;
      TextView rollNameTv = rootView.findViewById(id);
      if (rollNameTv == null) {
        break missingId;
      }

      id = R.id.status_button;
      MaterialRippleLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_button_tv;
      TextView statusButtonTv = rootView.findViewById(id);
      if (statusButtonTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      View statusIv = rootView.findViewById(id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.status_lyt;
      LinearLayout statusLyt = rootView.findViewById(id);
      if (statusLyt == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      return new DataViewManageStaffBinding((LinearLayout) rootView, mobileNumberTv, nameTv,
          parentLayout, rollNameTv, statusButton, statusButtonTv, statusIv, statusLyt, statusTv);
    }
    // id holds the last ID tried, and only a failed lookup leaves the labelled block, so this is
    // always the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
