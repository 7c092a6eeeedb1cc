/*
 * Holds typed references to the views of the activity_diesel_price_location_history layout, whose
 * root is a LinearLayout. Both inflate overloads build the tree and hand its root to bind. bind
 * finds the seventeen child views by id in a fixed order and only then calls the private
 * constructor. Fields are final and set once, so an instance stays tied to the single tree it was
 * bound from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityDieselPriceLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout favButton;

  @NonNull
  public final TextView favTv;

  @NonNull
  public final ImageView favV;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ImageView priceVarIv;

  @NonNull
  public final TextView priceVarTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subMessageTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView todayLableTv;

  @NonNull
  public final TextView todayPriceTv;

  @NonNull
  public final TextView todayTv;

  @NonNull
  public final LinearLayout todaysLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores them without any checks of its own.
   */
  private ActivityDieselPriceLocationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout favButton, @NonNull TextView favTv, @NonNull ImageView favV,
      @NonNull TextView messageTitle, @NonNull ImageView priceVarIv, @NonNull TextView priceVarTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView subMessageTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView todayLableTv,
      @NonNull TextView todayPriceTv, @NonNull TextView todayTv, @NonNull LinearLayout todaysLayout,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnSave = btnSave;
    this.favButton = favButton;
    this.favTv = favTv;
    this.favV = favV;
    this.messageTitle = messageTitle;
    this.priceVarIv = priceVarIv;
    this.priceVarTv = priceVarTv;
    this.recyclerView = recyclerView;
    this.subMessageTitle = subMessageTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todayLableTv = todayLableTv;
    this.todayPriceTv = todayPriceTv;
    this.todayTv = todayTv;
    this.todaysLayout = todaysLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  /**
   * Overrides with the narrower LinearLayout type, which the ViewBinding interface permits, so
   * callers can use the root as a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree comes back detached and without parent-derived layout params;
   * the caller must attach getRoot() itself, for example via setContentView.
   */
  @NonNull
  public static ActivityDieselPriceLocationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's layout params even though
   * inflation never attaches; attachToParent true requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityDieselPriceLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_diesel_price_location_history, parent, false);
    // Attaching here rather than passing true to inflate keeps the inflated root as the view given
    // to bind; with true, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; findViewById searches rootView and all its
   * descendants, so each id may sit at any depth below the root.
   */
  @NonNull
  public static ActivityDieselPriceLocationHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw below, with id still holding the id that was not found.
    missingId: {
      // Order matters for the report, because only the first absent id is named. With btn_save and
      // toolbar both absent, the break happens at btn_save and toolbar is never looked up.
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fav_button;
      MaterialRippleLayout favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.fav_tv;
      TextView favTv = rootView.findViewById(id);
      if (favTv == null) {
        break missingId;
      }

      id = R.id.fav_v;
      ImageView favV = rootView.findViewById(id);
      if (favV == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.price_var_iv;
      ImageView priceVarIv = rootView.findViewById(id);
      if (priceVarIv == null) {
        break missingId;
      }

      id = R.id.price_var_tv;
      TextView priceVarTv = rootView.findViewById(id);
      if (priceVarTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sub_message_title;
      TextView subMessageTitle = rootView.findViewById(id);
      if (subMessageTitle == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.today_lable_tv;
      TextView todayLableTv = rootView.findViewById(id);
      if (todayLableTv == null) {
        break missingId;
      }

      id = R.id.today_price_tv;
      TextView todayPriceTv = rootView.findViewById(id);
      if (todayPriceTv == null) {
        break missingId;
      }

      id = R.id.today_tv;
      TextView todayTv = rootView.findViewById(id);
      if (todayTv == null) {
        break missingId;
      }

      id = R.id.todays_layout;
      LinearLayout todaysLayout = rootView.findViewById(id);
      if (todaysLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only if all seventeen lookups succeeded; the cast throws ClassCastException unless
      // the root passed in is a LinearLayout.
      return new ActivityDieselPriceLocationHistoryBinding((LinearLayout) rootView, bottamLayout,
          btnSave, favButton, favTv, favV, messageTitle, priceVarIv, priceVarTv, recyclerView,
          subMessageTitle, swipeRefreshLayout, todayLableTv, todayPriceTv, todayTv, todaysLayout,
          toolbar, topLayout);
    }
    // getResourceName returns the full package:type/entry form, so for btn_save the message ends
    // in id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
