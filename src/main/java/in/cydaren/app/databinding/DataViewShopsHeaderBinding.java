/*
 * Binds the data_view_shops_header layout to four typed views found by id under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which checks each lookup and throws on the
 * first one missing, so a returned binding always has all four fields set.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class DataViewShopsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  private DataViewShopsHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearB,
      @NonNull EditText inputSearch, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.clearB = clearB;
    this.inputSearch = inputSearch;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewShopsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewShopsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root; a parent, if any, only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.data_view_shops_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewShopsHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its resource name is reported in the exception below.
    int id;
    missingId: {
      // The local variable types the result as ImageView, so a view with id clear_b but of another
      // class throws ClassCastException.
      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type, even
      // after all four lookups pass.
      return new DataViewShopsHeaderBinding((LinearLayout) rootView, clearB, inputSearch, searchIv,
          searchLayout);
    }
    // With input_search missing, id holds R.id.input_search because clear_b was found first, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
