/*
 * Wraps the activity_bank_accounts layout, topped by a LinearLayout, and exposes its button, list,
 * swipe-refresh container and tool bar binding. inflate builds the tree before calling bind. bind
 * resolves all four IDs in turn or throws naming the first one that is missing.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityBankAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGetStarted;

  /**
   * Binding built from the view with ID custom_tool_bar, not that View itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityBankAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGetStarted, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back. The parent, if any, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_bank_accounts, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankAccountsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block jumps to the throw, with id holding the missing view's ID.
    missingId: {
      id = R.id.btn_get_started;
      MaterialButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityBankAccountsBinding((LinearLayout) rootView, btnGetStarted,
          binding_customToolBar, recyclerView, swipeRefreshLayout);
    }
    // Example: btn_get_started and custom_tool_bar exist but recyclerView does not. Then id is
    // R.id.recyclerView, and the message ends with its resource name, such as
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
