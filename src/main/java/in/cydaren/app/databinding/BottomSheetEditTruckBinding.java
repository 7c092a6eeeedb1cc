/*
 * Binds six children of bottom_sheet_edit_truck to non-null fields of a binding whose root is a
 * MaterialCardView. Every path goes through bind, which either finds each id in turn or throws
 * before any instance exists; the inflate overloads only inflate the layout unattached and
 * optionally add it to a parent first.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;

import in.cydaren.app.R;

public final class BottomSheetEditTruckBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  /**
   * Typed to CustomDropDownNew, so bind requires the view at et_truck_number to be that class or a
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final CustomDropDownNew etTruckNumber;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; the null checks all happen in bind before this is called.
   */
  private BottomSheetEditTruckBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull CustomDropDownNew etTruckNumber,
      @NonNull ProgressBar progressBar4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.etTruckNumber = etTruckNumber;
    this.progressBar4 = progressBar4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEditTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the layout's own root; when attachToParent is set,
   * parent must be non-null for addView.
   */
  @NonNull
  public static BottomSheetEditTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edit_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these six ids; rootView itself becomes the binding root
   * after the MaterialCardView cast.
   */
  @NonNull
  public static BottomSheetEditTruckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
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

      id = R.id.et_truck_number;
      CustomDropDownNew etTruckNumber = rootView.findViewById(id);
      if (etTruckNumber == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetEditTruckBinding((MaterialCardView) rootView, btnSave, closeButton,
          divider3, etTruckNumber, progressBar4, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that returned null; a missing
    // progressBar4 gives a message ending in id/progressBar4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
