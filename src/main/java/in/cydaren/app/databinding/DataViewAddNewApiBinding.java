/*
 * Wraps the data_view_add_new_api layout, a LinearLayout with one ripple button, one image and one
 * text view, as typed fields. inflate inflates the layout and passes its root to bind, which
 * resolves the three children by id and builds the object only when all are present.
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

public final class DataViewAddNewApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout expendButton;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Reachable only from bind; each parameter has a distinct view type, so a misordered call would
   * fail to compile.
   */
  private DataViewAddNewApiBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout expendButton, @NonNull ImageView logoIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.expendButton = expendButton;
    this.logoIv = logoIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewAddNewApiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAddNewApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.data_view_add_new_api, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAddNewApiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view; later lookups are skipped.
    missingId: {
      id = R.id.expend_button;
      MaterialRippleLayout expendButton = rootView.findViewById(id);
      if (expendButton == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a LinearLayout.
      return new DataViewAddNewApiBinding((LinearLayout) rootView, expendButton, logoIv, nameTv);
    }
    // Example: if logo_iv is missing, expend_button was found, id holds R.id.logo_iv, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
