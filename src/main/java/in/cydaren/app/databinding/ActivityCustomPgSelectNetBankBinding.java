/*
 * Holds direct references to the views of the net-bank selection screen: a toolbar from an
 * included layout, a search field and a list. The static inflate methods build the view tree from
 * R.layout.activity_custom_pg_select_net_bank and pass it to bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first one it cannot find. Instances are
 * only created by bind, so every field holds a view that was actually found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityCustomPgSelectNetBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout root;

  private ActivityCustomPgSelectNetBankBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull EditText inputSearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.inputSearch = inputSearch;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPgSelectNetBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPgSelectNetBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent. A non-null parent still supplies its layout params. Adding the
    // view afterwards means bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_custom_pg_select_net_bank, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPgSelectNetBankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below, while id still holds the id that was not found.
    missingId: {
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is the same object as rootView and getRoot(). The cast throws a ClassCastException if
      // the layout's top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityCustomPgSelectNetBankBinding((RelativeLayout) rootView,
          binding_customToolBar, inputSearch, recyclerView, root);
    }
    // For example, if the layout lacks input_search, the toolbar check passes and bind breaks at
    // the next check. The message then names that id in the form package:id/input_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
