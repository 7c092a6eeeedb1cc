/*
 * Builds a month header row entirely in code, with no layout resource: inflate creates a TextView
 * styled by a text appearance with 16 dp margins on every side, and bind only replaces its text
 * with the item's month label.
 */
package com.cydaren.app.ui.reminders.rcv;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.reminders.models.list.MonthSectionItem;

import in.cydaren.app.R;

public class MonthHeaderVH extends RecyclerView.ViewHolder {

    private final TextView mTextView;

    private MonthHeaderVH(TextView textView) {
        super(textView);
        mTextView = textView;
    }

    public static MonthHeaderVH inflate(ViewGroup parent) {
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 16 dp to pixels for the screen's density, so at a density of 2.0 this gives 32
        // px, truncated by the int cast.
        int sixteenDps = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getContext().getResources().getDisplayMetrics());
        ((LinearLayout.LayoutParams) params).setMargins(sixteenDps, sixteenDps, sixteenDps, sixteenDps);
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(params);
        TextViewCompat.setTextAppearance(textView, R.style.monthHeaderTextAppearance);

        return new MonthHeaderVH(textView);
    }

    public void bind(MonthSectionItem item) {
        mTextView.setText(item.getMonthLabel());
    }
}
