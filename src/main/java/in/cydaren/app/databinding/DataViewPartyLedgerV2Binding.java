/*
 * Binds the V2 party ledger row layout, whose root is a LinearLayout, to typed fields for its six
 * required child views plus the root itself. Both inflate methods lead into bind, which resolves
 * the children by id and hands them to the private constructor.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewPartyLedgerV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerNameTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final View lineView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than through
   * an id lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final View profitLineView;

  @NonNull
  public final TextView profitTv;

  private DataViewPartyLedgerV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView customerNameTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull View lineView, @NonNull LinearLayout parentLayout, @NonNull TextView profileName,
      @NonNull View profitLineView, @NonNull TextView profitTv) {
    this.rootView = rootView;
    this.customerNameTv = customerNameTv;
    this.detailsView = detailsView;
    this.lineView = lineView;
    this.parentLayout = parentLayout;
    this.profileName = profileName;
    this.profitLineView = profitLineView;
    this.profitTv = profitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartyLedgerV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while attachToRoot false
   * keeps the return value as the root. addView then attaches it, which needs a non-null parent.
   */
  @NonNull
  public static DataViewPartyLedgerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_party_ledger_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewPartyLedgerV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customer_name_tv;
      TextView customerNameTv = rootView.findViewById(id);
      if (customerNameTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // There is no lookup and no null check here because this view is the root itself. The cast
      // fails with a ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profit_line_view;
      View profitLineView = rootView.findViewById(id);
      if (profitLineView == null) {
        break missingId;
      }

      id = R.id.profit_tv;
      TextView profitTv = rootView.findViewById(id);
      if (profitTv == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as parentLayout.
      return new DataViewPartyLedgerV2Binding((LinearLayout) rootView, customerNameTv, detailsView,
          lineView, parentLayout, profileName, profitLineView, profitTv);
    }
    // If, say, profit_tv is the only missing view, id still holds R.id.profit_tv from its lookup,
    // and this turns it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
