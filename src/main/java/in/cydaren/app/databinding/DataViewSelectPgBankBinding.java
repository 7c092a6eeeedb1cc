/*
 * Inflates the data_view_select_pg_bank layout and keeps its expend_button container, expend_iv
 * and logo_iv images, line_view and title text in public final fields. inflate builds the tree and
 * hands it to bind. bind finds each view by ID in order and throws at the first missing one with
 * its resource name; otherwise it builds the binding around the root cast to LinearLayout.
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

public final class DataViewSelectPgBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRippleLayout expendButton;

  @NonNull
  public final ImageView expendIv;

  /**
   * Declared as a plain View, so the lookup accepts any view class carrying the ID line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView titleTv;

  private DataViewSelectPgBankBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRippleLayout expendButton, @NonNull ImageView expendIv,
      @NonNull View lineView, @NonNull ImageView logoIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.expendButton = expendButton;
    this.expendIv = expendIv;
    this.lineView = lineView;
    this.logoIv = logoIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewSelectPgBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewSelectPgBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false; attaching
    // happens in the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_view_select_pg_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewSelectPgBankBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block to the throw; if expend_iv is missing, id is
    // R.id.expend_iv at that point, so that is the name in the message.
    missingId: {
      id = R.id.expend_button;
      MaterialRippleLayout expendButton = rootView.findViewById(id);
      if (expendButton == null) {
        break missingId;
      }

      id = R.id.expend_iv;
      ImageView expendIv = rootView.findViewById(id);
      if (expendIv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DataViewSelectPgBankBinding((LinearLayout) rootView, expendButton, expendIv,
          lineView, logoIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
