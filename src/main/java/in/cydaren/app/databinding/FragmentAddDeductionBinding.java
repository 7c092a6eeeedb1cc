/*
 * Gives typed access to the ten required views of the fragment_add_deduction layout. Both inflate
 * overloads end in bind, which finds each view by id under the root and passes them all to the
 * private constructor at once, so a binding exists only when every view was found; otherwise bind
 * throws. Each instance holds only final references into the one view tree it was built from.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentAddDeductionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to FrameLayout
   * to match the cast done in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew deductionAmountEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final SwitchMaterial sendSmsSw;

  @NonNull
  public final LinearLayout smsLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomDropDownNew typeEt;

  private FragmentAddDeductionBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew deductionAmountEt,
      @NonNull CustomEditTextNew noteEt, @NonNull SwitchMaterial passToPartySw,
      @NonNull CustomDropDownNew receiveDateEt, @NonNull SwitchMaterial sendSmsSw,
      @NonNull LinearLayout smsLayout, @NonNull TextView titleTv, @NonNull CustomDropDownNew typeEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.deductionAmountEt = deductionAmountEt;
    this.noteEt = noteEt;
    this.passToPartySw = passToPartySw;
    this.receiveDateEt = receiveDateEt;
    this.sendSmsSw = sendSmsSw;
    this.smsLayout = smsLayout;
    this.titleTv = titleTv;
    this.typeEt = typeEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached; the caller places it in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because attaching here would make the inflater return the
    // parent instead of the layout root that bind needs; the parent is still passed so the root's
    // layout params are built for it. parent must be non-null whenever attachToParent is true,
    // since it is then used to add the view.
    View root = inflater.inflate(R.layout.fragment_add_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeductionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a null check breaks out of this labeled block id still
    // names the view that failed; checks run in the listed order and only the first missing view
    // is reported.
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

      id = R.id.deduction_amount_et;
      CustomEditTextNew deductionAmountEt = rootView.findViewById(id);
      if (deductionAmountEt == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.pass_to_party_sw;
      SwitchMaterial passToPartySw = rootView.findViewById(id);
      if (passToPartySw == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      id = R.id.send_sms_sw;
      SwitchMaterial sendSmsSw = rootView.findViewById(id);
      if (sendSmsSw == null) {
        break missingId;
      }

      id = R.id.sms_layout;
      LinearLayout smsLayout = rootView.findViewById(id);
      if (smsLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_et;
      CustomDropDownNew typeEt = rootView.findViewById(id);
      if (typeEt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout, and any other root type fails here with a ClassCastException instead of the
      // missing-view error.
      return new FragmentAddDeductionBinding((FrameLayout) rootView, btnSave, closeButton,
          deductionAmountEt, noteEt, passToPartySw, receiveDateEt, sendSmsSw, smsLayout, titleTv,
          typeEt);
    }
    // Converts the numeric id to its resource name, so a missing btn_save yields a message ending
    // in id/btn_save that points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
