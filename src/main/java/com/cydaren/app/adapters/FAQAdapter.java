/*
 * Shows a list of FAQ entries as rows with a title and a message, and opens a FragmentFaqDetails
 * dialog for the tapped entry. The list passed to the constructor is held by reference and read on
 * every count and bind. Rows are inflated from data_view_faq, and their views are looked up by the
 * holder when it is built.
 */
package com.cydaren.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.FAQ;
import com.cydaren.app.modules.BaseActivity;
import com.cydaren.app.sharedpref.SharedPrefUtils;
import com.cydaren.app.ui.fragments.FragmentFaqDetails;

import in.cydaren.app.R;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.SimpleViewHolder> {
    Context context;
    BaseActivity activity;
    ArrayList<FAQ> faqs = new ArrayList<> ();

    public FAQAdapter(Context context, ArrayList<FAQ> faqs) {
        this.context = context;
        // The cast fails with ClassCastException unless the context is a BaseActivity; the
        // activity's support fragment manager is needed later to show the dialog when a row is
        // tapped.
        activity = (BaseActivity) context;
        SharedPrefUtils.getInstance(context).getValue("CONFIG_RESPONSE", "");
        this.faqs = faqs;
    }

    @Override
    public int getItemCount() {
        return this.faqs.size();
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder, final int position) {
        // The listener captures the position at bind time, so a tap reads faqs at that index; the
        // dialog receives the message first and the title second.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    FragmentFaqDetails fragmentFaqDetails = new FragmentFaqDetails(faqs.get(position).getMessage(), faqs.get(position).getTitle());
                                                    fragmentFaqDetails.show(activity.getSupportFragmentManager(), fragmentFaqDetails.getTag());
                                                }
                                            }
        );
        holder.titleTv.setText(faqs.get(position).getTitle());

        holder.descriptionTv.setText(faqs.get(position).getMessage());

        // The divider is hidden only under the last row, and both branches set visibility because
        // a recycled holder keeps whatever its previous row left. With 3 entries, position 2 hides
        // it and positions 0 and 1 show it.
        if (position == faqs.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_faq, parent, false);
        return new SimpleViewHolder(view);
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.description_tv)
        TextView descriptionTv;
        @BindView(R.id.top_layout)
        MaterialRippleLayout topLayout;
        @BindView(R.id.line_view)
        View lineView;

        /**
         * Binding here fills the annotated view fields before onBindViewHolder reads them.
         */
        public SimpleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
