/*
 * Binds the transaction history layout, a LinearLayout root holding a toolbar include and a
 * FrameLayout, to typed fields. Both inflate overloads end in bind, which checks the two ids in
 * order and either returns a fully filled binding or throws.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBarFdc27bBinding customToolBar;

  @NonNull
  public final FrameLayout frameFragment;

  private ActivityTransactionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CustomToolBarFdc27bBinding customToolBar, @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here. Adding to it happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's resource name.
    int id;
    missingId: {
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The nested binding is created before frame_fragment is checked, so it exists even when
      // that later lookup fails.
      CustomToolBarFdc27bBinding bindingCustomToolBar = CustomToolBarFdc27bBinding.bind(customToolBar);

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout, otherwise a ClassCastException is
      // raised.
      return new ActivityTransactionHistoryBinding((LinearLayout) rootView, bindingCustomToolBar,
          frameFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is named. If custom_tool_bar is absent,
    // frame_fragment is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
