/*
 * Inflates the fragment_rewards_recharge layout and keeps typed references to its FrameLayout
 * root, a balance TextView, two MaterialButtons and a close MaterialRippleLayout. Both inflate
 * overloads pass the root to bind. bind looks up the four ids in order and either builds the
 * holder or throws with the first missing id's resource name.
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
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentRewardsRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final MaterialButton btnFasttag;

  @NonNull
  public final MaterialButton btnFuel;

  @NonNull
  public final MaterialRippleLayout closeButton;

  /**
   * Private. bind is the only caller, and it passes views already checked as non-null.
   */
  private FragmentRewardsRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView balanceAmountTv, @NonNull MaterialButton btnFasttag,
      @NonNull MaterialButton btnFuel, @NonNull MaterialRippleLayout closeButton) {
    this.rootView = rootView;
    this.balanceAmountTv = balanceAmountTv;
    this.btnFasttag = btnFasttag;
    this.btnFuel = btnFuel;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params without attaching. The explicit addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the cast at the return, and each child is cast to its field
   * type on assignment.
   */
  @NonNull
  public static FragmentRewardsRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // Checked in order balance_amount_tv, btn_fasttag, btn_fuel, close_button. If btn_fuel is
    // absent, id is R.id.btn_fuel at the break and close_button is never looked up.
    missingId: {
      id = R.id.balance_amount_tv;
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.btn_fasttag;
      MaterialButton btnFasttag = rootView.findViewById(id);
      if (btnFasttag == null) {
        break missingId;
      }

      id = R.id.btn_fuel;
      MaterialButton btnFuel = rootView.findViewById(id);
      if (btnFuel == null) {
        break missingId;
      }

      // The search stays within this root's subtree, so other layouts that also use a close_button
      // id do not affect this lookup.
      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only once all four lookups succeeded.
      return new FragmentRewardsRechargeBinding((FrameLayout) rootView, balanceAmountTv,
          btnFasttag, btnFuel, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Built from the resource name of the first id that findViewById could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
