/*
 * Holds typed references to the eight child views of another ConstraintLayout-rooted dialog
 * layout. It has the same children as the documents dialog binding plus a time text view. inflate
 * creates the tree and delegates to bind. bind finds each child by id in declaration order, stops
 * at the first one absent, and throws with that id's name. A binding is returned only when every
 * child exists. The fields are final and set once, so a binding keeps pointing at the same views
 * for its whole life.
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

public final class FastagVehiclesInfoDialogBinding implements ViewBinding {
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

  @NonNull
  public final TextView timeTv;

  /**
   * Private; bind is the only caller, and it passes a view for every parameter only after each
   * lookup returned non-null.
   */
  private FastagVehiclesInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull MaterialRippleLayout btnComplete,
      @NonNull TextView buttonTv, @NonNull TextView hintTv, @NonNull LinearLayout moreTrucksLayout,
      @NonNull TextView moreTrucksTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.btnComplete = btnComplete;
    this.buttonTv = buttonTv;
    this.hintTv = hintTv;
    this.moreTrucksLayout = moreTrucksLayout;
    this.moreTrucksTv = moreTrucksTv;
    this.recyclerView = recyclerView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastagVehiclesInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so nothing is attached and the root's layout attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastagVehiclesInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. This keeps the returned view the dialog
    // root, which bind expects, instead of the parent.
    View root = inflater.inflate(R.layout.fastag_vehicles_info_dialog, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException, so callers must
      // supply a parent when asking to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastagVehiclesInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups share one id variable. Each break leaves it set to the id that failed, and the
    // statements after the block use it only on that path. For example, if only time_tv is
    // missing, the first seven lookups succeed, id ends as R.id.time_tv, and no binding is built.
    missingId: {
      id = R.id.amount_tv;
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

      // This is the last lookup, so a missing time_tv is detected only after all the other
      // children were found.
      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new FastagVehiclesInfoDialogBinding((ConstraintLayout) rootView, amountTv, btnComplete,
          buttonTv, hintTv, moreTrucksLayout, moreTrucksTv, recyclerView, timeTv);
    }
    // The id is converted to its resource name so that the message identifies the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
