/*
 * Holds typed references to the ripple container and the name text of one inflated directory-type
 * item, so callers reach them without lookups. Both inflate paths end in bind. bind finds both
 * children by id in a fixed order and fails fast on the first one that is absent.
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

/**
 * Binds one directory type chip: the clickable ripple and its name.
 */
public final class DataViewDirectoryTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  private DataViewDirectoryTypeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDirectoryTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDirectoryTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.data_view_directory_type, parent, false);
    // Precondition: attaching needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDirectoryTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    missingId: {
      // details_view is checked first, so when both views are absent the error names it.
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DataViewDirectoryTypeBinding((LinearLayout) rootView, detailsView, nameTv);
    }
    // id still holds the lookup that failed, and getResourceName renders it in the form
    // package:id/name_tv inside the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
