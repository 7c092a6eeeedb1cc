/*
 * Holds typed references to the reminder confirmation dialog: a heading, a check box for keeping
 * the choice and two answer views, both TextViews rather than buttons. Either inflate ends in
 * bind, which finds btn_mark_done, btn_no, cb_save_preference and tv_title under the root and
 * calls the private constructor once all are found. Any missing view stops bind with an exception
 * naming it, so a returned binding always has four non-null views.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

/**
 * Binds dialog_reminder_confirmation: the title, the remember-choice box and the two answers.
 */
public final class DialogReminderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMarkDone;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final CheckBox cbSavePreference;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all four lookups succeed.
   */
  private DialogReminderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMarkDone, @NonNull TextView btnNo, @NonNull CheckBox cbSavePreference,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMarkDone = btnMarkDone;
    this.btnNo = btnNo;
    this.cbSavePreference = cbSavePreference;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static DialogReminderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind runs on the layout's own root.
    View root = inflater.inflate(R.layout.dialog_reminder_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderConfirmationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its id.
    int id;
    // Setting id before each findViewById is what lets the code after the block name the failure;
    // if btn_mark_done and btn_no exist but cb_save_preference does not, id is
    // R.id.cb_save_preference at the break.
    missingId: {
      id = R.id.btn_mark_done;
      TextView btnMarkDone = rootView.findViewById(id);
      if (btnMarkDone == null) {
        break missingId;
      }

      id = R.id.btn_no;
      TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.cb_save_preference;
      CheckBox cbSavePreference = rootView.findViewById(id);
      if (cbSavePreference == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogReminderConfirmationBinding((LinearLayout) rootView, btnMarkDone, btnNo,
          cbSavePreference, tvTitle);
    }
    // The resource name includes the package and type, so the message reads like
    // :id/cb_save_preference after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
