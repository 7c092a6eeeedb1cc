/*
 * Wraps one inflated copy of the fragment_edit_invoice_details layout and exposes its thirteen
 * required child views as final, typed fields. Callers either pass a LayoutInflater to inflate,
 * which builds the view tree and hands its root to bind, or pass an existing root to bind
 * directly. bind looks up each id under that root in a fixed order. It either builds the object or
 * throws at the first id it cannot find, so a returned binding never holds a null view. Fields are
 * final, so a binding keeps the same view references for its whole life.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;

import in.cydaren.app.R;

public final class FragmentEditInvoiceDetailsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given root to FrameLayout, so a
   * root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialRippleLayout bankInfoLayout;

  @NonNull
  public final View bankInfoLayoutLine;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialRippleLayout closeButton;

  @NonNull
  public final MaterialRippleLayout gstInfoLayout;

  @NonNull
  public final View gstInfoLine;

  @NonNull
  public final MaterialRippleLayout invoiceInfoLayout;

  @NonNull
  public final View invoiceInfoLine;

  @NonNull
  public final TextView moreInfoHintTv;

  @NonNull
  public final MaterialRippleLayout moreInfoLayout;

  @NonNull
  public final MaterialRippleLayout partyInfoLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialRippleLayout yourInfoLayout;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling this.
   */
  private FragmentEditInvoiceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialRippleLayout bankInfoLayout, @NonNull View bankInfoLayoutLine,
      @NonNull MaterialButton btnSave, @NonNull MaterialRippleLayout closeButton,
      @NonNull MaterialRippleLayout gstInfoLayout, @NonNull View gstInfoLine,
      @NonNull MaterialRippleLayout invoiceInfoLayout, @NonNull View invoiceInfoLine,
      @NonNull TextView moreInfoHintTv, @NonNull MaterialRippleLayout moreInfoLayout,
      @NonNull MaterialRippleLayout partyInfoLayout, @NonNull TextView titleTv,
      @NonNull MaterialRippleLayout yourInfoLayout) {
    this.rootView = rootView;
    this.bankInfoLayout = bankInfoLayout;
    this.bankInfoLayoutLine = bankInfoLayoutLine;
    this.btnSave = btnSave;
    this.closeButton = closeButton;
    this.gstInfoLayout = gstInfoLayout;
    this.gstInfoLine = gstInfoLine;
    this.invoiceInfoLayout = invoiceInfoLayout;
    this.invoiceInfoLine = invoiceInfoLine;
    this.moreInfoHintTv = moreInfoHintTv;
    this.moreInfoLayout = moreInfoLayout;
    this.partyInfoLayout = partyInfoLayout;
    this.titleTv = titleTv;
    this.yourInfoLayout = yourInfoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // and the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here and attaching happens by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_edit_invoice_details, parent, false);
    // Passing true with a null parent fails with a NullPointerException on addView, so attaching
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so if a lookup fails the exception is thrown
    // with the view still added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditInvoiceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before checking the result, so when break leaves this block id still
    // holds the first view that was not found. For example, with bank_info_layout and
    // bank_info_layout_line present but btn_save absent, the break happens at btn_save and the
    // message below names it; lookups after that one never run.
    missingId: {
      id = R.id.bank_info_layout;
      MaterialRippleLayout bankInfoLayout = rootView.findViewById(id);
      if (bankInfoLayout == null) {
        break missingId;
      }

      id = R.id.bank_info_layout_line;
      View bankInfoLayoutLine = rootView.findViewById(id);
      if (bankInfoLayoutLine == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialRippleLayout closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gst_info_layout;
      MaterialRippleLayout gstInfoLayout = rootView.findViewById(id);
      if (gstInfoLayout == null) {
        break missingId;
      }

      id = R.id.gst_info_line;
      View gstInfoLine = rootView.findViewById(id);
      if (gstInfoLine == null) {
        break missingId;
      }

      id = R.id.invoice_info_layout;
      MaterialRippleLayout invoiceInfoLayout = rootView.findViewById(id);
      if (invoiceInfoLayout == null) {
        break missingId;
      }

      id = R.id.invoice_info_line;
      View invoiceInfoLine = rootView.findViewById(id);
      if (invoiceInfoLine == null) {
        break missingId;
      }

      id = R.id.more_info_hint_tv;
      TextView moreInfoHintTv = rootView.findViewById(id);
      if (moreInfoHintTv == null) {
        break missingId;
      }

      id = R.id.more_info_layout;
      MaterialRippleLayout moreInfoLayout = rootView.findViewById(id);
      if (moreInfoLayout == null) {
        break missingId;
      }

      id = R.id.party_info_layout;
      MaterialRippleLayout partyInfoLayout = rootView.findViewById(id);
      if (partyInfoLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.your_info_layout;
      MaterialRippleLayout yourInfoLayout = rootView.findViewById(id);
      if (yourInfoLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new FragmentEditInvoiceDetailsBinding((FrameLayout) rootView, bankInfoLayout,
          bankInfoLayoutLine, btnSave, closeButton, gstInfoLayout, gstInfoLine, invoiceInfoLayout,
          invoiceInfoLine, moreInfoHintTv, moreInfoLayout, partyInfoLayout, titleTv,
          yourInfoLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that drops or renames any of these ids therefore fails here, at bind time,
    // rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
