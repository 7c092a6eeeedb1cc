/*
 * Shows a list of image slots. An entry flagged as dummy acts as the add button, with a spinner
 * while an upload runs; every other entry shows its picture, with an optional delete button and an
 * optional full-screen viewer. Every tap is reported through the one ListItemSelection: -1 means
 * add, and any other value is the adapter position of the tapped image. setList replaces the whole
 * list. The context must be a BaseActivity, because the viewer is shown on its fragment manager.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.datamodels.Image;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.ui.fragments.FragmentDisplayImages;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class CustomImageUploaderAdapter extends RecyclerView.Adapter<CustomImageUploaderAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * Cap checked when the add slot is tapped; the constructor fixes it at 9.
     */
    int maxImages;
    BaseActivity activity;
    ArrayList<Image> images = new ArrayList<>();
    /**
     * When true, each picture row shows its delete button.
     */
    boolean deletable = false;
    /**
     * When false, tapping a picture opens nothing.
     */
    boolean viewable;

    public CustomImageUploaderAdapter(Context context, ListItemSelection selectionListener, boolean isDeletable, boolean isViewable) {
        this.context = context;
        this.selectionListener = selectionListener;
        this.maxImages = 9;
        // The cast throws ClassCastException unless the context is a BaseActivity.
        this.activity = (BaseActivity) context;
        this.deletable = isDeletable;
        this.viewable = isViewable;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Keeps the caller's list object itself, so edits the caller makes to it later are drawn only
     * after another notify call.
     */
    public void setList(ArrayList<Image> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // Both containers start hidden, so a recycled holder does not keep the look of its
        // previous item; the branches below reveal the one that fits.
        holder.imageSelectButton.setVisibility(View.GONE);
        holder.viewPodImage.setVisibility(View.GONE);

        if (images.get(position).isDummy()) {
            holder.imageSelectButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);

            // While the dummy slot is uploading, the spinner shows and the click listener is
            // removed, so no second pick can start.
            if (images.get(position).isUploading()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imageSelectButton.setOnClickListener(null);
            } else {
                holder.imageSelectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The count includes the dummy entry itself. With maxImages 9, a list of
                        // up to 9 entries passes the tap on as position -1, and a list of 10
                        // entries gets the toast instead.
                        if (images.size() <= maxImages)
                            selectionListener.selectedPosition(-1, v);
                        else
                            BaseUtitlity.showToast(context, "You can upload only " + maxImages);
                    }
                });
            }
        } else {
            holder.viewPodImage.setVisibility(View.VISIBLE);
            // position is captured when the row is bound, so the delete tap reports the index the
            // row had at that time.
            if (deletable) {
                holder.productImage1Delete.setVisibility(View.VISIBLE);
                holder.productImage1Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        selectionListener.selectedPosition(position, v);
                    }
                });
            } else {
                holder.productImage1Delete.setVisibility(View.GONE);
            }

            holder.viewPodImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the viewer's list from the images that have a non-empty link,
                    // skipping the rest. adapterPositions is kept parallel to urls, so a viewer
                    // index maps back to an adapter index. Example: links at positions 0 and 2,
                    // with position 1 empty, give adapterPositions [0, 2].
                    ArrayList<String> urls = new ArrayList<>();
                    final ArrayList<Integer> adapterPositions = new ArrayList<>();
                    int viewerIndex = 0;
                    Bundle b = new Bundle();
                    if (viewable) {
                        for (int i = 0; i < images.size(); i++) {
                            if (images.get(i).getS3Link() != null && images.get(i).getS3Link().length() > 0) {
                                // viewerIndex is read before the add, so it is the index this
                                // image is about to get in urls. In the example above, tapping
                                // position 2 gives viewerIndex 1.
                                if (i == position)
                                    viewerIndex = urls.size();
                                urls.add(images.get(i).getS3Link());
                                adapterPositions.add(i);
                            }
                        }
                        // The viewer reports its own index. adapterPositions.get(pos) turns that
                        // index back into the adapter position before the outer listener receives
                        // it.
                        FragmentDisplayImages displayImages = new FragmentDisplayImages(urls, new ListItemSelection() {
                            @Override
                            public void selectedPosition(int pos, View v) {
                                if (images.get(0).isDummy())
                                    selectionListener.selectedPosition(adapterPositions.get(pos), v);
                                else {
                                    selectionListener.selectedPosition(adapterPositions.get(pos), v);
                                }
                            }
                        }, viewerIndex, false, null);
                        // The dialog goes on the activity's fragment manager, which is why the
                        // constructor requires a BaseActivity.
                        displayImages.show(activity.getSupportFragmentManager(), displayImages.getTag());
                    }
                }
            });

            // Loads the picture from the entry's link into the square image view.
            ImageUtils.setImage(context, images.get(position).getS3Link(), holder.firstProductImg, 240);
        }
    }

    @NonNull
    @Override
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_pod_images, parent, false);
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

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
