/*
 * Binds six required views of the fragment_date_select layout, whose root is a LinearLayout, to
 * public final fields. The inflate overloads inflate the layout and delegate to bind. bind checks
 * each id in order and throws on the first one it cannot find, so an instance has every field set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import in.cydaren.app.R;

public final class FragmentDateSelectBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the root of this layout. getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final RelativeLayout frameFragment;

  @NonNull
  public final TextView textTital;

  @NonNull
  public final TimePicker timePicker1;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private FragmentDateSelectBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialCalendarView calendarView, @NonNull MaterialRippleLayout closeButton,
      @NonNull RelativeLayout frameFragment, @NonNull TextView textTital,
      @NonNull TimePicker timePicker1) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.frameFragment = frameFragment;
    this.textTital = textTital;
    this.timePicker1 = timePicker1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This one has no parent, so the root stays detached and its layout params are not set for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Passing parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_date_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSelectBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so the error path can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        // Leaving the block here skips every later lookup and the constructor.
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      RelativeLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.text_tital;
      TextView textTital = rootView.findViewById(id);
      if (textTital == null) {
        break missingId;
      }

      id = R.id.timePicker1;
      TimePicker timePicker1 = rootView.findViewById(id);
      if (timePicker1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of any other type fails this cast with
      // ClassCastException.
      return new FragmentDateSelectBinding((LinearLayout) rootView, btnAdd, calendarView,
          closeButton, frameFragment, textTital, timePicker1);
    }
    // If timePicker1 is missing, for example, id is R.id.timePicker1, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
