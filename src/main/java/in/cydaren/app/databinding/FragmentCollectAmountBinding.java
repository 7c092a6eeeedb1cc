/*
 * Binds the views of the collect-amount layout, a set of bank detail text views plus buttons, an
 * image and a progress bar, to thirteen typed final fields. The layout is inflated by inflate, or
 * an existing tree is passed to bind. bind resolves each id in order and creates the object only
 * when all thirteen views exist. Otherwise it reports the earliest missing id. The root is kept
 * privately and exposed through getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentCollectAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountIsNotVerifiedTv;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final ImageView approveIv;

  /**
   * Must be a LinearLayout or a subclass under the banck_account_layout id. bind relies on that
   * exact id spelling.
   */
  @NonNull
  public final LinearLayout banckAccountLayout;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Shares its class with closeButton and is told apart only by its id. Swapping the change_button
   * and close_button ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final MaterialRippleLayout changeButton;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView ifscCodeTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Exposed like every other field. Its visibility is left to the caller, since this class only
   * stores the reference.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order must match the argument order used in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentCollectAmountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountIsNotVerifiedTv, @NonNull TextView accountNumberTv,
      @NonNull ImageView approveIv, @NonNull LinearLayout banckAccountLayout,
      @NonNull TextView bankNameTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout changeButton, @NonNull TextView cityTv,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView ifscCodeTv,
      @NonNull TextView nameTv, @NonNull ProgressBar progressBar, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.accountIsNotVerifiedTv = accountIsNotVerifiedTv;
    this.accountNumberTv = accountNumberTv;
    this.approveIv = approveIv;
    this.banckAccountLayout = banckAccountLayout;
    this.bankNameTv = bankNameTv;
    this.btnSave = btnSave;
    this.changeButton = changeButton;
    this.cityTv = cityTv;
    this.closeButton = closeButton;
    this.ifscCodeTv = ifscCodeTv;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This avoids the addView call on a
    // parent, which needs a non-null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view, not the parent that an
    // attaching inflate would return. The manual addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_collect_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported when several views are missing. For example, if both
   * city_tv and title_tv are absent, city_tv is named, because it is checked earlier.
   */
  @NonNull
  public static FragmentCollectAmountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.account_is_not_verified_tv;
      TextView accountIsNotVerifiedTv = rootView.findViewById(id);
      if (accountIsNotVerifiedTv == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = rootView.findViewById(id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.approve_iv;
      ImageView approveIv = rootView.findViewById(id);
      if (approveIv == null) {
        break missingId;
      }

      id = R.id.banck_account_layout;
      LinearLayout banckAccountLayout = rootView.findViewById(id);
      if (banckAccountLayout == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialRippleLayout changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = rootView.findViewById(id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ifsc_code_tv;
      TextView ifscCodeTv = rootView.findViewById(id);
      if (ifscCodeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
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

      // Reached only after all thirteen lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentCollectAmountBinding((FrameLayout) rootView, accountIsNotVerifiedTv,
          accountNumberTv, approveIv, banckAccountLayout, bankNameTv, btnSave, changeButton, cityTv,
          closeButton, ifscCodeTv, nameTv, progressBar, titleTv);
    }
    // getResourceName turns the numeric id back into a readable package:type/entry name for the
    // message. An id unknown to the resources would itself throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
