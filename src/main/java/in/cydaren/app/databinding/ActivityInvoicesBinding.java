/*
 * Maps the views of the invoices list screen to final fields: a RecyclerView inside a
 * swipe-to-refresh container, a load-more progress bar, two empty-state layouts, a floating action
 * button, a save button, a WebView and the toolbar. The inflate overloads create the layout and
 * delegate to bind, which resolves the views by id in declaration order. bind returns a complete
 * object or throws, so code holding an instance can use every field without null checks.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class ActivityInvoicesBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to LinearLayout; any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Not a view but the toolbar's binding, created in bind from the included toolbar view.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final LinearLayout paidEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances exist only through bind, after all ten lookups have succeeded.
   */
  private ActivityInvoicesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSave,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull ExtendedFloatingActionButton fab,
      @NonNull ProgressBar loadMoreProgress, @NonNull LinearLayout paidEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.loadMoreProgress = loadMoreProgress;
    this.paidEmptyLayout = paidEmptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the attach is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoices, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the view is already inside
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks here with id still set to that view's id; for example, an
    // absent fab stops the search before load_more_progress is looked up.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Only reached once the toolbar view is non-null, so the nested bind gets a real view.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.paid_empty_layout;
      LinearLayout paidEmptyLayout = rootView.findViewById(id);
      if (paidEmptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Every lookup succeeded. The arguments must follow the constructor's order, since
      // emptyLayout and paidEmptyLayout are both LinearLayout and could be swapped without a
      // compile error.
      return new ActivityInvoicesBinding((LinearLayout) rootView, btnSave, binding_customToolBar,
          emptyLayout, emptyTv, fab, loadMoreProgress, paidEmptyLayout, recyclerView,
          swipeRefreshLayout, webView);
    }
    // Converts the id to its package:type/name form, so a missing empty_tv reads
    // "in.cydaren.app:id/empty_tv" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
