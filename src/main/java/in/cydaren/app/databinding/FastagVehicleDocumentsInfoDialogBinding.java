/*
 * Gives typed, final references to the seven child views of a dialog layout rooted in a
 * ConstraintLayout. The inflate overloads create the view tree and hand its root to bind. bind
 * resolves every child by id in a fixed order and builds the binding only once all of them are
 * found. Otherwise it throws, naming the first id that was missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FastagVehicleDocumentsInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialRippleLayout btnComplete;

  @NonNull
  public final TextView buttonTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final LinearLayout moreTrucksLayout;

  @NonNull
  public final TextView moreTrucksTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept private so that instances come only from bind, which has already checked every argument
   * for null.
   */
  private FastagVehicleDocumentsInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialRippleLayout btnComplete,
      @NonNull TextView buttonTv, @NonNull TextView hintTv, @NonNull LinearLayout moreTrucksLayout,
      @NonNull TextView moreTrucksTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnComplete = btnComplete;
    this.buttonTv = buttonTv;
    this.hintTv = hintTv;
    this.moreTrucksLayout = moreTrucksLayout;
    this.moreTrucksTv = moreTrucksTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastagVehicleDocumentsInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build LayoutParams from, so the root's
    // own layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastagVehicleDocumentsInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build LayoutParams that fit the
    // parent. The return value stays the dialog's root.
    View root = inflater.inflate(R.layout.fastag_vehicle_documents_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastagVehicleDocumentsInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful pass returns from inside this labelled block, so the code after it runs only
    // after a break. When that happens, id still holds the lookup that failed. For example, if
    // btn_complete is absent, id is R.id.btn_complete and the amount_tv already found is
    // discarded.
    missingId: {
      id = R.id.amount_tv;
      // findViewById infers its return type from the variable. A view with this id but of another
      // class therefore throws ClassCastException here rather than returning null.
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      MaterialRippleLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.button_tv;
      TextView buttonTv = rootView.findViewById(id);
      if (buttonTv == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      TextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.more_trucks_layout;
      LinearLayout moreTrucksLayout = rootView.findViewById(id);
      if (moreTrucksLayout == null) {
        break missingId;
      }

      id = R.id.more_trucks_tv;
      TextView moreTrucksTv = rootView.findViewById(id);
      if (moreTrucksTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so every constructor argument is non-null.
      // The cast requires the layout root to be a ConstraintLayout.
      return new FastagVehicleDocumentsInfoDialogBinding((ConstraintLayout) rootView, amountTv,
          btnComplete, buttonTv, hintTv, moreTrucksLayout, moreTrucksTv, recyclerView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
