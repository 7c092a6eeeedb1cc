/*
 * Holds typed references to the views of a screen offering three expense categories, office, trip
 * and truck, each as a card with its own label, plus save and close controls. inflate builds the
 * tree and delegates to bind. bind looks up all eight views by id and constructs the object only
 * when every one is found. Otherwise it throws, naming the first missing id in its lookup order.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class FragmentAddExpensesTypeSelectBinding implements ViewBinding {
  /**
   * Top of the tree, a FrameLayout here; unlike the add-expense binding, no separate public field
   * exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Each card and its label are separate lookups from the root, so bind requires both to exist but
   * does not check that the label sits inside its card.
   */
  @NonNull
  public final MaterialCardView officeExpensesButton;

  @NonNull
  public final TextView officeExpensesTv;

  @NonNull
  public final MaterialCardView tripExpensesButton;

  @NonNull
  public final TextView tripExpensesTv;

  @NonNull
  public final MaterialCardView truckExpensesButton;

  @NonNull
  public final TextView truckExpensesTv;

  /**
   * Reached only from bind after all eight lookups succeed, so none of the stored references is
   * null.
   */
  private FragmentAddExpensesTypeSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialCardView officeExpensesButton, @NonNull TextView officeExpensesTv,
      @NonNull MaterialCardView tripExpensesButton, @NonNull TextView tripExpensesTv,
      @NonNull MaterialCardView truckExpensesButton, @NonNull TextView truckExpensesTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.officeExpensesButton = officeExpensesButton;
    this.officeExpensesTv = officeExpensesTv;
    this.tripExpensesButton = tripExpensesButton;
    this.tripExpensesTv = tripExpensesTv;
    this.truckExpensesButton = truckExpensesButton;
    this.truckExpensesTv = truckExpensesTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddExpensesTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params; attachment, if requested, happens
   * through addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentAddExpensesTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_expenses_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpensesTypeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null result jumps past the return with id left at the failed lookup; with both
    // trip_expenses_tv and truck_expenses_tv absent, the message names trip_expenses_tv because it
    // is tried first.
    missingId: {
      // btn_save and close_button are the same resource constants the add-expense layout uses;
      // each bind searches only the tree it was given, so a match in another inflated screen is
      // never picked up.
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

      id = R.id.office_expenses_button;
      MaterialCardView officeExpensesButton = rootView.findViewById(id);
      if (officeExpensesButton == null) {
        break missingId;
      }

      id = R.id.office_expenses_tv;
      TextView officeExpensesTv = rootView.findViewById(id);
      if (officeExpensesTv == null) {
        break missingId;
      }

      id = R.id.trip_expenses_button;
      MaterialCardView tripExpensesButton = rootView.findViewById(id);
      if (tripExpensesButton == null) {
        break missingId;
      }

      id = R.id.trip_expenses_tv;
      TextView tripExpensesTv = rootView.findViewById(id);
      if (tripExpensesTv == null) {
        break missingId;
      }

      id = R.id.truck_expenses_button;
      MaterialCardView truckExpensesButton = rootView.findViewById(id);
      if (truckExpensesButton == null) {
        break missingId;
      }

      id = R.id.truck_expenses_tv;
      TextView truckExpensesTv = rootView.findViewById(id);
      if (truckExpensesTv == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other type throws
      // ClassCastException, and only after all eight lookups have passed.
      return new FragmentAddExpensesTypeSelectBinding((FrameLayout) rootView, btnSave, closeButton,
          officeExpensesButton, officeExpensesTv, tripExpensesButton, tripExpensesTv,
          truckExpensesButton, truckExpensesTv);
    }
    // The id is turned into its resource name only on failure, so a successful bind never touches
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
