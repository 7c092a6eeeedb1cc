/*
 * Binds a header layout whose root is a LinearLayout to fifteen typed view fields: a card, a
 * ripple layout with its text, a header text, an extra details container and text fields for
 * party, payment, collection, notes and received totals. The inflate methods create the view tree
 * and pass it to bind, while bind can also wrap a tree that is already inflated. Bind searches the
 * tree once per ID in a fixed order and stops at the first missing view by throwing an exception
 * that carries that view's resource name. A binding it returns therefore has every field non-null,
 * and callers read the fields directly.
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
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewChooseTripHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  @NonNull
  public final TextView collectedByLabelTv;

  @NonNull
  public final TextView collectedByTv;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final TextView notesLabelTv;

  @NonNull
  public final TextView notesTv;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView partyTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final LinearLayout paymentDetailsExtraLayout;

  @NonNull
  public final TextView paymentNameTv;

  @NonNull
  public final TextView receivedTv;

  @NonNull
  public final TextView totalReceivedTv;

  @NonNull
  public final TextView tvButtonOldToLatest;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every view only
   * after checking it is non-null.
   */
  private DataViewChooseTripHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonOldToLatest, @NonNull TextView collectedByLabelTv,
      @NonNull TextView collectedByTv, @NonNull MaterialCardView headerCard,
      @NonNull TextView notesLabelTv, @NonNull TextView notesTv, @NonNull TextView partyNameTv,
      @NonNull TextView partyTv, @NonNull TextView paymentDateTv,
      @NonNull LinearLayout paymentDetailsExtraLayout, @NonNull TextView paymentNameTv,
      @NonNull TextView receivedTv, @NonNull TextView totalReceivedTv,
      @NonNull TextView tvButtonOldToLatest, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.buttonOldToLatest = buttonOldToLatest;
    this.collectedByLabelTv = collectedByLabelTv;
    this.collectedByTv = collectedByTv;
    this.headerCard = headerCard;
    this.notesLabelTv = notesLabelTv;
    this.notesTv = notesTv;
    this.partyNameTv = partyNameTv;
    this.partyTv = partyTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentDetailsExtraLayout = paymentDetailsExtraLayout;
    this.paymentNameTv = paymentNameTv;
    this.receivedTv = receivedTv;
    this.totalReceivedTv = totalReceivedTv;
    this.tvButtonOldToLatest = tvButtonOldToLatest;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static DataViewChooseTripHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewChooseTripHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent guides how the root's layout parameters are created, while adding to the parent
    // is done separately. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_choose_trip_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewChooseTripHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes id, so a break from any check leaves id holding the ID that
    // failed. For example, if button_old_to_latest and collected_by_label_tv exist but
    // collected_by_tv does not, the exception names collected_by_tv, and later views are never
    // searched.
    missingId: {
      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.collected_by_label_tv;
      TextView collectedByLabelTv = rootView.findViewById(id);
      if (collectedByLabelTv == null) {
        break missingId;
      }

      id = R.id.collected_by_tv;
      TextView collectedByTv = rootView.findViewById(id);
      if (collectedByTv == null) {
        break missingId;
      }

      id = R.id.header_card;
      MaterialCardView headerCard = rootView.findViewById(id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.notes_label_tv;
      TextView notesLabelTv = rootView.findViewById(id);
      if (notesLabelTv == null) {
        break missingId;
      }

      id = R.id.notes_tv;
      TextView notesTv = rootView.findViewById(id);
      if (notesTv == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.party_tv;
      TextView partyTv = rootView.findViewById(id);
      if (partyTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_details_extra_layout;
      LinearLayout paymentDetailsExtraLayout = rootView.findViewById(id);
      if (paymentDetailsExtraLayout == null) {
        break missingId;
      }

      id = R.id.payment_name_tv;
      TextView paymentNameTv = rootView.findViewById(id);
      if (paymentNameTv == null) {
        break missingId;
      }

      id = R.id.received_tv;
      TextView receivedTv = rootView.findViewById(id);
      if (receivedTv == null) {
        break missingId;
      }

      id = R.id.total_received_tv;
      TextView totalReceivedTv = rootView.findViewById(id);
      if (totalReceivedTv == null) {
        break missingId;
      }

      // This text view has its own ID and is looked up separately from the ripple layout above, so
      // the layout must declare both for bind to succeed.
      id = R.id.tv_button_old_to_latest;
      TextView tvButtonOldToLatest = rootView.findViewById(id);
      if (tvButtonOldToLatest == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast here, so a root that is
      // not a LinearLayout causes a ClassCastException rather than the missing-view exception
      // below.
      return new DataViewChooseTripHeaderBinding((LinearLayout) rootView, buttonOldToLatest,
          collectedByLabelTv, collectedByTv, headerCard, notesLabelTv, notesTv, partyNameTv, partyTv,
          paymentDateTv, paymentDetailsExtraLayout, paymentNameTv, receivedTv, totalReceivedTv,
          tvButtonOldToLatest, tvHeader);
    }
    // The integer in id is turned into its full resource name so the exception message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
