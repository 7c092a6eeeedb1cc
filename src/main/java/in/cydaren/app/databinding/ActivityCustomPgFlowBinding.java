/*
 * Gives typed access to the views of the pg-flow layout: a logo image, entity name and message
 * texts, a dot view, a progress bar, a list, a pay button inside a button layout, and the white
 * toolbar. Both inflate methods build the view tree and pass it to bind. bind runs twelve id
 * lookups in a fixed order and throws a NullPointerException naming the first view it cannot find.
 * On success the private constructor stores each view, the toolbar's nested binding and the root
 * in final fields.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class ActivityCustomPgFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnLyt;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  /**
   * Held as a plain View, so bind accepts any view type under dot_view, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final TextView entityMessageTv;

  @NonNull
  public final TextView entityMessageTv1;

  @NonNull
  public final TextView entityNameTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView. bind fills it by casting rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Reached only from bind, after every lookup has returned a view, so every field is non-null.
   */
  private ActivityCustomPgFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnLyt, @NonNull MaterialButton btnPay,
      @NonNull CustomToolBarWhiteBinding customToolBar, @NonNull View dotView,
      @NonNull TextView entityMessageTv, @NonNull TextView entityMessageTv1,
      @NonNull TextView entityNameTv, @NonNull ImageView logoIv,
      @NonNull LinearLayout messageLayout, @NonNull LinearLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnLyt = btnLyt;
    this.btnPay = btnPay;
    this.customToolBar = customToolBar;
    this.dotView = dotView;
    this.entityMessageTv = entityMessageTv;
    this.entityMessageTv1 = entityMessageTv1;
    this.entityNameTv = entityNameTv;
    this.logoIv = logoIv;
    this.messageLayout = messageLayout;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPgFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityCustomPgFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The root gets LayoutParams suited to the
    // parent, and the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_custom_pg_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPgFlowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this labelled block with id still naming that view. The
    // constructor is skipped and control reaches the throw below. For example, if
    // entity_message_tv1 is absent, the five lookups before it succeed, id holds
    // R.id.entity_message_tv1, and entity_name_tv and the later views are never searched.
    missingId: {
      id = R.id.btn_lyt;
      LinearLayout btnLyt = rootView.findViewById(id);
      if (btnLyt == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The included toolbar's root view is wrapped in its own binding, so callers reach its
      // children through customToolBar.
      CustomToolBarWhiteBinding binding_customToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.dot_view;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.entity_message_tv;
      TextView entityMessageTv = rootView.findViewById(id);
      if (entityMessageTv == null) {
        break missingId;
      }

      id = R.id.entity_message_tv1;
      TextView entityMessageTv1 = rootView.findViewById(id);
      if (entityMessageTv1 == null) {
        break missingId;
      }

      id = R.id.entity_name_tv;
      TextView entityNameTv = rootView.findViewById(id);
      if (entityNameTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes after the last lookup. A root that is not a RelativeLayout passes all
      // twelve lookups and then fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      // The same view is cast again for rootView, so getRoot and the root field return one object.
      return new ActivityCustomPgFlowBinding((RelativeLayout) rootView, btnLyt, btnPay,
          binding_customToolBar, dotView, entityMessageTv, entityMessageTv1, entityNameTv, logoIv,
          messageLayout, parentLayout, progressBar, recyclerView, root);
    }
    // getResourceName turns the id left by the break into a package:id/entry name, so the
    // exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
