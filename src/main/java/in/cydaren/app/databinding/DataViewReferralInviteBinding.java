/*
 * Binds the R.layout.data_view_referral_invite layout to typed references for its ripple
 * container, invite layout, four text views, a line view and profile_name. inflate creates the
 * hierarchy and delegates to bind. bind resolves eight children by id in a fixed order and throws
 * a NullPointerException naming the first one it cannot find. parentLayout is not looked up; it is
 * the root cast to LinearLayout, so it and getRoot return the same object.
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

public final class DataViewReferralInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final LinearLayout inviteLyt;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final TextView invitedTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numberTv;

  /**
   * Same object as rootView, so any change through parentLayout affects the whole row.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView profileName;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private DataViewReferralInviteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull LinearLayout inviteLyt,
      @NonNull TextView inviteTv, @NonNull TextView invitedTv, @NonNull View lineView,
      @NonNull TextView nameTv, @NonNull TextView numberTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.inviteLyt = inviteLyt;
    this.inviteTv = inviteTv;
    this.invitedTv = invitedTv;
    this.lineView = lineView;
    this.nameTv = nameTv;
    this.numberTv = numberTv;
    this.parentLayout = parentLayout;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewReferralInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewReferralInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater never attaches; parent is used only for layout params.
    View root = inflater.inflate(R.layout.data_view_referral_invite, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so a parent is needed whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewReferralInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If several children are missing, the reported id is the first in the order details_view,
    // invite_lyt, invite_tv, invited_tv, line_view, name_tv, number_tv, profile_name.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.invite_lyt;
      // invite_lyt must resolve to a LinearLayout, because the lookup result is assigned to that
      // type.
      LinearLayout inviteLyt = rootView.findViewById(id);
      if (inviteLyt == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      TextView inviteTv = rootView.findViewById(id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.invited_tv;
      TextView invitedTv = rootView.findViewById(id);
      if (invitedTv == null) {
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

      // This step sits between lookups but performs none, so it never changes which id gets
      // reported; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.profile_name;
      // profile_name is checked last, so it is reported only when all earlier children exist.
      TextView profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      return new DataViewReferralInviteBinding((LinearLayout) rootView, detailsView, inviteLyt,
          inviteTv, invitedTv, lineView, nameTv, numberTv, parentLayout, profileName);
    }
    // The id still holds the value of the failed lookup, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
