/*
 * Wraps the activity_parties layout in an object holding typed references to its root, its
 * fragment container and its white toolbar. The inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id and returns a filled binding, or throws when
 * a child is absent. The toolbar reference is itself a binding built from the found toolbar view,
 * so that binding's own lookups run inside this bind.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityPartiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomToolBarWhiteBinding toolBarWhite;

  /**
   * Private, so an instance exists only after bind has found every view; the constructor itself
   * checks nothing.
   */
  private ActivityPartiesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout root,
      @NonNull CustomToolBarWhiteBinding toolBarWhite) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.root = root;
    this.toolBarWhite = toolBarWhite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then attaches
    // manually; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_parties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartiesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Same object as rootView under a public name; a root of any other class throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tool_bar_white;
      View toolBarWhite = rootView.findViewById(id);
      if (toolBarWhite == null) {
        break missingId;
      }
      // The toolbar child is bound in turn, so a view missing inside it surfaces from that bind
      // call rather than from the throw below.
      CustomToolBarWhiteBinding binding_toolBarWhite = CustomToolBarWhiteBinding.bind(toolBarWhite);

      return new ActivityPartiesBinding((RelativeLayout) rootView, fragmentContainer, root,
          binding_toolBarWhite);
    }
    // id still holds the last id tried, so the message names the view that was absent, in
    // package:id/name form, e.g. ending in id/tool_bar_white.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
