/*
 * Binds the four views of the fragment_add_new_api layout: a save button, a close button, a title
 * and one input field. inflate builds the tree and bind resolves each child by id, throwing with
 * the name of the first one missing, so every field is non-null once an instance exists.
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

public final class FragmentAddNewApiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final CustomEditTextNew upiEt;

  /**
   * Reached only from bind, after each of the four lookups has returned non-null.
   */
  private FragmentAddNewApiBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView titleTv,
      @NonNull CustomEditTextNew upiEt) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.titleTv = titleTv;
    this.upiEt = upiEt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back and can be cast in bind. The manual addView
    // below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_add_new_api, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewApiBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by its id.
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This is the last lookup. If btn_save is also missing, the earlier check fires first and
      // upi_et is never examined.
      id = R.id.upi_et;
      CustomEditTextNew upiEt = rootView.findViewById(id);
      if (upiEt == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a FrameLayout.
      return new FragmentAddNewApiBinding((FrameLayout) rootView, btnSave, closeButton, titleTv,
          upiEt);
    }
    // id is the constant that failed. For example, a missing upi_et gives a message ending in
    // id/upi_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
