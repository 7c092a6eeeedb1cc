/*
 * Lists shops in a RecyclerView with two row kinds. Items whose isHeader() is true use view type 0
 * and the other_kath_bottam_view layout; all others use type 1 and a row layout filled by
 * bindRowLayout. A row shows the shop name and initial icon, the balance without its sign, and a
 * due or advance label chosen by that sign. It also shows the last transaction date as Today,
 * Yesterday or a formatted date. Taps on a row's details view send the position and view to the
 * ListItemSelection given to the constructor, and setData copies the incoming list and redraws.
 */
package com.cydaren.app.adapters.other_khata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.cydaren.app.datamodels.Shop;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;
import java.util.Calendar;

public class OtherKhataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both are fixed at construction, so Today and Yesterday are judged against the day the
     * adapter was created.
     */
    Calendar todayCalendar, yesterdayCalendar;
    Context context;
    ArrayList<Shop> shops = new ArrayList<>();
    ListItemSelection selectionListener;
    /**
     * Holds only the shop of the latest row bind.
     */
    Shop currentShop;


    public OtherKhataAdapter(Context context, ListItemSelection selectionListener) {
        this.context = context;
        this.selectionListener = selectionListener;
        todayCalendar = Calendar.getInstance();
        yesterdayCalendar = Calendar.getInstance();
        // Calendar is lenient by default, so on the 1st the day becomes 0 and rolls back to the
        // last day of the previous month.
        yesterdayCalendar.set(Calendar.DAY_OF_MONTH, (yesterdayCalendar.get(Calendar.DAY_OF_MONTH) - 1));

    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value decides both which layout onCreateViewHolder inflates and which holder cast
        // onBindViewHolder makes.
        if (shops.get(position).isHeader())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's own type matches the one onCreateViewHolder used to build it, so each cast
        // below lands on the right class.
        if (holder.getItemViewType() == 0) {

            final HeaderHolder headerHolder = (HeaderHolder) holder;
            bindHeaderLayout(headerHolder, position);
        } else {

            final SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
            bindRowLayout(viewHolder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 0) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.other_kath_bottam_view, parent, false);
            return new HeaderHolder(v);

        } else {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_view_other_khata, parent, false);
            return new SimpleViewHolder(v);
        }
    }


    private void bindHeaderLayout(final HeaderHolder holder, final int position) {

    }

    private void bindRowLayout(final SimpleViewHolder holder, final int position) {

        currentShop = shops.get(position);

        Utils.setProfileNameIcon(holder.profileName, currentShop.getName());

        // Example: a balance of "-250" parses below zero, so the label reads DUE in red and the
        // amount shows 250. A balance of "120" reads ADVANCE in the royal colour.
        if (Utils.convertStingToFloat(currentShop.getBalance()) < 0) {

            holder.dueTv.setText(context.getResources().getString(R.string.due).toUpperCase());
            holder.amountTv.setTextColor(context.getResources().getColor(R.color.color_de1c22));

        } else {
            holder.dueTv.setText(context.getResources().getString(R.string.advance).toUpperCase());

            holder.amountTv.setTextColor(context.getResources().getColor(R.color.royal));
        }
        // A zero balance hides the label but still shows the amount.
        if (Utils.convertStingToFloat(currentShop.getBalance()) == 0) {
            holder.dueTv.setVisibility(View.GONE);
        } else {
            holder.dueTv.setVisibility(View.VISIBLE);

        }
        // Strips every minus sign, since the sign is already shown by the label and the colour.
        Utils.setPrice(holder.amountTv, currentShop.getBalance().replaceAll("-", ""), context);

        holder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the position captured at this bind together with the tapped view.
                selectionListener.selectedPosition(position, view);
            }
        });

        // The date string is parsed to a long. Null or a non-positive value hides the time with
        // INVISIBLE, which keeps its space in the row.
        if (currentShop.getLastTransactionDate() != null && Utils.convertStingToLong(currentShop.getLastTransactionDate()) > 0) {

            holder.timeTv.setVisibility(View.VISIBLE);

            // The transaction date and the two reference calendars are compared as the strings
            // Utils.getDateList produces. For older dates, that string is shown as is.
            if (Utils.getDateList(Utils.convertStingToLong(currentShop.getLastTransactionDate())).equalsIgnoreCase(Utils.getDateList(todayCalendar.getTimeInMillis()))) {

                holder.timeTv.setText("Today");
            } else if (Utils.getDateList(Utils.convertStingToLong(currentShop.getLastTransactionDate())).equalsIgnoreCase(Utils.getDateList(yesterdayCalendar.getTimeInMillis()))) {
                holder.timeTv.setText("Yesterday");

            } else {
                holder.timeTv.setText(Utils.getDateList(Utils.convertStingToLong(currentShop.getLastTransactionDate())));

            }
        } else
            holder.timeTv.setVisibility(View.INVISIBLE);

        holder.customerNameTv.setText(shops.get(position).getName());

        // The divider is hidden on the second-to-last item only; every other row, including the
        // last, shows it.
        if (position == shops.size() - 2)
            holder.lineView.setVisibility(View.GONE);
        else
            holder.lineView.setVisibility(View.VISIBLE);
    }


    public void setData(ArrayList<Shop> shops) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setData is called again.
        this.shops = new ArrayList<>(shops);
        notifyDataSetChanged();
    }


    public static class HeaderHolder extends RecyclerView.ViewHolder {


        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and the layout must
     * hold every listed id.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.profile_name)
        TextView profileName;

        @BindView(R.id.customer_name_tv)
        TextView customerNameTv;

        @BindView(R.id.amount_tv)
        TextView amountTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.due_tv)
        TextView dueTv;

        @BindView(R.id.details_view)
        MaterialRippleLayout detailsView;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
