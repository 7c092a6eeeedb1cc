/*
 * Wraps the inflated ledger header layout, whose root is a LinearLayout, and exposes its twelve
 * required child views as final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated view to bind. Both paths end in bind, which looks up
 * each child by id and builds the instance through the private constructor. The fields are set
 * once at construction and never change, so a binding stays tied to the one view tree it was built
 * from.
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

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class DataViewPartyLedgerHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceAmountTv;

  @NonNull
  public final MaterialCardView balanceLayout;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final LinearLayout hedingStringLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final TextView partyNameHeadingTv;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView profiltHeadingTv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final MaterialRippleLayout viewPdfButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores them.
   */
  private DataViewPartyLedgerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceAmountTv, @NonNull MaterialCardView balanceLayout,
      @NonNull TextView balanceTv, @NonNull ImageView clearB,
      @NonNull LinearLayout hedingStringLayout, @NonNull EditText inputSearch,
      @NonNull TextView partyNameHeadingTv, @NonNull LinearLayout payLayout,
      @NonNull TextView profiltHeadingTv, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull MaterialRippleLayout viewPdfButton) {
    this.rootView = rootView;
    this.balanceAmountTv = balanceAmountTv;
    this.balanceLayout = balanceLayout;
    this.balanceTv = balanceTv;
    this.clearB = clearB;
    this.hedingStringLayout = hedingStringLayout;
    this.inputSearch = inputSearch;
    this.partyNameHeadingTv = partyNameHeadingTv;
    this.payLayout = payLayout;
    this.profiltHeadingTv = profiltHeadingTv;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DataViewPartyLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params are built for that
   * container. attachToRoot is false so the inflater returns the layout root itself rather than
   * the parent, and addView then attaches it. With attachToParent true, parent must be non-null,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static DataViewPartyLedgerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_view_party_ledger_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is found with findViewById across rootView's whole subtree, in a fixed order. For
   * example, if both balance_tv and search_iv are absent, the exception names balance_tv, because
   * it is checked earlier.
   */
  @NonNull
  public static DataViewPartyLedgerHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.pay_layout;
      LinearLayout payLayout = rootView.findViewById(id);
      if (payLayout == null) {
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

      id = R.id.view_pdf_button;
      MaterialRippleLayout viewPdfButton = rootView.findViewById(id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new DataViewPartyLedgerHeaderBinding((LinearLayout) rootView, balanceAmountTv,
          balanceLayout, balanceTv, clearB, hedingStringLayout, inputSearch, partyNameHeadingTv,
          payLayout, profiltHeadingTv, searchIv, searchLayout, viewPdfButton);
    }
    // getResourceName turns the numeric id still held in id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
