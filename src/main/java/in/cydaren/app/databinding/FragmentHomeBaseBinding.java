/*
 * Binds the home base fragment layout, whose root is a FrameLayout, to two extended floating
 * action buttons and a list. inflate delegates to bind, which looks up fab1, fab2 and
 * recyclerView3 in that order and builds the binding only if all three are found. Unlike the
 * LinearLayout-rooted bindings beside it, the root cast here is to FrameLayout and getRoot returns
 * that type.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * Binds fragment_home_base: the home list and its two call-to-action buttons.
 */
public final class FragmentHomeBaseBinding implements ViewBinding {
  /**
   * FrameLayout here, matching the cast in bind; a layout whose root is another type fails that
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab1;

  @NonNull
  public final ExtendedFloatingActionButton fab2;

  @NonNull
  public final RecyclerView recyclerView3;

  private FragmentHomeBaseBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedFloatingActionButton fab1, @NonNull ExtendedFloatingActionButton fab2,
      @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent with attachToParent false still lends its layout params during inflation,
   * while the root stays detached.
   */
  @NonNull
  public static FragmentHomeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // If fab1 is found but fab2 is missing, id is R.id.fab2 at the break and recyclerView3 is not
    // searched.
    missingId: {
      id = R.id.fab1;
      ExtendedFloatingActionButton fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      ExtendedFloatingActionButton fab2 = rootView.findViewById(id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.recyclerView3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHomeBaseBinding((FrameLayout) rootView, fab1, fab2, recyclerView3);
    }
    // Reached only by a break from the block above, which otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
