/*
 * Shows at most one banner row with header and connections text from a String pair, and reports
 * taps to a listener. The row exists only while the pair is non-null, so a null pair hides the
 * banner entirely.
 */
package com.cydaren.app.ui.directory.references;

import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.AdapterItemClickListener;
import com.cydaren.app.ui.base.BaseVH;

import in.cydaren.app.databinding.ItemDirectoryUsersBannerBinding;

public class BannerAdapter extends RecyclerView.Adapter<BaseVH<Pair<String, String>>> {
    private final AdapterItemClickListener<String> bannerClickListener;
    /**
     * Null until setData receives a pair, and while null the adapter reports zero items.
     */
    private Pair<String, String> bannerData;

    public BannerAdapter(AdapterItemClickListener<String> bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getItemCount() {
        return bannerData == null ? 0 : 1;
    }

    /**
     * Uses the narrowest notification it can. Null to non-null inserts row 0, non-null to null
     * removes it, and any other change, including one pair replacing another, rebinds everything.
     */
    public void setData(Pair<String, String> data) {
        Pair<String, String> oldData = bannerData;
        bannerData = data;
        if (oldData == null && data != null) {
            notifyItemInserted(0);
        } else if (oldData != null && data == null) {
            notifyItemRemoved(0);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Pair<String, String>> holder, int position) {
        holder.bind(bannerData);
    }

    @NonNull
    @Override
    public BaseVH<Pair<String, String>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerVH(ItemDirectoryUsersBannerBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private class BannerVH extends BaseVH<Pair<String, String>> {
        private final ItemDirectoryUsersBannerBinding mBinding;

        public BannerVH(ItemDirectoryUsersBannerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // The root was inflated against the parent without attaching, so it already holds
            // RecyclerView layout params to adjust. Dp values become truncated pixels: at density
            // 3, the 12 dp bottom margin is 36 px and the 16 dp side margins are 48 px.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
            layoutParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    12, binding.getRoot().getContext().getResources().getDisplayMetrics());
            layoutParams.leftMargin = layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16, binding.getRoot().getContext().getResources().getDisplayMetrics());
        }

        @Override
        public void bind(Pair<String, String> data) {
            // The first value is the header text and the second is the connections text. The
            // listener gets null because the tap carries no value.
            mBinding.tvHeader.setText(data.first);
            mBinding.tvConnections.setText(data.second);
            mBinding.getRoot().setOnClickListener(v -> bannerClickListener.onItemClick(null));
        }
    }

}
