/*
 * Wraps a layout whose LinearLayout root holds a ripple container, a TextView and a CheckBox, and
 * keeps each as a final field so callers skip repeated lookups. Both inflate overloads end in
 * bind. bind resolves the three children by id in a fixed order and either builds the binding or
 * throws, naming the first child it could not find. getRoot returns the outer LinearLayout, which
 * is the view a caller places on screen.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewCustomerSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final CheckBox radioButton;

  private DataViewCustomerSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull TextView nameTv,
      @NonNull CheckBox radioButton) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.nameTv = nameTv;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewCustomerSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewCustomerSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while still
    // returning the inflated view itself, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.data_view_customer_selection_fragment, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewCustomerSelectionFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.radio_button;
      CheckBox radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DataViewCustomerSelectionFragmentBinding((LinearLayout) rootView, detailsView,
          nameTv, radioButton);
    }
    // id still holds the lookup that failed, and getResourceName turns that int into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
