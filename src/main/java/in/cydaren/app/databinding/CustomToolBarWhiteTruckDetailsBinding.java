/*
 * Binds the custom_tool_bar_white_truck_details layout, whose root is an AppBarLayout, to typed
 * fields for its toolbar, one LinearLayout and five text views. inflate inflates the layout and
 * hands the root to bind; bind resolves seven children by id in a fixed order and constructs the
 * object only if all are present. Callers then read the public fields and use getRoot to place the
 * hierarchy on screen.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import in.cydaren.app.R;

public final class CustomToolBarWhiteTruckDetailsBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final LinearLayout headerBottamLayout;

  @NonNull
  public final TextView hiredHeaderTv;

  @NonNull
  public final TextView messageSubTitle;

  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView truckNumberHeaderTv;

  @NonNull
  public final TextView truckNumberHeaderTvSecond;

  /**
   * The five TextView parameters share one type, so bind must pass them in exactly this order; a
   * swap would not be caught at compile time.
   */
  private CustomToolBarWhiteTruckDetailsBinding(@NonNull AppBarLayout rootView,
      @NonNull LinearLayout headerBottamLayout, @NonNull TextView hiredHeaderTv,
      @NonNull TextView messageSubTitle, @NonNull TextView messageTitle, @NonNull Toolbar toolbar,
      @NonNull TextView truckNumberHeaderTv, @NonNull TextView truckNumberHeaderTvSecond) {
    this.rootView = rootView;
    this.headerBottamLayout = headerBottamLayout;
    this.hiredHeaderTv = hiredHeaderTv;
    this.messageSubTitle = messageSubTitle;
    this.messageTitle = messageTitle;
    this.toolbar = toolbar;
    this.truckNumberHeaderTv = truckNumberHeaderTv;
    this.truckNumberHeaderTvSecond = truckNumberHeaderTvSecond;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarWhiteTruckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolBarWhiteTruckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because that would return the parent rather than
    // the AppBarLayout root that bind needs.
    View root = inflater.inflate(R.layout.custom_tool_bar_white_truck_details, parent, false);
    // Requires a non-null parent whenever the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarWhiteTruckDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Only the first child found missing is reported, because the break leaves the block at once
    // and later lookups never run.
    missingId: {
      id = R.id.header_bottam_layout;
      LinearLayout headerBottamLayout = rootView.findViewById(id);
      if (headerBottamLayout == null) {
        break missingId;
      }

      id = R.id.hired_header_tv;
      TextView hiredHeaderTv = rootView.findViewById(id);
      if (hiredHeaderTv == null) {
        break missingId;
      }

      id = R.id.message_sub_title;
      TextView messageSubTitle = rootView.findViewById(id);
      if (messageSubTitle == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = rootView.findViewById(id);
      if (messageTitle == null) {
        break missingId;
      }

      // R.id.toolbar and R.id.message_title are also looked up by other layouts' bindings; the
      // search here covers only this root and its descendants.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.truck_number_header_tv;
      TextView truckNumberHeaderTv = rootView.findViewById(id);
      if (truckNumberHeaderTv == null) {
        break missingId;
      }

      id = R.id.truck_number_header_tv_second;
      TextView truckNumberHeaderTvSecond = rootView.findViewById(id);
      if (truckNumberHeaderTvSecond == null) {
        break missingId;
      }

      // A root that is not an AppBarLayout fails this cast with ClassCastException after all
      // children were found.
      return new CustomToolBarWhiteTruckDetailsBinding((AppBarLayout) rootView, headerBottamLayout,
          hiredHeaderTv, messageSubTitle, messageTitle, toolbar, truckNumberHeaderTv,
          truckNumberHeaderTvSecond);
    }
    // Example: a missing toolbar leaves id as R.id.toolbar, so the exception text ends with the
    // resource name for toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
