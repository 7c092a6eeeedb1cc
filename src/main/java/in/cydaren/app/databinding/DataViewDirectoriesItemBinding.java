/*
 * Keeps references to the twelve child views of a list-item layout: seven TextViews, two
 * ImageViews, a RoundedImageView, a ConstraintLayout and a MaterialRippleLayout. Callers get an
 * instance from inflate, which always inflates detached and may then attach, or by calling bind
 * directly on an existing view. bind checks the ids one after another and keeps each found view in
 * a local. It passes all twelve to the private constructor only when none is missing. The first
 * absent id ends the method with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import in.cydaren.app.R;

public final class DataViewDirectoriesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout callButton;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView mutualConnectionsTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView ownerTypeTv;

  @NonNull
  public final RoundedImageView profileIv;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView vehicleTypeTv;

  @NonNull
  public final ImageView verifiedBadgeIv;

  @NonNull
  public final ConstraintLayout verifiedLyt;

  @NonNull
  public final ImageView verifiedTv;

  private DataViewDirectoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout callButton, @NonNull TextView cityTv,
      @NonNull TextView locationTv, @NonNull TextView mutualConnectionsTv,
      @NonNull TextView nameTv, @NonNull TextView ownerTypeTv,
      @NonNull RoundedImageView profileIv, @NonNull TextView profileName,
      @NonNull TextView vehicleTypeTv, @NonNull ImageView verifiedBadgeIv,
      @NonNull ConstraintLayout verifiedLyt, @NonNull ImageView verifiedTv) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.cityTv = cityTv;
    this.locationTv = locationTv;
    this.mutualConnectionsTv = mutualConnectionsTv;
    this.nameTv = nameTv;
    this.ownerTypeTv = ownerTypeTv;
    this.profileIv = profileIv;
    this.profileName = profileName;
    this.vehicleTypeTv = vehicleTypeTv;
    this.verifiedBadgeIv = verifiedBadgeIv;
    this.verifiedLyt = verifiedLyt;
    this.verifiedTv = verifiedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewDirectoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewDirectoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root bind needs; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.data_view_directories_item, parent, false);
    // Attaching with a null parent fails at addView, so a parent is required whenever the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewDirectoriesItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.call_button;
      MaterialRippleLayout callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.mutual_connections_tv;
      TextView mutualConnectionsTv = rootView.findViewById(id);
      if (mutualConnectionsTv == null) {
        break missingId;
      }

      // name_tv is also looked up by the customer selection binding; each search is confined to
      // its own rootView's subtree, so the shared id causes no cross-talk.
      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.owner_type_tv;
      TextView ownerTypeTv = rootView.findViewById(id);
      if (ownerTypeTv == null) {
        break missingId;
      }

      id = R.id.profile_iv;
      // If the view under profile_iv is not a RoundedImageView, the generic assignment throws
      // ClassCastException instead of reaching the null check.
      RoundedImageView profileIv = rootView.findViewById(id);
      if (profileIv == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.vehicle_type_tv;
      TextView vehicleTypeTv = rootView.findViewById(id);
      if (vehicleTypeTv == null) {
        break missingId;
      }

      id = R.id.verified_badge_iv;
      ImageView verifiedBadgeIv = rootView.findViewById(id);
      if (verifiedBadgeIv == null) {
        break missingId;
      }

      id = R.id.verified_lyt;
      ConstraintLayout verifiedLyt = rootView.findViewById(id);
      if (verifiedLyt == null) {
        break missingId;
      }

      // verified_tv is read as an ImageView, so the layout must declare that id on an ImageView or
      // a subclass; any other view type there throws ClassCastException.
      id = R.id.verified_tv;
      ImageView verifiedTv = rootView.findViewById(id);
      if (verifiedTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a LinearLayout for the
      // cast to pass.
      return new DataViewDirectoriesItemBinding((LinearLayout) rootView, callButton, cityTv,
          locationTv, mutualConnectionsTv, nameTv, ownerTypeTv, profileIv, profileName,
          vehicleTypeTv, verifiedBadgeIv, verifiedLyt, verifiedTv);
    }
    // With both verified_lyt and city_tv missing, only city_tv is reported, because its lookup
    // runs second and breaks out of the block before verified_lyt is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
