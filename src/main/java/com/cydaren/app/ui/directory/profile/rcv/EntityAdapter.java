/*
 * Shows a list of strings as rounded, centred text chips in a RecyclerView. Each view holder is a
 * TextView built entirely in code, with padding, a text appearance and a light background set once
 * when the holder is created. bind only swaps the text. setData replaces the backing list and
 * redraws every row.
 */
package com.cydaren.app.ui.directory.profile.rcv;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;
import com.cydaren.app.utility.ViewUtils;

import in.cydaren.app.R;

import java.util.List;

public class EntityAdapter extends RecyclerView.Adapter<EntityAdapter.EntityVH> {
    /**
     * May be null; getItemCount treats null as an empty list.
     */
    private List<String> mData;

    public EntityAdapter(List<String> data) {
        this.mData = data;
    }

    @Override
    public int getItemCount() { return mData == null ? 0 : mData.size(); }

    /**
     * Stores the caller's list reference and redraws all rows. Later changes a caller makes to
     * that list only appear after another notify.
     */
    public void setData(List<String> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull EntityVH holder, int position) {
        holder.bind(mData.get(position));
    }

    @NonNull
    @Override
    public EntityVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is only used for its Context. The TextView gets no LayoutParams here, so
        // RecyclerView's layout manager supplies the defaults when it adds the view.
        return EntityVH.inflate(parent.getContext());
    }

    protected static class EntityVH extends BaseVH<String> {
        private final TextView mTV;

        public EntityVH(@NonNull TextView itemView) {
            super(itemView);
            mTV = itemView;
        }

        /**
         * Every chip gets the same look, so all styling happens here rather than in bind.
         */
        public static EntityVH inflate(Context context) {
            final TextView textView = new TextView(context);
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            final int marginHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
            // setPadding takes left, top, right and bottom. The 12 dp value therefore goes to the
            // sides and the 14 dp value to the top and bottom; at density 2.0 that is 24 px and 28
            // px.
            textView.setPadding(margin, marginHorizontal, margin, marginHorizontal);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            textView.setPadding(margin, marginHorizontal, margin, marginHorizontal);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            // TextViewCompat applies the text style on every supported API level.
            TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Entity_Directory);
            final int darkerBGIndigo = Color.parseColor("#eff1f8");
            ViewUtils.setRoundedBg(darkerBGIndigo, 4, textView);
            return new EntityVH(textView);
        }

        @Override
        public void bind(String item) {
            this.mTV.setText(item);
        }
    }
}
