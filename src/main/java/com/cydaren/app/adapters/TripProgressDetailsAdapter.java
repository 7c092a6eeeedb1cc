/*
 * Draws a fixed five-row trip progress timeline whose rows are started, completed, POD received,
 * POD submitted and settled. The constructor builds the row labels, loads two asset typefaces and
 * indexes the trip's events by event name. onBindViewHolder first chooses each row's filled or
 * gray tick and connector colour from the trip status string. For rows 1 to 4 it then overrides
 * that choice by whether an event named after the row's status exists, and it shows that event's
 * date. Rows 0 and 2 also host a nested horizontal image list, and its taps call upload or delete
 * methods on the hosting ActivityTripProgress. The fields attachment, currentStatus and
 * dummyAttachmentAdded are rewritten on every bind.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.datamodels.Trip;
import com.cydaren.app.datamodels.TripEvent;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.activities.ActivityTripProgress;
import com.cydaren.app.utility.Utils;
import com.cydaren.app.utility.Utils.TRIP_STATUS;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TripProgressDetailsAdapter extends RecyclerView.Adapter<TripProgressDetailsAdapter.SimpleViewHolder> {

    Context context;
    String tripStatus;
    String[] stepLabels;
    Typeface mediumTypeface;
    Typeface regularTypeface;
    /**
     * Keyed by TripEvent.getEvent(). If two events share a name, the later one in the trip's list
     * replaces the earlier.
     */
    HashMap<String, TripEvent> tripEventsByName = new HashMap<>();
    Attachment attachment;
    String currentStatus;
    ActivityTripProgress activity;
    Trip trip;
    /**
     * Becomes true when a placeholder upload tile is appended during the current bind. It is
     * passed to PODImagesAdapter, and every bind resets it first.
     */
    boolean dummyAttachmentAdded = false;


    public TripProgressDetailsAdapter(Context context, String tripStatus, Trip trip) {
        this.context = context;
        this.tripStatus = tripStatus;
        stepLabels = new String[]{
                this.context.getResources().getString(R.string.started),
                this.context.getResources().getString(R.string.completed),
                this.context.getResources().getString(R.string.pod_received),
                this.context.getResources().getString(R.string.pod_submitted),
                this.context.getResources().getString(R.string.settled)
        };
        // Throws ClassCastException unless the context is an ActivityTripProgress, which the click
        // handlers below need.
        activity = (ActivityTripProgress) this.context;
        this.trip = trip;
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/medium.ttf");
        regularTypeface = Typeface.createFromAsset(this.context.getAssets(), "fonts/regular.ttf");
        // With a null or empty event list the map stays empty, so rows 1 to 4 always fall to the
        // gray tick.
        if (trip.getTripEvents() != null && trip.getTripEvents().size() > 0) {
            for (int i = 0; i < trip.getTripEvents().size(); i++) {
                tripEventsByName.put(trip.getTripEvents().get(i).getEvent(), trip.getTripEvents().get(i));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is always five, one per label, and onBindViewHolder has one branch for
        // each position from 0 to 4.
        return stepLabels.length;
    }


    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        // Recycled holders keep earlier visibilities, so the line, list and both ticks are reset
        // before the per-row branch.
        holder.lineView.setVisibility(View.VISIBLE);
        dummyAttachmentAdded = false;
        // The last row, settled, has no following step, so its connector is hidden but still takes
        // space.
        if (position == stepLabels.length - 1) {
            holder.lineView.setVisibility(View.INVISIBLE);
        }
        holder.recyclerView.setVisibility(View.GONE);
        holder.doneImage.setVisibility(View.GONE);
        holder.doneImageGray.setVisibility(View.GONE);

        if (position == 0) {
            holder.doneImage.setVisibility(View.VISIBLE);
            // Row 0 always shows the filled tick. Its connector turns royal only once the status
            // has moved past STARTED.
            if (TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            } else {
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.royal));
            }

            ArrayList<Attachment> attachments = new ArrayList<>();
            // Only notes under the "STARTED" key that have a non-empty S3 link become attachments.
            // Entries with a null or empty link are skipped.
            if (trip.getNotes() != null && trip.getNotes().size() > 0 && trip.getNotes().containsKey("STARTED") && trip.getNotes().get("STARTED") != null) {
                for (int i = 0; i < trip.getNotes().get("STARTED").size(); i++) {
                    if (trip.getNotes().get("STARTED").get(i).getS3Link() != null && trip.getNotes().get("STARTED").get(i).getS3Link().length() > 0) {
                        attachment = new Attachment();
                        attachment.setId(trip.getNotes().get("STARTED").get(i).getId());
                        attachment.setUrl(trip.getNotes().get("STARTED").get(i).getS3Link());
                        attachments.add(attachment);
                    }
                }
            }
            // The placeholder tile is added unless the status is PAYMENT_RECEIVED or the trip has
            // an indent id. Its uploading flag mirrors the activity's isStartImageUploading.
            if(!TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus) && trip.getIndentId()==null){
                attachment = new Attachment();
                attachment.setDummy(true);
                dummyAttachmentAdded = true;
                attachment.setUploading(activity.isStartImageUploading);
                attachments.add(attachment);
            }
            if (attachments.size() > 0) {
                holder.recyclerView.setVisibility(View.VISIBLE);
                PODImagesAdapter adapter = new PODImagesAdapter(this.context, new ListItemSelection() {
                    @Override
                    public void selectedPosition(int position, View view) {
                        // Position -1 means the placeholder was tapped, which starts an upload.
                        // Any other index deletes that attachment, with true here and false in the
                        // POD row. The size check ignores indexes past the list.
                        if (position == -1) {
                            activity.uploadStarImage(view);
                        } else {
                            if (attachments.size() > position) {
                                activity.deleteImage(attachments.get(position).getId(),true);
                            }
                        }
                    }
                },dummyAttachmentAdded,true);
                adapter.setList(attachments);
                BaseUtitlity.setHorizontalLayoutManager(this.context, holder.recyclerView, adapter);
            }
            // Records which event the date lookup after the branches should use for this row.
            currentStatus = TRIP_STATUS.STARTED.toString();
        } else if (position == 1) {
            holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            // This first pass depends only on tripStatus, and the check below can undo it.
            // Example: tripStatus POD_SUBMITTED with no COMPLETED event first gives a filled tick
            // and royal line, then a gray tick and gray line.
            if (TRIP_STATUS.COMPLETED.equalsName(tripStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
            } else if (TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.doneImageGray.setVisibility(View.VISIBLE);
            } else {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.royal));
            }

            currentStatus = TRIP_STATUS.COMPLETED.toString();
            if (tripEventsByName.containsKey(currentStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.doneImageGray.setVisibility(View.GONE);
            } else {
                holder.doneImage.setVisibility(View.GONE);
                holder.doneImageGray.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            }
        } else if (position == 2) {

            // The POD row follows the same two-pass pattern, treating STARTED and COMPLETED as not
            // yet reached.
            holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            if (TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
            } else if (TRIP_STATUS.COMPLETED.equalsName(tripStatus) || TRIP_STATUS.STARTED.equalsName(tripStatus)) {
                holder.doneImageGray.setVisibility(View.VISIBLE);
            } else {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.royal));
            }
            ArrayList<Attachment> attachments = new ArrayList<>();
            // POD entries need only a non-null link, so an empty link is still listed, unlike the
            // start notes.
            if (trip.getTripPods() != null) {
                for (int i = 0; i < trip.getTripPods().size(); i++) {
                    if (trip.getTripPods().get(i).getPodLink() != null) {
                        attachment = new Attachment();
                        attachment.setId(trip.getTripPods().get(i).getId());
                        attachment.setUrl(trip.getTripPods().get(i).getPodLink());
                        attachments.add(attachment);
                    }
                }
            }
            // The POD upload placeholder appears only after the trip is past STARTED and
            // COMPLETED, is not PAYMENT_RECEIVED, and has no indent id.
            if(!TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus) && !TRIP_STATUS.STARTED.equalsName(tripStatus) && !TRIP_STATUS.COMPLETED.equalsName(tripStatus) && trip.getIndentId()==null){
                attachment = new Attachment();
                attachment.setDummy(true);
                attachment.setUploading(activity.isPodImageUploading);
                attachments.add(attachment);
                dummyAttachmentAdded = true;
            }
            // The list is made visible before the event override. The override only touches the
            // ticks and line, so the list stays shown.
            if (attachments.size() > 0) {
                holder.recyclerView.setVisibility(View.VISIBLE);
            }

            currentStatus = TRIP_STATUS.POD_RECEIVED.toString();
            if (tripEventsByName.containsKey(currentStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.doneImageGray.setVisibility(View.GONE);
            } else {
                holder.doneImage.setVisibility(View.GONE);
                holder.doneImageGray.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            }
            if (attachments.size() > 0) {
                PODImagesAdapter adapter = new PODImagesAdapter(this.context, new ListItemSelection() {
                    @Override
                    public void selectedPosition(int position, View view) {
                        if (position == -1) {
                            activity.uploadPodImage(view);
                        } else {
                            if (attachments.size() > position) {
                                activity.deleteImage(attachments.get(position).getId(),false);
                            }
                        }
                    }
                },dummyAttachmentAdded,true);
                // Each bind builds a new nested adapter over this bind's list, so the click
                // handler deletes from the images this row currently shows.
                adapter.setList(attachments);
                BaseUtitlity.setHorizontalLayoutManager(this.context, holder.recyclerView, adapter);
            }
        } else if (position == 3) {
            // Row 3 has no images, only the tick and line logic, with STARTED, COMPLETED and
            // POD_RECEIVED counting as not yet reached.
            holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            if (TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
            } else if (TRIP_STATUS.COMPLETED.equalsName(tripStatus) || TRIP_STATUS.STARTED.equalsName(tripStatus) || TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus)) {
                holder.doneImageGray.setVisibility(View.VISIBLE);
            } else {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.royal));
            }
            currentStatus = TRIP_STATUS.POD_SUBMITTED.toString();
            if (tripEventsByName.containsKey(currentStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.doneImageGray.setVisibility(View.GONE);
            } else {
                holder.doneImage.setVisibility(View.GONE);
                holder.doneImageGray.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            }

        } else if (position == 4) {
            // The settled row is matched against PAYMENT_RECEIVED, both for the status check and
            // the event lookup.
            holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            if (TRIP_STATUS.PAYMENT_RECEIVED.equalsName(tripStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
            } else if (TRIP_STATUS.COMPLETED.equalsName(tripStatus) || TRIP_STATUS.STARTED.equalsName(tripStatus) || TRIP_STATUS.POD_RECEIVED.equalsName(tripStatus) || TRIP_STATUS.POD_SUBMITTED.equalsName(tripStatus)) {
                holder.doneImageGray.setVisibility(View.VISIBLE);
            } else {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.royal));
            }
            // Any tripStatus outside the listed values falls to the filled-tick branch above. The
            // event check below still decides the final tick.
            currentStatus = TRIP_STATUS.PAYMENT_RECEIVED.toString();
            if (tripEventsByName.containsKey(currentStatus)) {
                holder.doneImage.setVisibility(View.VISIBLE);
                holder.doneImageGray.setVisibility(View.GONE);
            } else {
                holder.doneImage.setVisibility(View.GONE);
                holder.doneImageGray.setVisibility(View.VISIBLE);
                holder.lineView.setBackgroundColor(this.context.getResources().getColor(R.color.color_e4e4e4));
            }
        }

        // INVISIBLE rather than GONE keeps the date slot's space, so rows stay aligned when no
        // date is shown.
        holder.dateTv.setVisibility(View.INVISIBLE);
        // The date appears only when an event for this row exists and carries a date string. That
        // string is turned into a long and formatted by the Utils helpers.
        if (tripEventsByName.containsKey(currentStatus) && tripEventsByName.get(currentStatus).getEventDate() != null) {
            holder.dateTv.setVisibility(View.VISIBLE);
            holder.dateTv.setText(Utils.getDateList(Utils.convertStingToLong(tripEventsByName.get(currentStatus).getEventDate())));
        }
        // The label comes straight from stepLabels by position, so the label order must match the
        // branch order above.
        holder.statusTv.setText(stepLabels[position]);
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. Inflating against
        // parent still applies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_progress_details_item, parent, false);
        return new SimpleViewHolder(view);
    }


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.done_image)
        ImageView doneImage;

        @BindView(R.id.done_image_gray)
        ImageView doneImageGray;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        @BindView(R.id.status_tv)
        TextView statusTv;

        @BindView(R.id.date_tv)
        TextView dateTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind( this, view );
        }
    }
}
