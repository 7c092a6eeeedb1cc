/*
 * Holds typed references to the views of the add-expense layout, so callers can reach each field,
 * switch and button without looking them up again. Either inflate method builds the view tree and
 * hands it to bind. bind can also be called directly on a tree inflated elsewhere. bind finds each
 * required child by id and passes them all to the private constructor. All fields are final and
 * set once, so they stay tied to the tree they came from. A tree lacking any required view makes
 * bind throw instead of returning a partly filled object.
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
import com.cydaren.app.ui.custom_views.CustomImageUploader;

import in.cydaren.app.R;

public final class FragmentAddExpenseBinding implements ViewBinding {
  /**
   * The tree's top view as received by bind and returned by getRoot; in this layout it is the very
   * same object as the public root field.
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
  public final CustomImageUploader imageUploader;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final SwitchMaterial paidByDriverSw;

  @NonNull
  public final SwitchMaterial passToPartySw;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  /**
   * Not found by id: bind casts the top view itself into this field, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final CustomDropDownNew typeEt;

  private FragmentAddExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew amountChanrgedToPartyEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew deductionAmountEt,
      @NonNull CustomImageUploader imageUploader, @NonNull TextView infoButton,
      @NonNull CustomEditTextNew noteEt, @NonNull SwitchMaterial paidByDriverSw,
      @NonNull SwitchMaterial passToPartySw, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull RelativeLayout root, @NonNull TextView titleTv, @NonNull RelativeLayout topLayout,
      @NonNull CustomDropDownNew typeEt) {
    this.rootView = rootView;
    this.amountChanrgedToPartyEt = amountChanrgedToPartyEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.deductionAmountEt = deductionAmountEt;
    this.imageUploader = imageUploader;
    this.infoButton = infoButton;
    this.noteEt = noteEt;
    this.paidByDriverSw = paidByDriverSw;
    this.passToPartySw = passToPartySw;
    this.receiveDateEt = receiveDateEt;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.typeEt = typeEt;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, the type bind has already cast the top
   * view to, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to be resolved against, and the
   * caller must attach the returned view itself.
   */
  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the view afterwards lets the parent supply layout
   * params while bind still receives the layout's own root rather than the parent; attachToParent
   * true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id it just
    // tried. Lookups run in field-name order, so if both note_et and type_et were absent, id stops
    // at note_et and only that name is reported.
    missingId: {
      id = R.id.amount_chanrged_to_party_et;
      // findViewById searches this view and every descendant, and its result is cast to the
      // variable's type on assignment, so a view with this id but another class throws
      // ClassCastException here rather than being reported as missing.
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

      id = R.id.image_uploader;
      CustomImageUploader imageUploader = rootView.findViewById(id);
      if (imageUploader == null) {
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

      id = R.id.paid_by_driver_sw;
      SwitchMaterial paidByDriverSw = rootView.findViewById(id);
      if (paidByDriverSw == null) {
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

      // A top view of any other type fails here with ClassCastException, not with the missing-view
      // message.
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

      return new FragmentAddExpenseBinding((RelativeLayout) rootView, amountChanrgedToPartyEt,
          btnSave, closeButton, deductionAmountEt, imageUploader, infoButton, noteEt,
          paidByDriverSw, passToPartySw, receiveDateEt, root, titleTv, topLayout, typeEt);
    }
    // getResourceName gives a package:type/name string ending in something like id/btn_save, so
    // the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
