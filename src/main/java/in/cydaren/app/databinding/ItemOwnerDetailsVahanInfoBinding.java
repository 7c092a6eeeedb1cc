/*
 * Binds an inflated item_owner_details_vahan_info layout, whose root is a MaterialCardView, to a
 * guideline and nine text views held in final public fields. Both inflate overloads delegate to
 * bind, and bind is the only code that builds an instance. bind resolves each id in turn and gives
 * up at the first one that is not found, throwing NullPointerException with that id's resource
 * name. A binding that is returned therefore has a non-null reference for every field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemOwnerDetailsVahanInfoBinding implements ViewBinding {
  /**
   * Private so callers reach the card only through getRoot, which returns it without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The Guideline is looked up like any other child, so the layout must keep a view with this id
   * under the card or binding fails.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvFinancier;

  @NonNull
  public final TextView tvFinancierLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPermanentAddress;

  @NonNull
  public final TextView tvPermanentAddressLabel;

  @NonNull
  public final TextView tvPresentAddress;

  @NonNull
  public final TextView tvPresentAddressLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes it only references it has already null-checked.
   */
  private ItemOwnerDetailsVahanInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guideline4, @NonNull TextView tvFinancier,
      @NonNull TextView tvFinancierLabel, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPermanentAddress, @NonNull TextView tvPermanentAddressLabel,
      @NonNull TextView tvPresentAddress, @NonNull TextView tvPresentAddressLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.tvFinancier = tvFinancier;
    this.tvFinancierLabel = tvFinancierLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPermanentAddress = tvPermanentAddress;
    this.tvPermanentAddressLabel = tvPermanentAddressLabel;
    this.tvPresentAddress = tvPresentAddress;
    this.tvPresentAddressLabel = tvPresentAddressLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnerDetailsVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a root that is not placed in a container; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnerDetailsVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller asked, so parent only contributes layout
    // params and the returned view is the card itself, not the parent.
    View root = inflater.inflate(R.layout.item_owner_details_vahan_info, parent, false);
    // parent must not be null when this is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnerDetailsVahanInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the one reported if the block is left by a
    // break.
    int id;
    // Each break skips the remaining lookups and the constructor and falls to the throw after the
    // block.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tv_financier;
      TextView tvFinancier = rootView.findViewById(id);
      if (tvFinancier == null) {
        break missingId;
      }

      id = R.id.tv_financier_label;
      TextView tvFinancierLabel = rootView.findViewById(id);
      if (tvFinancierLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_permanent_address;
      TextView tvPermanentAddress = rootView.findViewById(id);
      if (tvPermanentAddress == null) {
        break missingId;
      }

      id = R.id.tv_permanent_address_label;
      TextView tvPermanentAddressLabel = rootView.findViewById(id);
      if (tvPermanentAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_present_address;
      TextView tvPresentAddress = rootView.findViewById(id);
      if (tvPresentAddress == null) {
        break missingId;
      }

      id = R.id.tv_present_address_label;
      TextView tvPresentAddressLabel = rootView.findViewById(id);
      if (tvPresentAddressLabel == null) {
        break missingId;
      }

      // tv_title is checked last; if it alone is missing, the nine earlier lookups succeed but
      // their results are dropped when the exception is thrown.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to MaterialCardView, so binding a view of any other type throws
      // ClassCastException.
      return new ItemOwnerDetailsVahanInfoBinding((MaterialCardView) rootView, guideline4,
          tvFinancier, tvFinancierLabel, tvName, tvNameLabel, tvPermanentAddress,
          tvPermanentAddressLabel, tvPresentAddress, tvPresentAddressLabel, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
