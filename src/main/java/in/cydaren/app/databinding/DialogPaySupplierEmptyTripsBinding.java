/*
 * Binds the empty-trips dialog so callers can reach its add button, close control, icon,
 * description and title through fields. Construction goes through bind, reached directly or via
 * either inflate; the one-argument inflate passes no parent and does not attach. Lookups run in
 * the order btn_add, close_button, icon_iv, tv_des, tv_title, and the constructor runs only after
 * all five return non-null. closeButton is typed as a MaterialRippleLayout from the materialripple
 * library rather than as a Button.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Binds dialog_pay_supplier_empty_trips, shown when a supplier has no trip to pay for.
 */
public final class DialogPaySupplierEmptyTripsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * Typed as MaterialRippleLayout, so a close_button id on a view of another type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private DialogPaySupplierEmptyTripsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialRippleLayout closeButton,
      @NonNull ImageView iconIv, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.closeButton = closeButton;
    this.iconIv = iconIv;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySupplierEmptyTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a non-null parent is used only to build the root's layout params
   * during inflation, and the root stays detached.
   */
  @NonNull
  public static DialogPaySupplierEmptyTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_pay_supplier_empty_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySupplierEmptyTripsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // If btn_add and close_button resolve but icon_iv does not, the break leaves id at
    // R.id.icon_iv, so the message names icon_iv and the last two views are never searched.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogPaySupplierEmptyTripsBinding((LinearLayout) rootView, btnAdd, closeButton,
          iconIv, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
