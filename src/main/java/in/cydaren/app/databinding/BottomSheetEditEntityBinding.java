/*
 * Binds the nine child views of bottom_sheet_edit_entity to typed fields under a MaterialCardView
 * root. Both inflate overloads inflate the layout unattached, optionally add it to the parent, and
 * hand the root to bind, which looks up each id in order and throws on the first one it cannot
 * find. Two fields are typed to the CustomEditTextNew class, so the layout must declare those two
 * ids with that class or a subclass.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class BottomSheetEditEntityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * The view found under mobile_et is cast to CustomEditTextNew; any view at that id that is not
   * one makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningMessage;

  private BottomSheetEditEntityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull LinearLayout layoutTitle, @NonNull CustomEditTextNew mobileEt,
      @NonNull CustomEditTextNew nameEt, @NonNull ProgressBar progressBar3,
      @NonNull TextView tvTitle, @NonNull LinearLayout warningLayout,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.layoutTitle = layoutTitle;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar3 = progressBar3;
    this.tvTitle = tvTitle;
    this.warningLayout = warningLayout;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent layout params; the caller attaches it.
   */
  @NonNull
  public static BottomSheetEditEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, since addView is called on it
   * after inflation.
   */
  @NonNull
  public static BottomSheetEditEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_edit_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order from btn_save to warning_message, so with both name_et and
   * warning_message missing, the error names name_et.
   */
  @NonNull
  public static BottomSheetEditEntityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.mobile_et;
      CustomEditTextNew mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditTextNew nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = rootView.findViewById(id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = rootView.findViewById(id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after every child was found, so a wrong root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new BottomSheetEditEntityBinding((MaterialCardView) rootView, btnSave, closeButton,
          layoutTitle, mobileEt, nameEt, progressBar3, tvTitle, warningLayout, warningMessage);
    }
    // Converts the id that broke out of the block into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
