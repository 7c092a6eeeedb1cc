/*
 * Binds the report-chooser bottom sheet by finding eight child views under its MaterialCardView
 * root and keeping them as final fields. inflate creates the view tree and optionally adds it to a
 * parent, and both paths then call bind. bind either returns a complete holder or throws with the
 * resource name of the first missing view. getRoot returns the card.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

import pl.droidsonroids.gif.GifImageView;

public final class BottomSheetReportChooserBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final View divider;

  /**
   * Guideline is an invisible ConstraintLayout helper that other views are constrained to; it must
   * still exist in the layout for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineHalfWidth;

  /**
   * GifImageView is an ImageView subclass from the GIF drawable library that can play animated
   * GIFs.
   */
  @NonNull
  public final GifImageView newTag;

  @NonNull
  public final TextView tvPassbook;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTripBalance;

  private BottomSheetReportChooserBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialRippleLayout closeButton,
      @NonNull View divider, @NonNull Guideline guidelineHalfWidth, @NonNull GifImageView newTag,
      @NonNull TextView tvPassbook, @NonNull TextView tvTitle, @NonNull TextView tvTripBalance) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.closeButton = closeButton;
    this.divider = divider;
    this.guidelineHalfWidth = guidelineHalfWidth;
    this.newTag = newTag;
    this.tvPassbook = tvPassbook;
    this.tvTitle = tvTitle;
    this.tvTripBalance = tvTripBalance;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so only the detached view tree is built and returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetReportChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_report_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetReportChooserBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block with id set to the ID just tried; the checks run in
    // this order and stop at the first missing view.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_half_width;
      Guideline guidelineHalfWidth = rootView.findViewById(id);
      if (guidelineHalfWidth == null) {
        break missingId;
      }

      id = R.id.new_tag;
      GifImageView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.tv_passbook;
      TextView tvPassbook = rootView.findViewById(id);
      if (tvPassbook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trip_balance;
      TextView tvTripBalance = rootView.findViewById(id);
      if (tvTripBalance == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a MaterialCardView.
      return new BottomSheetReportChooserBinding((MaterialCardView) rootView, btnClose, closeButton,
          divider, guidelineHalfWidth, newTag, tvPassbook, tvTitle, tvTripBalance);
    }
    // For a missing tv_passbook, the message ends with the full resource name in
    // package:id/tv_passbook form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
