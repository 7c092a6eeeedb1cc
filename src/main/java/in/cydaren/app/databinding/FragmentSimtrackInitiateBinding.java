/*
 * Binds the layout fragment_simtrack_initiate to a holder of nine child views, including two
 * CustomEditTextNew views and four TextViews. Either inflate method produces the root and calls
 * bind, which resolves the views one id at a time and passes them to the private constructor. The
 * first unresolved id stops the search and is reported in a NullPointerException. Each field is
 * final and set once, so the holder's views stay fixed for its lifetime.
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentSimtrackInitiateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomEditTextNew mobileEt;

  @NonNull
  public final CustomEditTextNew nameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckLastNumberTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Several parameters share a type, so swapping two arguments in bind would still compile but
   * point a field at the wrong view. The order here and in bind's return must match.
   */
  private FragmentSimtrackInitiateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomEditTextNew mobileEt, @NonNull CustomEditTextNew nameEt,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv,
      @NonNull TextView truckLastNumberTv, @NonNull TextView truckNumberTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.mobileEt = mobileEt;
    this.nameEt = nameEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.truckLastNumberTv = truckLastNumberTv;
    this.truckNumberTv = truckNumberTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimtrackInitiateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimtrackInitiateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root. With true and a non-null
    // parent, inflate would return parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_simtrack_initiate, parent, false);
    // Needs a non-null parent; a null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimtrackInitiateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_save;
      // Lookups run in this fixed order and stop at the first null, so if both name_et and type_tv
      // are missing, only name_et is reported.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.truck_last_number_tv;
      TextView truckLastNumberTv = rootView.findViewById(id);
      if (truckLastNumberTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only with all nine views non-null. The root is cast to FrameLayout here, so any
      // other root type fails with ClassCastException.
      return new FragmentSimtrackInitiateBinding((FrameLayout) rootView, btnSave, closeButton,
          mobileEt, nameEt, progressBar, titleTv, truckLastNumberTv, truckNumberTv, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
