/*
 * Feeds a RecyclerView of POD thumbnails from an Attachment list, drawing dummy entries as an add
 * tile and other entries as images. Unlike PODImagesAdapter, it routes the add tap to a
 * PODListener instead of a position callback. A LoadPodBottomSheet listener receives addPod with
 * the stored trip, and any other listener receives uploadPOD. setList must run before the list is
 * shown, because getItemCount and binding read the list directly. The upload cap depends on which
 * constructor built the adapter.
 */
package com.cydaren.app.adapters;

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
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.ui.journey.models.response.trip.TripDTO;
import com.cydaren.app.ui.journey.more.LoadPodBottomSheet;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class PODThumbImagesAdapter extends RecyclerView.Adapter<PODThumbImagesAdapter.SimpleViewHolder> {

    Context context;

    ListItemSelection itemSelectionListener;
    boolean multiSelect;
    ArrayList<Attachment> attachments;
    String imagePath;
    boolean deletable = false;
    PODListener podListener;
    /**
     * Null when the two-argument constructor is used. It is passed as-is to addPod.
     */
    TripDTO trip;

    /**
     * 9 with the two-argument constructor and 4 when a trip is given. It is compared against the
     * full list size.
     */
    int maxUploads;

    /**
     * Used where no trip is involved: trip stays null, and the add tile allows up to 9 entries.
     */
    public PODThumbImagesAdapter(final Context context, PODListener podListener) {
        super();
        this.context = context;
        itemSelectionListener = itemSelectionListener;
        maxUploads = 9;
        deletable = false;
        multiSelect = multiSelect;
        this.podListener = podListener;
    }

    /**
     * Trip-aware form: the trip is handed back on the add tap, and the cap drops to 4.
     */
    public PODThumbImagesAdapter(final Context context, PODListener podListener, TripDTO trip) {
        super();
        this.context = context;
        itemSelectionListener = itemSelectionListener;
        maxUploads = 4;
        deletable = false;
        multiSelect = multiSelect;
        this.podListener = podListener;
        this.trip = trip;
    }

    @Override
    public int getItemCount() {
        // Throws if setList has not been called.
        return attachments.size();
    }

    public void setList(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Both panels are hidden on every bind because holders are recycled. Only the one matching
        // this entry is shown again.
        holder.imageSelectButton.setVisibility(View.GONE);
        holder.viewPodImage.setVisibility(View.GONE);

        if (attachments.get(position).isDummy()) {
            holder.imageSelectButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            if (attachments.get(position).isUploading()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                // While uploading, the tile shows the spinner and ignores taps.
                holder.imageSelectButton.setOnClickListener(null);
            } else {
                holder.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example with a trip: maxUploads is 4, so a list of 4 entries still
                        // triggers the add callback, while 5 entries shows "You can upload only
                        // 4".
                        if (attachments.size() <= maxUploads) {
                            // The instanceof check picks the trip-aware call. Any other
                            // PODListener gets only the view.
                            if (podListener instanceof LoadPodBottomSheet) {
                                ((LoadPodBottomSheet) podListener).addPod(trip, v);
                            } else {
                                podListener.uploadPOD(v);
                            }
                        }
                        else
                            BaseUtitlity.showToast(context, "You can upload only " + maxUploads);
                    }
                });
            }
        } else {
            holder.viewPodImage.setVisibility(View.VISIBLE);

            if (this.deletable) {
                holder.productImage1Delete.setVisibility(View.VISIBLE);
                holder.productImage1Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemSelectionListener.selectedPosition(position, v);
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
                        String path = uri.getPath();
                        if (!BaseUtitlity.isBlankString(path)) {
                            imagePath = path;
                        }
                    }
                }
                // Local images go through a separate loader from remote ones.
                ImageUtils.setMotorolaImage(context, imagePath, holder.firstProductImg);

            }
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates the thumbnail row layout, which also contains productImgLine.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_thumb_pod_images, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_product_img)
        SquareImageView firstProductImg;

        @BindView(R.id.product_image1_delete)
        ImageButton productImage1Delete;

        @BindView(R.id.view_pod_image)
        RelativeLayout viewPodImage;

        @BindView(R.id.image_select_button)
        RelativeLayout imageSelectButton;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.product_img_line)
        RelativeLayout productImgLine;

        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback for the add tile when the listener is not a LoadPodBottomSheet.
     */
    public interface PODListener {
        void uploadPOD(View v);
    }
}
