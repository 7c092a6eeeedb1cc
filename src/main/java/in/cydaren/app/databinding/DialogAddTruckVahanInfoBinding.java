/*
 * Binds the dialog_add_truck_vahan_info layout, whose root is a ConstraintLayout, to final fields
 * for two MaterialButtons, an ImageButton, an ImageView and a TextView. inflate builds the view
 * tree without attaching it, attaches it by hand if asked, and then passes the root to bind. bind
 * checks the five views in a fixed order and throws on the first one that is absent, so a returned
 * instance always has every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class DialogAddTruckVahanInfoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the view it is given to ConstraintLayout, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView textView6;

  private DialogAddTruckVahanInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull ImageButton imageButton, @NonNull ImageView imageView25,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imageButton = imageButton;
    this.imageView25 = imageView25;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTruckVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTruckVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind receives the layout root and not the
    // parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_truck_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTruckVahanInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last lookup attempted; if imageButton were absent, id would equal
    // R.id.imageButton when the error is built.
    int id;
    // Only when all five lookups succeed does control reach the return; the first null skips the
    // rest.
    missingId: {
      id = R.id.btn_negative;
      MaterialButton btnNegative = rootView.findViewById(id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      MaterialButton btnPositive = rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = rootView.findViewById(id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      return new DialogAddTruckVahanInfoBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, imageButton, imageView25, textView6);
    }
    // The resource name makes the exception message readable, and the lookup itself can throw
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
