/*
 * Binds the references screen's layout, which has a ConstraintLayout root, to typed fields. Two
 * children, the custom toolbar and the load-more progress, are included layouts; they are exposed
 * as their own binding objects rather than as plain views. bind finds each of these by ID and then
 * calls its binding's bind method. The other children follow the usual path: inflate builds the
 * tree, and bind checks each required ID in turn and builds the binding, or throws an exception
 * naming the first missing ID.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ActivityReferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; its inner views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyMessageTv;

  @NonNull
  public final TextView emptyTitleTv;

  @NonNull
  public final ImageView imageIv;

  /**
   * Nested binding for the included progress layout, handled the same way as the toolbar.
   */
  @NonNull
  public final LayoutProgressBinding loadMoreProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityReferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyMessageTv, @NonNull TextView emptyTitleTv, @NonNull ImageView imageIv,
      @NonNull LayoutProgressBinding loadMoreProgress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.emptyMessageTv = emptyMessageTv;
    this.emptyTitleTv = emptyTitleTv;
    this.imageIv = imageIv;
    this.loadMoreProgress = loadMoreProgress;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root; bind depends on that,
    // because it casts the root to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_references, parent, false);
    // parent must not be null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferencesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block with break means a lookup failed, and id holds the ID that was not found.
    missingId: {
      id = R.id.custom_tool_bar;
      // Looked up as a plain View because the type of the included root is set by that layout.
      // CustomToolBarWhiteBinding.bind then checks its own children and can throw its own
      // missing-view exception before any lookup below runs.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message_tv;
      TextView emptyMessageTv = (TextView) rootView.findViewById(id);
      if (emptyMessageTv == null) {
        break missingId;
      }

      id = R.id.empty_title_tv;
      TextView emptyTitleTv = (TextView) rootView.findViewById(id);
      if (emptyTitleTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      ImageView imageIv = (ImageView) rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      // Same pattern as the toolbar: the outer ID must exist, then LayoutProgressBinding.bind
      // checks the views inside it.
      View loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }
      LayoutProgressBinding binding_loadMoreProgress = LayoutProgressBinding.bind(loadMoreProgress);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID is spelled swipeRefreshLayout, not in the underscore style of the others, and must
      // match the layout exactly.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityReferencesBinding((ConstraintLayout) rootView, binding_customToolBar,
          emptyLayout, emptyMessageTv, emptyTitleTv, imageIv, binding_loadMoreProgress, recyclerView,
          swipeRefreshLayout);
    }
    // For example, if image_iv is absent after the toolbar and the three empty-state views are
    // found, id is still R.id.image_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
