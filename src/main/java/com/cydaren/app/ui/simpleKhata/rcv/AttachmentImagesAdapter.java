/*
 * Shows attachments in a RecyclerView, where dummy entries become an upload button and all other
 * entries become image thumbnails. The list arrives through setList and every other method reads
 * it, including the upload click, which checks the list size against maxUploads at tap time.
 * Delete taps go to selectionListener with the row position, and upload taps go to podListener.
 */
package com.cydaren.app.ui.simpleKhata.rcv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaren.app.adapters.PODThumbImagesAdapter;
import com.cydaren.app.datamodels.Attachment;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.modules.BaseUtitlity;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.ItemAttachmentUploadSimpleKhataBinding;

import java.util.ArrayList;

public class AttachmentImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; their values only need to
     * differ.
     */
    private static final int UPLOAD_TYPE = 43;
    private static final int IMAGE_TYPE = 74;
    boolean canDelete = false;
    Context context;
    /**
     * Scratch value reused by each thumbnail bind; it holds the path worked out for the current
     * row.
     */
    String imagePath;
    int maxUploads;
    PODThumbImagesAdapter.PODListener podListener;
    ListItemSelection selectionListener;
    /**
     * Set only by setList, which keeps the caller's list itself rather than a copy; getItemCount
     * reads it directly, so setList must run before the adapter is asked for items.
     */
    ArrayList<Attachment> attachmentList;

    public AttachmentImagesAdapter(Context context, PODThumbImagesAdapter.PODListener podListener, boolean canDelete, ListItemSelection selectionListener) {
        this.context = context;
        // The upload limit starts at 4 for every adapter.
        maxUploads = 4;
        this.canDelete = canDelete;
        this.podListener = podListener;
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return attachmentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A dummy attachment stands for the upload slot, so it gets the upload layout instead of a
        // thumbnail.
        if (attachmentList.get(position).isDummy()) {
            return UPLOAD_TYPE;
        }
        return IMAGE_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UploadVH) {
            ((UploadVH) holder).bind(attachmentList.get(position), podListener);
        } else {
            SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            viewHolder.viewPodImage.setVisibility(View.VISIBLE);
            if (canDelete) {
                viewHolder.productImage1Delete.setVisibility(View.VISIBLE);
                viewHolder.productImage1Delete.setOnClickListener(v -> {
                    // Reports the position captured at bind time, together with the tapped button
                    // view.
                    selectionListener.selectedPosition(position, v);
                });
            } else {
                viewHolder.productImage1Delete.setVisibility(View.GONE);
            }

            viewHolder.viewPodImage.setOnClickListener(v -> {

            });

            // A non-empty URL takes priority over the local Uri; an empty string counts like null
            // and falls through to the Uri path.
            if (attachmentList.get(position).getUrl() != null && attachmentList.get(position).getUrl().length() > 0) {
                ImageUtils.setImage(context, attachmentList.get(position).getUrl(), viewHolder.firstProductImg, 240);
            } else {
                imagePath = attachmentList.get(position).getUri().getPath();
                // A blank path is replaced by the text "No Image", which is then passed to the
                // image loader like any other path.
                if (BaseUtitlity.isBlankString(imagePath))
                    imagePath = "No Image";

                if (imagePath.contains("file:///")) {
                    Uri resultUri = Uri.parse(imagePath);
                    if (resultUri != null) {
                        String path = resultUri.getPath();
                        if (!BaseUtitlity.isBlankString(path))
                            imagePath = path;
                    }
                }

                ImageUtils.setMotorolaImage(context, imagePath, viewHolder.firstProductImg);

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == UPLOAD_TYPE) {
            return new UploadVH(ItemAttachmentUploadSimpleKhataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment_simple_khata, parent, false);
            return new SimpleViewHolder(view);
        }
    }

    public void setList(ArrayList<Attachment> listFiltered) {
        attachmentList = listFiltered;
        notifyDataSetChanged();
    }

    /**
     * Inner rather than static, so its click handler reads the adapter's current attachmentList
     * and maxUploads at the moment of the tap.
     */
    public class UploadVH extends RecyclerView.ViewHolder {


        private final ItemAttachmentUploadSimpleKhataBinding mBinding;

        public UploadVH(@NonNull ItemAttachmentUploadSimpleKhataBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public void bind(Attachment dataObject, PODThumbImagesAdapter.PODListener podListener) {
            // Both views are reset first because a recycled holder may still show the state of an
            // earlier upload row.
            mBinding.imageSelectButton.setVisibility(View.VISIBLE);
            mBinding.progressBar.setVisibility(View.GONE);
            // While uploading, only the spinner is shown and the click listener is removed, so a
            // recycled holder does not keep an older one.
            if (dataObject.isUploading()) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.imageSelectButton.setOnClickListener(null);
            } else {
                mBinding.imageSelectButton.setOnClickListener(v -> {
                    // The size includes the dummy upload entry; with maxUploads at 4, a list of 4
                    // lets the tap through and a list of 5 shows the toast.
                    if (attachmentList.size() <= maxUploads) {
                        podListener.uploadPOD(v);
                    } else {
                        BaseUtitlity.showToast(mBinding.getRoot().getContext(), "You can upload only " + maxUploads);
                    }
                });
            }

        }


    }


    /**
     * Static holder whose four fields are filled by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_product_img)
        SquareImageView firstProductImg;
        @BindView(R.id.product_image1_delete)
        ImageButton productImage1Delete;
        @BindView(R.id.view_pod_image)
        RelativeLayout viewPodImage;
        @BindView(R.id.product_img_line)
        RelativeLayout productImgLine;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
