/*
 * Holds the views of the item_unnamed_section_item_home card: a GifImageView from the
 * pl.droidsonroids.gif library, an ImageView and two TextViews. The inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id once and stores it in a public
 * final field, so later reads need no further lookups. A missing child or a wrong root type makes
 * bind throw instead of returning a partial binding.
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

import pl.droidsonroids.gif.GifImageView;

public final class ItemUnnamedSectionItemHomeBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Typed as GifImageView, so a view of another class under gif_tag fails in bind with
     * ClassCastException when findViewById's result is assigned.
     */
    @NonNull
    public final GifImageView gifTag;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvMarketingText;

    @NonNull
    public final TextView tvName;

    private ItemUnnamedSectionItemHomeBinding(@NonNull MaterialCardView rootView,
            @NonNull GifImageView gifTag, @NonNull ImageView ivImg,
            @NonNull TextView tvMarketingText, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.gifTag = gifTag;
        this.ivImg = ivImg;
        this.tvMarketingText = tvMarketingText;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUnnamedSectionItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes cannot be turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUnnamedSectionItemHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for layout params. The attach step below is separate and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_unnamed_section_item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUnnamedSectionItemHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // Example: if iv_img is absent, id holds R.id.iv_img when the break runs, so the
            // exception names iv_img even if tv_name is also missing.
            id = R.id.gif_tag;
            GifImageView gifTag = rootView.findViewById(id);
            if (gifTag == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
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

            // The root must be a MaterialCardView, or this cast throws ClassCastException.
            return new ItemUnnamedSectionItemHomeBinding((MaterialCardView) rootView, gifTag, ivImg,
                    tvMarketingText, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
