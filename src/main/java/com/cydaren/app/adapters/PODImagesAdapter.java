/*
 * Feeds a RecyclerView of POD images from an Attachment list: a dummy entry is drawn as an
 * add-image tile, and every other entry is drawn as a thumbnail. setList must be called before the
 * list is shown, because getItemCount and onBindViewHolder read the list directly. Taps go back
 * through the ListItemSelection listener. Position -1 asks for a new image, and a real position
 * comes from a row's delete button. Tapping a thumbnail opens a FragmentDisplayImages dialog over
 * all images with URLs, or ActivityChatGallery with just that image, depending on showAllImages.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.cydaren.app.ui.activities.ActivityChatGallery;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.ui.fragments.FragmentDisplayImages;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class PODImagesAdapter extends RecyclerView.Adapter<PODImagesAdapter.SimpleViewHolder> {

    Context context;

    ListItemSelection itemSelectionListener;
    ArrayList<Attachment> attachments;
    /**
     * When true, tapping a thumbnail opens a dialog over every attachment with a non-empty URL,
     * instead of a single-image gallery.
     */
    boolean showAllImages;
    /**
     * Scratch value shared across binds. Each local-image bind overwrites it before use.
     */
    String imagePath;
    BaseActivity activity;
    boolean deletable = false;

    /**
     * Limit checked against the full list size, dummy tile included, when the add tile is tapped.
     */
    int maxUploads;

    /**
     * Casts context to BaseActivity, so the adapter must be built with a BaseActivity context or
     * construction throws ClassCastException. maxUploads is fixed at 9 here.
     */
    public PODImagesAdapter(final Context context, ListItemSelection itemSelectionListener, boolean deletable, boolean showAllImages) {
        super();
        this.context = context;
        this.itemSelectionListener = itemSelectionListener;
        maxUploads = 9;
        activity = (BaseActivity) context;
        this.deletable = deletable;
        this.showAllImages = showAllImages;
    }

    @Override
    public int getItemCount() {
        // Reads the list straight away, so setList must have been called first.
        return attachments.size();
    }

    public void setList(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
        // Redraws every row because the whole list is replaced.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Holders are recycled, so both panels are hidden first and only the one for this entry is
        // shown again. Without this reset, a reused row could show both panels.
        holder.imageSelectButton.setVisibility(View.GONE);
        holder.viewPodImage.setVisibility(View.GONE);

        if (attachments.get(position).isDummy()) {
            holder.imageSelectButton.setVisibility(View.VISIBLE);
            // The spinner starts hidden and is shown below only while this dummy is uploading.
            holder.progressBar.setVisibility(View.GONE);

            if (attachments.get(position).isUploading()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                // Clearing the listener stops a recycled tile from starting a second pick during
                // an upload.
                holder.imageSelectButton.setOnClickListener(null);
            } else {
                holder.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: with maxUploads 9, a list of 9 entries still reports position
                        // -1, while 10 entries shows "You can upload only 9".
                        if (attachments.size() <= maxUploads)
                            itemSelectionListener.selectedPosition(-1, v);
                        else
                            BaseUtitlity.showToast(context, "You can upload only " + maxUploads);
                    }
                });
            }
        } else {
            holder.viewPodImage.setVisibility(View.VISIBLE);

            // deletable is fixed by the constructor, so every row of one adapter shows or hides
            // the delete button alike.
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

                    ArrayList<String> imgList = new ArrayList<>();
                    ArrayList<Integer> imgPositions = new ArrayList<>();
                    Bundle imageBundle = new Bundle();

                    // imgList keeps only attachments with a non-empty URL, and imgPositions
                    // records each one's adapter position. imgPositions.indexOf(position) then
                    // turns the tapped adapter position into the dialog's start index. Example:
                    // entries [dummy, A, B] with URLs only on A and B give imgList [A, B] and
                    // imgPositions [1, 2], so tapping position 2 starts at index 1. A tapped entry
                    // without a URL gives -1.
                    if (showAllImages) {
                        for (int i = 0; i < attachments.size(); i++) {
                            if (attachments.get(i).getUrl() != null && attachments.get(i).getUrl().length() > 0) {
                                imgList.add(attachments.get(i).getUrl());
                                imgPositions.add(i);
                            }
                        }
                        FragmentDisplayImages fragmentDisplayImages = new FragmentDisplayImages(imgList, new ListItemSelection() {
                            @Override
                            public void selectedPosition(int position, View v) {
                                if(attachments.get(0).isDummy()) {
                                    itemSelectionListener.selectedPosition(position, v);
                                } else {
                                    itemSelectionListener.selectedPosition(position, v);
                                }
                            }
                        }, imgPositions.indexOf(position), deletable, null);
                        // Relies on the BaseActivity cast from the constructor to reach its
                        // fragment manager.
                        fragmentDisplayImages.show(activity.getSupportFragmentManager(), fragmentDisplayImages.getTag());

                    } else {
                        // Remote entries pass their URL. Entries without one pass the local file
                        // path and mark the bundle with isLocalFile.
                        if (attachments.get(position).getUrl() != null && attachments.get(position).getUrl().length() > 0) {
                            imgList.add(attachments.get(position).getUrl());
                        } else {
                            String filePath = attachments.get(position).getFile().getPath();
                            imgList.add(filePath);
                            imageBundle.putBoolean("isLocalFile", true);
                        }
                        Intent intent = new Intent(context, ActivityChatGallery.class);
                        imageBundle.putString("TITLE", "Gallery");
                        imageBundle.putStringArrayList("INTENT_KEY_IMAGES", imgList);
                        // Only one image is passed, so the selected index is always 0.
                        imageBundle.putInt("INTENT_KEY_SELECTED_POS", 0);
                        intent.putExtras(imageBundle);
                        context.startActivity(intent);
                    }
                }
            });

            // The thumbnail source follows the same rule as the tap: a non-empty URL is loaded
            // remotely, otherwise the attachment's Uri path is used.
            if (attachments.get(position).getUrl() != null && attachments.get(position).getUrl().length() > 0) {
                ImageUtils.setImage(context, attachments.get(position).getUrl(), holder.firstProductImg, 240);
            } else {
                imagePath = attachments.get(position).getUri().getPath();
                // A blank path becomes the text "No Image" before it is handed to the loader.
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
                ImageUtils.setMotorolaImage(context, imagePath, holder.firstProductImg);

            }
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_pod_images, parent, false);
        // ButterKnife binds the row's views inside the holder constructor.
        return new SimpleViewHolder(view);
    }

    /**
     * Holds the row views. ButterKnife fills each field from the matching id.
     */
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

        public SimpleViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
