/*
 * Binds the add truck bottom sheet: a MaterialCardView root holding a confirm button, a close
 * ripple layout, a divider, a truck number field of the app's custom edit text type, and a title.
 * The inflate overloads build the tree from bottom_sheet_add_truck, and bind fills five final
 * fields in one pass. bind throws as soon as any of those views is missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class BottomSheetAddTruckBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final CustomEditTextNew etTruckNumber;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetAddTruckBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull CustomEditTextNew etTruckNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.etTruckNumber = etTruckNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater never attaches; the explicit addView below does
    // that, and only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_add_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddTruckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set to the first lookup's ID, so a missing btn_confirm is reported before any later
      // view is checked.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.et_truck_number;
      CustomEditTextNew etTruckNumber = rootView.findViewById(id);
      if (etTruckNumber == null) {
        break missingId;
      }

      // Worked case: if everything is found except tv_title, id is R.id.tv_title at the break, and
      // the thrown message ends with that view's resource name.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the root is cast to MaterialCardView to match the return type
      // of getRoot.
      return new BottomSheetAddTruckBinding((MaterialCardView) rootView, btnConfirm, closeButton,
          divider3, etTruckNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
