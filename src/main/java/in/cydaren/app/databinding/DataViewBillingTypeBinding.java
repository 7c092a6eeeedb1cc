/*
 * Binds the data_view_billing_type layout: detailsView, extraLayout, name1Tv and nameTv become
 * final fields filled in by bind. The two inflate overloads create the tree and pass its root to
 * bind, which checks all four IDs before the private constructor runs, so the fields are never
 * null afterwards.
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

public final class DataViewBillingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View extraLayout;

  @NonNull
  public final TextView name1Tv;

  @NonNull
  public final TextView nameTv;

  private DataViewBillingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull View extraLayout,
      @NonNull TextView name1Tv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.extraLayout = extraLayout;
    this.name1Tv = name1Tv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewBillingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only to create LayoutParams for the root; it must be non-null
   * when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static DataViewBillingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_billing_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewBillingTypeBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is details_view, extra_layout, name1_tv, name_tv; the ID held in id when
    // the block is left is the one the exception reports.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      View extraLayout = rootView.findViewById(id);
      if (extraLayout == null) {
        break missingId;
      }

      // name1_tv and name_tv are separate IDs, so each lookup must succeed on its own; a layout
      // with only one of them fails at whichever is absent.
      id = R.id.name1_tv;
      TextView name1Tv = rootView.findViewById(id);
      if (name1Tv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      return new DataViewBillingTypeBinding((LinearLayout) rootView, detailsView, extraLayout,
          name1Tv, nameTv);
    }
    // For example, a layout lacking extra_layout produces "Missing required view with ID: "
    // followed by its full resource name ending in id/extra_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
