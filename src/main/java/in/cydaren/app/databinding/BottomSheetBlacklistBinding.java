/*
 * Binds the bottom_sheet_blacklist layout to typed view fields. Either inflate overload loads the
 * layout and passes its root to bind. bind looks up five required children by id in a fixed order
 * and throws on the first one that is absent. When all five are found, it builds a holder whose
 * root is the enclosing MaterialCardView.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetBlacklistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetBlacklistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider3, @NonNull RecyclerView rvBlacklist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.rvBlacklist = rvBlacklist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlacklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_blacklist, parent, false);
    // With attachToParent true a non-null parent is needed, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlacklistBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the first missing one can be reported.
    int id;
    // A failed lookup breaks out here with id still holding that view's id, so control skips the
    // return and reaches the throw. For example, if btn_exit is found but close_button is absent,
    // the message names close_button and nothing after it is checked.
    missingId: {
      id = R.id.btn_exit;
      MaterialButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = rootView.findViewById(id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetBlacklistBinding((MaterialCardView) rootView, btnExit, closeButton,
          divider3, rvBlacklist, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
