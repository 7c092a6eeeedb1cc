/*
 * Wraps an inflated trip layout and exposes sixteen child views found by ID, plus the root as
 * parentLayout, through final public fields. Both inflate methods end in bind. bind runs the
 * lookups in field order and stops at the first null, throwing with that view's resource name; if
 * none is null, it builds the binding through the private constructor. dummyLayout and lineView
 * are held as plain View, so any view class with those IDs is accepted, while the other fields
 * require a matching class.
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

public final class DataViewTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final TextView destinationDateTv;

  @NonNull
  public final ImageView destinationIv;

  @NonNull
  public final TextView destinationTv;

  @NonNull
  public final MaterialRippleLayout detailsView;

  /**
   * Typed only as View, so the layout may use any view class for this ID without breaking bind.
   */
  @NonNull
  public final View dummyLayout;

  @NonNull
  public final ImageView extendImage;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView onTripTv;

  @NonNull
  public final TextView originDateTv;

  @NonNull
  public final ImageView originIv;

  @NonNull
  public final TextView originTv;

  /**
   * This is the root view itself, not a child found by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final MaterialRippleLayout settledButton;

  @NonNull
  public final TextView settledTipd;

  @NonNull
  public final TextView statusTv;

  private DataViewTripBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceAmountTv,
      @NonNull TextView destinationDateTv, @NonNull ImageView destinationIv,
      @NonNull TextView destinationTv, @NonNull MaterialRippleLayout detailsView,
      @NonNull View dummyLayout, @NonNull ImageView extendImage, @NonNull View lineView,
      @NonNull TextView onTripTv, @NonNull TextView originDateTv, @NonNull ImageView originIv,
      @NonNull TextView originTv, @NonNull LinearLayout parentLayout,
      @NonNull TextView partyNameTv, @NonNull MaterialRippleLayout settledButton,
      @NonNull TextView settledTipd, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.balanceAmountTv = balanceAmountTv;
    this.destinationDateTv = destinationDateTv;
    this.destinationIv = destinationIv;
    this.destinationTv = destinationTv;
    this.detailsView = detailsView;
    this.dummyLayout = dummyLayout;
    this.extendImage = extendImage;
    this.lineView = lineView;
    this.onTripTv = onTripTv;
    this.originDateTv = originDateTv;
    this.originIv = originIv;
    this.originTv = originTv;
    this.parentLayout = parentLayout;
    this.partyNameTv = partyNameTv;
    this.settledButton = settledButton;
    this.settledTipd = settledTipd;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The returned root is detached and must be added to a
   * container by the caller before it can appear on screen.
   */
  @NonNull
  public static DataViewTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root rather than the parent, which
    // is what bind expects. Attaching happens below only on request, and a null parent with a true
    // flag throws NullPointerException.
    View root = inflater.inflate(R.layout.data_view_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewTripBinding bind(@NonNull View rootView) {
    // Every required view must be found; the first missing one is reported by name.
    int id;
    // The lookups run in alphabetical field order, and each failure jumps past the return with id
    // still set. For example, a layout lacking both origin_iv and status_tv reports origin_iv.
    missingId: {
      id = R.id.balance_amount_tv;
      // findViewById is generic, so each assignment casts to the declared type. A view with the
      // right ID but the wrong class throws ClassCastException here rather than the missing-view
      // error.
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.destination_date_tv;
      TextView destinationDateTv = rootView.findViewById(id);
      if (destinationDateTv == null) {
        break missingId;
      }

      id = R.id.destination_iv;
      ImageView destinationIv = rootView.findViewById(id);
      if (destinationIv == null) {
        break missingId;
      }

      id = R.id.destination_tv;
      TextView destinationTv = rootView.findViewById(id);
      if (destinationTv == null) {
        break missingId;
      }

      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.dummy_layout;
      View dummyLayout = rootView.findViewById(id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.extend_image;
      ImageView extendImage = rootView.findViewById(id);
      if (extendImage == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.on_trip_tv;
      TextView onTripTv = rootView.findViewById(id);
      if (onTripTv == null) {
        break missingId;
      }

      id = R.id.origin_date_tv;
      TextView originDateTv = rootView.findViewById(id);
      if (originDateTv == null) {
        break missingId;
      }

      id = R.id.origin_iv;
      ImageView originIv = rootView.findViewById(id);
      if (originIv == null) {
        break missingId;
      }

      id = R.id.origin_tv;
      TextView originTv = rootView.findViewById(id);
      if (originTv == null) {
        break missingId;
      }

      // Cast without a null check because rootView itself is non-null. Unlike details_view or
      // settled_button, this step has no lookup and cannot produce a missing-ID error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.settled_button;
      MaterialRippleLayout settledButton = rootView.findViewById(id);
      if (settledButton == null) {
        break missingId;
      }

      id = R.id.settled_tipd;
      TextView settledTipd = rootView.findViewById(id);
      if (settledTipd == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; rootView is passed twice, as the binding
      // root and as parentLayout.
      return new DataViewTripBinding((LinearLayout) rootView, balanceAmountTv, destinationDateTv,
          destinationIv, destinationTv, detailsView, dummyLayout, extendImage, lineView, onTripTv,
          originDateTv, originIv, originTv, parentLayout, partyNameTv, settledButton, settledTipd,
          statusTv);
    }
    // The numeric id is converted back to its resource name, so the exception text shows which
    // layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
