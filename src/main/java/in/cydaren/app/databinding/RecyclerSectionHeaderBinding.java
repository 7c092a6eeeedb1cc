/*
 * Wraps the recycler_section_header layout, a LinearLayout root holding the TextView
 * not_yet_due_tv and the LinearLayout stick_layout. Either inflate overload passes the new tree to
 * bind, which resolves the two views in that order. If either lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning a binding.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class RecyclerSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notYetDueTv;

  @NonNull
  public final LinearLayout stickLayout;

  private RecyclerSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notYetDueTv, @NonNull LinearLayout stickLayout) {
    this.rootView = rootView;
    this.notYetDueTv = notYetDueTv;
    this.stickLayout = stickLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.recycler_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // not_yet_due_tv is checked before stick_layout, so if both are absent the exception names
    // not_yet_due_tv.
    missingId: {
      id = R.id.not_yet_due_tv;
      TextView notYetDueTv = rootView.findViewById(id);
      if (notYetDueTv == null) {
        break missingId;
      }

      id = R.id.stick_layout;
      LinearLayout stickLayout = rootView.findViewById(id);
      if (stickLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new RecyclerSectionHeaderBinding((LinearLayout) rootView, notYetDueTv, stickLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
