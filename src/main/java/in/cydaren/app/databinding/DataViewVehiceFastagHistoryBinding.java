/*
 * Keeps direct references to the views of the data_view_vehice_fastag_history layout. inflate
 * builds the layout and passes its root to bind. bind can also be called on a tree that already
 * exists: it looks up seven child views by id and stops at the first one that is absent. Otherwise
 * it passes them with the root to the private constructor, so no public field is ever null.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewVehiceFastagHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View dotView;

  @NonNull
  public final TextView nameTv;

  /**
   * Unlike the text fields, this needs the view at parent_layout to be a MaterialRippleLayout; any
   * other class there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout parentLayout;

  @NonNull
  public final ImageView profileIv;

  @NonNull
  public final TextView utrNumber;

  private DataViewVehiceFastagHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView dateTv, @NonNull View dotView,
      @NonNull TextView nameTv, @NonNull MaterialRippleLayout parentLayout,
      @NonNull ImageView profileIv, @NonNull TextView utrNumber) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.dotView = dotView;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.profileIv = profileIv;
    this.utrNumber = utrNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewVehiceFastagHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so parent only shapes the root's layout params, and
   * addView attaches the root afterwards when asked. With attachToParent true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DataViewVehiceFastagHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_vehice_fastag_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewVehiceFastagHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break out of this labeled block it still
    // names the view that came back null. Example: amount_tv is found and date_tv is missing, so
    // the break leaves id equal to R.id.date_tv and the message names date_tv.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      MaterialRippleLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      ImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.utr_number;
      TextView utrNumber = rootView.findViewById(id);
      if (utrNumber == null) {
        break missingId;
      }

      // Every child was found by this point, but the root itself must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new DataViewVehiceFastagHistoryBinding((LinearLayout) rootView, amountTv, dateTv,
          dotView, nameTv, parentLayout, profileIv, utrNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
