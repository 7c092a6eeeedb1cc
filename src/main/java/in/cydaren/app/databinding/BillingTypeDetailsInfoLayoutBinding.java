/*
 * Binds the billing type details info layout, exposing its LinearLayout root and four TextViews
 * looked up by ID. inflate produces the view tree and hands it to bind. bind resolves the four
 * views in a fixed order and throws on the first one that is missing, so a built binding always
 * has all four.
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

public final class BillingTypeDetailsInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitCostTv;

  @NonNull
  public final TextView unitCostValueTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView unitValueTv;

  private BillingTypeDetailsInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitCostTv, @NonNull TextView unitCostValueTv, @NonNull TextView unitTv,
      @NonNull TextView unitValueTv) {
    this.rootView = rootView;
    this.unitCostTv = unitCostTv;
    this.unitCostValueTv = unitCostValueTv;
    this.unitTv = unitTv;
    this.unitValueTv = unitValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingTypeDetailsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the returned root has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingTypeDetailsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_type_details_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingTypeDetailsInfoLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.unit_cost_tv;
      TextView unitCostTv = rootView.findViewById(id);
      if (unitCostTv == null) {
        break missingId;
      }

      id = R.id.unit_cost_value_tv;
      TextView unitCostValueTv = rootView.findViewById(id);
      if (unitCostValueTv == null) {
        break missingId;
      }

      // Worked case: if unit_cost_tv and unit_cost_value_tv resolve but unit_tv does not, the
      // block exits here with id equal to R.id.unit_tv, and unit_value_tv is never searched.
      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_value_tv;
      TextView unitValueTv = rootView.findViewById(id);
      if (unitValueTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of NullPointerException.
      return new BillingTypeDetailsInfoLayoutBinding((LinearLayout) rootView, unitCostTv,
          unitCostValueTv, unitTv, unitValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
