/*
 * Binds the layout fragment_sim_tracking_create to a holder exposing eight child views, among them
 * a LinearLayout. The inflate methods produce the root and defer to bind, which fetches the views
 * in a fixed id order. Bind constructs the holder only once all eight are present. On the first
 * absent id, bind stops and throws a NullPointerException whose message carries that id's resource
 * name.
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

import in.cydaren.app.R;

public final class FragmentSimTrackingCreateBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; its declared type FrameLayout comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final CustomDropDownNew driverNameEt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView truckNumberTv;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningMessage;

  private FragmentSimTrackingCreateBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull CustomDropDownNew driverNameEt, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv, @NonNull TextView truckNumberTv,
      @NonNull LinearLayout warningLayout, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.driverNameEt = driverNameEt;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.truckNumberTv = truckNumberTv;
    this.warningLayout = warningLayout;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimTrackingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimTrackingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so inflate returns the layout's own root, which bind needs.
    // With true and a non-null parent, inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_sim_tracking_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimTrackingCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_save;
      // The break leaves id at the failing lookup's value. For example, with warning_layout
      // missing, six views are found first and id is R.id.warning_layout when control reaches the
      // throw.
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.driver_name_et;
      CustomDropDownNew driverNameEt = rootView.findViewById(id);
      if (driverNameEt == null) {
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

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = rootView.findViewById(id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = rootView.findViewById(id);
      if (warningMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast to FrameLayout happens
      // here, so a wrong root type is reported as ClassCastException rather than as a missing
      // view.
      return new FragmentSimTrackingCreateBinding((FrameLayout) rootView, btnSave, closeButton,
          driverNameEt, progressBar, titleTv, truckNumberTv, warningLayout, warningMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
