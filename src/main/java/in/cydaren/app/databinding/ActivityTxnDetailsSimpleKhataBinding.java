/*
 * Gives callers typed fields for every required view in the transaction-details layout, so no id
 * lookups are needed after setup. Both inflate methods create
 * R.layout.activity_txn_details_simple_khata and pass its root to bind. bind looks up each id in a
 * fixed order and wraps the two included layouts in their own binding classes. It then builds the
 * instance through the private constructor. If any id is absent, bind fails at once with a
 * NullPointerException naming the first missing id, instead of the fault surfacing later when the
 * field is first used.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityTxnDetailsSimpleKhataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind requires this root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEdit;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final View divider14;

  @NonNull
  public final ImageView ivEntityIcon;

  @NonNull
  public final LinearLayout layoutAmount;

  /**
   * Holds a nested binding rather than a View: reach the included toolbar's children through its
   * fields and its root through its getRoot.
   */
  @NonNull
  public final CustomToolBarWhiteBinding layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutDetailsCard;

  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAttachmentLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTxnDetailsSimpleKhataBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEdit, @NonNull MaterialButton btnShare, @NonNull View divider14,
      @NonNull ImageView ivEntityIcon, @NonNull LinearLayout layoutAmount,
      @NonNull CustomToolBarWhiteBinding layoutAppbar,
      @NonNull ConstraintLayout layoutDetailsCard, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvAttachmentLabel, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvReasonLabel) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.divider14 = divider14;
    this.ivEntityIcon = ivEntityIcon;
    this.layoutAmount = layoutAmount;
    this.layoutAppbar = layoutAppbar;
    this.layoutDetailsCard = layoutDetailsCard;
    this.layoutProgress = layoutProgress;
    this.rvImages = rvImages;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAttachmentLabel = tvAttachmentLabel;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxnDetailsSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_* attributes have no container to resolve
    // against, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxnDetailsSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is done
    // separately. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_txn_details_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxnDetailsSimpleKhataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, leaving id holding the
    // failing lookup's id. The return is the block's only other exit.
    missingId: {
      id = R.id.btn_edit;
      // findViewById searches this view and its descendants. Its generic result is cast on
      // assignment, so a view of another type under btn_edit throws ClassCastException here rather
      // than returning null.
      MaterialButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider14;
      View divider14 = rootView.findViewById(id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.iv_entity_icon;
      ImageView ivEntityIcon = rootView.findViewById(id);
      if (ivEntityIcon == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = rootView.findViewById(id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      View layoutAppbar = rootView.findViewById(id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The view found under layout_appbar is the root of an included layout. It goes to that
      // layout's binding class, and the resulting binding, not the raw view, is what gets stored.
      CustomToolBarWhiteBinding binding_layoutAppbar = CustomToolBarWhiteBinding.bind(layoutAppbar);

      id = R.id.layout_details_card;
      ConstraintLayout layoutDetailsCard = rootView.findViewById(id);
      if (layoutDetailsCard == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_attachment_label;
      TextView tvAttachmentLabel = rootView.findViewById(id);
      if (tvAttachmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = rootView.findViewById(id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityTxnDetailsSimpleKhataBinding((ConstraintLayout) rootView, btnEdit, btnShare,
          divider14, ivEntityIcon, layoutAmount, binding_layoutAppbar, layoutDetailsCard,
          binding_layoutProgress, rvImages, tvAmount, tvAmountLabel, tvAttachmentLabel, tvDate,
          tvName, tvReason, tvReasonLabel);
    }
    // Example: if btn_edit and btn_share are found but divider14 is not, id still equals
    // R.id.divider14, so the message ends with a resource name of the form package:id/divider14.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
