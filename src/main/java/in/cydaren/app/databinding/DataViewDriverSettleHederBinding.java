/*
 * Binds the settle-header layout, a LinearLayout root with one TextView, dateTv, that bind finds
 * once and stores in a final field. Both inflate overloads end in bind, and the private
 * constructor means instances come only from there.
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

/**
 * A view binding class for the layout data_view_driver_settle_heder.xml.
 */
public final class DataViewDriverSettleHederBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  private DataViewDriverSettleHederBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDriverSettleHederBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDriverSettleHederBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root. The optional
    // parent only shapes its layout params until addView attaches it below, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.data_view_driver_settle_heder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDriverSettleHederBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_tv;
      // If no view carries date_tv, control leaves the block, and the id set just above becomes
      // the exception message.
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      return new DataViewDriverSettleHederBinding((LinearLayout) rootView, dateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
