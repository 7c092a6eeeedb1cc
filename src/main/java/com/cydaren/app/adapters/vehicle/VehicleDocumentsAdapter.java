/*
 * Shows the documents screen's own document list as rows, reading that list directly from the
 * activity on every count and every bind instead of keeping a copy. Each bind first hides the
 * row's optional parts. It then shows them again depending on whether the document has a positive
 * id, expiry text, a document number and images. Taps on the row, add-image, share, more and renew
 * pass the document at that position back to the activity.
 */
package com.cydaren.app.adapters.vehicle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Document;
import com.cydaren.app.datamodels.reponse.ExpensesType;
import com.cydaren.app.ui.activities.vehicle.ActivityVehicleDocuments;
import com.cydaren.app.ui.custom_views.SquareImageView;
import com.cydaren.app.utility.ImageUtils;

import in.cydaren.app.R;

import java.util.ArrayList;

/**
 * Populates the vehicle document list held by {@link ActivityVehicleDocuments}.
 */
public class VehicleDocumentsAdapter extends RecyclerView.Adapter<VehicleDocumentsAdapter.SimpleViewHolder> {
    Context context;
    private ArrayList<ExpensesType> expensesTypeArrayList = new ArrayList<>();
    ActivityVehicleDocuments activity;
    /**
     * Set at the start of each bind to the document being drawn. The click listeners do not read
     * it; they fetch the document from the list again when tapped.
     */
    Document currentDocument;


    public VehicleDocumentsAdapter(Context ctx) {
        this.context = ctx;
        // The context must be the documents activity itself. Any other context throws
        // ClassCastException here, and getItemCount and every bind depend on this reference.
        activity = (ActivityVehicleDocuments) context;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in through the matching binding class.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.add_image)
        ImageView addImage;

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.share_button)
        MaterialRippleLayout shareButton;
        @BindView(R.id.more_button)
        MaterialRippleLayout moreButton;
        @BindView(R.id.add_expiry_tv)
        TextView addExpiryTv;
        @BindView(R.id.expair_layout)
        LinearLayout expairLayout;
        @BindView(R.id.add_image_button)
        MaterialRippleLayout addImageButton;

        @BindView(R.id.renew_tv)
        MaterialRippleLayout renewTv;
        @BindView(R.id.product_img)
        SquareImageView productImg;
        @BindView(R.id.expairy_in_tv)
        TextView expairyInTv;
        @BindView(R.id.expairy_lyt)
        LinearLayout expairyLyt;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the activity's list, so any change to that list must be
        // followed by a notify call. Otherwise RecyclerView's idea of the count goes stale.
        return activity.documentArrayList.size();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        currentDocument = activity.documentArrayList.get(position);
        // The title falls back in order: a non-blank document name, then the config's name, then
        // empty text. For example, a name of three spaces with config name "RC" shows "RC".
        if (currentDocument.getDocumentName() != null && currentDocument.getDocumentName().trim().length() > 0) {
            holder.nameTv.setText(currentDocument.getDocumentName());
        } else {
            if (currentDocument.getConfig() != null && currentDocument.getConfig().getName() != null) {
                holder.nameTv.setText(currentDocument.getConfig().getName());
            } else {
                holder.nameTv.setText("");
            }
        }
        // Rows are recycled, so every optional view is reset to hidden before the rules below show
        // what applies. Without this, a reused row would keep the previous document's buttons and
        // expiry strip.
        holder.expairLayout.setVisibility(View.GONE);
        holder.numberTv.setVisibility(View.GONE);
        holder.shareButton.setVisibility(View.GONE);
        holder.moreButton.setVisibility(View.GONE);
        holder.addExpiryTv.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the renew view's space in the layout even when it is
        // not shown.
        holder.renewTv.setVisibility(View.INVISIBLE);
        holder.renewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other listeners, this one checks the position against the list size,
                // since the list can shrink between binding and the tap.
                if (activity.documentArrayList.size() > position)
                    activity.goToRewen(activity.documentArrayList.get(position));
            }
        });

        // A positive id marks a saved document, which can show renew, expiry, number, share and
        // more. A null or zero id gets only the add-expiry prompt.
        if (currentDocument.getId() != null && currentDocument.getId() > 0) {
            if (currentDocument.isRenew()) {
                holder.renewTv.setVisibility(View.VISIBLE);
            }
            if (currentDocument.getExpiryAlert() != null && currentDocument.getExpiryAlert().trim().length() > 0) {
                holder.expairLayout.setVisibility(View.VISIBLE);
                holder.expairyInTv.setText(currentDocument.getExpiryAlert());
                // Status is compared case-insensitively. "Expired" and "Expiring" each pick their
                // own background drawable and text color, and any other status, including null,
                // falls to the last pair.
                if (currentDocument.getStatus() != null && currentDocument.getStatus().equalsIgnoreCase("Expired")) {
                    holder.expairyLyt.setBackgroundResource(R.drawable.rounded_f9d3d4);
                    holder.expairyInTv.setTextColor(context.getResources().getColor(R.color.color_de1c22));
                } else if (currentDocument.getStatus() != null && currentDocument.getStatus().equalsIgnoreCase("Expiring")) {
                    holder.expairyLyt.setBackgroundResource(R.drawable.rounded_ffe1be);
                    holder.expairyInTv.setTextColor(context.getResources().getColor(R.color.color_e86825));
                } else {
                    holder.expairyLyt.setBackgroundResource(R.drawable.rounded_f1f1f1_4dp);
                    holder.expairyInTv.setTextColor(context.getResources().getColor(R.color.color_656565));
                }

            }
            holder.expairyInTv.setText(currentDocument.getExpiryAlert());
            if (currentDocument.getDocumentId() != null && currentDocument.getDocumentId().trim().length() > 0) {
                holder.numberTv.setVisibility(View.VISIBLE);
                holder.numberTv.setText(currentDocument.getDocumentId());
            }
            holder.shareButton.setVisibility(View.VISIBLE);
            holder.moreButton.setVisibility(View.VISIBLE);
        } else {
            holder.addExpiryTv.setVisibility(View.VISIBLE);
        }
        // Only the first image's link is loaded into the thumbnail. With no images, the add-image
        // placeholder is shown in its place.
        if (currentDocument.getImages() != null && currentDocument.getImages().size() > 0) {
            holder.productImg.setVisibility(View.VISIBLE);
            holder.addImage.setVisibility(View.GONE);
            ImageUtils.setImage(context, currentDocument.getImages().get(0).getS3Link(), holder.productImg, 240);
        } else {
            holder.productImg.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.VISIBLE);
        }

        // The row body and the add-image button both call gotoVehicleDocumnets with the tapped
        // view. The position check guards the list lookup the same way the other listeners do.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.documentArrayList.size() > position)
                    activity.gotoVehicleDocumnets(activity.documentArrayList.get(position), v);
            }
        });
        holder.addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.documentArrayList.size() > position)
                    activity.gotoVehicleDocumnets(activity.documentArrayList.get(position), v);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.documentArrayList.size() > position)
                    activity.share(activity.documentArrayList.get(position));
            }
        });
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.documentArrayList.size() > position)
                    activity.clickMore(activity.documentArrayList.get(position), v);
            }
        });
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves RecyclerView to attach the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_vehicle_documnets, parent, false);
        return new SimpleViewHolder(itemView);
    }

}
