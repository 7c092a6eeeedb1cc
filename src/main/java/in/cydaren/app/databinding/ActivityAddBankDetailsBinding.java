/*
 * Wraps the inflated activity_add_bank_details layout in an object that holds a typed, non-null
 * reference to each of its twenty-one identified child views, plus the root. Callers get an
 * instance from either inflate overload, which builds the view tree and passes its root to bind.
 * They can also call bind directly on a tree that already exists. bind resolves every id in a
 * fixed order and reaches the private constructor only when all lookups succeed, so an instance
 * never holds a null view. The first id that cannot be found stops the lookups and is named in a
 * NullPointerException.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.cydaren.app.ui.custom_views.CustomDropDown;
import com.cydaren.app.ui.custom_views.CustomEditText;
import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

/**
 * The views are public final fields, so callers read them directly, and none is reassigned after
 * construction.
 */
public final class ActivityAddBankDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind receives it as a plain View and casts it to LinearLayout,
   * so a layout whose root is another type fails that cast with ClassCastException, even after
   * every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountHolderNameTv;

  @NonNull
  public final CustomEditText accountNumberEt;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final LinearLayout bankDetailsDisplayLayout;

  @NonNull
  public final CustomDropDown bankNameEt;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final CustomEditText confirmAccountNumberEt;

  @NonNull
  public final LinearLayout detailsDisplay;

  @NonNull
  public final LinearLayout detailsInput;

  @NonNull
  public final SquareImageView firstProductImg;

  @NonNull
  public final CustomEditText ifscCodeEt;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final RelativeLayout imageSelectButton;

  @NonNull
  public final CustomEditText nameEt;

  @NonNull
  public final ImageButton productImage1Delete;

  /**
   * A NestedScrollView found inside the root, not the root itself. findViewById searches the root
   * and all of its descendants.
   */
  @NonNull
  public final NestedScrollView topLayout;

  @NonNull
  public final CustomEditText upiAccountNumberEt;

  @NonNull
  public final TextView upiCodeTv;

  @NonNull
  public final LinearLayout upiDetailsDisplayLayout;

  @NonNull
  public final RelativeLayout viewPodImage;

  /**
   * Private, so bind is the only path that creates an instance. bind passes the views in parameter
   * order, and this constructor only stores them.
   */
  private ActivityAddBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountHolderNameTv, @NonNull CustomEditText accountNumberEt,
      @NonNull TextView accountNumberTv, @NonNull LinearLayout bankDetailsDisplayLayout,
      @NonNull CustomDropDown bankNameEt, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialButton btnShare, @NonNull CustomEditText confirmAccountNumberEt,
      @NonNull LinearLayout detailsDisplay, @NonNull LinearLayout detailsInput,
      @NonNull SquareImageView firstProductImg, @NonNull CustomEditText ifscCodeEt,
      @NonNull TextView ifscCodeTv, @NonNull RelativeLayout imageSelectButton,
      @NonNull CustomEditText nameEt, @NonNull ImageButton productImage1Delete,
      @NonNull NestedScrollView topLayout, @NonNull CustomEditText upiAccountNumberEt,
      @NonNull TextView upiCodeTv, @NonNull LinearLayout upiDetailsDisplayLayout,
      @NonNull RelativeLayout viewPodImage) {
    this.rootView = rootView;
    this.accountHolderNameTv = accountHolderNameTv;
    this.accountNumberEt = accountNumberEt;
    this.accountNumberTv = accountNumberTv;
    this.bankDetailsDisplayLayout = bankDetailsDisplayLayout;
    this.bankNameEt = bankNameEt;
    this.btnGetStarted = btnGetStarted;
    this.btnShare = btnShare;
    this.confirmAccountNumberEt = confirmAccountNumberEt;
    this.detailsDisplay = detailsDisplay;
    this.detailsInput = detailsInput;
    this.firstProductImg = firstProductImg;
    this.ifscCodeEt = ifscCodeEt;
    this.ifscCodeTv = ifscCodeTv;
    this.imageSelectButton = imageSelectButton;
    this.nameEt = nameEt;
    this.productImage1Delete = productImage1Delete;
    this.topLayout = topLayout;
    this.upiAccountNumberEt = upiAccountNumberEt;
    this.upiCodeTv = upiCodeTv;
    this.upiDetailsDisplayLayout = upiDetailsDisplayLayout;
    this.viewPodImage = viewPodImage;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayout rather than the plain View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached. The
   * caller places the returned root itself.
   */
  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, because LayoutInflater returns the parent instead of the new
    // root when asked to attach. Keeping it false means root is always the layout's own top view,
    // which bind needs. Passing parent still lets the root's layout params be built against it.
    View root = inflater.inflate(R.layout.activity_add_bank_details, parent, false);
    // Attaching happens here by hand, after inflation and before bind, so the lookups run on a
    // tree that is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. Each lookup
   * stores its id in id before searching. When a search returns null, the break leaves id naming
   * exactly that view.
   */
  @NonNull
  public static ActivityAddBankDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in field order. If a layout lacks both bank_name_et and view_pod_image, only
      // bank_name_et is reported, because the block exits at the first null.
      id = R.id.account_holder_name_tv;
      TextView accountHolderNameTv = rootView.findViewById(id);
      if (accountHolderNameTv == null) {
        break missingId;
      }

      id = R.id.account_number_et;
      CustomEditText accountNumberEt = rootView.findViewById(id);
      if (accountNumberEt == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.bank_details_display_layout;
      LinearLayout bankDetailsDisplayLayout = rootView.findViewById(id);
      if (bankDetailsDisplayLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_et;
      CustomDropDown bankNameEt = rootView.findViewById(id);
      if (bankNameEt == null) {
        break missingId;
      }

      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.confirm_account_number_et;
      CustomEditText confirmAccountNumberEt = rootView.findViewById(id);
      if (confirmAccountNumberEt == null) {
        break missingId;
      }

      id = R.id.details_display;
      LinearLayout detailsDisplay = rootView.findViewById(id);
      if (detailsDisplay == null) {
        break missingId;
      }

      id = R.id.details_input;
      LinearLayout detailsInput = rootView.findViewById(id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.first_product_img;
      SquareImageView firstProductImg = rootView.findViewById(id);
      if (firstProductImg == null) {
        break missingId;
      }

      id = R.id.ifsc_code_et;
      CustomEditText ifscCodeEt = rootView.findViewById(id);
      if (ifscCodeEt == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.image_select_button;
      RelativeLayout imageSelectButton = rootView.findViewById(id);
      if (imageSelectButton == null) {
        break missingId;
      }

      id = R.id.name_et;
      CustomEditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.product_image1_delete;
      ImageButton productImage1Delete = rootView.findViewById(id);
      if (productImage1Delete == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.upi_account_number_et;
      CustomEditText upiAccountNumberEt = rootView.findViewById(id);
      if (upiAccountNumberEt == null) {
        break missingId;
      }

      id = R.id.upi_code_tv;
      TextView upiCodeTv = rootView.findViewById(id);
      if (upiCodeTv == null) {
        break missingId;
      }

      id = R.id.upi_details_display_layout;
      LinearLayout upiDetailsDisplayLayout = rootView.findViewById(id);
      if (upiDetailsDisplayLayout == null) {
        break missingId;
      }

      id = R.id.view_pod_image;
      RelativeLayout viewPodImage = rootView.findViewById(id);
      if (viewPodImage == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views.
      return new ActivityAddBankDetailsBinding((LinearLayout) rootView, accountHolderNameTv,
          accountNumberEt, accountNumberTv, bankDetailsDisplayLayout, bankNameEt, btnGetStarted,
          btnShare, confirmAccountNumberEt, detailsDisplay, detailsInput, firstProductImg,
          ifscCodeEt, ifscCodeTv, imageSelectButton, nameEt, productImage1Delete, topLayout,
          upiAccountNumberEt, upiCodeTv, upiDetailsDisplayLayout, viewPodImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. A missing
    // bank_name_et is therefore reported with the entry id/bank_name_et instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partial binding, keeps the rule that every field of
    // an instance is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
