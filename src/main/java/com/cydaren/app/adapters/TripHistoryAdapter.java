/*
 * Draws a trip history as a vertical timeline of tracks, each row showing an address, a date and a
 * time. Tracks arrive only through setData, so the list is empty until then. Each bind first
 * resets every marker and connector view to a default, then shows only what the row's place needs.
 * The first row gets the current-point marker and a top view. The last row gets the start-point
 * marker, a bottom view and no line below it. Every row in between shows a countdown number toward
 * the start. Date and time text come from the track's epoch string through the app's Utils.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.SimTrack;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class TripHistoryAdapter extends RecyclerView.Adapter<TripHistoryAdapter.SimpleViewHolder> {
    Context context;
    ArrayList<SimTrack> tracks =new ArrayList<>();
    /**
     * Overwritten on every bind and used only inside that bind, so it always holds the row being
     * bound.
     */
    SimTrack currentTrack;
    public TripHistoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public void setData(ArrayList<SimTrack> data)
    {
        // Copies the list, so later changes by the caller do not show until the next setData. Then
        // all rows are rebound.
        tracks=new ArrayList<>(data);

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentTrack=tracks.get(position);
         // The reset is needed because holders are recycled; without it, a middle row could keep a
         // marker or hidden line from a first or last row.
         holder.topView.setVisibility(View.GONE);
         holder.botamview.setVisibility(View.GONE);
        holder.locationTv.setText(currentTrack.getAddress());
        holder.currentPointIv.setVisibility(View.GONE);
        holder.startPointIv.setVisibility(View.GONE);
        holder.numberTv.setVisibility(View.GONE);
        holder.lineView.setVisibility(View.VISIBLE);
        holder.extraSpaceLyt.setVisibility(View.VISIBLE);
        // With a single track, position 0 is also the last position. That row takes this first
        // branch and shows the current-point marker, not the start-point marker.
        if(position==0)
        {
            holder.currentPointIv.setVisibility(View.VISIBLE);
        }
        else if(position==tracks.size()-1)
        {
            holder.startPointIv.setVisibility(View.VISIBLE);

        }
        else {
            holder.numberTv.setVisibility(View.VISIBLE);
            // Counts down toward the start. With 5 tracks, position 1 shows 3 and position 3 shows
            // 1, and the ends show markers instead of numbers.
            holder.numberTv.setText(""+(tracks.size()-(position+1)));
        }

        // Checked apart from the marker chain, so a single row still gets both the top view and
        // the bottom view.
        if(position==0)
        {
            holder.topView.setVisibility(View.VISIBLE);

        }
        if(position==tracks.size()-1) {
            holder.botamview.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the line's space in the layout, while GONE on the extra space
            // removes its space at the end of the timeline.
            holder.lineView.setVisibility(View.INVISIBLE);
            holder.extraSpaceLyt.setVisibility(View.GONE);

        }
        // The epoch string is turned into a long once for the date text and once again for the
        // time text.
        holder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentTrack.getDevice_time_epoch())));
        holder.timeTv.setText(Utils.getTimeOnly(Utils.convertStingToLong(currentTrack.getDevice_time_epoch())));

    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_trip_history_adapter, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.extra_space_lyt)
        View extraSpaceLyt;
        @BindView(R.id.current_point_iv)
        RelativeLayout currentPointIv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.start_point_iv)
        RelativeLayout startPointIv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.time_dot)
        View timeDot;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.top_view)
        View topView;
        @BindView(R.id.botamview)
        View botamview;
        @BindView(R.id.location_tv)
        TextView locationTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
