/*
 * Wraps an inflated party-selection row and exposes nine required child views as final fields.
 * inflate hands the new root to bind. bind looks up every child by ID in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first absent view.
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

public final class DataViewTripCreatePartySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout colourChangeLayout;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView imageTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Found through findViewById, which also checks the root itself. So this is the root only if the
   * root's own ID is parent_layout; otherwise it is a separate LinearLayout inside the tree.
   */
  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed a null check
   * before arriving here.
   */
  private DataViewTripCreatePartySelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colourChangeLayout, @NonNull ImageView contactImage,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView headerTv,
      @NonNull TextView imageTv, @NonNull View lineView, @NonNull TextView nameTv,
      @NonNull TextView numberTv, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.colourChangeLayout = colourChangeLayout;
    this.contactImage = contactImage;
    this.detailsView = detailsView;
    this.headerTv = headerTv;
    this.imageTv = imageTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewTripCreatePartySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripCreatePartySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps inflate returning the row's own root, which bind needs. Attaching, if
    // requested, happens through addView, and requesting it with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.data_view_trip_create_party_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripCreatePartySelectionBinding bind(@NonNull View rootView) {
    // Every required view must be found; the first missing one is reported by name.
    int id;
    // Checks run from colour_change_layout first to parent_layout last, matching field order. id
    // is assigned before each search, so the code after the block knows which ID was missing.
    missingId: {
      id = R.id.colour_change_layout;
      LinearLayout colourChangeLayout = rootView.findViewById(id);
      if (colourChangeLayout == null) {
        break missingId;
      }

      id = R.id.contact_image;
      ImageView contactImage = rootView.findViewById(id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.image_tv;
      TextView imageTv = rootView.findViewById(id);
      if (imageTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // Declared as LinearLayout, so a view with this ID but another class throws
      // ClassCastException on assignment rather than being reported as missing.
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only after all nine lookups. A layout that lacks a view
      // therefore reports that view first, even if its root is not a LinearLayout.
      return new DataViewTripCreatePartySelectionBinding((LinearLayout) rootView,
          colourChangeLayout, contactImage, detailsView, headerTv, imageTv, lineView, nameTv,
          numberTv, parentLayout);
    }
    // For example, if header_tv is absent while the four views checked before it exist, id still
    // holds header_tv's ID, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
