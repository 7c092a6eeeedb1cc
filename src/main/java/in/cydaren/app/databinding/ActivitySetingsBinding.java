/*
 * Gathers the settings layout's views into one object. These are a backup-time text, a card, an
 * export button, an FAQ layout, a recycler view, a switch and a scroll container. inflate builds
 * R.layout.activity_setings and calls bind. bind looks up each view by ID in a fixed order and
 * throws a NullPointerException naming the first ID it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.cydaren.app.R;

public final class ActivitySetingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backupTimeTv;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialRippleLayout exportButton;

  @NonNull
  public final LinearLayout faqLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial secureSw;

  @NonNull
  public final NestedScrollView topLayout;

  /**
   * Private, so objects exist only after bind has found all seven views. Every field then refers
   * to a live view of the same tree.
   */
  private ActivitySetingsBinding(@NonNull LinearLayout rootView, @NonNull TextView backupTimeTv,
      @NonNull MaterialCardView cardView, @NonNull MaterialRippleLayout exportButton,
      @NonNull LinearLayout faqLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwitchMaterial secureSw, @NonNull NestedScrollView topLayout) {
    this.rootView = rootView;
    this.backupTimeTv = backupTimeTv;
    this.cardView = cardView;
    this.exportButton = exportButton;
    this.faqLayout = faqLayout;
    this.recyclerView = recyclerView;
    this.secureSw = secureSw;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so it returns the layout's top view and parent only
    // shapes its layout parameters. The explicit addView below then attaches it when asked, and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single failure exit. Every lookup sets id first, so a break
    // carries the missing ID out to the message.
    missingId: {
      id = R.id.backup_time_tv;
      // findViewById searches rootView and its descendants. If the view under this ID is of a
      // different class, the generic assignment throws ClassCastException rather than returning
      // null.
      TextView backupTimeTv = rootView.findViewById(id);
      if (backupTimeTv == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.export_button;
      MaterialRippleLayout exportButton = rootView.findViewById(id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      LinearLayout faqLayout = rootView.findViewById(id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secure_sw;
      SwitchMaterial secureSw = rootView.findViewById(id);
      if (secureSw == null) {
        break missingId;
      }

      id = R.id.top_layout;
      NestedScrollView topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySetingsBinding((LinearLayout) rootView, backupTimeTv, cardView,
          exportButton, faqLayout, recyclerView, secureSw, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names a single ID. If several views are missing, only the earliest in the
    // order above, starting at backup_time_tv, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
