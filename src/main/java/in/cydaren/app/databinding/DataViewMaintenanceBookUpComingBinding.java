/*
 * Holds typed references to the views of the data_view_maintenance_book_up_coming layout: two
 * MaterialRippleLayout containers and text views for date, due, expense type, mark-done and next.
 * inflate builds the tree and passes it to bind, and bind can also wrap an existing tree. bind
 * resolves seven children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Unlike most bindings here, the root has no separate field and is
 * reached only through getRoot.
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

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewMaintenanceBookUpComingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and topLayout are typed as MaterialRippleLayout, so a view of another class at
   * either ID throws a ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialRippleLayout buttonAddImage;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dueTv;

  @NonNull
  public final TextView expensesTypeTv;

  @NonNull
  public final TextView markDoneTv;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final MaterialRippleLayout topLayout;

  private DataViewMaintenanceBookUpComingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout buttonAddImage, @NonNull TextView dateTv,
      @NonNull TextView dueTv, @NonNull TextView expensesTypeTv, @NonNull TextView markDoneTv,
      @NonNull TextView nextTv, @NonNull MaterialRippleLayout topLayout) {
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.dateTv = dateTv;
    this.dueTv = dueTv;
    this.expensesTypeTv = expensesTypeTv;
    this.markDoneTv = markDoneTv;
    this.nextTv = nextTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewMaintenanceBookUpComingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewMaintenanceBookUpComingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false yields its layout params without attaching. addView attaches
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.data_view_maintenance_book_up_coming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewMaintenanceBookUpComingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // For example, if button_add_image, date_tv and due_tv resolve but expenses_type_tv is
      // absent, id equals R.id.expenses_type_tv at the break. The exception names it, and
      // mark_done_tv, next_tv and top_layout are never searched.
      id = R.id.button_add_image;
      MaterialRippleLayout buttonAddImage = rootView.findViewById(id);
      if (buttonAddImage == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.due_tv;
      TextView dueTv = rootView.findViewById(id);
      if (dueTv == null) {
        break missingId;
      }

      id = R.id.expenses_type_tv;
      TextView expensesTypeTv = rootView.findViewById(id);
      if (expensesTypeTv == null) {
        break missingId;
      }

      id = R.id.mark_done_tv;
      TextView markDoneTv = rootView.findViewById(id);
      if (markDoneTv == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextTv = rootView.findViewById(id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.top_layout;
      MaterialRippleLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so missing views are reported
      // before a wrong root type.
      return new DataViewMaintenanceBookUpComingBinding((LinearLayout) rootView, buttonAddImage,
          dateTv, dueTv, expensesTypeTv, markDoneTv, nextTv, topLayout);
    }
    // Each step sets id before its lookup, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
