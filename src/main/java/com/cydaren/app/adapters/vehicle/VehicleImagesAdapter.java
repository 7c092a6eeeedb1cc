/*
 * Renders attachments as thumbnails, drawing a dummy entry as an upload button instead of an
 * image. setList must be called before the RecyclerView asks for a count, since getItemCount reads
 * the list without a null check. Upload and selection taps go to the VehicleImageListener, which
 * also reports the current image so that its row gets a distinct frame. Each real image loads from
 * its URL when one is present, otherwise from its local Uri's path.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

/**
 * Shows vehicle image thumbnails; dummy entries act as the upload button.
 */
public class VehicleImagesAdapter extends RecyclerView.Adapter<VehicleImagesAdapter.SimpleViewHolder> {

    Context context;
    ListItemSelection itemSelectionListener;
    ArrayList<Attachment> attachments;
    BaseActivity activity;
    /**
     * The cap is checked against the whole list size at tap time, dummy entries included. With 9
     * entries the upload proceeds; with 10 a toast is shown instead.
     */
    int maxUploads;
    /**
     * Scratch value reused by each local-image bind; nothing in it carries over between rows.
     */
    String imagePath;
    boolean selectionEnabled;

    public VehicleImagesAdapter(Context ctx, VehicleImageListener listener) {
        this.context = ctx;
        this.itemSelectionListener = itemSelectionListener;
        maxUploads = 9;
        this.activity = (BaseActivity) ctx;
        this.editable = false;
        this.selectionEnabled = selectionEnabled;
        this.listener = listener;

    }

    /**
     * When true, real images show a delete button whose tap reports the row position to
     * itemSelectionListener.
     */
    boolean editable = false;
    VehicleImageListener listener;


    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image1_delete)
        ImageButton productImage1Delete;
        @BindView(R.id.view_pod_image)
        RelativeLayout viewPodImage;
        @BindView(R.id.first_product_img)
        SquareImageView firstProductImg;
        @BindView(R.id.image_select_button)
        RelativeLayout imageSelectButton;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.product_img_line)
        RelativeLayout productImgLine;


        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setList(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int pass) {
        final int position = pass;
        // Holders are recycled, so both row variants start hidden and only the one that applies is
        // shown again below.
        holder.imageSelectButton.setVisibility(View.GONE);
        holder.viewPodImage.setVisibility(View.GONE);
        if (attachments.get(position).isDummy()) {
            holder.imageSelectButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
            // While the dummy is uploading, the spinner shows and the click listener is removed,
            // so the upload button ignores taps.
            if (attachments.get(position).isUploading()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imageSelectButton.setOnClickListener(null);
            } else {
                holder.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (attachments.size() <= maxUploads) {
                            listener.uploadPOD(v);
                        } else {
                            BaseUtitlity.showToast(context, "You can upload only " + maxUploads);
                        }
                    }
                });
            }
        } else {
            holder.viewPodImage.setVisibility(View.VISIBLE);
            if (editable) {
                holder.productImage1Delete.setVisibility(View.VISIBLE);
                holder.productImage1Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemSelectionListener.selectedPosition(position, view);
                    }
                });
            } else {
                holder.productImage1Delete.setVisibility(View.GONE);
            }
            holder.viewPodImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Selection positions are one lower than adapter positions. Adapter row 3 gets the
            // selected frame when getCurrentPos returns 2, and tapping it reports 2.
            if (listener.getCurrentPos() == position - 1) {
                holder.productImgLine.setBackgroundResource(R.drawable.rounded_white_0033cc_2dp);
            } else {
                holder.productImgLine.setBackgroundResource(R.drawable.custom_edit_text_background);
            }
            holder.productImgLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.selectedImage(position - 1);
                    // Redrawing every row clears the old selected frame and applies the new one in
                    // a single pass.
                    notifyDataSetChanged();
                }
            });

            // A non-empty URL takes priority. Otherwise the attachment's Uri is used, so it must
            // be non-null for such entries.
            if (attachments.get(position).getUrl() != null && attachments.get(position).getUrl().length() > 0) {

                ImageUtils.setImage(context, attachments.get(position).getUrl(), holder.firstProductImg, 240);
            } else {
                imagePath = attachments.get(position).getUri().getPath();
                if (BaseUtitlity.isBlankString(imagePath)) {
                    imagePath = "No Image";
                }
                if (imagePath.contains("file:///")) {
                    Uri uri = Uri.parse(imagePath);
                    if (uri != null) {
                        String uriPath = uri.getPath();
                        if (!BaseUtitlity.isBlankString(uriPath)) {
                            imagePath = uriPath;
                        }
                    }
                }
                ImageUtils.setMotorolaImage(context, imagePath, holder.firstProductImg);
            }
        }
    }


    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_thumb_pod_images, parent, false);

        return new SimpleViewHolder(itemView);
    }

    /**
     * Callbacks to the host screen. uploadPOD receives the tapped upload view, selectedImage
     * receives a tapped image's index in the offset numbering, and getCurrentPos must return the
     * selected index in that same numbering.
     */
    public interface VehicleImageListener {
        void uploadPOD(View view);

        void selectedImage(int pos);

        int getCurrentPos();
    }
}
