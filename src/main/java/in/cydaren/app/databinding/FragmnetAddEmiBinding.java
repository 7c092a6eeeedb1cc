/*
 * Holds typed, non-null references to the eleven views of the fragmnet_add_emi layout, among them
 * two MaterialRippleLayouts, a CustomDropDownNew, two CustomEditTextNew inputs, a SwitchMaterial
 * and a LinearLayout. Inflation and binding form one path: each inflate overload creates the tree
 * and hands its root to bind. bind looks up every id in order and is the only caller of the
 * private constructor. A single missing id stops the lookup and raises a NullPointerException that
 * names it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddEmiBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose FrameLayout return type relies on the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout daysValueButton;

  @NonNull
  public final TextView daysValueTv;

  @NonNull
  public final CustomEditTextNew documentNameEt;

  @NonNull
  public final CustomDropDownNew dueOnEt;

  @NonNull
  public final CustomEditTextNew emiAmountEt;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the references without checking them; bind passes only views it has already found
   * non-null.
   */
  private FragmnetAddEmiBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout daysValueButton, @NonNull TextView daysValueTv,
      @NonNull CustomEditTextNew documentNameEt, @NonNull CustomDropDownNew dueOnEt,
      @NonNull CustomEditTextNew emiAmountEt, @NonNull SwitchMaterial passToPartySw,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reminderLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.daysValueButton = daysValueButton;
    this.daysValueTv = daysValueTv;
    this.documentNameEt = documentNameEt;
    this.dueOnEt = dueOnEt;
    this.emiAmountEt = emiAmountEt;
    this.passToPartySw = passToPartySw;
    this.progressBar = progressBar;
    this.reminderLayout = reminderLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddEmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's XML
    // layout_* attributes are dropped and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true. This keeps the returned View as the
    // layout's own root rather than the parent, and bind needs that root as its search root.
    View root = inflater.inflate(R.layout.fragmnet_add_emi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a view still throws even though
    // its root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmnetAddEmiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the error path below
    // only when some lookup returned null.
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

      id = R.id.days_value_button;
      MaterialRippleLayout daysValueButton = rootView.findViewById(id);
      if (daysValueButton == null) {
        break missingId;
      }

      id = R.id.days_value_tv;
      TextView daysValueTv = rootView.findViewById(id);
      if (daysValueTv == null) {
        break missingId;
      }

      id = R.id.document_name_et;
      CustomEditTextNew documentNameEt = rootView.findViewById(id);
      if (documentNameEt == null) {
        break missingId;
      }

      id = R.id.due_on_et;
      CustomDropDownNew dueOnEt = rootView.findViewById(id);
      if (dueOnEt == null) {
        break missingId;
      }

      id = R.id.emi_amount_et;
      CustomEditTextNew emiAmountEt = rootView.findViewById(id);
      if (emiAmountEt == null) {
        break missingId;
      }

      id = R.id.pass_to_party_sw;
      SwitchMaterial passToPartySw = rootView.findViewById(id);
      if (passToPartySw == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reminder_layout;
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven views are found; a root of another
      // type gives ClassCastException rather than the message below.
      return new FragmnetAddEmiBinding((FrameLayout) rootView, btnSave, closeButton,
          daysValueButton, daysValueTv, documentNameEt, dueOnEt, emiAmountEt, passToPartySw,
          progressBar, reminderLayout, titleTv);
    }
    // If every view through due_on_et is found but emi_amount_et is not, id equals
    // R.id.emi_amount_et here and the thrown message carries that resource name. pass_to_party_sw
    // and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
