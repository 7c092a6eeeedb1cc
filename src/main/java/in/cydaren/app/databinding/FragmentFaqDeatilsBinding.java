/*
 * Binds the three required views of the fragment_faq_deatils layout, a button and two text views,
 * to final fields under a FrameLayout root. inflate builds the tree, and bind finds btnSave,
 * headingTv and messageTv in that order. It then either builds the binding or throws with the name
 * of the first id that is missing.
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

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

@SuppressWarnings("ALL")
public final class FragmentFaqDeatilsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final TextView messageTv;

  private FragmentFaqDeatilsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull TextView headingTv, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.headingTv = headingTv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_faq_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqDeatilsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      TextView headingTv = rootView.findViewById(id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all three lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentFaqDeatilsBinding((FrameLayout) rootView, btnSave, headingTv, messageTv);
    }
    // If heading_tv is absent, the thrown message names heading_tv's resource and message_tv is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
