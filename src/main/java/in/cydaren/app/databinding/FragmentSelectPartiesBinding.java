/*
 * Gives typed access to the select parties layout, whose root is a FrameLayout. Both inflate
 * overloads inflate the layout detached and pass it to bind. bind resolves eight child views by
 * id, from btn_save to title_tv, and returns a holder only when every lookup succeeds. A missing
 * view ends the lookups at once with a NullPointerException naming its id. As a result, a layout
 * edit that drops or renames one of these ids shows up the first time the screen is bound.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentSelectPartiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout clearB;

  /**
   * Found by id among the root's views, unlike the root itself; it is a separate RelativeLayout,
   * not the FrameLayout root.
   */
  @NonNull
  public final RelativeLayout frameFragment;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchRt;

  @NonNull
  public final MaterialRippleLayout selectAllB;

  @NonNull
  public final TextView selectAllTv;

  @NonNull
  public final TextView titleTv;

  private FragmentSelectPartiesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout clearB,
      @NonNull RelativeLayout frameFragment, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchRt, @NonNull MaterialRippleLayout selectAllB,
      @NonNull TextView selectAllTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clearB = clearB;
    this.frameFragment = frameFragment;
    this.recyclerView = recyclerView;
    this.searchRt = searchRt;
    this.selectAllB = selectAllB;
    this.selectAllTv = selectAllTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_parties, parent, false);
    // Attaching happens here rather than inside inflater.inflate, so the method still returns the
    // layout's own root. On this path parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPartiesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, which the error path reports after a
    // break.
    missingId: {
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

      id = R.id.search_rt;
      EditText searchRt = rootView.findViewById(id);
      if (searchRt == null) {
        break missingId;
      }

      id = R.id.select_all_b;
      MaterialRippleLayout selectAllB = rootView.findViewById(id);
      if (selectAllB == null) {
        break missingId;
      }

      id = R.id.select_all_tv;
      TextView selectAllTv = rootView.findViewById(id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentSelectPartiesBinding((FrameLayout) rootView, btnSave, clearB, frameFragment,
          recyclerView, searchRt, selectAllB, selectAllTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with select_all_tv missing, the exception text is the fixed prefix followed by
    // a name ending in id/select_all_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
