/*
 * Gives typed access to the web login layout's views, held beside the root LinearLayout: two text
 * labels, two nested LinearLayouts, an arrow image and a ripple layout. Both inflate overloads
 * finish in bind. bind resolves six ids in order and either builds the holder or throws
 * NullPointerException naming the first absent id. The root is cast to LinearLayout for both the
 * field and getRoot.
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

public final class DataViewHomeConfigWebLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nowUseTv;

  @NonNull
  public final TextView openSiteTv;

  @NonNull
  public final LinearLayout pcLoginEducationLyt;

  @NonNull
  public final LinearLayout pcLoginLyt;

  /**
   * bind fills this from the view with id pc_logon_extend_arroe_buton, which must be an ImageView.
   */
  @NonNull
  public final ImageView pcLogonExtendArroeButon;

  @NonNull
  public final MaterialRippleLayout pcLogonExtendButon;

  private DataViewHomeConfigWebLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nowUseTv, @NonNull TextView openSiteTv,
      @NonNull LinearLayout pcLoginEducationLyt, @NonNull LinearLayout pcLoginLyt,
      @NonNull ImageView pcLogonExtendArroeButon,
      @NonNull MaterialRippleLayout pcLogonExtendButon) {
    this.rootView = rootView;
    this.nowUseTv = nowUseTv;
    this.openSiteTv = openSiteTv;
    this.pcLoginEducationLyt = pcLoginEducationLyt;
    this.pcLoginLyt = pcLoginLyt;
    this.pcLogonExtendArroeButon = pcLogonExtendArroeButon;
    this.pcLogonExtendButon = pcLogonExtendButon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewHomeConfigWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewHomeConfigWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, the parent must not be null, as
    // the next step calls addView on it.
    View root = inflater.inflate(R.layout.data_view_home_config_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewHomeConfigWebLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the fields' alphabetical order. For example, if both now_use_tv and
      // pc_login_lyt are absent, id still holds R.id.now_use_tv at the break, so only that one is
      // reported.
      id = R.id.now_use_tv;
      TextView nowUseTv = rootView.findViewById(id);
      if (nowUseTv == null) {
        break missingId;
      }

      id = R.id.open_site_tv;
      TextView openSiteTv = rootView.findViewById(id);
      if (openSiteTv == null) {
        break missingId;
      }

      id = R.id.pc_login_education_lyt;
      LinearLayout pcLoginEducationLyt = rootView.findViewById(id);
      if (pcLoginEducationLyt == null) {
        break missingId;
      }

      id = R.id.pc_login_lyt;
      LinearLayout pcLoginLyt = rootView.findViewById(id);
      if (pcLoginLyt == null) {
        break missingId;
      }

      id = R.id.pc_logon_extend_arroe_buton;
      ImageView pcLogonExtendArroeButon = rootView.findViewById(id);
      if (pcLogonExtendArroeButon == null) {
        break missingId;
      }

      id = R.id.pc_logon_extend_buton;
      MaterialRippleLayout pcLogonExtendButon = rootView.findViewById(id);
      if (pcLogonExtendButon == null) {
        break missingId;
      }

      return new DataViewHomeConfigWebLoginBinding((LinearLayout) rootView, nowUseTv, openSiteTv,
          pcLoginEducationLyt, pcLoginLyt, pcLogonExtendArroeButon, pcLogonExtendButon);
    }
    // The message joins a fixed prefix with the resource name. For example, it ends in
    // id/open_site_tv when open_site_tv is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
