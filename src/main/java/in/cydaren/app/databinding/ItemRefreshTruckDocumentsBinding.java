/*
 * Binds a card layout with a title, description, refresh button, image, circular progress
 * indicator and a constraint barrier to typed references for those six required children. The
 * inflate overloads pass the inflated card to bind, and bind builds an instance only when every
 * lookup succeeds. The first missing id ends the lookups and becomes part of the exception
 * message. The private constructor only stores the references.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import in.cydaren.app.R;

public final class ItemRefreshTruckDocumentsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier takes part in ConstraintLayout positioning and draws nothing, yet bind still throws
   * if it is absent.
   */
  @NonNull
  public final Barrier barrier12;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as the material CircularProgressIndicator, so a view of another progress class under
   * this id would fail the assignment in bind.
   */
  @NonNull
  public final CircularProgressIndicator progressBar5;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order that bind looks them up.
   */
  private ItemRefreshTruckDocumentsBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier12, @NonNull MaterialButton btnRefresh, @NonNull ImageView imageView2,
      @NonNull CircularProgressIndicator progressBar5, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier12 = barrier12;
    this.btnRefresh = btnRefresh;
    this.imageView2 = imageView2;
    this.progressBar5 = progressBar5;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the MaterialCardView that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemRefreshTruckDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefreshTruckDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated card rather than the parent, so bind receives
    // the layout's root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_refresh_truck_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefreshTruckDocumentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing both the barrier and later views reports
      // the barrier's id.
      id = R.id.barrier12;
      Barrier barrier12 = rootView.findViewById(id);
      if (barrier12 == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      MaterialButton btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.progressBar5;
      CircularProgressIndicator progressBar5 = rootView.findViewById(id);
      if (progressBar5 == null) {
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

      // The cast requires a MaterialCardView at the layout root; otherwise a ClassCastException is
      // thrown here.
      return new ItemRefreshTruckDocumentsBinding((MaterialCardView) rootView, barrier12, btnRefresh,
          imageView2, progressBar5, tvDescription, tvTitle);
    }
    // Converts the last id tried into its resource name for the message; if only tv_title is
    // missing, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
