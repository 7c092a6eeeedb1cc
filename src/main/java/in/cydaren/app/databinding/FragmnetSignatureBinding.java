/*
 * Binds the seven required views of a layout rooted in a FrameLayout, among them an InkView, a
 * ProgressBar and two MaterialRippleLayout controls. Inflate reads the layout and passes the root
 * to bind. Bind runs seven findViewById lookups in alphabetical order of id and either builds the
 * binding or throws for the first id not found. As a result, a live instance always has every
 * field set, and none of them changes afterwards.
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
import com.cydaren.app.signature.InkView;

import in.cydaren.app.R;

/**
 * A view binding class for the layout {@code fragmnet_signature}.
 */
public final class FragmnetSignatureBinding implements ViewBinding {
  /**
   * This is the view given to bind. getRoot returns it directly, so adding it to or removing it
   * from a container moves every bound child with it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Material button with id {@code btn_save}.
   */
  @NonNull
  public final MaterialButton btnSave;

  /**
   * Material ripple layout with id {@code clear_button_button}.
   */
  @NonNull
  public final MaterialRippleLayout clearButtonButton;

  /**
   * Material ripple layout with id {@code close_button}.
   */
  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Text view with id {@code draw_signature_tv}.
   */
  @NonNull
  public final TextView drawSignatureTv;

  /**
   * ProgressBar with id {@code progress_bar}.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Ink custom view with id {@code signature_pad}.
   */
  @NonNull
  public final InkView signaturePad;

  /**
   * Text view with id {@code title_tv}.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order matches the lookup order in bind, alphabetical by id name. Adding a view
   * means keeping the constructor, the call in bind and the field list in step.
   */
  private FragmnetSignatureBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout clearButtonButton,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView drawSignatureTv,
      @NonNull ProgressBar progressBar, @NonNull InkView signaturePad,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clearButtonButton = clearButtonButton;
    this.closeButton = closeButton;
    this.drawSignatureTv = drawSignatureTv;
    this.progressBar = progressBar;
    this.signaturePad = signaturePad;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must attach the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the root is added
    // exactly once, by the addView call that follows.
    View root = inflater.inflate(R.layout.fragmnet_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetSignatureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    // The labeled block lets each failed lookup leave with one break. Code after the block only
    // runs on failure, because success returns from inside it.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clear_button_button;
      MaterialRippleLayout clearButtonButton = rootView.findViewById(id);
      if (clearButtonButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.draw_signature_tv;
      TextView drawSignatureTv = rootView.findViewById(id);
      if (drawSignatureTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The result of findViewById is converted to InkView at this assignment. A view of some
      // other type carrying signature_pad would throw ClassCastException here instead of reaching
      // the null check.
      id = R.id.signature_pad;
      InkView signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Example: if progress_bar, the fifth lookup, is absent, the four before it have run,
      // signature_pad and title_tv are never searched, and the message names progress_bar.
      return new FragmnetSignatureBinding((FrameLayout) rootView, btnSave, clearButtonButton,
          closeButton, drawSignatureTv, progressBar, signaturePad, titleTv);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
