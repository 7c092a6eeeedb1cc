/*
 * Binds the data_view_google_location layout, a LinearLayout root with a ripple container, two
 * images, two text views and a plain line view. inflate builds the tree and passes it to bind,
 * which resolves all six children in order and throws on the first one missing. A returned
 * instance therefore has every field set. The class holds these references and does no other work.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;

import in.cydaren.app.R;

public final class DataViewGoogleLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout detailsView;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewPlace;

  private DataViewGoogleLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout detailsView, @NonNull ImageView favIcon,
      @NonNull View lineView, @NonNull ImageView locationIv, @NonNull TextView textViewCode,
      @NonNull TextView textViewPlace) {
    this.rootView = rootView;
    this.detailsView = detailsView;
    this.favIcon = favIcon;
    this.lineView = lineView;
    this.locationIv = locationIv;
    this.textViewCode = textViewCode;
    this.textViewPlace = textViewPlace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewGoogleLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must be false on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewGoogleLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; the addView below does the attaching when it is
    // requested.
    View root = inflater.inflate(R.layout.data_view_google_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewGoogleLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is details_view, fav_icon, line_view, location_iv, text_view_code, text_view_place. If
    // location_iv is missing, the first three have already succeeded and the message names
    // location_iv.
    missingId: {
      id = R.id.details_view;
      MaterialRippleLayout detailsView = rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = rootView.findViewById(id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Typed as plain View, so a widget of any type with this id passes; only its absence fails.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = rootView.findViewById(id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.text_view_code;
      TextView textViewCode = rootView.findViewById(id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.text_view_place;
      TextView textViewPlace = rootView.findViewById(id);
      if (textViewPlace == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new DataViewGoogleLocationBinding((LinearLayout) rootView, detailsView, favIcon,
          lineView, locationIv, textViewCode, textViewPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
