/*
 * Lists Product entries by material category for the user to pick in an
 * ActivitySelectMaterialCategory. The whole list arrives through setData, which triggers a full
 * redraw. Each row shows only the category text, and tapping it passes that Product to the
 * activity's select method.
 */
package com.cydaren.app.adapters.elr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Product;
import com.cydaren.app.ui.activities.elr.ActivitySelectMaterialCategory;

import in.cydaren.app.R;

import java.util.ArrayList;

public class SelectMaterialAdapter extends RecyclerView.Adapter<SelectMaterialAdapter.SimpleViewHolder> {
    Context context;

    /**
     * Initialised empty, so the adapter reports zero rows before any setData call.
     */
    private ArrayList<Product> products = new ArrayList<>();
    ActivitySelectMaterialCategory materialActivity;

    /**
     * The context is cast to ActivitySelectMaterialCategory, so constructing this adapter from any
     * other context throws ClassCastException.
     */
    public SelectMaterialAdapter(Context context) {
        this.context = context;
        materialActivity = (ActivitySelectMaterialCategory) context;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Stores the given list reference; it must be non-null, since getItemCount reads its size, and
     * a later call replaces it entirely.
     */
    public void setData(ArrayList<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        viewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialActivity.select(products.get(position));
            }
        });
        viewHolder.nameTv.setText(products.get(position).getMaterial_category());
        // The shared consignee row layout has a second text and an edit button; both are set GONE
        // on each bind so only the category name appears.
        viewHolder.numberTv.setVisibility(View.GONE);
        viewHolder.editButton.setVisibility(View.GONE);
        // The edit listener forwards the product with true to openAddConsignor on the host
        // activity.
        viewHolder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialActivity.openAddConsignor(products.get(position), true);
            }
        });
    }

    @Override
    public SelectMaterialAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.data_view_select_consignee, viewGroup, false);
        return new SimpleViewHolder(itemView);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.edit_button)
        ImageButton editButton;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
