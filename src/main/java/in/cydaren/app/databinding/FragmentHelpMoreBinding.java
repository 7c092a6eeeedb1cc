/*
 * Binds the fragment_help_more layout to final fields under a FrameLayout root. Its required
 * children are four MaterialRippleLayout controls (call support, chat support, close and help
 * videos) plus one title text view. inflate creates the tree and delegates to bind. bind walks the
 * IDs in order and throws at the first absent one, so the holder is returned only when all five
 * views exist.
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

public final class FragmentHelpMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout callSupportButton;

  @NonNull
  public final MaterialRippleLayout chatSupportButton;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout helpVideosButton;

  @NonNull
  public final TextView supplierTitleTv;

  private FragmentHelpMoreBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout callSupportButton,
      @NonNull MaterialRippleLayout chatSupportButton, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout helpVideosButton, @NonNull TextView supplierTitleTv) {
    this.rootView = rootView;
    this.callSupportButton = callSupportButton;
    this.chatSupportButton = chatSupportButton;
    this.closeButton = closeButton;
    this.helpVideosButton = helpVideosButton;
    this.supplierTitleTv = supplierTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and false, so the root
    // is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpMoreBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path after the block knows which view was absent.
    int id;
    missingId: {
      id = R.id.call_support_button;
      MaterialRippleLayout callSupportButton = rootView.findViewById(id);
      if (callSupportButton == null) {
        break missingId;
      }

      id = R.id.chat_support_button;
      MaterialRippleLayout chatSupportButton = rootView.findViewById(id);
      if (chatSupportButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.help_videos_button;
      MaterialRippleLayout helpVideosButton = rootView.findViewById(id);
      if (helpVideosButton == null) {
        break missingId;
      }

      id = R.id.supplier_title_tv;
      TextView supplierTitleTv = rootView.findViewById(id);
      if (supplierTitleTv == null) {
        break missingId;
      }

      return new FragmentHelpMoreBinding((FrameLayout) rootView, callSupportButton,
          chatSupportButton, closeButton, helpVideosButton, supplierTitleTv);
    }
    // The ID here always comes from R.id, so getResourceName resolves it to a full name. For
    // example, it yields the name of close_button when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
