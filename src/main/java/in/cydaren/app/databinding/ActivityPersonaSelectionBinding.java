/*
 * Holds typed references to every required view of the persona selection layout, found once so
 * callers need no lookups of their own. The inflate overloads build the tree and pass its root to
 * bind. bind checks each id in turn, wraps the included progress layout in LayoutProgressBinding
 * and builds the object through the private constructor. A missing view ends in a
 * NullPointerException naming its id.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import in.cydaren.app.R;

public final class ActivityPersonaSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialCardView cardPersonas;

  @NonNull
  public final MaterialCheckBox cbWhatsappAlerts;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * The included progress layout is wrapped in its own binding, so its children are reached
   * through this object rather than by searching the root.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvPersona;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private ActivityPersonaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialCardView cardPersonas,
      @NonNull MaterialCheckBox cbWhatsappAlerts, @NonNull LinearLayout layoutHeader,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull RecyclerView rvPersona,
      @NonNull TextView tvDescription, @NonNull TextView tvHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardPersonas = cardPersonas;
    this.cbWhatsappAlerts = cbWhatsappAlerts;
    this.layoutHeader = layoutHeader;
    this.layoutProgress = layoutProgress;
    this.rvPersona = rvPersona;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root while still using the parent to build
    // matching layout params. The manual addView then attaches it, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_persona_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonaSelectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in `id`.
    int id;
    // The order of checks decides which id is reported. For example, if both tv_header and
    // tv_title are missing, the exception names tv_header, because it is checked first.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_personas;
      MaterialCardView cardPersonas = rootView.findViewById(id);
      if (cardPersonas == null) {
        break missingId;
      }

      id = R.id.cb_whatsapp_alerts;
      MaterialCheckBox cbWhatsappAlerts = rootView.findViewById(id);
      if (cbWhatsappAlerts == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      View layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested bind only ever receives the non-null view checked just above.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_persona;
      RecyclerView rvPersona = rootView.findViewById(id);
      if (rvPersona == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPersonaSelectionBinding((ConstraintLayout) rootView, btnConfirm,
          cardPersonas, cbWhatsappAlerts, layoutHeader, binding_layoutProgress, rvPersona,
          tvDescription, tvHeader, tvTitle);
    }
    // getResourceName yields a package:id/entry name, so a missing rv_persona produces a message
    // ending in id/rv_persona.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
