/*
 * Binds a layout with title and description TextViews, an ImageView, and a MaterialRippleLayout
 * paired with a separate label TextView. The single-argument inflate passes a null parent and no
 * attachment. The three-argument form may add the view to a parent itself, and both forms return
 * through bind. bind resolves five ids in order and builds the binding only when all are present.
 * Otherwise it throws, naming the first missing id.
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

public final class DataViewDirectoriesDiscoverMutualContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout connectButton;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBtnLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DataViewDirectoriesDiscoverMutualContactsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout connectButton, @NonNull ImageView iv,
      @NonNull TextView tvBtnLabel, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.iv = iv;
    this.tvBtnLabel = tvBtnLabel;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDirectoriesDiscoverMutualContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDirectoriesDiscoverMutualContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root itself rather than the parent,
    // so bind can search it and cast it.
    View root = inflater.inflate(R.layout.data_view_directories_discover_mutual_contacts, parent,
        false);
    // Requires a non-null parent whenever attachToParent is true; addView on null would throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDirectoriesDiscoverMutualContactsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.connect_button;
      MaterialRippleLayout connectButton = rootView.findViewById(id);
      if (connectButton == null) {
        break missingId;
      }

      // The iv id is also used by the complete-profile binding; because findViewById searches only
      // this rootView's subtree, the two layouts do not interfere.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // If both tv_btn_label and tv_title were missing, the message names tv_btn_label, since its
      // check runs earlier and breaks out first.
      id = R.id.tv_btn_label;
      TextView tvBtnLabel = rootView.findViewById(id);
      if (tvBtnLabel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new DataViewDirectoriesDiscoverMutualContactsBinding((LinearLayout) rootView,
          connectButton, iv, tvBtnLabel, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
