/*
 * Gives typed, non-null access to the vehicle documents layout: two extended floating action
 * buttons, an empty-state group, an image, a progress container, the document list and two text
 * views. The inflate overloads build the tree and call bind. bind finds all eight views by ID
 * under a ConstraintLayout root and builds the object only when each one is present. On the first
 * missing ID it throws instead of building the object, so callers never get a partly filled
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import in.cydaren.app.R;

public final class FragmentVehicleDocumentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to ConstraintLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fab1;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  @NonNull
  public final Group groupEmptyState;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private FragmentVehicleDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ExtendedFloatingActionButton fab1,
      @NonNull Group groupEmptyState, @NonNull ImageView imageView26,
      @NonNull LinearLayout layoutProgress, @NonNull RecyclerView rvDocuments,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.fab = fab;
    this.fab1 = fab1;
    this.groupEmptyState = groupEmptyState;
    this.imageView26 = imageView26;
    this.layoutProgress = layoutProgress;
    this.rvDocuments = rvDocuments;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_documents, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDocumentsBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it holds the ID whose view was absent.
    int id;
    // Every failed lookup breaks out of this block, and the return at its end means the code after
    // it runs only on failure.
    missingId: {
      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab1;
      ExtendedFloatingActionButton fab1 = rootView.findViewById(id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.group_empty_state;
      // The Group is looked up like any other view and must be present in the tree.
      Group groupEmptyState = rootView.findViewById(id);
      if (groupEmptyState == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = rootView.findViewById(id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = rootView.findViewById(id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentVehicleDocumentsBinding((ConstraintLayout) rootView, fab, fab1,
          groupEmptyState, imageView26, layoutProgress, rvDocuments, tvDescription, tvHeader);
    }
    // For example, if rv_documents is missing, the message ends in ":id/rv_documents", and the two
    // text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
