/*
 * Binds the views of the fragment_add_new_cc layout: four text inputs, a save button, a close
 * button and a title. inflate creates the tree and hands it to bind, which looks each child up by
 * id in alphabetical order and throws NullPointerException naming the first absent one. A finished
 * instance therefore holds a non-null reference for every field, fixed for its lifetime.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddNewCcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Four fields share the CustomEditTextNew type. They differ only by the id used in bind and by
   * their position in the constructor.
   */
  @NonNull
  public final CustomEditTextNew cardHolderName;

  @NonNull
  public final CustomEditTextNew cardNumber;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew cvvEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew validEt;

  /**
   * Arguments are matched by position. Because four of them share CustomEditTextNew, reordering
   * the parameters would compile and still bind, for example, card_number into cardHolderName.
   */
  private FragmentAddNewCcBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull CustomEditTextNew cardHolderName, @NonNull CustomEditTextNew cardNumber,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomEditTextNew cvvEt,
      @NonNull TextView titleTv, @NonNull CustomEditTextNew validEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardHolderName = cardHolderName;
    this.cardNumber = cardNumber;
    this.closeButton = closeButton;
    this.cvvEt = cvvEt;
    this.titleTv = titleTv;
    this.validEt = validEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewCcBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root's layout_* attributes are not applied until the caller
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the return value the layout root. A non-null parent still shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_add_new_cc, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewCcBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by its id.
    int id;
    // The lookup order decides the error message. If card_number and valid_et were both absent,
    // card_number is reported because it is checked first.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_holder_name;
      CustomEditTextNew cardHolderName = rootView.findViewById(id);
      if (cardHolderName == null) {
        break missingId;
      }

      id = R.id.card_number;
      CustomEditTextNew cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // A view with id cvv_et of a class other than CustomEditTextNew fails this assignment with
      // ClassCastException.
      id = R.id.cvv_et;
      CustomEditTextNew cvvEt = rootView.findViewById(id);
      if (cvvEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.valid_et;
      CustomEditTextNew validEt = rootView.findViewById(id);
      if (validEt == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root class makes this cast throw after all seven
      // lookups pass.
      return new FragmentAddNewCcBinding((FrameLayout) rootView, btnSave, cardHolderName,
          cardNumber, closeButton, cvvEt, titleTv, validEt);
    }
    // getResourceName maps the failed id to a package:id/name string. A missing valid_et, for
    // example, produces a message ending in id/valid_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
