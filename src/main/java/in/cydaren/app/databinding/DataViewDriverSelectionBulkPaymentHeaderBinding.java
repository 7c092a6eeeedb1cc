package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * Binds the header row of the bulk driver payment list, which has no view to bind besides its root.
 */
public final class DataViewDriverSelectionBulkPaymentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DataViewDriverSelectionBulkPaymentHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.data_view_driver_selection_bulk_payment_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSelectionBulkPaymentHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DataViewDriverSelectionBulkPaymentHeaderBinding((LinearLayout) rootView);
  }
}
