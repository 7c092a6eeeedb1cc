/*
 * Binds the fragmnet_view_emi layout: a FrameLayout root, text views for amount, date, attachments
 * and title, save, edit and delete buttons, and a list. Either inflate overload inflates the tree
 * and passes it to bind, which checks each child in turn and constructs the binding only when all
 * are present. Fields are final, so a binding keeps pointing at the same views for its lifetime.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmnetViewEmiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountPaidTv;

  @NonNull
  public final TextView attachmentsTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmnetViewEmiBinding(@NonNull FrameLayout rootView, @NonNull TextView amountPaidTv,
      @NonNull TextView attachmentsTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout deleteButton, @NonNull MaterialRippleLayout editButton,
      @NonNull TextView paymentDateTv, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountPaidTv = amountPaidTv;
    this.attachmentsTv = attachmentsTv;
    this.btnSave = btnSave;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.paymentDateTv = paymentDateTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetViewEmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetViewEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragmnet_view_emi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetViewEmiBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id set to that view's ID, e.g.
    // payment_date_tv when every earlier lookup succeeded, and the code below turns it into the
    // exception message.
    missingId: {
      id = R.id.amount_paid_tv;
      TextView amountPaidTv = rootView.findViewById(id);
      if (amountPaidTv == null) {
        break missingId;
      }

      id = R.id.attachments_tv;
      TextView attachmentsTv = rootView.findViewById(id);
      if (attachmentsTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialRippleLayout deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = rootView.findViewById(id);
      if (paymentDateTv == null) {
        break missingId;
      }

      // The list is only found here; its adapter and layout manager must be set by the caller.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmnetViewEmiBinding((FrameLayout) rootView, amountPaidTv, attachmentsTv,
          btnSave, deleteButton, editButton, paymentDateTv, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
