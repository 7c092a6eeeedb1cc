/*
 * Wraps the item_txn_simple_khata layout, whose root is a MaterialCardView, and keeps its four
 * TextViews in public final fields that are looked up once. Both inflate overloads build the view
 * tree and end in bind, or a caller can pass an already inflated view straight to bind. bind must
 * succeed before any field can be read: it either returns a fully filled binding or throws.
 */
package in.cydaren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import in.cydaren.app.R;

public final class ItemTxnSimpleKhataBinding implements ViewBinding {
    /**
     * Kept as the card type so that getRoot hands callers a MaterialCardView without a cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvCredit;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDebit;

    @NonNull
    public final TextView tvDescription;

    private ItemTxnSimpleKhataBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCredit,
            @NonNull TextView tvDate, @NonNull TextView tvDebit, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.tvCredit = tvCredit;
        this.tvDate = tvDate;
        this.tvDebit = tvDebit;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTxnSimpleKhataBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTxnSimpleKhataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. Attaching is done by
        // hand below, and attachToParent true with a null parent throws a NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_txn_simple_khata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTxnSimpleKhataBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.tv_credit;
            TextView tvCredit = rootView.findViewById(id);
            if (tvCredit == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_debit;
            TextView tvDebit = rootView.findViewById(id);
            if (tvDebit == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast requires the root to be a MaterialCardView. Any other root type throws
            // ClassCastException here, even after all four children were found.
            return new ItemTxnSimpleKhataBinding((MaterialCardView) rootView, tvCredit, tvDate,
                    tvDebit, tvDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in package:type/entry
        // form, so the failing id is readable rather than a bare int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
