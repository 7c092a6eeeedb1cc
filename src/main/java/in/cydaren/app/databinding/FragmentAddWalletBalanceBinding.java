/*
 * Binds the views of the fragment_add_wallet_balance layout, rooted at a FrameLayout, to ten typed
 * public fields. The inflate overloads build the view tree and pass it to bind. bind resolves each
 * child id in a fixed sequence and constructs the binding only if every one exists; getRoot then
 * returns that same tree. Any absent id ends in a NullPointerException that names the first one
 * not found.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentAddWalletBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout button100;

  @NonNull
  public final MaterialRippleLayout button1000;

  @NonNull
  public final MaterialRippleLayout button500;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  /**
   * button100, button1000 and button500 are all MaterialRippleLayout and come in this textual
   * order rather than numeric order. Because their types match, swapping two of them would compile
   * and bind the wrong view, so the call in bind must follow this same sequence.
   */
  private FragmentAddWalletBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView balanceTv, @NonNull MaterialButton btnSave,
      @NonNull MaterialRippleLayout button100, @NonNull MaterialRippleLayout button1000,
      @NonNull MaterialRippleLayout button500, @NonNull MaterialRippleLayout closeButton,
      @NonNull TextView errorTv, @NonNull EditText inputAmount, @NonNull ProgressBar progressBar,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.btnSave = btnSave;
    this.button100 = button100;
    this.button1000 = button1000;
    this.button500 = button500;
    this.closeButton = closeButton;
    this.errorTv = errorTv;
    this.inputAmount = inputAmount;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only contributes layout params. The addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWalletBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    // For example, if balance_tv and btn_save exist but button_100 does not, id stays at
    // R.id.button_100 and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.balance_tv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = (MaterialButton) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_100;
      MaterialRippleLayout button100 = (MaterialRippleLayout) rootView.findViewById(id);
      if (button100 == null) {
        break missingId;
      }

      id = R.id.button_1000;
      MaterialRippleLayout button1000 = (MaterialRippleLayout) rootView.findViewById(id);
      if (button1000 == null) {
        break missingId;
      }

      id = R.id.button_500;
      MaterialRippleLayout button500 = (MaterialRippleLayout) rootView.findViewById(id);
      if (button500 == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = (MaterialRippleLayout) rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = (TextView) rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.input_amount;
      // input_amount must be an EditText or a subclass; a view of another class under that id
      // fails this cast rather than the null check.
      EditText inputAmount = (EditText) rootView.findViewById(id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Only reached when all ten views were found; rootView must itself be a FrameLayout for this
      // cast to succeed.
      return new FragmentAddWalletBalanceBinding((FrameLayout) rootView, balanceTv, btnSave,
          button100, button1000, button500, closeButton, errorTv, inputAmount, progressBar,
          titleTv);
    }
    // Converts the failing id to its full resource name so the exception message names the view
    // that is absent, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
