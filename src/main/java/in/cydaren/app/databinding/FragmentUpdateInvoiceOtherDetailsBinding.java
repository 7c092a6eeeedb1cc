/*
 * Gives typed, non-null access to the views of the invoice "other details" layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind finds twelve views by ID and hands them, with the root,
 * to the private constructor. Callers may also call bind directly on a tree that is already
 * inflated. Every reference is final and set once, and bind throws on the first ID it cannot find,
 * so no instance ever holds a null view.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentUpdateInvoiceOtherDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the tree, kept private and exposed only through getRoot; bind casts it to
   * FrameLayout, so the layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout addSignatureButton;

  @NonNull
  public final SwitchMaterial addSignatureRb;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout editTerms;

  @NonNull
  public final CustomEditTextNew gstEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialRippleLayout signatureButtonEdit;

  @NonNull
  public final ImageView signatureIv;

  @NonNull
  public final RelativeLayout signatureLayout;

  @NonNull
  public final EditText termsEt;

  @NonNull
  public final TextView titleTv;

  /**
   * Only reached through bind, which passes only views it actually found under rootView.
   */
  private FragmentUpdateInvoiceOtherDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout addSignatureButton, @NonNull SwitchMaterial addSignatureRb,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout editTerms, @NonNull CustomEditTextNew gstEt,
      @NonNull ProgressBar progressBar, @NonNull MaterialRippleLayout signatureButtonEdit,
      @NonNull ImageView signatureIv, @NonNull RelativeLayout signatureLayout,
      @NonNull EditText termsEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addSignatureButton = addSignatureButton;
    this.addSignatureRb = addSignatureRb;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.editTerms = editTerms;
    this.gstEt = gstEt;
    this.progressBar = progressBar;
    this.signatureButtonEdit = signatureButtonEdit;
    this.signatureIv = signatureIv;
    this.signatureLayout = signatureLayout;
    this.termsEt = termsEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInvoiceOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInvoiceOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, and bind needs that root; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_update_invoice_other_details, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateInvoiceOtherDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // ID whose view was not found.
    int id;
    // Each failed lookup breaks out of this block, and the block's last statement returns, so the
    // code after the block runs only when a view was missing.
    missingId: {
      id = R.id.add_signature_button;
      MaterialRippleLayout addSignatureButton = rootView.findViewById(id);
      if (addSignatureButton == null) {
        break missingId;
      }

      id = R.id.add_signature_rb;
      SwitchMaterial addSignatureRb = rootView.findViewById(id);
      if (addSignatureRb == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_terms;
      MaterialRippleLayout editTerms = rootView.findViewById(id);
      if (editTerms == null) {
        break missingId;
      }

      id = R.id.gst_et;
      CustomEditTextNew gstEt = rootView.findViewById(id);
      if (gstEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signature_button_edit;
      MaterialRippleLayout signatureButtonEdit = rootView.findViewById(id);
      if (signatureButtonEdit == null) {
        break missingId;
      }

      id = R.id.signature_iv;
      ImageView signatureIv = rootView.findViewById(id);
      if (signatureIv == null) {
        break missingId;
      }

      id = R.id.signature_layout;
      RelativeLayout signatureLayout = rootView.findViewById(id);
      if (signatureLayout == null) {
        break missingId;
      }

      id = R.id.terms_et;
      EditText termsEt = rootView.findViewById(id);
      if (termsEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentUpdateInvoiceOtherDetailsBinding((FrameLayout) rootView, addSignatureButton,
          addSignatureRb, btnSave, closeButton, editTerms, gstEt, progressBar, signatureButtonEdit,
          signatureIv, signatureLayout, termsEt, titleTv);
    }
    // getResourceName turns the numeric ID into a "package:type/name" string. For example, if the
    // terms field is absent, id still holds R.id.terms_et and the message ends in ":id/terms_et".
    // Only the first missing view in lookup order is reported, even when later ones are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
