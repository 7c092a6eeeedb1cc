/*
 * Holds typed references to the views of the activity_supplier_send_money layout, with the
 * included toolbar exposed as its own nested binding. inflate builds the tree and hands the root
 * to bind. bind checks each expected id in order and throws for the first one that is absent;
 * otherwise it creates the binding.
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

public final class ActivitySupplierSendMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CustomToolBarWhiteBinding customToolBar;

  @NonNull
  public final TextView limitMessageTv;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same RelativeLayout as the private rootView; bind fills both from one cast.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivitySupplierSendMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull CustomToolBarWhiteBinding customToolBar,
      @NonNull TextView limitMessageTv, @NonNull ImageView messageIcon,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageTv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.customToolBar = customToolBar;
    this.limitMessageTv = limitMessageTv;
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
  public static ActivitySupplierSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. Attaching happens here
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivitySupplierSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplier_send_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose subtree holds every listed id; otherwise the casts
   * near the end throw ClassCastException.
   */
  @NonNull
  public static ActivitySupplierSendMoneyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // id is set before each search, so a break leaves the failing id behind for the message.
    // Checking stops at the first absent view.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      View customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }
      // The included toolbar is bound through its own binding class right after its container view
      // is found.
      CustomToolBarWhiteBinding bindingCustomToolBar = CustomToolBarWhiteBinding.bind(customToolBar);

      id = R.id.limit_message_tv;
      TextView limitMessageTv = rootView.findViewById(id);
      if (limitMessageTv == null) {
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

      // root needs no lookup: it is the bound view itself.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivitySupplierSendMoneyBinding((RelativeLayout) rootView, btnSave,
          bindingCustomToolBar, limitMessageTv, messageIcon, messageLayout, messageTv, recyclerView,
          root);
    }
    // The full resource name of the missing id makes the error message readable. The exception
    // stops bind before any binding with a missing view is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
