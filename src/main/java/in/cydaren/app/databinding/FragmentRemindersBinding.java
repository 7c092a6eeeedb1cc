/*
 * Inflates the fragment_reminders layout and keeps typed references to its root and its one list
 * view. Both inflate overloads end in bind, which finds the required child by id and either builds
 * the holder or throws with that id's resource name. bind can also be called on its own, on a view
 * inflated elsewhere.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class FragmentRemindersBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view here and as layoutSwipe, so the two fields
   * refer to one object.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipe;

  @NonNull
  public final RecyclerView rvReminders;

  private FragmentRemindersBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipe, @NonNull RecyclerView rvReminders) {
    this.rootView = rootView;
    this.layoutSwipe = layoutSwipe;
    this.rvReminders = rvReminders;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false defers
    // attaching, so the root joins parent below only when asked. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view itself must be a SwipeRefreshLayout or the casts throw ClassCastException. Only
   * rv_reminders is searched for, because the swipe layout is the root.
   */
  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    SwipeRefreshLayout layoutSwipe = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_reminders;
      // findViewById searches rootView and its descendants. The result is cast to RecyclerView on
      // assignment, so a view of another class under this id throws.
      RecyclerView rvReminders = rootView.findViewById(id);
      if (rvReminders == null) {
        break missingId;
      }

      return new FragmentRemindersBinding((SwipeRefreshLayout) rootView, layoutSwipe, rvReminders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
