/*
 * Gives typed access to the seven views of the fragmnet_add_past_emi layout: one
 * CustomEditTextNew, two CustomDropDownNew fields, a MaterialButton, a MaterialRippleLayout, a
 * ProgressBar and a TextView. Every instance comes from bind, which both inflate overloads call
 * after creating the tree. bind fails fast on the first id it cannot find.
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
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddPastEmiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew amountPaidEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomDropDownNew emiDateEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  private FragmnetAddPastEmiBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountPaidEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew dateEt,
      @NonNull CustomDropDownNew emiDateEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountPaidEt = amountPaidEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.emiDateEt = emiDateEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddPastEmiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root carries no LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddPastEmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, which is the view
    // bind must search; any attaching happens below.
    View root = inflater.inflate(R.layout.fragmnet_add_past_emi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddPastEmiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // amount_paid_et is looked up first, so a layout missing it along with other views always
      // reports amount_paid_et.
      id = R.id.amount_paid_et;
      CustomEditTextNew amountPaidEt = rootView.findViewById(id);
      if (amountPaidEt == null) {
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

      id = R.id.date_et;
      CustomDropDownNew dateEt = rootView.findViewById(id);
      if (dateEt == null) {
        break missingId;
      }

      id = R.id.emi_date_et;
      CustomDropDownNew emiDateEt = rootView.findViewById(id);
      if (emiDateEt == null) {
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

      // All seven lookups succeeded; the FrameLayout cast is the last point where bind can still
      // fail.
      return new FragmnetAddPastEmiBinding((FrameLayout) rootView, amountPaidEt, btnSave,
          closeButton, dateEt, emiDateEt, progressBar, titleTv);
    }
    // For example, if date_et exists but emi_date_et does not, the block is left with id equal to
    // R.id.emi_date_et, and the thrown NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
