/*
 * Binds the two views of the data_view_add_past_button layout, bottamAddButton and bottamAddTv, to
 * final fields in one pass. Instances come only from bind, reached directly or through either
 * inflate overload, and bind throws a NullPointerException if either ID is absent from the
 * inflated tree.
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

public final class DataViewAddPastButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout bottamAddButton;

  @NonNull
  public final TextView bottamAddTv;

  private DataViewAddPastButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout bottamAddButton, @NonNull TextView bottamAddTv) {
    this.rootView = rootView;
    this.bottamAddButton = bottamAddButton;
    this.bottamAddTv = bottamAddTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static DataViewAddPastButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAddPastButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than handed to the inflater, so root stays
    // the inflated layout and bind searches its own tree.
    View root = inflater.inflate(R.layout.data_view_add_past_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAddPastButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, bottam_add_button then bottam_add_tv; if both are absent the error
    // names bottam_add_button, since the first break ends the block.
    missingId: {
      id = R.id.bottam_add_button;
      MaterialRippleLayout bottamAddButton = rootView.findViewById(id);
      if (bottamAddButton == null) {
        break missingId;
      }

      id = R.id.bottam_add_tv;
      TextView bottamAddTv = rootView.findViewById(id);
      if (bottamAddTv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root; any other root type fails the cast.
      return new DataViewAddPastButtonBinding((LinearLayout) rootView, bottamAddButton,
          bottamAddTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
