/*
 * Renders a list of Option entries as rows and reports a tapped row's key to a
 * PreferenceSelectionListener. onCreateViewHolder inflates one binding per holder, and
 * onBindViewHolder passes each Option to OptionItemVH.bind, which sets the icon, name, optional
 * marketing badge and click handler. The adapter keeps the list it is given and never changes it,
 * so the row count is fixed at the list's size.
 */
package com.cydaren.app.ui.homeV2.preference;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cydaren.app.ui.homeV2.model.preference.Option;
import com.cydaren.app.utility.ImageUtils;
import com.cydaren.app.utility.StringUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemHomeTabOptionBinding;

import java.util.ArrayList;

public class PreferenceOptionsAdapter extends RecyclerView.Adapter<PreferenceOptionsAdapter.OptionItemVH> {

    private final ArrayList<Option> items;
    private final PreferenceSelectionListener mListener;

    /**
     * The only way a selection leaves the adapter; the implementer receives the chosen option's
     * key.
     */
    public interface PreferenceSelectionListener {
        void prefOptionSelected(String optionKey);
    }

    /**
     * Stores the given list as-is without copying it; PreferenceOptionDialog passes in a fresh
     * copy.
     */
    public PreferenceOptionsAdapter(ArrayList<Option> items, PreferenceSelectionListener mListener) {
        this.items = items;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OptionItemVH holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public OptionItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeTabOptionBinding binding = ItemHomeTabOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PreferenceOptionsAdapter.OptionItemVH(binding);
    }

    public class OptionItemVH extends RecyclerView.ViewHolder {

        private final ItemHomeTabOptionBinding mBinding;

        public OptionItemVH(@NonNull ItemHomeTabOptionBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        private Context getContext() {
            return mBinding.getRoot().getContext();
        }

        /**
         * Sets every view on each bind, so a recycled holder never keeps icon, badge or click
         * state from the option it showed before.
         */
        public void bind(Option item) {

            // Prefer a bundled drawable named by the image key; otherwise load the remote icon.
            if ((item.getImageKey() != null) && (item.getImageKey().trim().length() > 0)) {
                // getIdentifier returns 0 when no drawable has this name, which sends the row to
                // the remote icon load below.
                int drawableId = getContext().getResources().getIdentifier(item.getImageKey(), "drawable", getContext().getPackageName());
                if (drawableId != 0) {
                    // A failure while setting the bundled drawable is reported to Crashlytics and
                    // leaves the image view unchanged, with no fallback to the remote icon.
                    try {
                        mBinding.iv.setImageResource(drawableId);
                    } catch (ResourceNotFoundException | IllegalArgumentException ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                } else {
                    ImageUtils.setImage(mBinding.iv.getContext(), item.getDisplayIcon(), mBinding.iv, 300);
                }
            } else {
                // Also reached when imageKey is null, empty or all whitespace, since trim() turns
                // "  " into length 0.
                ImageUtils.setImage(mBinding.iv.getContext(), item.getDisplayIcon(), mBinding.iv, 300);
            }

            // The tint applies to whichever image was set, whether a bundled drawable or a remote
            // icon.
            ImageViewCompat.setImageTintList(mBinding.iv, ColorStateList.valueOf(Color.parseColor("#386ceb")));
            mBinding.tvName.setText(item.getDisplayName());

            // Both branches set visibility, so a holder reused from an option that had marketing
            // text does not keep showing it.
            if (StringUtils.isValidString(item.getMarketingText())) {
                mBinding.tvMarketingText.setVisibility(View.VISIBLE);
                mBinding.tvMarketingText.setText(item.getMarketingText());
                // The 2 dp corner radius is converted to pixels with the display metrics; at a
                // density of 3.0 this gives 6 px.
                ShapeAppearanceModel model = new ShapeAppearanceModel().toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mBinding.iv.getContext().getResources().getDisplayMetrics()))
                        .build();

                MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(model);
                shapeDrawable.setFillColor(ContextCompat.getColorStateList(mBinding.iv.getContext(), R.color.hawkes_blue));

                mBinding.tvMarketingText.setBackground(shapeDrawable);
            } else {
                // GONE instead of INVISIBLE, so the badge takes up no space when there is no text.
                mBinding.tvMarketingText.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures this item's key, so a recycled
            // row reports the option it now shows.
            mBinding.getRoot().setOnClickListener(v -> {
                mListener.prefOptionSelected(item.getKey());
            });
        }

    }
}
