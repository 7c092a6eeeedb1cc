/*
 * Binds the item_home_tab_option layout, whose root is a MaterialCardView, to one image view and
 * two text views. inflate builds the tree and passes it to bind. bind resolves the three ids in
 * order and either constructs the instance or throws, naming the first id it could not find.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemHomeTabOptionBinding implements ViewBinding {
  /**
   * Root of the tree, kept with its card type so getRoot can return it without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Final and non-null once bind returns, like each public field here, because bind throws before
   * the constructor runs if a lookup fails.
   */
  @NonNull
  public final TextView tvMarketingText;

  @NonNull
  public final TextView tvName;

  private ItemHomeTabOptionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iv,
      @NonNull TextView tvMarketingText, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvMarketingText = tvMarketingText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the card has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false during inflation, and the addView below attaches the view; parent
    // only supplies layout params. attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home_tab_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabOptionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // Lookups run iv, tv_marketing_text, tv_name, so if the last two are both missing the error
    // names tv_marketing_text.
    missingId: {
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_marketing_text;
      TextView tvMarketingText = rootView.findViewById(id);
      if (tvMarketingText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a MaterialCardView, even though all three
      // children were found.
      return new ItemHomeTabOptionBinding((MaterialCardView) rootView, iv, tvMarketingText, tvName);
    }
    // Only a break reaches this line, with id set to the failed lookup, which getResourceName
    // converts into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
