/*
 * Binds data_view_shops, a layout with a LinearLayout root, to eight typed fields. Seven come from
 * id lookups in bind, and parentLayout is the root itself. inflate creates the tree and hands it
 * to bind, which either returns a complete binding or throws naming the first missing id.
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

public final class DataViewShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView dueTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Refers to the root, not to a child, so reading it gives the same view as getRoot().
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final View profitLineView;

  @NonNull
  public final TextView timeTv;

  private DataViewShopsBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView dueTv,
      @NonNull TextView nameTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView profileName, @NonNull View profitLineView, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.detailsView = detailsView;
    this.dueTv = dueTv;
    this.nameTv = nameTv;
    this.parentLayout = parentLayout;
    this.profileName = profileName;
    this.profitLineView = profitLineView;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root; a non-null parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.data_view_shops, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewShopsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // This step sits between lookups: a root that is not a LinearLayout throws
      // ClassCastException here, after name_tv was found and before profile_name is checked.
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

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // All seven lookups have returned views by this point.
      return new DataViewShopsBinding((LinearLayout) rootView, amountTv, detailsView, dueTv,
          nameTv, parentLayout, profileName, profitLineView, timeTv);
    }
    // id is the lookup that failed: if only time_tv is missing, the six lookups before it
    // succeeded and the message names time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
