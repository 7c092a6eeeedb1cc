/*
 * Binds the fragmnet_ledger_party_and_vendor layout: a RelativeLayout root with one FrameLayout
 * child, frame_fragment. The inflate methods route into bind, which requires that one child to be
 * present.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.cydaren.app.R;

public final class FragmnetLedgerPartyAndVendorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameFragment;

  private FragmnetLedgerPartyAndVendorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameFragment) {
    this.rootView = rootView;
    this.frameFragment = frameFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetLedgerPartyAndVendorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetLedgerPartyAndVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmnet_ledger_party_and_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetLedgerPartyAndVendorBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error path with its id.
    int id;
    missingId: {
      id = R.id.frame_fragment;
      FrameLayout frameFragment = rootView.findViewById(id);
      if (frameFragment == null) {
        break missingId;
      }

      // This root is cast to RelativeLayout, unlike the FrameLayout roots of the other bindings
      // here. Any other root type throws ClassCastException.
      return new FragmnetLedgerPartyAndVendorBinding((RelativeLayout) rootView, frameFragment);
    }
    // frame_fragment is the only lookup, so any failure names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
