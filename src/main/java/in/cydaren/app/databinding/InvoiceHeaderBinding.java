/*
 * Wraps the invoice header layout in an object that holds typed references to its LinearLayout
 * root and sixteen child views. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id and throws as soon as one is absent. Only when every lookup
 * succeeds does it call the private constructor, so an instance exists only if all its views were
 * found. Callers reach the root through getRoot and the children through the public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.card.MaterialCardView;
import com.tomer.fadingtextview.FadingTextView;

import in.cydaren.app.R;

/**
 * Instances never change: every field is final and set exactly once by the constructor.
 */
public final class InvoiceHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null for the life of the instance, because bind calls the
   * constructor only after every lookup returned a view.
   */
  @NonNull
  public final MaterialCardView allInvoicesButton;

  @NonNull
  public final TextView allInvoicesTv;

  @NonNull
  public final MaterialRippleLayout buttonOldToLatest;

  @NonNull
  public final ImageView clearB;

  @NonNull
  public final FadingTextView fuelCityName;

  @NonNull
  public final LinearLayout fuelLayout;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final MaterialCardView paidInvoicesButton;

  @NonNull
  public final TextView paidInvoicesTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView tvButtonOldToLatest;

  @NonNull
  public final MaterialCardView unpaidInvoicesButton;

  @NonNull
  public final TextView unpaidInvoicesTv;

  /**
   * Private, so bind is the only way to create an instance; the constructor stores the references
   * without checking them and relies on bind's null checks.
   */
  private InvoiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView allInvoicesButton, @NonNull TextView allInvoicesTv,
      @NonNull MaterialRippleLayout buttonOldToLatest, @NonNull ImageView clearB,
      @NonNull FadingTextView fuelCityName, @NonNull LinearLayout fuelLayout,
      @NonNull LinearLayout headingLayout, @NonNull EditText inputSearch,
      @NonNull MaterialCardView paidInvoicesButton, @NonNull TextView paidInvoicesTv,
      @NonNull RecyclerView recyclerView, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLayout, @NonNull TextView tvButtonOldToLatest,
      @NonNull MaterialCardView unpaidInvoicesButton, @NonNull TextView unpaidInvoicesTv) {
    this.rootView = rootView;
    this.allInvoicesButton = allInvoicesButton;
    this.allInvoicesTv = allInvoicesTv;
    this.buttonOldToLatest = buttonOldToLatest;
    this.clearB = clearB;
    this.fuelCityName = fuelCityName;
    this.fuelLayout = fuelLayout;
    this.headingLayout = headingLayout;
    this.inputSearch = inputSearch;
    this.paidInvoicesButton = paidInvoicesButton;
    this.paidInvoicesTv = paidInvoicesTv;
    this.recyclerView = recyclerView;
    this.searchIv = searchIv;
    this.searchLayout = searchLayout;
    this.tvButtonOldToLatest = tvButtonOldToLatest;
    this.unpaidInvoicesButton = unpaidInvoicesButton;
    this.unpaidInvoicesTv = unpaidInvoicesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false. With no parent, the inflater cannot turn the root's
    // layout attributes into layout params, so the root is laid out with defaults until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. The parent is still given so the
    // inflater can build layout params that suit its type, and the view is attached by hand below.
    View root = inflater.inflate(R.layout.invoice_header, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a child is missing the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated and returns a binding over it, or throws if any
   * required child cannot be found.
   */
  @NonNull
  public static InvoiceHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the success path
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the view that failed.
      // For example, if the first two views are found and button_old_to_latest is not, the message
      // names button_old_to_latest.
      id = R.id.all_invoices_button;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type; a view with this id but another class makes the assignment throw ClassCastException.
      MaterialCardView allInvoicesButton = rootView.findViewById(id);
      if (allInvoicesButton == null) {
        break missingId;
      }

      id = R.id.all_invoices_tv;
      TextView allInvoicesTv = rootView.findViewById(id);
      if (allInvoicesTv == null) {
        break missingId;
      }

      id = R.id.button_old_to_latest;
      MaterialRippleLayout buttonOldToLatest = rootView.findViewById(id);
      if (buttonOldToLatest == null) {
        break missingId;
      }

      id = R.id.clear_b;
      ImageView clearB = rootView.findViewById(id);
      if (clearB == null) {
        break missingId;
      }

      id = R.id.fuel_city_name;
      FadingTextView fuelCityName = rootView.findViewById(id);
      if (fuelCityName == null) {
        break missingId;
      }

      id = R.id.fuel_layout;
      LinearLayout fuelLayout = rootView.findViewById(id);
      if (fuelLayout == null) {
        break missingId;
      }

      id = R.id.heading_layout;
      LinearLayout headingLayout = rootView.findViewById(id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = rootView.findViewById(id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.paid_invoices_button;
      MaterialCardView paidInvoicesButton = rootView.findViewById(id);
      if (paidInvoicesButton == null) {
        break missingId;
      }

      id = R.id.paid_invoices_tv;
      TextView paidInvoicesTv = rootView.findViewById(id);
      if (paidInvoicesTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_button_old_to_latest;
      TextView tvButtonOldToLatest = rootView.findViewById(id);
      if (tvButtonOldToLatest == null) {
        break missingId;
      }

      id = R.id.unpaid_invoices_button;
      MaterialCardView unpaidInvoicesButton = rootView.findViewById(id);
      if (unpaidInvoicesButton == null) {
        break missingId;
      }

      id = R.id.unpaid_invoices_tv;
      TextView unpaidInvoicesTv = rootView.findViewById(id);
      if (unpaidInvoicesTv == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new InvoiceHeaderBinding((LinearLayout) rootView, allInvoicesButton, allInvoicesTv,
          buttonOldToLatest, clearB, fuelCityName, fuelLayout, headingLayout, inputSearch,
          paidInvoicesButton, paidInvoicesTv, recyclerView, searchIv, searchLayout,
          tvButtonOldToLatest, unpaidInvoicesButton, unpaidInvoicesTv);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
