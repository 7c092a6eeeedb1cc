/*
 * Binds the fragment_list_item_select layout to typed fields by the same inflate-then-bind path:
 * either inflate overload creates the tree and delegates to bind. bind resolves five required
 * child ids and only then calls the private constructor. A returned binding therefore never holds
 * a null view, and a layout lacking one of the ids fails at bind time with a NullPointerException
 * that names it.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentListItemSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout clearB;

  @NonNull
  public final RelativeLayout frameFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private FragmentListItemSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout clearB,
      @NonNull RelativeLayout frameFragment, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clearB = clearB;
    this.frameFragment = frameFragment;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is created without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching happens separately below, and only when a non-null parent was supplied.
    View root = inflater.inflate(R.layout.fragment_list_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListItemSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error names: a layout missing both clear_b and title_tv
      // reports clear_b.
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clear_b;
      MaterialRippleLayout clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      RelativeLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Casting to FrameLayout means bind also rejects a root of another type, with a
      // ClassCastException instead of the missing-view message.
      return new FragmentListItemSelectBinding((FrameLayout) rootView, btnSave, clearB,
          frameFragment, recyclerView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
