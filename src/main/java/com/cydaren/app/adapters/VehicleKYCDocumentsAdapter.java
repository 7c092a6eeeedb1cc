/*
 * Shows one numbered row per document type and marks the types that already have uploaded images
 * as done. setData replaces the list of DocumentType entries and the map from type key to
 * Document, then requests a full redraw. onBindViewHolder reads the type at each position and
 * looks it up in the map by getType(). When a Document with a non-empty image list exists, it
 * swaps the number for the done layout. Taps only forward the position and view to the
 * ListItemSelection listener.
 */
package com.cydaren.app.adapters;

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
import com.cydaren.app.datamodels.DocumentType;
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VehicleKYCDocumentsAdapter extends RecyclerView.Adapter<VehicleKYCDocumentsAdapter.SimpleViewHolder> {
    Context context;
    ListItemSelection selectionListener;
    /**
     * Keys are the strings returned by DocumentType.getType(). Both collections start empty, so
     * the list shows no rows until setData supplies data.
     */
    HashMap<String, Document> documentsByType = new HashMap<>();
    ArrayList<DocumentType> documentTypes = new ArrayList<>();
    /**
     * Overwritten on every bind with the entry at the row being bound, so it holds only the most
     * recently bound type.
     */
    DocumentType type;

    public VehicleKYCDocumentsAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_vehicle_kyc, viewGroup, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        type = documentTypes.get(position);
        holder.nameTv.setText(type.getName());
        // Numbers are one-based: position 0 shows "1" and position 4 shows "5". Concatenating with
        // an empty string turns the int into text, since setText(int) would treat it as a resource
        // id.
        holder.numberTv.setText(position + 1 + "");
        // a document type with at least one uploaded image is marked as done
        if (documentsByType.containsKey(type.getType()) && documentsByType.get(type.getType()).getImages() != null && documentsByType.get(type.getType()).getImages().size() > 0) {
            // Both branches set both visibilities because recycled holders keep the previous row's
            // state. A type whose Document has an empty image list still shows its number.
            holder.doneLyt.setVisibility(View.VISIBLE);
            holder.numberTv.setVisibility(View.GONE);
        } else {
            holder.numberTv.setVisibility(View.VISIBLE);
            holder.doneLyt.setVisibility(View.GONE);
        }
        // Hidden on every bind; INVISIBLE keeps the view's space in the layout, unlike GONE.
        holder.statusTv.setVisibility(View.INVISIBLE);
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position and tapped view are passed on. No selection state is kept here
                // and nothing is redrawn.
                selectionListener.selectedPosition(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return documentTypes.size();
    }

    /**
     * documentTypes sets the row count and order, while documentsByType only decides the done
     * marker. Both are stored by reference, and notifyDataSetChanged then rebinds every row.
     */
    public void setData(ArrayList<DocumentType> documentTypes, HashMap<String, Document> documentsByType) {
        this.documentsByType = documentsByType;
        this.documentTypes = documentTypes;
        notifyDataSetChanged();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.done_iv)
        ImageView doneIv;
        @BindView(R.id.done_lyt)
        LinearLayout doneLyt;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
