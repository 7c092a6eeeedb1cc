/*
 * Binds a directory banner whose LinearLayout root holds two image views and two text views.
 * inflate turns the layout resource into views and passes the root to bind. bind finds the four
 * children by ID in a fixed order and returns them with the root, or throws a NullPointerException
 * naming the first ID not found. The object only stores these views and sets no content itself.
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

import in.cydaren.app.R;

public final class ItemDirectoryUsersBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvConnections;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null, so no field can be
   * null.
   */
  private ItemDirectoryUsersBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView14, @NonNull ImageView iv, @NonNull TextView tvConnections,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.iv = iv;
    this.tvConnections = tvConnections;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root typed as such, so layout-specific methods need no cast.
    return rootView;
  }

  @NonNull
  public static ItemDirectoryUsersBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryUsersBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below so the returned view
    // is the banner root, not parent.
    View root = inflater.inflate(R.layout.item_directory_users_banner, parent, false);
    // With attachToParent true, parent must be non-null, else NullPointerException; the root is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryUsersBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup reassigns id first, so a break leaves id on the failed lookup; with several
    // views absent, the earliest in this order is reported.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = rootView.findViewById(id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_connections;
      TextView tvConnections = rootView.findViewById(id);
      if (tvConnections == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even when all four
      // children exist.
      return new ItemDirectoryUsersBannerBinding((LinearLayout) rootView, imageView14, iv,
          tvConnections, tvHeader);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
