/*
 * Binds the balance report item, whose root is a MaterialCardView, to a checkbox, a ripple layout,
 * an arrow image and two TextViews. inflate builds the card and passes it to bind. bind looks up
 * all five children by id and constructs the binding only when each is present, otherwise throwing
 * with the missing id's name.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

/**
 * Every field is final and non-null once built, so a holder can keep one instance per item view
 * and reuse its fields without further lookups.
 */
public final class ItemBalanceReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox cbBalanceEntity;

  @NonNull
  public final MaterialRippleLayout detailsRipple;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  private ItemBalanceReportBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox cbBalanceEntity, @NonNull MaterialRippleLayout detailsRipple,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvBalance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbBalanceEntity = cbBalanceEntity;
    this.detailsRipple = detailsRipple;
    this.ivRightArrow = ivRightArrow;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
  }

  /**
   * Returns the card itself, typed as MaterialCardView, so card styling can be set without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the card get layout params that match the parent's type while
    // still leaving attaching to the check below.
    View root = inflater.inflate(R.layout.item_balance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps past the return to the throw after this block.
    missingId: {
      // Lookups run in field order, so with both cb_balance_entity and tv_name missing, the
      // message names cb_balance_entity.
      id = R.id.cb_balance_entity;
      MaterialCheckBox cbBalanceEntity = rootView.findViewById(id);
      if (cbBalanceEntity == null) {
        break missingId;
      }

      id = R.id.details_ripple;
      MaterialRippleLayout detailsRipple = rootView.findViewById(id);
      if (detailsRipple == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a MaterialCardView; a layout whose root is another view would
      // throw ClassCastException here, after all five lookups succeeded.
      return new ItemBalanceReportBinding((MaterialCardView) rootView, cbBalanceEntity,
          detailsRipple, ivRightArrow, tvBalance, tvName);
    }
    // getResourceName resolves id, which still holds the failed lookup, to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
