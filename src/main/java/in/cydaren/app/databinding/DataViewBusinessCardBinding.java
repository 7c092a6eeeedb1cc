/*
 * Binds the data_view_business_card layout, whose root LinearLayout is exposed twice, through
 * getRoot and as parentLayout, next to the businessIv and selectedIv image views. Instances come
 * only from bind, reached directly or from inflate, which throws a NullPointerException naming the
 * first of business_iv and selected_iv that is not found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * this class is use for business card Card item
 */
public final class DataViewBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView businessIv;

  /**
   * Same object as the root returned by getRoot, since bind takes it from rootView rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView selectedIv;

  private DataViewBusinessCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView businessIv,
      @NonNull LinearLayout parentLayout, @NonNull ImageView selectedIv) {
    this.rootView = rootView;
    this.businessIv = businessIv;
    this.parentLayout = parentLayout;
    this.selectedIv = selectedIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so root stays the card's own view; the manual addView then
   * attaches it when asked.
   */
  @NonNull
  public static DataViewBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.business_iv;
      ImageView businessIv = rootView.findViewById(id);
      if (businessIv == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.selected_iv;
      ImageView selectedIv = rootView.findViewById(id);
      if (selectedIv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parentLayout.
      return new DataViewBusinessCardBinding((LinearLayout) rootView, businessIv, parentLayout,
          selectedIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
