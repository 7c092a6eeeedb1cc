/*
 * Binds the bottom_sheet_add_txn_simple_khata layout, exposing eleven child views of a
 * MaterialCardView root as final fields. These are custom text and dropdown inputs, two
 * MaterialButtons, a close ripple layout, a title row, a progress bar, an image RecyclerView and a
 * ConstraintLayout Barrier. inflate builds the tree and passes it to bind, which resolves the
 * children by ID in declaration order. The constructor is private, so instances come only from
 * bind, and every instance has all eleven views non-null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class BottomSheetAddTxnSimpleKhataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet bind
   * still requires it, so a layout without barrier11 fails to bind.
   */
  @NonNull
  public final Barrier barrier11;

  @NonNull
  public final MaterialButton btnAddPod;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final CustomEditTextNew remarksEt;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetAddTxnSimpleKhataBinding(@NonNull MaterialCardView rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull Barrier barrier11,
      @NonNull MaterialButton btnAddPod, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew dateEt,
      @NonNull LinearLayout layoutTitle, @NonNull ProgressBar progressBar3,
      @NonNull CustomEditTextNew remarksEt, @NonNull RecyclerView rvImages,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.barrier11 = barrier11;
    this.btnAddPod = btnAddPod;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.layoutTitle = layoutTitle;
    this.progressBar3 = progressBar3;
    this.remarksEt = remarksEt;
    this.rvImages = rvImages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddTxnSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddTxnSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_add_txn_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddTxnSimpleKhataBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, then looks up and checks the view. A break skips the constructor
    // and lands on the throw, with id naming the missing view.
    missingId: {
      id = R.id.amount_et;
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.barrier11;
      Barrier barrier11 = rootView.findViewById(id);
      if (barrier11 == null) {
        break missingId;
      }

      id = R.id.btn_add_pod;
      MaterialButton btnAddPod = rootView.findViewById(id);
      if (btnAddPod == null) {
        break missingId;
      }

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

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.remarks_et;
      CustomEditTextNew remarksEt = rootView.findViewById(id);
      if (remarksEt == null) {
        break missingId;
      }

      // Worked case: if every view up to remarks_et resolves but rv_images does not, id is
      // R.id.rv_images at the break, and tv_title is never looked up.
      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetAddTxnSimpleKhataBinding((MaterialCardView) rootView, amountEt,
          barrier11, btnAddPod, btnSave, closeButton, dateEt, layoutTitle, progressBar3, remarksEt,
          rvImages, tvTitle);
    }
    // Runs only after a break; getResourceName converts the remembered ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
