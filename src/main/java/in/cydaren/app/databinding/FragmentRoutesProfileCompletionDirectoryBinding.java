/*
 * Binds the views of the routes profile completion directory layout so that callers get typed
 * references instead of repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or calls bind directly on a view it already has.
 * bind resolves every child once, in a fixed order, and either builds the holder or throws an
 * exception naming the first id it could not find. The root must be a ConstraintLayout, because
 * bind casts it to that type twice.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import in.cydaren.app.R;

public final class FragmentRoutesProfileCompletionDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipCities;

  @NonNull
  public final Chip chipStates;

  @NonNull
  public final ChipGroup chipgroupPlaces;

  @NonNull
  public final ImageView clearB;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout groupPlace;

  @NonNull
  public final EditText inputSearch;

  /**
   * Holds a nested binding for the included progress layout rather than a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvRoutesLabel;

  @NonNull
  public final TextView tvSectionHeader;

  private FragmentRoutesProfileCompletionDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipCities, @NonNull Chip chipStates, @NonNull ChipGroup chipgroupPlaces,
      @NonNull ImageView clearB, @NonNull ConstraintLayout groupPlace,
      @NonNull EditText inputSearch, @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView rvCities, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvRoutesLabel,
      @NonNull TextView tvSectionHeader) {
    this.rootView = rootView;
    this.chipCities = chipCities;
    this.chipStates = chipStates;
    this.chipgroupPlaces = chipgroupPlaces;
    this.clearB = clearB;
    this.groupPlace = groupPlace;
    this.inputSearch = inputSearch;
    this.layoutProgress = layoutProgress;
    this.rvCities = rvCities;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tvRoutesLabel = tvRoutesLabel;
    this.tvSectionHeader = tvSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutesProfileCompletionDirectoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutesProfileCompletionDirectoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout's own top view, because with
    // true LayoutInflater returns the parent and bind would then search the wrong view. The parent
    // still supplies layout params. A caller that sets attachToParent must also pass a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_routes_profile_completion_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutesProfileCompletionDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before calling findViewById, so after a break this variable
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.chip_cities;
      Chip chipCities = rootView.findViewById(id);
      if (chipCities == null) {
        break missingId;
      }

      id = R.id.chip_states;
      Chip chipStates = rootView.findViewById(id);
      if (chipStates == null) {
        break missingId;
      }

      id = R.id.chipgroup_places;
      ChipGroup chipgroupPlaces = rootView.findViewById(id);
      if (chipgroupPlaces == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException before the later lookups run.
      ConstraintLayout groupPlace = (ConstraintLayout) rootView;

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs only after the include root is found; the nested views are resolved by
      // LayoutProgressBinding.bind on that subtree.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_cities;
      RecyclerView rvCities = rootView.findViewById(id);
      if (rvCities == null) {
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

      id = R.id.tv_routes_label;
      TextView tvRoutesLabel = rootView.findViewById(id);
      if (tvRoutesLabel == null) {
        break missingId;
      }

      id = R.id.tv_section_header;
      TextView tvSectionHeader = rootView.findViewById(id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      return new FragmentRoutesProfileCompletionDirectoryBinding((ConstraintLayout) rootView,
          chipCities, chipStates, chipgroupPlaces, clearB, groupPlace, inputSearch,
          binding_layoutProgress, rvCities, searchIv, searchLayout, tvRoutesLabel,
          tvSectionHeader);
    }
    // For example, if chip_states is absent, id still holds R.id.chip_states and the message ends
    // with its full resource name, of the form package:id/chip_states.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
