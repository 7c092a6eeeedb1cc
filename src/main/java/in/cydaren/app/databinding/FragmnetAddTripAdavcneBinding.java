/*
 * Holds the root and twenty-two views of the fragmnet_add_trip_adavcne layout as final fields,
 * found once so callers use them without further lookups. The inflate overloads build the layout
 * and pass its root to bind. bind checks twenty-one child IDs in a fixed order and reuses the root
 * itself for the root field. It then either constructs the binding or throws an exception naming
 * the first missing ID. Callers may keep the returned object for as long as the view hierarchy it
 * points into is in use.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmnetAddTripAdavcneBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as the public root field, since bind passes the
   * one view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextNew amountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so the layout may use any view class for disable_glass_layout without
   * breaking the lookup or the assignment.
   */
  @NonNull
  public final View disableGlassLayout;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final MaterialRippleLayout partyChargeB;

  @NonNull
  public final ImageView partyChargeIv;

  @NonNull
  public final TextView partyChargeTv;

  @NonNull
  public final ProgressBar paymentProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomDropDownNew receiveDateEt;

  @NonNull
  public final SwitchMaterial receivedByDriverSw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomEditTextNew referanceNumEt;

  /**
   * Not looked up by ID. bind sets it to the root view passed in, so this field and getRoot always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final MaterialRippleLayout supplierChargeB;

  @NonNull
  public final ImageView supplierIv;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  private FragmnetAddTripAdavcneBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout contentLayout,
      @NonNull View disableGlassLayout, @NonNull CustomEditTextNew noteEt,
      @NonNull MaterialRippleLayout partyChargeB, @NonNull ImageView partyChargeIv,
      @NonNull TextView partyChargeTv, @NonNull ProgressBar paymentProgressBar,
      @NonNull ProgressBar progressBar, @NonNull CustomDropDownNew receiveDateEt,
      @NonNull SwitchMaterial receivedByDriverSw, @NonNull RecyclerView recyclerView,
      @NonNull CustomEditTextNew referanceNumEt, @NonNull RelativeLayout root,
      @NonNull MaterialRippleLayout supplierChargeB, @NonNull ImageView supplierIv,
      @NonNull TextView supplierTv, @NonNull LinearLayout tabsLayout, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.disableGlassLayout = disableGlassLayout;
    this.noteEt = noteEt;
    this.partyChargeB = partyChargeB;
    this.partyChargeIv = partyChargeIv;
    this.partyChargeTv = partyChargeTv;
    this.paymentProgressBar = paymentProgressBar;
    this.progressBar = progressBar;
    this.receiveDateEt = receiveDateEt;
    this.receivedByDriverSw = receivedByDriverSw;
    this.recyclerView = recyclerView;
    this.referanceNumEt = referanceNumEt;
    this.root = root;
    this.supplierChargeB = supplierChargeB;
    this.supplierIv = supplierIv;
    this.supplierTv = supplierTv;
    this.tabsLayout = tabsLayout;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetAddTripAdavcneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params can be generated for the root, so its layout_*
    // attributes are dropped until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetAddTripAdavcneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent. parent is used only to build layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragmnet_add_trip_adavcne, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetAddTripAdavcneBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and each miss breaks out of this labeled block. When
    // several IDs are absent, only the first is reported; for example, amount_et is named before
    // btn_save.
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

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_glass_layout;
      View disableGlassLayout = rootView.findViewById(id);
      if (disableGlassLayout == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.party_charge_b;
      MaterialRippleLayout partyChargeB = rootView.findViewById(id);
      if (partyChargeB == null) {
        break missingId;
      }

      id = R.id.party_charge_iv;
      ImageView partyChargeIv = rootView.findViewById(id);
      if (partyChargeIv == null) {
        break missingId;
      }

      id = R.id.party_charge_tv;
      TextView partyChargeTv = rootView.findViewById(id);
      if (partyChargeTv == null) {
        break missingId;
      }

      id = R.id.payment_progress_bar;
      ProgressBar paymentProgressBar = rootView.findViewById(id);
      if (paymentProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receive_date_et;
      CustomDropDownNew receiveDateEt = rootView.findViewById(id);
      if (receiveDateEt == null) {
        break missingId;
      }

      id = R.id.received_by_driver_sw;
      SwitchMaterial receivedByDriverSw = rootView.findViewById(id);
      if (receivedByDriverSw == null) {
        break missingId;
      }

      // This ID is recyclerView in camel case, unlike the underscored IDs around it. The layout
      // must use exactly that name for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referance_num_et;
      CustomEditTextNew referanceNumEt = rootView.findViewById(id);
      if (referanceNumEt == null) {
        break missingId;
      }

      // The root needs no lookup or null check, since it is the view passed in. The cast runs at
      // this point, so a root of another type throws ClassCastException before supplier_charge_b
      // and the later IDs are ever checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.supplier_charge_b;
      MaterialRippleLayout supplierChargeB = rootView.findViewById(id);
      if (supplierChargeB == null) {
        break missingId;
      }

      id = R.id.supplier_iv;
      ImageView supplierIv = rootView.findViewById(id);
      if (supplierIv == null) {
        break missingId;
      }

      id = R.id.supplier_tv;
      TextView supplierTv = rootView.findViewById(id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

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

      // Arguments are positional and must follow the constructor's parameter order exactly, since
      // several neighbours share a type and a swap would still compile. rootView and root are
      // passed as the same object.
      return new FragmnetAddTripAdavcneBinding((RelativeLayout) rootView, amountEt, btnSave,
          closeButton, contentLayout, disableGlassLayout, noteEt, partyChargeB, partyChargeIv,
          partyChargeTv, paymentProgressBar, progressBar, receiveDateEt, receivedByDriverSw,
          recyclerView, referanceNumEt, root, supplierChargeB, supplierIv, supplierTv, tabsLayout,
          titleTv, topLayout);
    }
    // id holds the ID whose lookup broke out of the block. For example, if every view but
    // top_layout is present, id is R.id.top_layout, and the message ends with its full resource
    // name, of the form package:id/top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
