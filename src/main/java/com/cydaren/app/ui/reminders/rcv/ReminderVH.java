/*
 * Renders one reminder row and sends its checkbox taps back to the activity. bind works from the
 * item's flags: a header row shows the date column and timeline marker, coloured for today,
 * overdue or normal, while other rows hide them, and done items are dimmed and struck through.
 * Holders are recycled, so each branch sets every visibility, colour and paint flag it touches,
 * and state from the previously bound item does not carry into the next.
 */
package com.cydaren.app.ui.reminders.rcv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.ui.reminders.RemindersActivity;
import com.cydaren.app.ui.reminders.models.list.ReminderItem;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemReminderBinding;

public class ReminderVH extends RecyclerView.ViewHolder {

    private ItemReminderBinding mBinding;
    /**
     * Receives done-status changes from the checkbox for as long as this holder lives.
     */
    private final RemindersActivity parentActivity;

    public ReminderVH(@NonNull ItemReminderBinding binding, RemindersActivity parentActivity) {
        super(binding.getRoot());
        mBinding = binding;
        this.parentActivity = parentActivity;
    }

    private int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(mBinding.getRoot().getContext(), resId);
    }

    public static ReminderVH inflate(ViewGroup parent, RemindersActivity parentActivity) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        return new ReminderVH(ItemReminderBinding.inflate(li, parent, false), parentActivity);
    }

    public void bind(ReminderItem item) {
        if (item.isHeader()) {
            mBinding.divider8.setVisibility(View.VISIBLE);
            mBinding.ivCircle.setVisibility(View.VISIBLE);
            mBinding.tvMonthDay.setVisibility(View.VISIBLE);
            mBinding.tvWeekDay.setVisibility(View.VISIBLE);
            // A new rounded drawable is built on each bind, so the background colour set below is
            // not shared between holders.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mBinding.getRoot().getContext().getResources().getDisplayMetrics()));
            if (item.isToday()) {
                mBinding.divider8.setBackgroundColor(getColor(R.color.colorSecondary));
                ImageViewCompat.setImageTintList(mBinding.ivCircle, ColorStateList.valueOf(getColor(R.color.colorSecondary)));
                mBinding.tvWeekDay.setTextColor(getColor(R.color.colorSecondary));
                mBinding.tvMonthDay.setTextColor(Color.WHITE);
                gradientDrawable.mutate();
                gradientDrawable.setColor(getColor(R.color.colorSecondary));
                mBinding.tvMonthDay.setBackground(gradientDrawable);
            } else {
                mBinding.divider8.setBackgroundColor(getColor(R.color.iron));
                ImageViewCompat.setImageTintList(mBinding.ivCircle, ColorStateList.valueOf(getColor(R.color.iron)));

                 if (item.isOverdue()) {
                     int red = getColor(R.color.red);
                     mBinding.tvWeekDay.setTextColor(red);
                     mBinding.tvMonthDay.setTextColor(red);
                 } else {
                     mBinding.tvWeekDay.setTextColor(Color.BLACK);
                     mBinding.tvMonthDay.setTextColor(Color.BLACK);
                 }

                gradientDrawable.mutate();
                gradientDrawable.setColor(Color.WHITE);
                mBinding.tvMonthDay.setBackground(gradientDrawable);
            }
        } else {
            mBinding.divider8.setVisibility(View.GONE);
            mBinding.ivCircle.setVisibility(View.GONE);
            mBinding.tvWeekDay.setVisibility(View.GONE);
            // INVISIBLE keeps the day-of-month view's space in the layout, while GONE removes the
            // other date views from it.
            mBinding.tvMonthDay.setVisibility(View.INVISIBLE);
        }

        mBinding.tvTitle.setText(item.getTitle());
        mBinding.tvTransactionParams.setText(item.getSubtitle());
        mBinding.tvWeekDay.setText(item.getDayOfWeek());
        mBinding.tvMonthDay.setText(item.getDayOfMonth());

        if (item.isDone()) {
            mBinding.ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked);
        } else {
            mBinding.ivCheckbox.setImageResource(R.drawable.ic_checkbox);
        }

        if (item.isDone()) {
            // Color.parseColor reads #AARRGGBB, so 80 is an alpha of 128 of 255, about half
            // opacity, against c0 (192) for an unchecked subtitle.
            mBinding.tvTitle.setTextColor(Color.parseColor("#800b1323"));
            mBinding.tvTransactionParams.setTextColor(Color.parseColor("#800b1323"));
            // toString keeps only the characters, so any spans on the subtitle are dropped in the
            // done state.
            mBinding.tvTransactionParams.setText(mBinding.tvTransactionParams.getText().toString());
            // OR-ing the strike flag keeps the other paint flags, and the else branch clears it
            // with AND NOT when a recycled row is no longer done.
            mBinding.tvTitle.setPaintFlags(mBinding.tvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvTransactionParams.setPaintFlags(mBinding.tvTransactionParams.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            mBinding.tvTitle.setTextColor(getColor(R.color.dark_blue_grey));
            mBinding.tvTransactionParams.setTextColor(Color.parseColor("#c00b1323"));
            mBinding.tvTitle.setPaintFlags(mBinding.tvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvTransactionParams.setPaintFlags(mBinding.tvTransactionParams.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The listener is replaced on each bind and captures this item, so a tap asks for the
        // opposite of the done state that was bound.
        mBinding.ivCheckbox.setOnClickListener(view -> {
            parentActivity.updateDoneStatus(item, !item.isDone());
        });
    }
}
