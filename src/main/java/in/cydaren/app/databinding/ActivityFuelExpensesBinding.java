/*
 * Gives typed references to the views of the activity_fuel_expenses layout, built either by
 * inflating that layout or by binding a tree that already exists. Both inflate overloads end in
 * bind, which fetches each required child by id in a fixed order and returns a binding only if all
 * of them are present. If one is missing, bind throws and names the first absent id. The root
 * field and getRoot both return the RelativeLayout that bind received.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * 用于保存 {@code activity_fuel_expenses.xml} 的每个视图的引用，并减少资源查找的次数。
 */
public final class ActivityFuelExpensesBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which is cast to RelativeLayout, so the layout's top element
   * has to be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fabRecharge;

  @NonNull
  public final LinearLayout headerTruckBodyLayout;

  @NonNull
  public final TextView headerTruckBodyTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: bind stores the passed root view here again, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView truckNumber1;

  @NonNull
  public final TextView truckNumber2;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ActivityFuelExpensesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyTv, @NonNull ExtendedFloatingActionButton fab,
      @NonNull ExtendedFloatingActionButton fabRecharge,
      @NonNull LinearLayout headerTruckBodyLayout, @NonNull TextView headerTruckBodyTv,
      @NonNull LinearLayout infoLayout, @NonNull TextView infoTv,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView messageTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView truckNumber1, @NonNull TextView truckNumber2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.fab = fab;
    this.fabRecharge = fabRecharge;
    this.headerTruckBodyLayout = headerTruckBodyLayout;
    this.headerTruckBodyTv = headerTruckBodyTv;
    this.infoLayout = infoLayout;
    this.infoTv = infoTv;
    this.loadMoreProgress = loadMoreProgress;
    this.messageTitle = messageTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.truckNumber1 = truckNumber1;
    this.truckNumber2 = truckNumber2;
  }

  /**
   * Returns the view bind was given, typed as RelativeLayout instead of the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params, while
    // attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_fuel_expenses, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after the view has been added, so a missing id throws with the new view
    // already inside parent.
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the views can sit at any depth in
   * the layout.
   */
  @NonNull
  public static ActivityFuelExpensesBinding bind(@NonNull View rootView) {
    // 依次查找每个必需的视图；任一缺失时跳出并以其资源名抛出异常。
    int id;
    // id stays outside the labeled block so it remembers the last id tried. Falling out of the
    // block always means that id was not found, since success leaves through the return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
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

      id = R.id.empty_tv;
      TextView emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // fab and fab_recharge are checked one after the other. If both are missing, only fab is
      // named, because the first break ends the search.
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_recharge;
      ExtendedFloatingActionButton fabRecharge = rootView.findViewById(id);
      if (fabRecharge == null) {
        break missingId;
      }

      id = R.id.header_truck_body_layout;
      LinearLayout headerTruckBodyLayout = rootView.findViewById(id);
      if (headerTruckBodyLayout == null) {
        break missingId;
      }

      id = R.id.header_truck_body_tv;
      TextView headerTruckBodyTv = rootView.findViewById(id);
      if (headerTruckBodyTv == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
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

      // Uses the passed view directly, with no null check; a root of any other type throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.truck_number_1;
      TextView truckNumber1 = rootView.findViewById(id);
      if (truckNumber1 == null) {
        break missingId;
      }

      id = R.id.truck_number_2;
      TextView truckNumber2 = rootView.findViewById(id);
      if (truckNumber2 == null) {
        break missingId;
      }

      // Runs only after every id above has produced a view.
      return new ActivityFuelExpensesBinding((RelativeLayout) rootView, appbar, emptyIv,
          emptyLayout, emptyTv, fab, fabRecharge, headerTruckBodyLayout, headerTruckBodyTv,
          infoLayout, infoTv, loadMoreProgress, messageTitle, progressBar, recyclerView, root,
          swipeRefreshLayout, toolbar, truckNumber1, truckNumber2);
    }
    // Turns the numeric id into its package:type/entry resource name, for example one ending in
    // id/truck_number_2 if that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable name, so the message tells which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
