/*
 * Turns the opening-balance detail sheet into one object holding its close button, edit and delete
 * controls, content container and the amount, date and title texts under a card root. The inflate
 * overloads build the tree and pass it to bind, which looks up each child once in a fixed order. A
 * lookup that returns null ends the lookups and throws, naming that id, so callers never receive a
 * partly filled instance. The instance keeps only these references and no other state.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetOpeningBalanceDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnClose;

  /**
   * Delete and edit are typed as MaterialRippleLayout containers rather than buttons, so click
   * handling attaches to the container view.
   */
  @NonNull
  public final MaterialRippleLayout deleteBtn;

  @NonNull
  public final MaterialRippleLayout editBtn;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private BottomSheetOpeningBalanceDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnClose, @NonNull MaterialRippleLayout deleteBtn,
      @NonNull MaterialRippleLayout editBtn, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.layoutContent = layoutContent;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOpeningBalanceDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOpeningBalanceDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so inflate returns the root with
    // parent-appropriate layout params; attachToParent true then adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_opening_balance_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOpeningBalanceDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; a
    // successful run returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialRippleLayout deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialRippleLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // Typed as LinearLayout, so a view with this id of another class makes the assignment throw
      // ClassCastException rather than count as missing.
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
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

      // Order matters for the message only: with tv_amount_label and tv_date both absent,
      // tv_amount_label is reported because it is checked first.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several arguments are TextViews, so swapping two of them here or in the constructor would
      // still compile and silently bind the wrong text to each field.
      return new BottomSheetOpeningBalanceDetailsBinding((MaterialCardView) rootView, btnClose,
          deleteBtn, editBtn, layoutContent, tvAmount, tvAmountLabel, tvDate, tvDateLabel, tvTitle);
    }
    // id still holds the value set just before the lookup that failed, which getResourceName turns
    // into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
