/*
 * Gives typed access to the views of R.layout.bottom_sheet_truck_details_post_truck, a
 * MaterialCardView-rooted layout with eleven required children. These include two
 * CustomEditTextNew inputs, a RecyclerView, a Button and a LinearLayout. inflate creates the tree
 * and passes it to bind, which resolves each id in turn. bind either returns the binding or
 * throws, naming the first id it did not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class BottomSheetTruckDetailsPostTruckBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to MaterialCardView; only getRoot exposes it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  /**
   * Declared as ImageView, while divider3 is a plain View, so the layout must use an ImageView or
   * a subclass at divider7, otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ImageView divider7;

  /**
   * Typed as the custom input class imported above; the layout must declare that class or a
   * subclass at et_body_length for the lookup cast to succeed.
   */
  @NonNull
  public final CustomEditTextNew etBodyLength;

  @NonNull
  public final CustomEditTextNew etCapacity;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruckValidation;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private, so bind is the only way to build one. The argument order must match bind's call,
   * which is easy to break because several parameters share a type.
   */
  private BottomSheetTruckDetailsPostTruckBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnSave, @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull ImageView divider7, @NonNull CustomEditTextNew etBodyLength,
      @NonNull CustomEditTextNew etCapacity, @NonNull LinearLayout layoutSave,
      @NonNull RecyclerView rvTypes, @NonNull TextView tvTitle,
      @NonNull TextView tvTruckValidation, @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.divider7 = divider7;
    this.etBodyLength = etBodyLength;
    this.etCapacity = etCapacity;
    this.layoutSave = layoutSave;
    this.rvTypes = rvTypes;
    this.tvTitle = tvTitle;
    this.tvTruckValidation = tvTruckValidation;
    this.tvTypeLabel = tvTypeLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTruckDetailsPostTruckBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root and accept layout
    // params that no container resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTruckDetailsPostTruckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root params suited to parent without adding
    // it; the view is then added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_truck_details_post_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTruckDetailsPostTruckBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider7;
      ImageView divider7 = rootView.findViewById(id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.et_body_length;
      // The found view is cast to CustomEditTextNew on assignment, so a plain EditText at this id
      // would throw ClassCastException rather than reach the null check.
      CustomEditTextNew etBodyLength = rootView.findViewById(id);
      if (etBodyLength == null) {
        break missingId;
      }

      id = R.id.et_capacity;
      CustomEditTextNew etCapacity = rootView.findViewById(id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.layout_save;
      LinearLayout layoutSave = rootView.findViewById(id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.rv_types;
      RecyclerView rvTypes = rootView.findViewById(id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_truck_validation;
      TextView tvTruckValidation = rootView.findViewById(id);
      if (tvTruckValidation == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // All eleven lookups succeeded to get here. The root cast fails with ClassCastException if
      // the layout root is not a MaterialCardView.
      return new BottomSheetTruckDetailsPostTruckBinding((MaterialCardView) rootView, btnSave,
          closeButton, divider3, divider7, etBodyLength, etCapacity, layoutSave, rvTypes, tvTitle,
          tvTruckValidation, tvTypeLabel);
    }
    // Converts the id left by the failing break into its full resource name; if et_capacity were
    // the first missing view, the message would end in id/et_capacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
