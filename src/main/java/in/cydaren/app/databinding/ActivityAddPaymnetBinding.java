/*
 * Wraps the children of the activity_add_paymnet layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads inflate the
 * layout and hand its root to bind. bind looks up every required child by id and stops at the
 * first absent one with a NullPointerException naming that id; otherwise it passes all of them to
 * the private constructor. An instance holds nothing beyond these references, set once and never
 * reassigned.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.cydaren.app.ui.custom_views.CustomDropDownNew;
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ActivityAddPaymnetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind does no lookup for it, so it is the view that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditTextNew advanceAmountEt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as a plain View, so the layout may use any view type under this id without a failing
   * cast.
   */
  @NonNull
  public final View disableGlassLayout;

  @NonNull
  public final CustomDropDownNew driverEt;

  @NonNull
  public final LinearLayout driverLayout;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final TextView partyNameTv;

  @NonNull
  public final TextView partyTv;

  @NonNull
  public final CustomDropDownNew paymentDateEt;

  @NonNull
  public final CustomDropDownNew paymentModeEt;

  @NonNull
  public final SwitchMaterial receivedByDriverSw;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomEditTextNew referanceNumEt;

  /**
   * Same object as rootView: bind casts the view it was given and passes it in both positions.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final TextView totalBalanceLableTv;

  @NonNull
  public final TextView totalBalanceTv;

  /**
   * Only bind calls this, after every lookup has succeeded. The argument order must match bind's
   * call exactly, because several arguments share a type and a swapped pair would compile yet wire
   * the wrong view to a field.
   */
  private ActivityAddPaymnetBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditTextNew advanceAmountEt,
      @NonNull MaterialButton btnSave, @NonNull LinearLayout contentLayout,
      @NonNull View disableGlassLayout, @NonNull CustomDropDownNew driverEt,
      @NonNull LinearLayout driverLayout, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageTv,
      @NonNull CustomEditTextNew noteEt, @NonNull TextView partyNameTv, @NonNull TextView partyTv,
      @NonNull CustomDropDownNew paymentDateEt, @NonNull CustomDropDownNew paymentModeEt,
      @NonNull SwitchMaterial receivedByDriverSw, @NonNull RecyclerView recyclerView,
      @NonNull CustomEditTextNew referanceNumEt, @NonNull RelativeLayout root,
      @NonNull NestedScrollView topLayout, @NonNull TextView totalBalanceLableTv,
      @NonNull TextView totalBalanceTv) {
    this.rootView = rootView;
    this.advanceAmountEt = advanceAmountEt;
    this.btnSave = btnSave;
    this.contentLayout = contentLayout;
    this.disableGlassLayout = disableGlassLayout;
    this.driverEt = driverEt;
    this.driverLayout = driverLayout;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.noteEt = noteEt;
    this.partyNameTv = partyNameTv;
    this.partyTv = partyTv;
    this.paymentDateEt = paymentDateEt;
    this.paymentModeEt = paymentModeEt;
    this.receivedByDriverSw = receivedByDriverSw;
    this.recyclerView = recyclerView;
    this.referanceNumEt = referanceNumEt;
    this.root = root;
    this.topLayout = topLayout;
    this.totalBalanceLableTv = totalBalanceLableTv;
    this.totalBalanceTv = totalBalanceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it itself.
   */
  @NonNull
  public static ActivityAddPaymnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so inflate returns the layout root
    // rather than the parent. parent is still passed so that the root's layout params come from
    // it.
    View root = inflater.inflate(R.layout.activity_add_paymnet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Looks each child up under rootView in a fixed order, assigning id before each lookup. For
   * example, if note_et is absent, id holds R.id.note_et, the later lookups are skipped, and the
   * message ends with that id's resource name.
   */
  @NonNull
  public static ActivityAddPaymnetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.advance_amount_et;
      CustomEditTextNew advanceAmountEt = rootView.findViewById(id);
      if (advanceAmountEt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.driver_et;
      CustomDropDownNew driverEt = rootView.findViewById(id);
      if (driverEt == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      LinearLayout driverLayout = rootView.findViewById(id);
      if (driverLayout == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.note_et;
      CustomEditTextNew noteEt = rootView.findViewById(id);
      if (noteEt == null) {
        break missingId;
      }

      id = R.id.party_name_tv;
      TextView partyNameTv = rootView.findViewById(id);
      if (partyNameTv == null) {
        break missingId;
      }

      id = R.id.party_tv;
      TextView partyTv = rootView.findViewById(id);
      if (partyTv == null) {
        break missingId;
      }

      id = R.id.payment_date_et;
      CustomDropDownNew paymentDateEt = rootView.findViewById(id);
      if (paymentDateEt == null) {
        break missingId;
      }

      id = R.id.payment_mode_et;
      CustomDropDownNew paymentModeEt = rootView.findViewById(id);
      if (paymentModeEt == null) {
        break missingId;
      }

      id = R.id.received_by_driver_sw;
      SwitchMaterial receivedByDriverSw = rootView.findViewById(id);
      if (receivedByDriverSw == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.referance_num_et;
      CustomEditTextNew referanceNumEt = rootView.findViewById(id);
      if (referanceNumEt == null) {
        break missingId;
      }

      // This cast comes before the top_layout, total_balance_lable_tv and total_balance_tv
      // lookups. A root that is not a RelativeLayout therefore throws ClassCastException even if
      // one of those views is also missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_balance_lable_tv;
      TextView totalBalanceLableTv = rootView.findViewById(id);
      if (totalBalanceLableTv == null) {
        break missingId;
      }

      id = R.id.total_balance_tv;
      TextView totalBalanceTv = rootView.findViewById(id);
      if (totalBalanceTv == null) {
        break missingId;
      }

      return new ActivityAddPaymnetBinding((RelativeLayout) rootView, advanceAmountEt, btnSave,
          contentLayout, disableGlassLayout, driverEt, driverLayout, messageIcon, messageLayout,
          messageTv, noteEt, partyNameTv, partyTv, paymentDateEt, paymentModeEt, receivedByDriverSw,
          recyclerView, referanceNumEt, root, topLayout, totalBalanceLableTv, totalBalanceTv);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller gets either a fully populated binding or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
