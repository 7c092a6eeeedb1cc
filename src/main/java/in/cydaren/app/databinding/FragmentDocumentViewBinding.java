/*
 * Collects the views of the fragment_document_view layout inside a FrameLayout root: a title, a
 * document number, an expiry date, an expense amount and date, an attachments label, a
 * RecyclerView, edit and delete controls and a save button. Callers get an instance either from
 * inflate, which inflates the layout and then calls bind, or from bind on an already inflated
 * view. bind resolves the ten IDs one after another and, at the first one missing, throws a
 * NullPointerException naming it instead of returning a partly filled binding.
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

public final class FragmentDocumentViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView attachmentsTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout deleteButton;

  @NonNull
  public final TextView documentNumberTv;

  @NonNull
  public final MaterialRippleLayout editButton;

  @NonNull
  public final TextView expensesAmountTv;

  @NonNull
  public final TextView expensesDateTv;

  @NonNull
  public final TextView expiryDateTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * All eleven views arrive already resolved; six are TextViews, so their order here must stay in
   * step with the call in bind, or text would go to the wrong view without any compile error.
   */
  private FragmentDocumentViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView attachmentsTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout deleteButton, @NonNull TextView documentNumberTv,
      @NonNull MaterialRippleLayout editButton, @NonNull TextView expensesAmountTv,
      @NonNull TextView expensesDateTv, @NonNull TextView expiryDateTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.attachmentsTv = attachmentsTv;
    this.btnSave = btnSave;
    this.deleteButton = deleteButton;
    this.documentNumberTv = documentNumberTv;
    this.editButton = editButton;
    this.expensesAmountTv = expensesAmountTv;
    this.expensesDateTv = expensesDateTv;
    this.expiryDateTv = expiryDateTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result has no container until the
    // caller adds its root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document_view, parent, false);
    if (attachToParent) {
      // Adds the layout root to the parent, not the binding; with attachToParent true and a null
      // parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView and its descendants; a null result breaks out with id left at
    // that view's ID, e.g. R.id.recyclerView when all earlier lookups succeeded.
    missingId: {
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

      id = R.id.document_number_tv;
      TextView documentNumberTv = rootView.findViewById(id);
      if (documentNumberTv == null) {
        break missingId;
      }

      id = R.id.edit_button;
      MaterialRippleLayout editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.expenses_amount_tv;
      TextView expensesAmountTv = rootView.findViewById(id);
      if (expensesAmountTv == null) {
        break missingId;
      }

      id = R.id.expenses_date_tv;
      TextView expensesDateTv = rootView.findViewById(id);
      if (expensesDateTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = rootView.findViewById(id);
      if (expiryDateTv == null) {
        break missingId;
      }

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

      // Reached only when all ten views were found; rootView must itself be a FrameLayout, or the
      // cast throws ClassCastException.
      return new FragmentDocumentViewBinding((FrameLayout) rootView, attachmentsTv, btnSave,
          deleteButton, documentNumberTv, editButton, expensesAmountTv, expensesDateTv,
          expiryDateTv, recyclerView, titleTv);
    }
    // The name comes from the root's Resources, so the message shows the readable ID name rather
    // than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
