/*
 * Holds typed references to the views of the header_truck layout, whose root is a LinearLayout, so
 * callers can reach the search box, the truck card buttons, the status and types selectors, the
 * fuel city label and the RecyclerView without doing their own lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind resolves every required ID in a fixed order and
 * passes the results to the private constructor. bind is also the entry point when the layout has
 * already been inflated elsewhere. Once built, the binding keeps no state beyond these final
 * references.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.tomer.fadingtextview.FadingTextView;

import in.cydaren.app.R;

public final class HeaderTruckBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout so
   * callers can add it to a parent or set it as content without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and assigned once by the constructor. bind calls that
   * constructor only after every lookup returned non-null, so none of these fields can hold null.
   */
  @NonNull
  public final MaterialCardView availableTruckButton;

  @NonNull
  public final TextView availableTrucksTv;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final FadingTextView fuelCityName;

  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final MaterialCardView myTruckButton;

  @NonNull
  public final TextView myTrucksTv;

  @NonNull
  public final MaterialCardView onTripButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialRippleLayout statusButton;

  @NonNull
  public final LinearLayout statusLyt;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView trucksOnTripTv;

  @NonNull
  public final MaterialRippleLayout typesButton;

  @NonNull
  public final LinearLayout typesLyt;

  @NonNull
  public final TextView typesTv;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * was found under rootView.
   */
  private HeaderTruckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView availableTruckButton, @NonNull TextView availableTrucksTv,
      @NonNull ImageView clearB, @NonNull LinearLayout filterLayout,
      @NonNull FadingTextView fuelCityName, @NonNull LinearLayout fuelLayout,
      @NonNull EditText inputSearch, @NonNull MaterialCardView myTruckButton,
      @NonNull TextView myTrucksTv, @NonNull MaterialCardView onTripButton,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull MaterialRippleLayout statusButton,
      @NonNull LinearLayout statusLyt, @NonNull TextView statusTv, @NonNull LinearLayout topLayout,
      @NonNull TextView trucksOnTripTv, @NonNull MaterialRippleLayout typesButton,
      @NonNull LinearLayout typesLyt, @NonNull TextView typesTv) {
    this.rootView = rootView;
    this.availableTruckButton = availableTruckButton;
    this.availableTrucksTv = availableTrucksTv;
    this.clearB = clearB;
    this.filterLayout = filterLayout;
    this.fuelCityName = fuelCityName;
    this.fuelLayout = fuelLayout;
    this.inputSearch = inputSearch;
    this.myTruckButton = myTruckButton;
    this.myTrucksTv = myTrucksTv;
    this.onTripButton = onTripButton;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.statusButton = statusButton;
    this.statusLyt = statusLyt;
    this.statusTv = statusTv;
    this.topLayout = topLayout;
    this.trucksOnTripTv = trucksOnTripTv;
    this.typesButton = typesButton;
    this.typesLyt = typesLyt;
    this.typesTv = typesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTruckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. With a null parent the inflater cannot create layout params for
    // the root, so the layout_ attributes on header_truck's root element are not applied until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attachment
    // is always false here. Attaching inside inflate would make it return the parent rather than
    // the inflated LinearLayout, and bind needs the latter.
    View root = inflater.inflate(R.layout.header_truck, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since this call is made on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTruckBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the labeled block is left with
    // id still set, so the code after the block can name that view. For example, if clear_b is
    // absent, available_truck_button and available_trucks_tv have already been found, the break
    // happens with id equal to R.id.clear_b, and none of the later IDs are searched.
    int id;
    missingId: {
      id = R.id.available_truck_button;
      // findViewById searches rootView and all its descendants, so each ID only has to be unique
      // within this layout.
      MaterialCardView availableTruckButton = rootView.findViewById(id);
      if (availableTruckButton == null) {
        break missingId;
      }

      id = R.id.available_trucks_tv;
      TextView availableTrucksTv = rootView.findViewById(id);
      if (availableTrucksTv == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.fuel_city_name;
      FadingTextView fuelCityName = rootView.findViewById(id);
      if (fuelCityName == null) {
        break missingId;
      }

      id = R.id.fuel_layout;
      LinearLayout fuelLayout = rootView.findViewById(id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.my_truck_button;
      MaterialCardView myTruckButton = rootView.findViewById(id);
      if (myTruckButton == null) {
        break missingId;
      }

      id = R.id.my_trucks_tv;
      TextView myTrucksTv = rootView.findViewById(id);
      if (myTrucksTv == null) {
        break missingId;
      }

      id = R.id.on_trip_button;
      MaterialCardView onTripButton = rootView.findViewById(id);
      if (onTripButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.status_button;
      MaterialRippleLayout statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.status_lyt;
      LinearLayout statusLyt = rootView.findViewById(id);
      if (statusLyt == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trucks_on_trip_tv;
      TextView trucksOnTripTv = rootView.findViewById(id);
      if (trucksOnTripTv == null) {
        break missingId;
      }

      id = R.id.types_button;
      MaterialRippleLayout typesButton = rootView.findViewById(id);
      if (typesButton == null) {
        break missingId;
      }

      id = R.id.types_lyt;
      LinearLayout typesLyt = rootView.findViewById(id);
      if (typesLyt == null) {
        break missingId;
      }

      id = R.id.types_tv;
      TextView typesTv = rootView.findViewById(id);
      if (typesTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the supplied view is a
      // LinearLayout; any other root type throws ClassCastException here even if all IDs were
      // found.
      return new HeaderTruckBinding((LinearLayout) rootView, availableTruckButton,
          availableTrucksTv, clearB, filterLayout, fuelCityName, fuelLayout, inputSearch,
          myTruckButton, myTrucksTv, onTripButton, recyclerView, searchIv, searchLayout,
          statusButton, statusLyt, statusTv, topLayout, trucksOnTripTv, typesButton, typesLyt,
          typesTv);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the missing layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
