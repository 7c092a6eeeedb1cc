/*
 * Binds the item_header_entity_simple_khata layout to ten child views: text views, image views, an
 * EditText, a MaterialCardView and two nested LinearLayouts under a LinearLayout root. Both
 * inflate overloads end in bind. bind checks the ten ids in a fixed order and stops at the first
 * one that is missing, throwing an exception that names it. Because all the fields are final, a
 * finished instance always holds every view, and callers reach the views through the fields and
 * not through new lookups.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemHeaderEntitySimpleKhataBinding implements ViewBinding {
  /**
   * Root of the tree. It is distinct from the nested LinearLayout fields below, which bind finds
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceAmountTv;

  /**
   * A card found inside the root by id, not the root itself, unlike the root-level card in other
   * bindings.
   */
  @NonNull
  public final MaterialCardView balanceLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView clearB;

  /**
   * The name is kept as spelled in the layout's id, heding_string_layout, and it must match that
   * id for the lookup to succeed.
   */
  @NonNull
  public final LinearLayout hedingStringLayout;

  /**
   * Declared as EditText, so the view under input_search must be an EditText or a subclass, or the
   * assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView partyNameHeadingTv;

  /**
   * The spelling follows the id profilt_heading_tv; renaming one without the other breaks the
   * lookup.
   */
  @NonNull
  public final TextView profiltHeadingTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  private ItemHeaderEntitySimpleKhataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceAmountTv, @NonNull MaterialCardView balanceLayout,
      @NonNull TextView balanceTv, @NonNull ImageView clearB,
      @NonNull LinearLayout hedingStringLayout, @NonNull EditText inputSearch,
      @NonNull TextView partyNameHeadingTv, @NonNull TextView profiltHeadingTv,
      @NonNull ImageView searchIv, @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.balanceAmountTv = balanceAmountTv;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.clearB = clearB;
    this.hedingStringLayout = hedingStringLayout;
    this.inputSearch = inputSearch;
    this.partyNameHeadingTv = partyNameHeadingTv;
    this.profiltHeadingTv = profiltHeadingTv;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderEntitySimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the addView below attaches the view, so parent
    // supplies layout params either way. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_header_entity_simple_khata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderEntitySimpleKhataBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception can name the missing view.
    int id;
    // The ten lookups run in order from balance_amount_tv to search_layout. For example, if
    // clear_b and input_search are both missing, the exception names clear_b, and the last six are
    // never looked up.
    missingId: {
      id = R.id.balance_amount_tv;
      TextView balanceAmountTv = rootView.findViewById(id);
      if (balanceAmountTv == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      MaterialCardView balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.heding_string_layout;
      LinearLayout hedingStringLayout = rootView.findViewById(id);
      if (hedingStringLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.party_name_heading_tv;
      TextView partyNameHeadingTv = rootView.findViewById(id);
      if (partyNameHeadingTv == null) {
        break missingId;
      }

      id = R.id.profilt_heading_tv;
      TextView profiltHeadingTv = rootView.findViewById(id);
      if (profiltHeadingTv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after all ten
      // children were found.
      return new ItemHeaderEntitySimpleKhataBinding((LinearLayout) rootView, balanceAmountTv,
          balanceLayout, balanceTv, clearB, hedingStringLayout, inputSearch, partyNameHeadingTv,
          profiltHeadingTv, searchIv, searchLayout);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
