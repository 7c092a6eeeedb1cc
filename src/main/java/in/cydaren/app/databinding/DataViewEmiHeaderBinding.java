/*
 * Holds typed references to the views of the data_view_emi_header layout so callers reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a view inflated elsewhere. bind looks up seven child
 * views by id and stops at the first one absent, so every public field is non-null once an
 * instance exists. The root must be a LinearLayout, since bind casts it before building the
 * instance.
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

public final class DataViewEmiHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dueTv;

  /**
   * The lookup's result is cast to MaterialCardView, so a different view class at metrics_card
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialCardView metricsCard;

  @NonNull
  public final MaterialRippleLayout moreButton;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextTv;

  private DataViewEmiHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView dateTv, @NonNull TextView dueTv, @NonNull MaterialCardView metricsCard,
      @NonNull MaterialRippleLayout moreButton, @NonNull TextView nameTv,
      @NonNull TextView nextTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.dateTv = dateTv;
    this.dueTv = dueTv;
    this.metricsCard = metricsCard;
    this.moreButton = moreButton;
    this.nameTv = nameTv;
    this.nextTv = nextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewEmiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewEmiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not parent; parent still supplies layout params. Attaching is done by hand with
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_emi_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewEmiHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block means a lookup failed; the only normal exit is the return
    // at its end.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.metrics_card;
      MaterialCardView metricsCard = rootView.findViewById(id);
      if (metricsCard == null) {
        break missingId;
      }

      id = R.id.more_button;
      MaterialRippleLayout moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of these arguments is null.
      return new DataViewEmiHeaderBinding((LinearLayout) rootView, amountTv, dateTv, dueTv,
          metricsCard, moreButton, nameTv, nextTv);
    }
    // getResourceName gives the full package:type/entry name for the id of the first missing view,
    // for example the name of next_tv if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
