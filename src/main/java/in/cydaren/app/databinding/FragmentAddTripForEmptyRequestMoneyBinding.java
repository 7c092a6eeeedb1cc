/*
 * Binds the five views of the fragment_add_trip_for_empty_request_money layout, whose root is a
 * FrameLayout, to typed fields. The inflate methods inflate the layout and hand it to bind. bind
 * looks up each view by ID in a fixed order and throws, naming the first one absent, before any
 * binding is built.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

/**
 * Every field is final and set only by the private constructor, which bind calls after all five
 * lookups succeed.
 */
public final class FragmentAddTripForEmptyRequestMoneyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonAddTrip;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  private FragmentAddTripForEmptyRequestMoneyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonAddTrip, @NonNull MaterialButton buttonClose,
      @NonNull MaterialRippleLayout closeButton, @NonNull TextView messageTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.buttonAddTrip = buttonAddTrip;
    this.buttonClose = buttonClose;
    this.closeButton = closeButton;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTripForEmptyRequestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTripForEmptyRequestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's FrameLayout root. Attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_trip_for_empty_request_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTripForEmptyRequestMoneyBinding bind(@NonNull View rootView) {
    // A missing view leaves this block with its ID kept for the error below.
    int id;
    // If, for example, button_close is missing, id stays at R.id.button_close when the block is
    // left, and buttonAddTrip was already found.
    missingId: {
      id = R.id.button_add_trip;
      MaterialButton buttonAddTrip = rootView.findViewById(id);
      if (buttonAddTrip == null) {
        break missingId;
      }

      id = R.id.button_close;
      MaterialButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a FrameLayout here, or the cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentAddTripForEmptyRequestMoneyBinding((FrameLayout) rootView, buttonAddTrip,
          buttonClose, closeButton, messageTv, titleTv);
    }
    // The resource name turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
