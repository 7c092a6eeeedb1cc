/*
 * Gives typed references to the views of the activity_generic_report_create layout, rooted at a
 * LinearLayout. inflate delegates to bind, which fetches a save button, the custom_tool_bar view
 * and a RecyclerView by id, in that order. The toolbar view is wrapped in its own
 * CustomToolBarWhiteBinding. A missing view stops bind with an exception that names its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * 用于保存 {@code activity_generic_report_create.xml} 的每个视图的引用，并减少资源查找的次数。
 */
public final class ActivityGenericReportCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Holds the nested binding built from the custom_tool_bar view, not the view itself.
   */
  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGenericReportCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericReportCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericReportCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_generic_report_create, parent, false);
    // With attachToParent set to true, parent must not be null, since the addView call below would
    // otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericReportCreateBinding bind(@NonNull View rootView) {
    // 依次查找每个必需的视图；任一缺失时跳出并以其资源名抛出异常。
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Fetched as a plain View, because its concrete type is left to the nested binding.
      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // Runs right after the toolbar view is found and before recycler_view is checked.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityGenericReportCreateBinding((LinearLayout) rootView, btnSave, binding_customToolBar,
          recyclerView);
    }
    // If btn_save is missing, id still holds R.id.btn_save here, so the name reported ends in
    // id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
