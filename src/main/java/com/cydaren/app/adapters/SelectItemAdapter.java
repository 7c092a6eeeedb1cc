/*
 * Shows a single-choice list of strings, one radio button per row, with optional time text for
 * each row. The selected index lives in selectedPos. Binding marks the row at that index with a
 * checked radio and a medium font, and every other row with an unchecked radio and a regular font.
 * A tap on either the row or its radio button stores the new index, tells the ListItemSelection
 * listener, and rebinds all rows, which moves the check from the old row to the new one.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.interfaces.ListItemSelection;

import in.cydaren.app.R;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

public class SelectItemAdapter extends RecyclerView.Adapter<SelectItemAdapter.SimpleViewHolder> {
    Context context;
    /**
     * -1 selects no row, since no position matches it. The constructor always overwrites this with
     * preSelected.
     */
    public int selectedPos=-1;
    String [] items;
    String [] times;
    ListItemSelection listener;
    public SelectItemAdapter(Context context, int preSelected,String [] items,String[] times,ListItemSelection listener) {
        this.context = context;
        this.selectedPos=preSelected;
        this.items=items;
        this.times=times;
        // The times are kept only when they pair one-to-one with the items. For example, 3 items
        // and 2 times drop all times, and every row shows empty time text. When times is non-null,
        // items must be non-null too, because its length is read.
        if(this.times!=null)
        {
            if(this.times.length!=this.items.length)
            {
                this.times=null;
            }
        }

        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // A null items array gives an empty list rather than a failure.
        if(items!=null)
            return items.length;
        return 0;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

        holder.nameTv.setText(items[position]);

        // Both the font and the check are set in each branch, so a recycled holder never keeps the
        // old row's look.
        if(position==selectedPos){
            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_medium));
            holder.radioButton.setChecked(true);
        }
        else{
            CalligraphyUtils.applyFontToTextView(context, holder.nameTv, context.getResources().getString(R.string.font_regular));
            holder.radioButton.setChecked(false);
        }
        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the listener is called, so the listener sees the new
                // choice. notifyDataSetChanged then rebinds the old row unchecked.
                selectedPos=position;
                listener.selectedPosition(selectedPos,v);
                notifyDataSetChanged();
            }
        });
        // The radio button has its own listener, so a tap on it behaves like a tap on the row.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPos=position;
                listener.selectedPosition(selectedPos,v);
                notifyDataSetChanged();

            }
        });
        // Writes empty text when there is no time for the row, so a recycled holder loses old time
        // text.
        if(times==null)
            holder.timeTv.setText("");
        else if(times.length>position)
            holder.timeTv.setText(times[position]);
        else
            holder.timeTv.setText("");
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.data_view_select_item, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.radio_button)
        RadioButton radioButton;
        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;
        @BindView(R.id.time_tv)
        TextView timeTv;

        public SimpleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
