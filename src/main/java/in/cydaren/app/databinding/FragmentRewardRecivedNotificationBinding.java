/*
 * Inflates the fragment_reward_recived_notification layout and keeps typed references to its
 * RelativeLayout root, two MaterialButtons and a nested CustomToolBarWhiteBinding. bind looks up
 * the two buttons and the toolbar view by id. It wraps the toolbar view with
 * CustomToolBarWhiteBinding.bind and returns the holder, or throws with the first missing id's
 * resource name. The root reaches the constructor twice, as rootView and as the public root field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentRewardRecivedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClaim;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * The same object as rootView. bind casts the root view once more and passes it for both.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentRewardRecivedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClaim, @NonNull MaterialButton btnClose,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnClose = btnClose;
    this.customToolBar = customToolBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardRecivedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardRecivedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The root is attached below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward_recived_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three ids are checked in order: btn_claim, btn_close, custom_tool_bar. id holds whichever one
   * failed when the break jumps to the exception.
   */
  @NonNull
  public static FragmentRewardRecivedNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.btn_claim;
      MaterialButton btnClaim = rootView.findViewById(id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Found as a plain View because it is not stored directly but handed to
      // CustomToolBarWhiteBinding.bind to build the nested holder.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Only the three ids checked in this method can reach the exception at its end. How the
      // nested bind handles its own children is up to CustomToolBarWhiteBinding.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      // Needs the layout's top view to be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentRewardRecivedNotificationBinding((RelativeLayout) rootView, btnClaim,
          btnClose, binding_customToolBar, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
