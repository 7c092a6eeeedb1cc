/*
 * Binds the party ledger layout to typed references for its seventeen child views, so callers
 * reach them without repeated lookups. Callers enter through one of the inflate overloads, or
 * through bind on a view tree that is already inflated. Inflate builds the tree and hands its root
 * to bind, which finds every child by ID and passes them all to the private constructor. The
 * resulting object holds final references to that one tree, so inflating the layout again needs a
 * new binding. A missing child stops construction with a NullPointerException that names the
 * missing ID.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.skyfishjy.library.RippleBackground;

import in.cydaren.app.R;

public final class FragmentPartyLedgerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * RippleBackground comes from the com.skyfishjy library, so the layout element with ID content
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout emptyImageLyt;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout emptyLayoutButton;

  @NonNull
  public final NestedScrollView emptyStartLayout;

  @NonNull
  public final TextView emptySubText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView emptyVideoIv;

  /**
   * Two ExtendedFloatingActionButton fields, fab and fabRequestMoney, sit beside one plain
   * FloatingActionButton, fabTop. Changing a view's class in the layout means changing the field
   * type here as well.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout fabLayout;

  @NonNull
  public final ExtendedFloatingActionButton fabRequestMoney;

  @NonNull
  public final FloatingActionButton fabTop;

  /**
   * Both progress fields are ProgressBar, so only their IDs, load_more_progress and progress_bar,
   * tell them apart.
   */
  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument is non-null.
   */
  private FragmentPartyLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleBackground content, @NonNull LinearLayout emptyImageLyt,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout,
      @NonNull RelativeLayout emptyLayoutButton, @NonNull NestedScrollView emptyStartLayout,
      @NonNull TextView emptySubText, @NonNull TextView emptyText, @NonNull ImageView emptyVideoIv,
      @NonNull ExtendedFloatingActionButton fab, @NonNull LinearLayout fabLayout,
      @NonNull ExtendedFloatingActionButton fabRequestMoney,
      @NonNull FloatingActionButton fabTop, @NonNull ProgressBar loadMoreProgress,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.emptyImageLyt = emptyImageLyt;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutButton = emptyLayoutButton;
    this.emptyStartLayout = emptyStartLayout;
    this.emptySubText = emptySubText;
    this.emptyText = emptyText;
    this.emptyVideoIv = emptyVideoIv;
    this.fab = fab;
    this.fabLayout = fabLayout;
    this.fabRequestMoney = fabRequestMoney;
    this.fabTop = fabTop;
    this.loadMoreProgress = loadMoreProgress;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. With no parent, the inflater
   * applies no container layout params to the root.
   */
  @NonNull
  public static FragmentPartyLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentPartyLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // the attach is done separately. Bind therefore runs on a root that was inflated the same way
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_party_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout missing any required ID fails when it is inflated
    // rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentPartyLedgerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block gives a single exit. Any null lookup breaks past the return, and id still
    // holds the ID that failed. For example, if content is found but empty_image_lyt is not, id
    // equals R.id.empty_image_lyt when control reaches the throw.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView itself and its descendants and returns the first match, so
      // a duplicated ID binds to whichever view the traversal reaches first.
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_image_lyt;
      LinearLayout emptyImageLyt = rootView.findViewById(id);
      if (emptyImageLyt == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      ImageView emptyIv = rootView.findViewById(id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout_button;
      RelativeLayout emptyLayoutButton = rootView.findViewById(id);
      if (emptyLayoutButton == null) {
        break missingId;
      }

      id = R.id.empty_start_layout;
      NestedScrollView emptyStartLayout = rootView.findViewById(id);
      if (emptyStartLayout == null) {
        break missingId;
      }

      id = R.id.empty_sub_text;
      TextView emptySubText = rootView.findViewById(id);
      if (emptySubText == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_video_iv;
      ImageView emptyVideoIv = rootView.findViewById(id);
      if (emptyVideoIv == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_layout;
      LinearLayout fabLayout = rootView.findViewById(id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.fab_request_money;
      ExtendedFloatingActionButton fabRequestMoney = rootView.findViewById(id);
      if (fabRequestMoney == null) {
        break missingId;
      }

      id = R.id.fab_top;
      FloatingActionButton fabTop = rootView.findViewById(id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast throws ClassCastException if the root view
      // is not a RelativeLayout.
      return new FragmentPartyLedgerBinding((RelativeLayout) rootView, content, emptyImageLyt,
          emptyIv, emptyLayout, emptyLayoutButton, emptyStartLayout, emptySubText, emptyText,
          emptyVideoIv, fab, fabLayout, fabRequestMoney, fabTop, loadMoreProgress, progressBar,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry string, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
