/*
 * Gives typed references to the views of the activity_fuel_card_vehicles layout, so callers look
 * each one up only once. An instance comes either from inflate, which builds the layout and then
 * calls bind, or from bind run directly on a view tree that already exists. bind finds each
 * required child by id and wraps the custom_tool_bar view in its own CustomToolBarWhiteBinding. It
 * throws with the name of the first id it cannot find, so every view it looks up is non-null in a
 * returned binding. The fields are final, and getRoot and the root field return the same
 * RelativeLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

/**
 * 用于保存 {@code activity_fuel_card_vehicles.xml} 的每个视图的引用，并减少资源查找的次数。
 */
public final class ActivityFuelCardVehiclesBinding implements ViewBinding {
  /**
   * The view that bind was called with, and the value getRoot returns; bind casts it to
   * RelativeLayout, so the layout's outermost element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brokerDesTv;

  @NonNull
  public final TextView brokerDesTv1;

  @NonNull
  public final LinearLayout brokerNoRechargeLayout;

  @NonNull
  public final LinearLayout brokerRechargeLayout;

  @NonNull
  public final LinearLayout buttonCreateMarketDieselCard;

  @NonNull
  public final LinearLayout buttonGetDieselCard;

  @NonNull
  public final MaterialRippleLayout buttonRecharge;

  @NonNull
  public final TextView cashbackEarnedTv;

  @NonNull
  public final ImageView clearB;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under custom_tool_bar to
   * CustomToolBarWhiteBinding.bind and stores what that returns.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView marketDieselCardAmount;

  @NonNull
  public final LinearLayout marketDieselCardDetails;

  @NonNull
  public final ImageView playIb;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind sets it by casting the passed view and not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalRechargeTv;

  @NonNull
  public final TextView totalRechargesTv;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null before calling this.
   */
  private ActivityFuelCardVehiclesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brokerDesTv, @NonNull TextView brokerDesTv1,
      @NonNull LinearLayout brokerNoRechargeLayout, @NonNull LinearLayout brokerRechargeLayout,
      @NonNull LinearLayout buttonCreateMarketDieselCard,
      @NonNull LinearLayout buttonGetDieselCard, @NonNull MaterialRippleLayout buttonRecharge,
      @NonNull TextView cashbackEarnedTv, @NonNull ImageView clearB,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull LinearLayout emptyLayout,
      @NonNull ExtendedFloatingActionButton fab, @NonNull EditText inputSearch,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView marketDieselCardAmount,
      @NonNull LinearLayout marketDieselCardDetails, @NonNull ImageView playIb,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root,
      @NonNull LinearLayout searchLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView totalRechargeTv, @NonNull TextView totalRechargesTv) {
    this.rootView = rootView;
    this.brokerDesTv = brokerDesTv;
    this.brokerDesTv1 = brokerDesTv1;
    this.brokerNoRechargeLayout = brokerNoRechargeLayout;
    this.brokerRechargeLayout = brokerRechargeLayout;
    this.buttonCreateMarketDieselCard = buttonCreateMarketDieselCard;
    this.buttonGetDieselCard = buttonGetDieselCard;
    this.buttonRecharge = buttonRecharge;
    this.cashbackEarnedTv = cashbackEarnedTv;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.emptyLayout = emptyLayout;
    this.fab = fab;
    this.inputSearch = inputSearch;
    this.loadMoreProgress = loadMoreProgress;
    this.marketDieselCardAmount = marketDieselCardAmount;
    this.marketDieselCardDetails = marketDieselCardDetails;
    this.playIb = playIb;
    this.recyclerView = recyclerView;
    this.root = root;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalRechargeTv = totalRechargeTv;
    this.totalRechargesTv = totalRechargesTv;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout; the value is the exact view
   * bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater create layout params from the
    // parent while the attach step is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_fuel_card_vehicles, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this call is made on null
      // and throws NullPointerException.
      parent.addView(root);
    }
    // This call runs after the attach step, so if a required id is missing the exception is thrown
    // while the inflated view is still added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout. findViewById searches rootView and all of its
   * descendants, so views inside nested containers are found as well.
   */
  @NonNull
  public static ActivityFuelCardVehiclesBinding bind(@NonNull View rootView) {
    // 依次查找每个必需的视图；任一缺失时跳出并以其资源名抛出异常。
    int id;
    // id is declared outside the labeled block so that it still holds the failing id after a
    // break. The return inside the block is the only way to leave it without a break, so any code
    // after the block runs only when a view was missing.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss. If broker_des_tv1 and fab
      // were both absent, the break happens at broker_des_tv1, and only that name appears in the
      // exception.
      id = R.id.broker_des_tv;
      TextView brokerDesTv = rootView.findViewById(id);
      if (brokerDesTv == null) {
        break missingId;
      }

      id = R.id.broker_des_tv1;
      TextView brokerDesTv1 = rootView.findViewById(id);
      if (brokerDesTv1 == null) {
        break missingId;
      }

      id = R.id.broker_no_recharge_layout;
      LinearLayout brokerNoRechargeLayout = rootView.findViewById(id);
      if (brokerNoRechargeLayout == null) {
        break missingId;
      }

      id = R.id.broker_recharge_layout;
      LinearLayout brokerRechargeLayout = rootView.findViewById(id);
      if (brokerRechargeLayout == null) {
        break missingId;
      }

      id = R.id.button_create_market_diesel_card;
      LinearLayout buttonCreateMarketDieselCard = rootView.findViewById(id);
      if (buttonCreateMarketDieselCard == null) {
        break missingId;
      }

      id = R.id.button_get_diesel_card;
      LinearLayout buttonGetDieselCard = rootView.findViewById(id);
      if (buttonGetDieselCard == null) {
        break missingId;
      }

      id = R.id.button_recharge;
      MaterialRippleLayout buttonRecharge = rootView.findViewById(id);
      if (buttonRecharge == null) {
        break missingId;
      }

      id = R.id.cashback_earned_tv;
      TextView cashbackEarnedTv = rootView.findViewById(id);
      if (cashbackEarnedTv == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // Fetched as a plain View because its concrete type is left to the nested binding created
      // below.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Called as soon as the toolbar view is found, before any of the later ids are checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.market_diesel_card_amount;
      TextView marketDieselCardAmount = rootView.findViewById(id);
      if (marketDieselCardAmount == null) {
        break missingId;
      }

      id = R.id.market_diesel_card_details;
      LinearLayout marketDieselCardDetails = rootView.findViewById(id);
      if (marketDieselCardDetails == null) {
        break missingId;
      }

      id = R.id.play_ib;
      ImageView playIb = rootView.findViewById(id);
      if (playIb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check: the passed view itself is used, and the cast throws
      // ClassCastException if it is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_recharge_tv;
      TextView totalRechargeTv = rootView.findViewById(id);
      if (totalRechargeTv == null) {
        break missingId;
      }

      id = R.id.total_recharges_tv;
      TextView totalRechargesTv = rootView.findViewById(id);
      if (totalRechargesTv == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again to fill the
      // private rootView field.
      return new ActivityFuelCardVehiclesBinding((RelativeLayout) rootView, brokerDesTv,
          brokerDesTv1, brokerNoRechargeLayout, brokerRechargeLayout, buttonCreateMarketDieselCard,
          buttonGetDieselCard, buttonRecharge, cashbackEarnedTv, clearB, binding_customToolBar,
          emptyLayout, fab, inputSearch, loadMoreProgress, marketDieselCardAmount,
          marketDieselCardDetails, playIb, recyclerView, root, searchLayout, swipeRefreshLayout,
          totalRechargeTv, totalRechargesTv);
    }
    // getResourceName turns the integer id into a readable package:type/entry name. For example,
    // it gives one ending in id/play_ib when play_ib was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name is reported through a NullPointerException, and no partial binding is
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
