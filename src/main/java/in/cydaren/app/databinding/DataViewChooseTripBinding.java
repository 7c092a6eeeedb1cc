/*
 * Gives typed access to the views of a row layout whose root is a LinearLayout: text fields for
 * amounts, dates, locations, tag and vehicle number, a checkbox and edit control wrapped in ripple
 * layouts, an amount input and its container, a card and a separator image. Either inflate method
 * creates the view tree and hands it to bind, or a caller passes an existing tree to bind
 * directly. Bind looks up each view by ID once and either returns a binding with every field set
 * or throws naming the first missing ID. Callers then read the public final fields instead of
 * searching the tree again.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public final class DataViewChooseTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountTv1;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialRippleLayout checkboxButton;

  @NonNull
  public final MaterialCheckBox checkboxView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView destinationLocationNameTv;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView ivSeperator;

  @NonNull
  public final TextView locationNameTv;

  @NonNull
  public final TextView paidTv;

  /**
   * This is the same object as rootView, exposed under a second name with a narrower purpose.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView vehicleNumberTv;

  private DataViewChooseTripBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView amountTv1, @NonNull MaterialCardView cardView,
      @NonNull MaterialRippleLayout checkboxButton, @NonNull MaterialCheckBox checkboxView,
      @NonNull TextView dateTv, @NonNull TextView destinationLocationNameTv,
      @NonNull MaterialRippleLayout editButton, @NonNull ImageView editImage,
      @NonNull EditText inputAmount, @NonNull LinearLayout inputLayout,
      @NonNull ImageView ivSeperator, @NonNull TextView locationNameTv, @NonNull TextView paidTv,
      @NonNull LinearLayout parentLayout, @NonNull LinearLayout tagLayout, @NonNull TextView tagTv,
      @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.amountTv1 = amountTv1;
    this.cardView = cardView;
    this.checkboxButton = checkboxButton;
    this.checkboxView = checkboxView;
    this.dateTv = dateTv;
    this.destinationLocationNameTv = destinationLocationNameTv;
    this.editButton = editButton;
    this.editImage = editImage;
    this.inputAmount = inputAmount;
    this.inputLayout = inputLayout;
    this.ivSeperator = ivSeperator;
    this.locationNameTv = locationNameTv;
    this.paidTv = paidTv;
    this.parentLayout = parentLayout;
    this.tagLayout = tagLayout;
    this.tagTv = tagTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewChooseTripBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding inflated this way has no parent, so its root gets no layout parameters from a
    // container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewChooseTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters fitting that parent, and
    // attachment is left to the step below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.data_view_choose_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewChooseTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // first missing view's ID. The lookups run in a fixed order: if amount_tv and amount_tv1 are
    // found but card_view is not, the exception names card_view, and later views are never
    // searched.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_tv1;
      TextView amountTv1 = rootView.findViewById(id);
      if (amountTv1 == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox_button;
      MaterialRippleLayout checkboxButton = rootView.findViewById(id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.checkbox_view;
      MaterialCheckBox checkboxView = rootView.findViewById(id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.destination_location_name_tv;
      TextView destinationLocationNameTv = rootView.findViewById(id);
      if (destinationLocationNameTv == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_seperator;
      ImageView ivSeperator = rootView.findViewById(id);
      if (ivSeperator == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      TextView locationNameTv = rootView.findViewById(id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.paid_tv;
      TextView paidTv = rootView.findViewById(id);
      if (paidTv == null) {
        break missingId;
      }

      // No lookup happens here; the root itself is reused, so this cannot fail, and a root that is
      // not a LinearLayout causes a ClassCastException here rather than a missing-view error.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = rootView.findViewById(id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeed. The root is cast once more, so the
      // root and parentLayout fields hold the same reference.
      return new DataViewChooseTripBinding((LinearLayout) rootView, amountTv, amountTv1, cardView,
          checkboxButton, checkboxView, dateTv, destinationLocationNameTv, editButton, editImage,
          inputAmount, inputLayout, ivSeperator, locationNameTv, paidTv, parentLayout, tagLayout,
          tagTv, vehicleNumberTv);
    }
    // The integer ID is turned into its resource name so the message can be read without looking
    // up generated constants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
