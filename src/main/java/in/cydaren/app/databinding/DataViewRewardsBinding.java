/*
 * Binds the R.layout.data_view_rewards layout to typed references for an amount layout, four text
 * views, a SquareImageView and parentLayout. inflate creates the hierarchy and delegates to bind.
 * bind resolves six children in a fixed order and throws a NullPointerException naming the first
 * one it cannot find. parentLayout is never looked up; it is the root cast to LinearLayout, so it
 * always equals getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydaren.app.ui.custom_views.SquareImageView;

import in.cydaren.app.R;

public final class DataViewRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView dieselCashbackOpenDateTv;

  @NonNull
  public final TextView dieselCashbackTv;

  /**
   * Must be a SquareImageView in the layout, since the lookup result is assigned to that type.
   */
  @NonNull
  public final SquareImageView imageIv;

  @NonNull
  public final TextView monthTv;

  /**
   * Same object as rootView, so changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private DataViewRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull TextView amountTv,
      @NonNull TextView dieselCashbackOpenDateTv, @NonNull TextView dieselCashbackTv,
      @NonNull SquareImageView imageIv, @NonNull TextView monthTv,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountTv = amountTv;
    this.dieselCashbackOpenDateTv = dieselCashbackOpenDateTv;
    this.dieselCashbackTv = dieselCashbackTv;
    this.imageIv = imageIv;
    this.monthTv = monthTv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params.
    View root = inflater.inflate(R.layout.data_view_rewards, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run amount_layout, amount_tv, diesel_cashback_open_date_tv, diesel_cashback_tv,
    // image_iv, month_tv, and the first null one is reported.
    missingId: {
      id = R.id.amount_layout;
      LinearLayout amountLayout = rootView.findViewById(id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.diesel_cashback_open_date_tv;
      TextView dieselCashbackOpenDateTv = rootView.findViewById(id);
      if (dieselCashbackOpenDateTv == null) {
        break missingId;
      }

      id = R.id.diesel_cashback_tv;
      TextView dieselCashbackTv = rootView.findViewById(id);
      if (dieselCashbackTv == null) {
        break missingId;
      }

      id = R.id.image_iv;
      // A view with this id that is not a SquareImageView fails with ClassCastException at this
      // assignment instead of being reported as missing.
      SquareImageView imageIv = rootView.findViewById(id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so parentLayout can never be the missing view;
      // a non-LinearLayout root throws ClassCastException here.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new DataViewRewardsBinding((LinearLayout) rootView, amountLayout, amountTv,
          dieselCashbackOpenDateTv, dieselCashbackTv, imageIv, monthTv, parentLayout);
    }
    // The failing id is turned into its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
