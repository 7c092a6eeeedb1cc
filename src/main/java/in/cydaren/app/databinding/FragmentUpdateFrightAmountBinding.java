/*
 * Binds the fragment_update_fright_amount layout. It finds sixteen required views by id under a
 * RelativeLayout root and also stores that root itself as a public field. The inflate overloads
 * feed bind, and bind feeds the private constructor. Lookups run in a fixed order and stop at the
 * first view that is null, which is then named in the thrown exception. All fields are final, so
 * the references stay the same for the life of the binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cydaren.app.ui.custom_views.CustomEditTextNew;

import in.cydaren.app.R;

public final class FragmentUpdateFrightAmountBinding implements ViewBinding {
  /**
   * Private copy of the root for getRoot; the public field root below points to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billingTypeFreightAmount;

  @NonNull
  public final TextView billingTypeFreightTv;

  @NonNull
  public final LinearLayout billingTypeLyt;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View disableGlassLayout;

  @NonNull
  public final TextView infoButton;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id. bind fills it from rootView, so root and getRoot() always return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * The three CustomEditTextNew fields must match that exact class, or a subclass of it, in the
   * layout, or their assignment throws a ClassCastException.
   */
  @NonNull
  public final CustomEditTextNew totalBillingCountEt;

  @NonNull
  public final CustomEditTextNew totalBillingTypeEt;

  @NonNull
  public final CustomEditTextNew totalEt;

  /**
   * Takes the root twice, once as rootView and once as root; bind passes the same object for both.
   */
  private FragmentUpdateFrightAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billingTypeFreightAmount, @NonNull TextView billingTypeFreightTv,
      @NonNull LinearLayout billingTypeLyt, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout closeButton, @NonNull LinearLayout contentLayout,
      @NonNull View disableGlassLayout, @NonNull TextView infoButton,
      @NonNull LinearLayout infoLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root, @NonNull TextView titleTv,
      @NonNull RelativeLayout topLayout, @NonNull CustomEditTextNew totalBillingCountEt,
      @NonNull CustomEditTextNew totalBillingTypeEt, @NonNull CustomEditTextNew totalEt) {
    this.rootView = rootView;
    this.billingTypeFreightAmount = billingTypeFreightAmount;
    this.billingTypeFreightTv = billingTypeFreightTv;
    this.billingTypeLyt = billingTypeLyt;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.disableGlassLayout = disableGlassLayout;
    this.infoButton = infoButton;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
    this.totalBillingCountEt = totalBillingCountEt;
    this.totalBillingTypeEt = totalBillingTypeEt;
    this.totalEt = totalEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateFrightAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateFrightAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which bind needs. With true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_update_fright_amount, parent, false);
    // This requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all sixteen ids, each with the class declared
   * here. A wrong class fails with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static FragmentUpdateFrightAmountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The first id in the sequence. If both this view and a later one are missing, only this one
      // is reported.
      id = R.id.billing_type_freight_amount;
      TextView billingTypeFreightAmount = rootView.findViewById(R.id.billing_type_freight_amount);
      if (billingTypeFreightAmount == null) {
        break missingId;
      }

      id = R.id.billing_type_freight_tv;
      TextView billingTypeFreightTv = rootView.findViewById(R.id.billing_type_freight_tv);
      if (billingTypeFreightTv == null) {
        break missingId;
      }

      id = R.id.billing_type_lyt;
      LinearLayout billingTypeLyt = rootView.findViewById(R.id.billing_type_lyt);
      if (billingTypeLyt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.disable_glass_layout;
      // A null here still means the id is absent from the tree, because the declared type View
      // accepts any match.
      View disableGlassLayout = rootView.findViewById(R.id.disable_glass_layout);
      if (disableGlassLayout == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = rootView.findViewById(R.id.info_button);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A non-RelativeLayout root therefore throws a
      // ClassCastException as soon as the first eleven lookups succeed, before title_tv and the
      // later views are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups resume after the cast; a missing view from here on is still reported through id.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_billing_count_et;
      CustomEditTextNew totalBillingCountEt = rootView.findViewById(R.id.total_billing_count_et);
      if (totalBillingCountEt == null) {
        break missingId;
      }

      id = R.id.total_billing_type_et;
      CustomEditTextNew totalBillingTypeEt = rootView.findViewById(R.id.total_billing_type_et);
      if (totalBillingTypeEt == null) {
        break missingId;
      }

      id = R.id.total_et;
      CustomEditTextNew totalEt = rootView.findViewById(R.id.total_et);
      if (totalEt == null) {
        break missingId;
      }

      // The first argument repeats the cast already held in root; both refer to the one rootView.
      return new FragmentUpdateFrightAmountBinding((RelativeLayout) rootView,
          billingTypeFreightAmount, billingTypeFreightTv, billingTypeLyt, btnSave, closeButton,
          contentLayout, disableGlassLayout, infoButton, infoLayout, progressBar, recyclerView,
          root, titleTv, topLayout, totalBillingCountEt, totalBillingTypeEt, totalEt);
    }
    // id holds the last id assigned before the break. For example, a missing total_et gives a
    // message ending in id/total_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
