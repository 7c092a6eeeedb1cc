/*
 * Holds typed references to the views of the fragment_add_trip_payment layout, so calling code can
 * reach them without doing its own lookups. Either inflate method builds the view tree and hands
 * it to bind, and bind can also be called on a tree that already exists. bind resolves each
 * required id in turn and builds the instance from the results. If an id cannot be found, it
 * throws a NullPointerException that names the first missing id. Every reference is final, so an
 * instance stays tied to the one tree it was bound to.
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

public final class FragmentAddTripPaymentBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it. bind also passes the same object for
   * the public root field.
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
  public final View disableGlassLayout;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CustomEditTextNew noteEt;

  @NonNull
  public final MaterialRippleLayout partyChargeB;

  @NonNull
  public final ImageView partyChargeIv;

  @NonNull
  public final TextView partyChargeTv;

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
   * This is the same object as rootView, because bind fills it by casting the view it was given
   * rather than by looking up a child id.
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

  /**
   * The constructor is private, so instances come only from bind, which passes it views that were
   * all found non-null.
   */
  private FragmentAddTripPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditTextNew amountEt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull View disableGlassLayout,
      @NonNull LinearLayout layoutContent, @NonNull CustomEditTextNew noteEt,
      @NonNull MaterialRippleLayout partyChargeB, @NonNull ImageView partyChargeIv,
      @NonNull TextView partyChargeTv, @NonNull ProgressBar progressBar,
      @NonNull CustomDropDownNew receiveDateEt, @NonNull SwitchMaterial receivedByDriverSw,
      @NonNull RecyclerView recyclerView, @NonNull CustomEditTextNew referanceNumEt,
      @NonNull RelativeLayout root, @NonNull MaterialRippleLayout supplierChargeB,
      @NonNull ImageView supplierIv, @NonNull TextView supplierTv, @NonNull LinearLayout tabsLayout,
      @NonNull TextView titleTv, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.disableGlassLayout = disableGlassLayout;
    this.layoutContent = layoutContent;
    this.noteEt = noteEt;
    this.partyChargeB = partyChargeB;
    this.partyChargeIv = partyChargeIv;
    this.partyChargeTv = partyChargeTv;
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the layout's root class
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentAddTripPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false here. A non-null parent still supplies layout params for the
   * root, and the addView call below does the attaching, so bind always receives the layout's own
   * root view. If attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentAddTripPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_trip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids. findViewById searches rootView itself
   * and all of its descendants.
   */
  @NonNull
  public static FragmentAddTripPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById call, so when a null result breaks out of this block, id
    // still holds the id that failed. Checks run in a fixed order and stop at the first miss. For
    // example, if both note_et and title_tv are absent, only note_et is reported.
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

      id = R.id.disable_glass_layout;
      View disableGlassLayout = rootView.findViewById(id);
      if (disableGlassLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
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

      // The root is obtained by a cast, so no null check is needed here. A root that is not a
      // RelativeLayout throws ClassCastException at this line instead.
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

      return new FragmentAddTripPaymentBinding((RelativeLayout) rootView, amountEt, btnSave,
          closeButton, disableGlassLayout, layoutContent, noteEt, partyChargeB, partyChargeIv,
          partyChargeTv, progressBar, receiveDateEt, receivedByDriverSw, recyclerView,
          referanceNumEt, root, supplierChargeB, supplierIv, supplierTv, tabsLayout, titleTv,
          topLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
