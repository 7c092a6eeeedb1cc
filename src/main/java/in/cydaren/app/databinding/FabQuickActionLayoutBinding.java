/*
 * Binds the fab_quick_action_layout, exposing three ripple containers under a LinearLayout root.
 * Either inflate overload inflates the layout and passes the root to bind, which finds each
 * container by ID and throws if one is missing, so all three fields are non-null once an instance
 * exists. Click listeners and visibility are set by callers; this class only holds the references.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FabQuickActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonFuelBook;

  @NonNull
  public final MaterialRippleLayout driverOtherExpensesBook;

  @NonNull
  public final MaterialRippleLayout maintenanceBook;

  /**
   * Private, so instances are built only by bind after every container has been found.
   */
  private FabQuickActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonFuelBook,
      @NonNull MaterialRippleLayout driverOtherExpensesBook,
      @NonNull MaterialRippleLayout maintenanceBook) {
    this.rootView = rootView;
    this.buttonFuelBook = buttonFuelBook;
    this.driverOtherExpensesBook = driverOtherExpensesBook;
    this.maintenanceBook = maintenanceBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabQuickActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabQuickActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done after inflation so bind receives the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.fab_quick_action_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabQuickActionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID being searched before each lookup, so a break leaves it at the missing
    // one; if maintenance_book were absent, the first two lookups succeed and id ends at
    // R.id.maintenance_book.
    missingId: {
      id = R.id.button_fuel_book;
      MaterialRippleLayout buttonFuelBook = rootView.findViewById(id);
      if (buttonFuelBook == null) {
        break missingId;
      }

      id = R.id.driver_other_expenses_book;
      MaterialRippleLayout driverOtherExpensesBook = rootView.findViewById(id);
      if (driverOtherExpensesBook == null) {
        break missingId;
      }

      id = R.id.maintenance_book;
      MaterialRippleLayout maintenanceBook = rootView.findViewById(id);
      if (maintenanceBook == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FabQuickActionLayoutBinding((LinearLayout) rootView, buttonFuelBook,
          driverOtherExpensesBook, maintenanceBook);
    }
    // The resource name, not the raw integer ID, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
