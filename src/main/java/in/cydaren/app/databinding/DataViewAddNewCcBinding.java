/*
 * Holds direct references to the five child views of the data_view_add_new_cc layout so callers
 * can reach them without repeated lookups. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass a root they already hold straight to
 * bind. bind looks up each view by ID and builds the binding only when every one is found, so all
 * public fields are non-null once construction returns.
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

import pl.droidsonroids.gif.GifImageView;

public final class DataViewAddNewCcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout expendButton;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final GifImageView newTag;

  /**
   * Private so that every instance comes through bind, which has already checked that each
   * argument is non-null.
   */
  private DataViewAddNewCcBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout expendButton, @NonNull ImageView logoIv,
      @NonNull TextView messageTv, @NonNull TextView nameTv, @NonNull GifImageView newTag) {
    this.rootView = rootView;
    this.expendButton = expendButton;
    this.logoIv = logoIv;
    this.messageTv = messageTv;
    this.nameTv = nameTv;
    this.newTag = newTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams for the root, so the
   * root's layout_ attributes from XML are not applied until something else sets params.
   */
  @NonNull
  public static DataViewAddNewCcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewAddNewCcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type; attaching is
    // done by hand below because the inflater returns parent rather than the inflated view when it
    // attaches.
    View root = inflater.inflate(R.layout.data_view_add_new_cc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewAddNewCcBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break leaves id naming the first
    // absent view; for example, if message_tv is missing, the lookups of expend_button and logo_iv
    // succeed and the break comes with id equal to R.id.message_tv.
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

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outermost element is not a
      // LinearLayout.
      return new DataViewAddNewCcBinding((LinearLayout) rootView, expendButton, logoIv, messageTv,
          nameTv, newTag);
    }
    // getResourceName gives the full name in "package:type/entry" form, such as one ending in
    // id/message_tv, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
