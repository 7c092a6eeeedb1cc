/*
 * Binds the views of the bottom_sheet_document_preview layout to typed, non-null fields so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves all nineteen child ids in a fixed order and builds an instance only once every
 * lookup succeeds; otherwise it throws, so a constructed binding never holds a null view. The root
 * itself is kept privately and handed out by getRoot.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class BottomSheetDocumentPreviewBinding implements ViewBinding {
  /**
   * The layout's root card, kept private and reached only through getRoot, while every child view
   * below is a public final field.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind still treats it as required
   * like every other child.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ImageButton leftNav;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton rightNav;

  @NonNull
  public final TextView tvDocumentId;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAllDocuments;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checking and just stores the references.
   */
  private BottomSheetDocumentPreviewBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier2, @NonNull MaterialButton btnAddPhoto,
      @NonNull ImageButton btnDelete, @NonNull MaterialButton btnDownload,
      @NonNull ImageButton btnEdit, @NonNull MaterialButton btnShare,
      @NonNull MaterialRippleLayout closeButton, @NonNull View divider3,
      @NonNull FrameLayout frameFragment, @NonNull LinearLayout layoutProgress,
      @NonNull ImageButton leftNav, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageButton rightNav,
      @NonNull TextView tvDocumentId, @NonNull TextView tvExpiry, @NonNull TextView tvTitle,
      @NonNull TextView tvViewAllDocuments, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.btnAddPhoto = btnAddPhoto;
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.closeButton = closeButton;
    this.divider3 = divider3;
    this.frameFragment = frameFragment;
    this.layoutProgress = layoutProgress;
    this.leftNav = leftNav;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rightNav = rightNav;
    this.tvDocumentId = tvDocumentId;
    this.tvExpiry = tvExpiry;
    this.tvTitle = tvTitle;
    this.tvViewAllDocuments = tvViewAllDocuments;
    this.viewpager = viewpager;
  }

  /**
   * Narrows the View return type of ViewBinding to MaterialCardView, the type bind cast the root
   * to.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and LayoutInflater builds no parent
   * layout params for it; the caller must attach it somewhere itself.
   */
  @NonNull
  public static BottomSheetDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the inflater uses it only to create fitting layout params and never attaches
   * during inflation; attaching is done here by addView when attachToParent is true, which
   * therefore needs a non-null parent.
   */
  @NonNull
  public static BottomSheetDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_document_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that findViewById cannot find under rootView, and lookups run in field
   * order: if both btn_share and viewpager are absent, the exception names btn_share only.
   */
  @NonNull
  public static BottomSheetDocumentPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier2;
      // findViewById searches rootView and its descendants and casts the result to the variable's
      // type, so a view of another class under this id throws ClassCastException here rather than
      // reaching the null check.
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_add_photo;
      MaterialButton btnAddPhoto = rootView.findViewById(id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_download;
      MaterialButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.left_nav;
      ImageButton leftNav = rootView.findViewById(id);
      if (leftNav == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_nav;
      ImageButton rightNav = rootView.findViewById(id);
      if (rightNav == null) {
        break missingId;
      }

      id = R.id.tv_document_id;
      TextView tvDocumentId = rootView.findViewById(id);
      if (tvDocumentId == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = rootView.findViewById(id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all_documents;
      TextView tvViewAllDocuments = rootView.findViewById(id);
      if (tvViewAllDocuments == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views; the cast requires the layout's root
      // to be a MaterialCardView or it throws ClassCastException.
      return new BottomSheetDocumentPreviewBinding((MaterialCardView) rootView, barrier2,
          btnAddPhoto, btnDelete, btnDownload, btnEdit, btnShare, closeButton, divider3,
          frameFragment, layoutProgress, leftNav, progressBar, recyclerView, rightNav, tvDocumentId,
          tvExpiry, tvTitle, tvViewAllDocuments, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in something like id/btn_share instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
