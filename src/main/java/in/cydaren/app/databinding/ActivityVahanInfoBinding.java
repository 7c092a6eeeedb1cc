/*
 * Gives callers typed fields for the views of the vehicle-info search layout, including its search
 * field, result and recent-search lists, and empty-state widgets. The inflate methods create
 * R.layout.activity_vahan_info and pass its root to bind. bind looks up nineteen ids in a fixed
 * order and wraps the included toolbar and progress layouts in their own binding classes. It then
 * builds the instance through the private constructor. A missing id makes bind throw a
 * NullPointerException that names the first id not found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityVahanInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to ConstraintLayout, which the two Group fields
   * also depend on.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain Button; since MaterialButton extends Button, either widget under btn_find
   * satisfies this type.
   */
  @NonNull
  public final Button btnFind;

  @NonNull
  public final MaterialButton btnViewExpiry;

  @NonNull
  public final ImageView clearB;

  /**
   * A nested binding for the included toolbar layout, not a View; its root and children are
   * reached through it.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references. This field and groupRecentSearches therefore show or hide sets of views, not
   * single widgets.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final Group groupRecentSearches;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same id as the progress include in the transaction-details binding, but looked up only under
   * this layout's root, so the two never clash.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final LinearLayout layoutTruckNudge;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvRecentSearches;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRecentSearchesLabel;

  /**
   * Private, so each instance comes from bind with every view and nested binding already checked
   * for null.
   */
  private ActivityVahanInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFind,
      @NonNull MaterialButton btnViewExpiry, @NonNull ImageView clearB,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull Group groupEmptyState,
      @NonNull Group groupRecentSearches, @NonNull ImageView imageView23,
      @NonNull EditText inputSearch, @NonNull ImageView ivEmpty,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull LinearLayout layoutTruckNudge,
      @NonNull RecyclerView rvDetails, @NonNull RecyclerView rvRecentSearches,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout, @NonNull TextView textView7,
      @NonNull TextView tvEmpty, @NonNull TextView tvHeader,
      @NonNull TextView tvRecentSearchesLabel) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.btnViewExpiry = btnViewExpiry;
    this.clearB = clearB;
    this.customToolBar = customToolBar;
    this.groupEmptyState = groupEmptyState;
    this.groupRecentSearches = groupRecentSearches;
    this.imageView23 = imageView23;
    this.inputSearch = inputSearch;
    this.ivEmpty = ivEmpty;
    this.layoutProgress = layoutProgress;
    this.layoutTruckNudge = layoutTruckNudge;
    this.rvDetails = rvDetails;
    this.rvRecentSearches = rvRecentSearches;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.textView7 = textView7;
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
    this.tvRecentSearchesLabel = tvRecentSearchesLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVahanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot, and the root's layout_* attributes are
    // not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVahanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the next step. A true attachToParent with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.activity_vahan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVahanInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the error path below with id naming that lookup. Only when all
    // nineteen succeed does control reach the return.
    missingId: {
      id = R.id.btn_find;
      // The generic findViewById result is cast on assignment. A view of an unrelated type under
      // this id throws ClassCastException rather than taking the null branch.
      Button btnFind = rootView.findViewById(id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.btn_view_expiry;
      MaterialButton btnViewExpiry = rootView.findViewById(id);
      if (btnViewExpiry == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The included toolbar's root is turned into its own binding before the next lookup. This
      // runs only after the null check, so bind never receives null.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.group_empty_state;
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.group_recent_searches;
      Group groupRecentSearches = rootView.findViewById(id);
      if (groupRecentSearches == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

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

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the view found under layout_progress is the root of an
      // included layout and is stored only as its binding.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.layout_truck_nudge;
      LinearLayout layoutTruckNudge = rootView.findViewById(id);
      if (layoutTruckNudge == null) {
        break missingId;
      }

      id = R.id.rv_details;
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.rv_recent_searches;
      RecyclerView rvRecentSearches = rootView.findViewById(id);
      if (rvRecentSearches == null) {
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

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_recent_searches_label;
      TextView tvRecentSearchesLabel = rootView.findViewById(id);
      if (tvRecentSearchesLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind was called on a root of any
      // other type.
      return new ActivityVahanInfoBinding((ConstraintLayout) rootView, btnFind, btnViewExpiry,
          clearB, binding_customToolBar, groupEmptyState, groupRecentSearches, imageView23,
          inputSearch, ivEmpty, binding_layoutProgress, layoutTruckNudge, rvDetails,
          rvRecentSearches, searchIv, searchLayout, textView7, tvEmpty, tvHeader,
          tvRecentSearchesLabel);
    }
    // Example: if tv_empty is missing after every earlier lookup succeeded, id equals
    // R.id.tv_empty here, so the message ends with a name of the form package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
