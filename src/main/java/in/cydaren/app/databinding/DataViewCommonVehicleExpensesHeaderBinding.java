/*
 * Gives typed access to the single TextView of a layout whose root is a LinearLayout. Either
 * inflate overload builds the view tree and hands its root to bind, or bind is called directly on
 * a tree inflated elsewhere. bind finds the TextView by ID and then builds the binding, which from
 * then on only holds the two references and never searches the tree again.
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

import in.cydaren.app.R;

public final class DataViewCommonVehicleExpensesHeaderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTv;

  private DataViewCommonVehicleExpensesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerTv) {
    this.rootView = rootView;
    this.headerTv = headerTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCommonVehicleExpensesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes get no container to be
    // resolved against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCommonVehicleExpensesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so bind always receives the
    // inflated root and not the parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.data_view_common_vehicle_expenses_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCommonVehicleExpensesHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      return new DataViewCommonVehicleExpensesHeaderBinding((LinearLayout) rootView, headerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
