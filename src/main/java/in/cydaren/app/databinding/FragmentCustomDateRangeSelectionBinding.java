/*
 * Binds the six required views of the fragment_custom_date_range_selection layout, whose root is a
 * FrameLayout, to typed final fields. The inflate overloads inflate the layout and then pass the
 * root to bind. bind checks each id in turn and builds the object only when none is missing.
 * Otherwise it throws with the name of the first missing id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.cydaren.app.R;

public final class FragmentCustomDateRangeSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottamLayout;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final MaterialRippleLayout clearB;

  @NonNull
  public final RelativeLayout frameFragment;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, once it has checked all six views for null.
   */
  private FragmentCustomDateRangeSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottamLayout, @NonNull MaterialButton btnSave,
      @NonNull MaterialCalendarView calendarView, @NonNull MaterialRippleLayout clearB,
      @NonNull RelativeLayout frameFragment, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bottamLayout = bottamLayout;
    this.btnSave = btnSave;
    this.calendarView = calendarView;
    this.clearB = clearB;
    this.frameFragment = frameFragment;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDateRangeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attaching is done separately so that bind runs the
    // same way in both cases.
    View root = inflater.inflate(R.layout.fragment_custom_date_range_selection, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDateRangeSelectionBinding bind(@NonNull View rootView) {
    // After a break out of the labelled block, this holds the id that was last searched for.
    int id;
    missingId: {
      id = R.id.bottam_layout;
      LinearLayout bottamLayout = rootView.findViewById(id);
      if (bottamLayout == null) {
        // The first null ends the search, so later ids are not looked up.
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clear_b;
      MaterialRippleLayout clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      RelativeLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentCustomDateRangeSelectionBinding((FrameLayout) rootView, bottamLayout,
          btnSave, calendarView, clearB, frameFragment, titleTv);
    }
    // If calendarView is missing, id still equals R.id.calendarView, so the exception message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
