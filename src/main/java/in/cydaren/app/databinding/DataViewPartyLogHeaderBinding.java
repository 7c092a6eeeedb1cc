/*
 * Binds the party log header layout: a LinearLayout root holding two required text views found by
 * id. Both inflate methods end in bind, which throws a NullPointerException naming the first
 * absent id.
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

public final class DataViewPartyLogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView revenueTv;

  private DataViewPartyLogHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView revenueTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.revenueTv = revenueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewPartyLogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the inflater return the layout root. parent supplies its layout
   * params and, when attachToParent is true, must be non-null for addView.
   */
  @NonNull
  public static DataViewPartyLogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_party_log_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * date_tv is looked up before revenue_tv, so if both are missing the message names date_tv.
   */
  @NonNull
  public static DataViewPartyLogHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.revenue_tv;
      TextView revenueTv = rootView.findViewById(id);
      if (revenueTv == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException when the root is not a LinearLayout.
      return new DataViewPartyLogHeaderBinding((LinearLayout) rootView, dateTv, revenueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
