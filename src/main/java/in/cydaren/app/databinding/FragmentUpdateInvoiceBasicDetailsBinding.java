/*
 * Binds the fragment_update_invoice_basic_details layout. It finds seven required views under a
 * FrameLayout root and keeps them in final fields. Callers either inflate, which creates the view
 * tree and then binds it, or call bind on a tree they already have. bind accepts the tree only if
 * every view is present, and otherwise throws, naming the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentUpdateInvoiceBasicDetailsBinding implements ViewBinding {
  /**
   * Exposed only by getRoot; it is the FrameLayout that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * dueInEt and invoiceDateEt are both CustomDropDown, so the layout must use that class, or a
   * subclass, under these ids.
   */
  @NonNull
  public final CustomDropDown dueInEt;

  @NonNull
  public final CustomDropDown invoiceDateEt;

  @NonNull
  public final CustomEditTextNew invoiceNumberEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  private FragmentUpdateInvoiceBasicDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDown dueInEt, @NonNull CustomDropDown invoiceDateEt,
      @NonNull CustomEditTextNew invoiceNumberEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dueInEt = dueInEt;
    this.invoiceDateEt = invoiceDateEt;
    this.invoiceNumberEt = invoiceNumberEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInvoiceBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInvoiceBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root rather than parent, and bind needs that
    // root. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_update_invoice_basic_details, parent, false);
    // The flag requires a non-null parent; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose subtree holds all seven ids with the declared classes. A
   * wrong class throws a ClassCastException, and a missing id throws the exception below.
   */
  @NonNull
  public static FragmentUpdateInvoiceBasicDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_save is checked first, so when it is absent no other view is looked up or reported.
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.due_in_et;
      CustomDropDown dueInEt = rootView.findViewById(R.id.due_in_et);
      if (dueInEt == null) {
        break missingId;
      }

      id = R.id.invoice_date_et;
      CustomDropDown invoiceDateEt = rootView.findViewById(R.id.invoice_date_et);
      if (invoiceDateEt == null) {
        break missingId;
      }

      id = R.id.invoice_number_et;
      CustomEditTextNew invoiceNumberEt = rootView.findViewById(R.id.invoice_number_et);
      if (invoiceNumberEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all seven lookups succeed, so a wrong root class is
      // found last.
      return new FragmentUpdateInvoiceBasicDetailsBinding((FrameLayout) rootView, btnSave,
          closeButton, dueInEt, invoiceDateEt, invoiceNumberEt, progressBar, titleTv);
    }
    // Converts the failing id to package:type/entry form. For example, a tree lacking due_in_et
    // gives a message ending in id/due_in_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
