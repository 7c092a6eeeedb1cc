/*
 * Exposes the twelve required views of the fragment_add_driver_transaction layout as final typed
 * fields. Callers either inflate the layout, which ends in bind, or call bind on a root they
 * already have. bind checks the ids one after another, builds the binding through the private
 * constructor when all are present, and otherwise throws with the first missing resource name. The
 * instance keeps no other state.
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
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentAddDriverTransactionBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as FrameLayout; bind produces it by casting the view it
   * was given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew dateEt;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew reasonEt;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final TextView settleAmountTv;

  @NonNull
  public final LinearLayout settledLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every field of a constructed binding refers to a view that was found.
   */
  private FragmentAddDriverTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull CustomDropDownNew dateEt,
      @NonNull CustomEditTextNew noteEt, @NonNull ProgressBar progressBar,
      @NonNull CustomDropDownNew reasonEt, @NonNull LinearLayout reasonLayout,
      @NonNull TextView reasonTv, @NonNull TextView settleAmountTv,
      @NonNull LinearLayout settledLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.dateEt = dateEt;
    this.noteEt = noteEt;
    this.progressBar = progressBar;
    this.reasonEt = reasonEt;
    this.reasonLayout = reasonLayout;
    this.reasonTv = reasonTv;
    this.settleAmountTv = settleAmountTv;
    this.settledLayout = settledLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDriverTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDriverTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true: with attach true the inflater would
    // return the parent, and bind must receive the layout's own root. The parent, if any, still
    // supplies layout params; it must be non-null when attachToParent is true because it is used
    // right below.
    View root = inflater.inflate(R.layout.fragment_add_driver_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDriverTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for reporting: id is overwritten before each findViewById, so the first
    // null result breaks out with that id and later views are not looked up at all.
    missingId: {
      id = R.id.amount_et;
      CustomEditTextNew amountEt = rootView.findViewById(id);
      if (amountEt == null) {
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

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reason_et;
      CustomDropDownNew reasonEt = rootView.findViewById(id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      TextView reasonTv = rootView.findViewById(id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.settle_amount_tv;
      TextView settleAmountTv = rootView.findViewById(id);
      if (settleAmountTv == null) {
        break missingId;
      }

      id = R.id.settled_layout;
      LinearLayout settledLayout = rootView.findViewById(id);
      if (settledLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Every lookup returned a view; a root that is not a FrameLayout makes this cast throw
      // ClassCastException.
      return new FragmentAddDriverTransactionBinding((FrameLayout) rootView, amountEt, btnSave,
          closeButton, dateEt, noteEt, progressBar, reasonEt, reasonLayout, reasonTv,
          settleAmountTv, settledLayout, titleTv);
    }
    // Resolves the failing id to its entry name, so a missing settle_amount_tv gives a message
    // ending in id/settle_amount_tv; an id unknown to the resources would make getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
