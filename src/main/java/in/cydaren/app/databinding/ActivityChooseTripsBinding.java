/*
 * Holds typed references to the views of the activity_choose_trips layout, whose root must be a
 * RelativeLayout. The inflate methods inflate without attaching, attach by hand on request, and
 * delegate to bind. bind finds five views by id in order and throws a NullPointerException naming
 * the first one missing. The root view is exposed both through getRoot and through the public root
 * field.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityChooseTripsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView: bind takes it straight from the root it was given instead of
   * looking it up by id.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityChooseTripsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.messageIcon = messageIcon;
    this.messageLayout = messageLayout;
    this.messageTv = messageTv;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root, not parent; the addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_choose_trips, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTripsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        // Leaving the block here keeps id at R.id.btn_save, so a missing button is reported by its
        // own name and the other lookups are skipped.
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = rootView.findViewById(id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No null check is needed because the root itself is used, but a root that is not a
      // RelativeLayout throws ClassCastException. The same cast happens again in the constructor
      // call below.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityChooseTripsBinding((RelativeLayout) rootView, btnSave, messageIcon,
          messageLayout, messageTv, recyclerView, root);
    }
    // The message carries the full resource name, e.g. one ending in id/message_tv when only
    // message_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
