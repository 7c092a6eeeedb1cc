/*
 * Binds the views of the fragment_add_trip_more_details layout, a save button, a close control,
 * four CustomEditTextNew inputs and a title, to typed fields under a FrameLayout root. Both
 * inflate methods inflate the layout and pass it to bind. bind finds each view by ID in order and
 * either builds the binding with all of them or throws, naming the first one missing.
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

/**
 * The fields are final and come only from bind through the private constructor, so each one refers
 * to a view that was found when the binding was made.
 */
public final class FragmentAddTripMoreDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew lrNumEt;

  @NonNull
  public final CustomEditTextNew materialEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final CustomEditTextNew startKmEt;

  @NonNull
  public final TextView titleTv;

  private FragmentAddTripMoreDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew lrNumEt, @NonNull CustomEditTextNew materialEt,
      @NonNull CustomEditTextNew noteEt, @NonNull CustomEditTextNew startKmEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.lrNumEt = lrNumEt;
    this.materialEt = materialEt;
    this.noteEt = noteEt;
    this.startKmEt = startKmEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTripMoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTripMoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflated root, not parent, is returned. A separate addView does
    // the attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_trip_more_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTripMoreDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its ID kept for the error below.
    int id;
    // Each step sets id before its lookup. If lr_num_et is absent, for example, the break leaves
    // id at R.id.lr_num_et, and the material, note and start-km inputs are never looked up.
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

      id = R.id.lr_num_et;
      CustomEditTextNew lrNumEt = rootView.findViewById(id);
      if (lrNumEt == null) {
        break missingId;
      }

      id = R.id.material_et;
      CustomEditTextNew materialEt = rootView.findViewById(id);
      if (materialEt == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.start_km_et;
      CustomEditTextNew startKmEt = rootView.findViewById(id);
      if (startKmEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null. The cast still requires the layout's
      // root to be a FrameLayout.
      return new FragmentAddTripMoreDetailsBinding((FrameLayout) rootView, btnSave, closeButton,
          lrNumEt, materialEt, noteEt, startKmEt, titleTv);
    }
    // Converts the ID kept from the failed lookup into its package:type/entry name, so the
    // exception message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
