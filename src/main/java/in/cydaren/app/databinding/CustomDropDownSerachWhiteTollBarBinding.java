/*
 * Binds the custom_drop_down_serach_white_toll_bar layout, whose AppBarLayout root holds a
 * Toolbar, an EditText for search input and a MaterialRippleLayout clear button. inflate builds
 * the tree and passes it to bind. bind checks clear_button, input_search and toolbar in that order
 * and throws on the first missing one.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;

import in.cydaren.app.R;

public final class CustomDropDownSerachWhiteTollBarBinding implements ViewBinding {
  /**
   * Returned by getRoot as an AppBarLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialRippleLayout clearButton;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final Toolbar toolbar;

  private CustomDropDownSerachWhiteTollBarBinding(@NonNull AppBarLayout rootView,
      @NonNull MaterialRippleLayout clearButton, @NonNull EditText inputSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.inputSearch = inputSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the AppBarLayout root itself; the parent only
    // supplies layout params unless attachToParent adds the root, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_drop_down_serach_white_toll_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDropDownSerachWhiteTollBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clear_button;
      MaterialRippleLayout clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so the view with the toolbar id must be that
      // class or a subclass, or the typed lookup throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CustomDropDownSerachWhiteTollBarBinding((AppBarLayout) rootView, clearButton,
          inputSearch, toolbar);
    }
    // For example, with clear_button and input_search present but toolbar absent, the message ends
    // with the toolbar id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
