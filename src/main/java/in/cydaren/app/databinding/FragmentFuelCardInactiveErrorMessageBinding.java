/*
 * Gives typed access to the fragment_fuel_card_inactive_error_message layout: a close ripple
 * layout and three text views under a FrameLayout root. A caller gets an instance from inflate,
 * which creates the view tree and hands it to bind, or from bind directly with an existing root.
 * The instance only holds references, so getRoot returns the same view that bind was given.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class FragmentFuelCardInactiveErrorMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView truckNumberTv;

  private FragmentFuelCardInactiveErrorMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView messageTv,
      @NonNull TextView mobileTv, @NonNull TextView truckNumberTv) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageTv = messageTv;
    this.mobileTv = mobileTv;
    this.truckNumberTv = truckNumberTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelCardInactiveErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelCardInactiveErrorMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true it is added with
    // addView below; otherwise it stays detached and the caller must attach it.
    View root = inflater.inflate(R.layout.fragment_fuel_card_inactive_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelCardInactiveErrorMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; the labeled block below relies on it being current
    // when any break leaves the block.
    int id;
    missingId: {
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.truck_number_tv;
      TextView truckNumberTv = rootView.findViewById(id);
      if (truckNumberTv == null) {
        break missingId;
      }

      return new FragmentFuelCardInactiveErrorMessageBinding((FrameLayout) rootView, closeButton,
          messageTv, mobileTv, truckNumberTv);
    }
    // getResourceName turns the integer ID into its full resource name for the message. If
    // truck_number_tv were the absent view, the exception text would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
