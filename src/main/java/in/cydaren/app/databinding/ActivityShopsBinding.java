/*
 * Binds the views of the activity_shops layout, whose root is a ConstraintLayout, into typed final
 * fields. inflate inflates the layout detached, adds it to a parent on request, and passes the
 * root to bind. bind checks each required id in turn, and for the included toolbar it builds a
 * nested CustomToolBarWhiteBinding from the view it finds. The private constructor runs only after
 * every lookup succeeds, so no field of a built instance is null. If a view is missing, binding
 * aborts with a NullPointerException naming its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import in.cydaren.app.R;

public final class ActivityShopsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmptyCta;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views in the layout, and a
   * visibility change on it applies to all of them at once.
   */
  @NonNull
  public final Group groupContentLayout;

  /**
   * Holds the binding of the included toolbar layout rather than a View, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final CustomToolBarWhiteBinding include;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ConstraintLayout layoutAddShop;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Typed as a plain View, so any view class under line_view is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddShop;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private, so only bind creates instances, after each argument has been checked for null.
   */
  private ActivityShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmptyCta, @NonNull ImageView clearB,
      @NonNull LinearLayout emptyLayout, @NonNull Group groupContentLayout,
      @NonNull CustomToolBarWhiteBinding include, @NonNull EditText inputSearch,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivRight, @NonNull ImageView ivSearch,
      @NonNull ImageView ivShop, @NonNull ConstraintLayout layoutAddShop,
      @NonNull LinearLayout layoutSearch, @NonNull View lineView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddShop,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyCta = btnEmptyCta;
    this.clearB = clearB;
    this.emptyLayout = emptyLayout;
    this.groupContentLayout = groupContentLayout;
    this.include = include;
    this.inputSearch = inputSearch;
    this.ivEmpty = ivEmpty;
    this.ivRight = ivRight;
    this.ivSearch = ivSearch;
    this.ivShop = ivShop;
    this.layoutAddShop = layoutAddShop;
    this.layoutSearch = layoutSearch;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvAddShop = tvAddShop;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to no parent and no attaching, so the caller places the returned root in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater returns the parent rather than
    // the inflated view when it attaches; adding the root afterwards keeps bind working on the
    // layout's own top view.
    View root = inflater.inflate(R.layout.activity_shops, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor and reaching the
    // throw below with id set to the view that was missing. Because lookups run in this order, the
    // first absent one is reported: if iv_right is missing, the earlier views are found, id stays
    // at R.id.iv_right, and that name appears in the message.
    missingId: {
      id = R.id.btn_empty_cta;
      MaterialButton btnEmptyCta = rootView.findViewById(id);
      if (btnEmptyCta == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.group_content_layout;
      Group groupContentLayout = rootView.findViewById(id);
      if (groupContentLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // The id under include names the root of the included layout, so it is looked up as a plain
      // View and only after the null check handed to CustomToolBarWhiteBinding.bind to resolve the
      // toolbar's own views.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind never receives null; any error it raises
      // propagates from this call rather than through the message built below.
      CustomToolBarWhiteBinding binding_include = CustomToolBarWhiteBinding.bind(include);

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_shop;
      ImageView ivShop = rootView.findViewById(id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.layout_add_shop;
      ConstraintLayout layoutAddShop = rootView.findViewById(id);
      if (layoutAddShop == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_shop;
      TextView tvAddShop = rootView.findViewById(id);
      if (tvAddShop == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = rootView.findViewById(id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new ActivityShopsBinding((ConstraintLayout) rootView, btnEmptyCta, clearB, emptyLayout,
          groupContentLayout, binding_include, inputSearch, ivEmpty, ivRight, ivSearch, ivShop,
          layoutAddShop, layoutSearch, lineView, progressBar, recyclerView, swipeContainer,
          tabLayout, tvAddShop, tvEmptyDescription, tvEmptyTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
