/*
 * Binds the customer selection screen, keeping references to an add button, a search toolbar from
 * an included layout, name and mobile number text, two progress bars and a list. inflate builds
 * the tree from R.layout.activity_customer_selection and hands it to bind. bind checks seven ids
 * in a fixed order and throws on the first one that is absent, so a constructed object never holds
 * a null view. The root is exposed through getRoot as a CoordinatorLayout.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class ActivityCustomerSelectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialRippleLayout addButton;

  @NonNull
  public final CustomDropDownSerachWhiteTollBarBinding customToolBar;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so only bind can create an instance, and only after every view has been checked.
   */
  private ActivityCustomerSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialRippleLayout addButton,
      @NonNull CustomDropDownSerachWhiteTollBarBinding customToolBar,
      @NonNull ProgressBar loadMoreProgress, @NonNull TextView mobileNumber,
      @NonNull TextView nameTv, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.customToolBar = customToolBar;
    this.loadMoreProgress = loadMoreProgress;
    this.mobileNumber = mobileNumber;
    this.nameTv = nameTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // from, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_customer_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialRippleLayout addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      // The toolbar id names an included layout, so it is found as a plain View. It is then handed
      // to CustomDropDownSerachWhiteTollBarBinding.bind to get a nested binding object.
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      CustomDropDownSerachWhiteTollBarBinding binding_customToolBar = CustomDropDownSerachWhiteTollBarBinding.bind(customToolBar);

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = rootView.findViewById(id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = rootView.findViewById(id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This lookup uses R.id.recyclerView, which is a different id from recycler_view. The layout
      // must declare this exact name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a CoordinatorLayout
      // throws a ClassCastException here instead of the missing-id error.
      return new ActivityCustomerSelectionBinding((CoordinatorLayout) rootView, addButton,
          binding_customToolBar, loadMoreProgress, mobileNumber, nameTv, progressBar, recyclerView);
    }
    // Reached only through a break. id is the last value assigned, which is the id whose lookup
    // returned null. For example, if name_tv is missing, the add button, toolbar, load-more
    // progress and mobile number checks pass, id becomes R.id.name_tv, and the message reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
