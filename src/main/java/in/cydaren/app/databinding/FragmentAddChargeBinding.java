/*
 * Binds the add-charge layout, whose top view is a RelativeLayout, to typed references for eleven
 * child views plus the top view itself. The inflate overloads create the tree and hand it to bind.
 * bind looks up each child in order and either returns one holder or throws, naming the first id
 * it could not find. Unlike every other field, root is not searched for: it is rootView itself, so
 * root and getRoot return the same object.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public final class FragmentAddChargeBinding implements ViewBinding {
  /**
   * Backs getRoot; the same instance is also exposed through the public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextNew amountChanrgedToPartyEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew deductionAmountEt;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  /**
   * Not found by id: bind assigns rootView cast to RelativeLayout, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomDropDownNew typeEt;

  /**
   * Private; arguments follow field order, and bind passes the same object as both rootView and
   * root.
   */
  private FragmentAddChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew amountChanrgedToPartyEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew deductionAmountEt,
      @NonNull TextView infoButton, @NonNull CustomEditTextNew noteEt,
      @NonNull SwitchMaterial passToPartySw, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull RelativeLayout root, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull CustomDropDownNew typeEt) {
    this.rootView = rootView;
    this.amountChanrgedToPartyEt = amountChanrgedToPartyEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.deductionAmountEt = deductionAmountEt;
    this.infoButton = infoButton;
    this.noteEt = noteEt;
    this.passToPartySw = passToPartySw;
    this.receiveDateEt = receiveDateEt;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.typeEt = typeEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout_* attributes have no parent from which to
    // build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own RelativeLayout root;
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_add_charge, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddChargeBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the code after the block can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.amount_chanrged_to_party_et;
      CustomEditTextNew amountChanrgedToPartyEt = rootView.findViewById(id);
      if (amountChanrgedToPartyEt == null) {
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

      id = R.id.deduction_amount_et;
      CustomEditTextNew deductionAmountEt = rootView.findViewById(id);
      if (deductionAmountEt == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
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

      // This cast runs before title_tv, top_layout and type_et are checked, so a root of another
      // type fails with ClassCastException even when those ids are also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.type_et;
      CustomDropDownNew typeEt = rootView.findViewById(id);
      if (typeEt == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the private root and as the public root
      // field.
      return new FragmentAddChargeBinding((RelativeLayout) rootView, amountChanrgedToPartyEt,
          btnSave, closeButton, deductionAmountEt, infoButton, noteEt, passToPartySw,
          receiveDateEt, root, titleTv, topLayout, typeEt);
    }
    // Example: with only type_et absent, every earlier lookup passes, id stays at R.id.type_et,
    // and the message ends with its full resource name, such as package:id/type_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
