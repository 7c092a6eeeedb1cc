/*
 * Lists the values of the hosting ActivityCustomDropDown as tappable rows. activity.mValuesList
 * supplies each row's name and the row count. Two optional parallel lists, mValuesListDipslay and
 * mRightValuesListDipslay, add HTML text under and beside the name at the same index. A tick marks
 * the row equal to activity.previousValue, ignoring case. A tap hands the row's value to
 * activity.selectedPos().
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.ui.activities.ActivityCustomDropDown;

import in.cydaren.app.R;

public class CustomDropDownAdapter extends RecyclerView.Adapter<CustomDropDownAdapter.SimpleViewHolder> {

    ActivityCustomDropDown activity;
    Context context;

    public CustomDropDownAdapter(Context context) {
        this.context = context;
        // The context must be an ActivityCustomDropDown, or this cast throws ClassCastException.
        activity = (ActivityCustomDropDown) context;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_custom_drop_down, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {

        // The extra line is hidden when its list is null, shorter than this position, or holds
        // null or empty text here. For example, with three values and two display strings, row 2
        // has no place text. The display lists may therefore be shorter than mValuesList.
        if (activity.mValuesListDipslay != null && activity.mValuesListDipslay.size() > position && activity.mValuesListDipslay.get(position) != null && activity.mValuesListDipslay.get(position).length() > 0) {
            holder.textViewPlace.setVisibility(View.VISIBLE);
            holder.textViewPlace.setText(Html.fromHtml(activity.mValuesListDipslay.get(position)));
        } else {
            holder.textViewPlace.setVisibility(View.GONE);
        }

        holder.textViewName.setText(activity.mValuesList.get(position));
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is looked up at tap time from mValuesList, using the position captured
                // when the row was bound.
                activity.selectedPos(activity.mValuesList.get(position));
            }
        });

        // A null previousValue shows no tick. Otherwise the tick appears on every row whose value
        // equals it, ignoring case.
        if (activity.previousValue != null && activity.previousValue.equalsIgnoreCase(activity.mValuesList.get(position))) {
            holder.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.tickImage.setVisibility(View.GONE);
        }
        holder.rightMessageTv.setVisibility(View.GONE);
        // This uses the same guards as the place text, so the right-hand message shows only for a
        // non-empty entry at this index.
        if (activity.mRightValuesListDipslay != null && activity.mRightValuesListDipslay.size() > position && activity.mRightValuesListDipslay.get(position) != null && activity.mRightValuesListDipslay.get(position).length() > 0) {
            holder.rightMessageTv.setVisibility(View.VISIBLE);
            holder.rightMessageTv.setText(Html.fromHtml(activity.mRightValuesListDipslay.get(position)));
        } else {
            holder.rightMessageTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Only mValuesList sets the count, so every position passed to onBindViewHolder is valid
        // for it but not always for the display lists.
        return activity.mValuesList.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        TextView textViewName;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.tick_image)
        ImageView tickImage;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.right_message_tv)
        TextView rightMessageTv;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This method is attached to text_view_place by CustomDropDownAdapter_ViewBinding when that
     * binding is built with this adapter as its target.
     */
    @OnClick(R.id.text_view_place)
    public void onViewClicked() {
    }
}
