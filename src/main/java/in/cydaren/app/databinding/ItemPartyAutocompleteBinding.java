/*
 * Binds an item_party_autocomplete row, whose root is a LinearLayout, to two required children
 * found by id, a divider and a text view. Both inflate overloads end in bind, which throws
 * NullPointerException naming the first id it cannot find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class ItemPartyAutocompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider12;

  @NonNull
  public final TextView textView4;

  private ItemPartyAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull View divider12,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.divider12 = divider12;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; attaching happens manually
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_party_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyAutocompleteBinding bind(@NonNull View rootView) {
    int id;
    // If divider12 is missing, textView4 is never looked up and only divider12 appears in the
    // message.
    missingId: {
      id = R.id.divider12;
      View divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the root to be a LinearLayout.
      return new ItemPartyAutocompleteBinding((LinearLayout) rootView, divider12, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
