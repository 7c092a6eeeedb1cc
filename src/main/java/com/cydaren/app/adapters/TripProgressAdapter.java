/*
 * Draws a fixed row of five trip steps, each a status label with an icon and a left and right
 * connector line, and reports taps on a step to a listener. The constructor builds the labels and
 * loads both fonts once, and onBindViewHolder styles each position by comparing the single
 * tripStatus string with the status that position stands for. A step at the current status gets
 * the filled icon, a primary left line, a grey right line and the medium font. A step whose status
 * comes after the current one gets the gray icon and grey lines. Any status that matches neither
 * test, including values not listed, draws the step as passed: filled icon and primary lines on
 * both sides.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

public class TripProgressAdapter extends RecyclerView.Adapter<TripProgressAdapter.SimpleViewHolder> {

    Context context;
    /**
     * Compared with each step's status through equalsName in onBindViewHolder; it is fixed when
     * the adapter is built.
     */
    String tripStatus;
    String[] statusLabels;
    Typeface mediumTypeface;
    Typeface regularTypeface;
    String statusName;
    /**
     * May be null, in which case row taps do nothing.
     */
    ListItemSelection selectionListener;

    public TripProgressAdapter(Context context, String tripStatus, ListItemSelection selectionListener) {
        this.context = context;
        this.tripStatus = tripStatus;
        // The order of these five labels fixes the step order, and getItemCount returns their
        // count, so positions run from 0 to 4 and match the branches in onBindViewHolder.
        this.statusLabels = new String[]{context.getResources().getString(R.string.started), context.getResources().getString(R.string.completed),
                this.context.getResources().getString(R.string.pod_received), this.context.getResources().getString(R.string.pod_submitted), this.context.getResources().getString(R.string.settled)};
        // Both fonts come from the app's assets once per adapter, so no bind has to load a font
        // file.
        mediumTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/medium.ttf");
        this.selectionListener = selectionListener;
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/regular.ttf");
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which goes through the
     * matching ViewBinding class.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_line)
        View line1;
        @BindView(R.id.status_image)
        ImageView image;
        @BindView(R.id.right_line)
        View line2;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.status_image_gray)
        ImageView statusImageGray;
        @BindView(R.id.top_layout)
        LinearLayout topLayout;


        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return statusLabels.length;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_progress_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // Holders are recycled, so both connectors are made visible again before the first row
        // hides its left line and the last row hides its right one.
        holder.line2.setVisibility(View.VISIBLE);
        holder.line1.setVisibility(View.VISIBLE);
        if (position == 0) {
            holder.line1.setVisibility(View.INVISIBLE);
        } else if (position == statusLabels.length - 1) {
            holder.line2.setVisibility(View.INVISIBLE);
        }
        // Text colour, font and both icons are reset here so that nothing from a holder's previous
        // position carries over; each branch below turns on only what its case needs.
        holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_858991));
        holder.statusTv.setTypeface(regularTypeface);

        holder.statusImageGray.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
        if (position == 0) {
            // A trip that is only STARTED makes the first step current. The left line is not
            // coloured here, since position 0 always hides it.
            if (Utils.TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.image.setVisibility(View.VISIBLE);
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                holder.statusTv.setTypeface(mediumTypeface);
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            }
            statusName = Utils.TRIP_STATUS.STARTED.toString();
        } else if (position == 1) {
            if (Utils.TRIP_STATUS.COMPLETED.equalsName(tripStatus)) {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                holder.statusTv.setTypeface(mediumTypeface);
            } else if (Utils.TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.statusImageGray.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            }
            statusName = Utils.TRIP_STATUS.COMPLETED.toString();
        } else if (position == 2) {
            if (Utils.TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus)) {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                holder.statusTv.setTypeface(mediumTypeface);
            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(tripStatus) || Utils.TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.statusImageGray.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            }
        } else if (position == 3) {
            if (Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus)) {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                holder.statusTv.setTypeface(mediumTypeface);
            } else if (
                    Utils.TRIP_STATUS.COMPLETED.equalsName(tripStatus) ||
                            Utils.TRIP_STATUS.STARTED.equalsName(tripStatus) ||
                            Utils.TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus)) {
                holder.statusImageGray.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            }
        } else if (position == 4) {
            // The last step is matched against PAYMENT_RECEIVED.
            if (Utils.TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus)) {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
                holder.statusTv.setTypeface(mediumTypeface);
            } else if (Utils.TRIP_STATUS.COMPLETED.equalsName(tripStatus) ||
                    Utils.TRIP_STATUS.STARTED.equalsName(tripStatus) ||
                    Utils.TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus) ||
                    Utils.TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus)) {
                holder.statusImageGray.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
                holder.line2.setBackgroundColor(context.getResources().getColor(R.color.color_e4e4e4));
            } else {
                holder.image.setVisibility(View.VISIBLE);
                holder.line1.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.line2.setBackgroundColor(context.getResources().getColor(is.leap.android.aui.R.color.colorPrimary));
                holder.statusTv.setTextColor(context.getResources().getColor(R.color.dark_blue_grey));
            }
        }
        // The listener is replaced on every bind, so the captured position is the one this holder
        // was last bound to.
        final int finalPosition = position;
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row are dropped when no listener was given.
                if (selectionListener != null) {
                    selectionListener.selectedPosition(finalPosition, v);
                }
            }
        });
        // statusLabels and positions share one order, so the label index is the row position.
        holder.statusTv.setText(statusLabels[position]);

    }
}
