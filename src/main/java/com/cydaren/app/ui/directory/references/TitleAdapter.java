/*
 * Supplies a single header row whose text is a string resource id, built in code as a styled
 * TextView rather than an inflated layout. The holder sets size, font, colour, caps and padding
 * once when created, and bind only swaps the text.
 */
package com.cydaren.app.ui.directory.references;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.base.BaseVH;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class TitleAdapter extends RecyclerView.Adapter<BaseVH<Integer>> {
    private final Integer resId;

    public TitleAdapter(Integer resId) {
        this.resId = resId;
    }


    @Override
    public int getItemCount() {
        // Always one row, so the title stays between banner and list even before any list data
        // arrives.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH<Integer> holder, int position) {
        holder.bind(resId);
    }

    @NonNull
    @Override
    public BaseVH<Integer> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TitleHeaderVH.inflate(parent);
    }

    public static class TitleHeaderVH extends BaseVH<Integer> {
        private final TextView mTextView;

        /**
         * Full-width layout params are set here because the TextView is created without a parent.
         */
        private TitleHeaderVH(TextView tv) {
            super(tv);
            mTextView = tv;
            mTextView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            CalligraphyUtils.applyFontToTextView(mTextView.getContext(), mTextView,
                    mTextView.getContext().getString(R.string.font_medium));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            mTextView.setTextColor(Color.parseColor("#6B778C"));
            mTextView.setAllCaps(true);
            // 24 dp on both sides, 16 dp above and 12 dp below, each converted to pixels.
            int hPading = getDimen(24);
            mTextView.setPadding(hPading, getDimen(16), hPading, getDimen(12));
        }

        /**
         * Treats the argument as dp and truncates to pixels, so 24 at density 2 gives 48.
         */
        private int getDimen(int resId) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    resId, mTextView.getResources().getDisplayMetrics());
        }

        public static TitleHeaderVH inflate(ViewGroup parent) {
            return new TitleHeaderVH(new TextView(parent.getContext()));
        }

        @Override
        public void bind(Integer someData) {
            // The Integer unboxes to setText(int), which resolves the value as a string resource.
            mTextView.setText(someData);
        }
    }
}
