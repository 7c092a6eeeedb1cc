/*
 * Drives the ActivityInvoices list, in which items flagged isHeader are drawn as a header and all
 * other items as invoice rows. The header reads the host's tapPos, isAssending and totalCount. Its
 * tabs, sort button and search box call back into the host through changeTab, reverList, filter
 * and clearSearch. Invoice rows show the number, customer, date, due status, balance, amount and a
 * coloured status badge, and a tap is passed to listener.selectedPosition. setData swaps in a copy
 * of the list and the search text, then redraws everything. The header therefore rebuilds its
 * search box from searchText on each bind.
 */
package com.cydaren.app.adapters.invoices;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaren.app.datamodels.InvoiceDetails;
import com.cydaren.app.interfaces.ListItemSelection;
import com.cydaren.app.ui.activities.invoices.ActivityInvoices;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;
import in.cydaren.app.databinding.DataViewInvoiceItemBinding;
import in.cydaren.app.databinding.InvoiceHeaderBinding;

import java.util.ArrayList;

/**
 * The base ViewHolder type lets the header and invoice holder classes share one adapter.
 */
public class InvoicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ListItemSelection listener;
    ArrayList<InvoiceDetails> invoices = new ArrayList<>();
    InvoiceDetails currentInvoice;
    ActivityInvoices host;
    /**
     * Holds the search query between binds; setData and the header's text watcher both set it, and
     * the header restores it into the field on each bind.
     */
    String searchText = "";


    public InvoicesAdapter(Context context, ListItemSelection listener) {
        this.context = context;
        this.listener = listener;
        // host stays null unless the context is an ActivityInvoices; the header binding reads host
        // fields directly, so a header row needs that activity.
        if (context instanceof ActivityInvoices)
            host = (ActivityInvoices) context;
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks a header and 2 an invoice; onCreateViewHolder and onBindViewHolder
        // test only for 1 and treat any other value as an invoice.
        if (invoices.get(position).isHeader())
            return 1;
        return 2;
    }

    /**
     * The counts shown in the header come from the header item itself, read through
     * currentInvoice.
     */
    private void bindHeaderLayout(HeaderHolder holder, int position) {
        currentInvoice = invoices.get(position);
        // All three tab cards are first reset to white, then only the one matching tapPos is
        // highlighted. For example, tapPos 2 leaves all and unpaid white and gives paid a
        // colorSecondary stroke on colour_ebf3ff; any other value highlights none.
        holder.headerBinding.allInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        holder.headerBinding.allInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.white));

        holder.headerBinding.paidInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        holder.headerBinding.paidInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.white));

        holder.headerBinding.unpaidInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.white));
        holder.headerBinding.unpaidInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        if (host.tapPos == 1) {
            holder.headerBinding.allInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.headerBinding.allInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.colour_ebf3ff));
        } else if (host.tapPos == 2) {
            holder.headerBinding.paidInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.headerBinding.paidInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.colour_ebf3ff));
        } else if (host.tapPos == 3) {
            holder.headerBinding.unpaidInvoicesButton.setStrokeColor(ContextCompat.getColor(context, R.color.colorSecondary));
            holder.headerBinding.unpaidInvoicesButton.setCardBackgroundColor(context.getResources().getColor(R.color.colour_ebf3ff));
        }

        // Prefixing "" turns each count into a String, so the text overload of setText is used.
        holder.headerBinding.allInvoicesTv.setText("" + currentInvoice.getTotalInvoiceCount());
        holder.headerBinding.paidInvoicesTv.setText("" + currentInvoice.getPaidInvoiceCount());
        holder.headerBinding.unpaidInvoicesTv.setText("" + currentInvoice.getUnpaidInvoiceCount());

        // The tabs pass 1, 2 and 3, the same numbers tapPos is compared against above.
        holder.headerBinding.allInvoicesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.changeTab(1);
            }
        });
        holder.headerBinding.paidInvoicesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.changeTab(2);
            }
        });
        holder.headerBinding.unpaidInvoicesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.changeTab(3);
            }
        });

        holder.headerBinding.buttonOldToLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort label is not changed here; it follows host.isAssending on the next
                // bind.
                host.reverList();
            }
        });

        if (host.isAssending) {
            holder.headerBinding.tvButtonOldToLatest.setText(context.getResources().getString(R.string.oldest_to_latest));
        } else {
            holder.headerBinding.tvButtonOldToLatest.setText(context.getResources().getString(R.string.latest_to_oldest));
        }

        // This VISIBLE can be overridden by the totalCount check at the end of the method.
        holder.headerBinding.searchLayout.setVisibility(View.VISIBLE);
        // The watcher from an earlier bind is removed first so restoring the text below does not
        // run a search; the clear and search icons are set with the text instead.
        if (holder.searchWatcher != null)
            holder.headerBinding.inputSearch.removeTextChangedListener(holder.searchWatcher);
        // Only a non-empty search text refocuses the field and shows the keyboard.
        if (searchText != null && searchText.trim().length() > 0) {
            holder.headerBinding.inputSearch.setFocusable(true);
            holder.headerBinding.inputSearch.requestFocus();
            holder.headerBinding.inputSearch.setText("" + searchText);
            Utils.showSoftKeyboard(holder.headerBinding.inputSearch, context);
            // The cursor is moved to the end of the restored text so typing continues after it.
            holder.headerBinding.inputSearch.setSelection(holder.headerBinding.inputSearch.getText().length());
            holder.headerBinding.clearB.setVisibility(View.VISIBLE);
            holder.headerBinding.searchIv.setVisibility(View.GONE);
        } else {
            // This reset does not reach the host because the watcher was detached above.
            holder.headerBinding.inputSearch.setText("");
            holder.headerBinding.clearB.setVisibility(View.GONE);
            holder.headerBinding.searchIv.setVisibility(View.VISIBLE);
        }

        // Focus is requested again from a posted task on the current thread's looper, after this
        // bind has returned, and only while searchText is still non-blank.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (searchText != null && searchText.trim().length() > 0) {
                    holder.headerBinding.inputSearch.requestFocus();
                }
            }
        }, 1);

        // One watcher per holder; it replaces the one removed above, so rebinding the same header
        // never stacks watchers.
        holder.searchWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && host != null && holder.headerBinding.inputSearch != null) {
                    // The query is trimmed before it is stored, so "  abc " searches for "abc" and
                    // input of only spaces counts as empty.
                    searchText = editable.toString().trim();
                    // Empty input swaps the clear button back to the search icon and asks the host
                    // to clear the search; any other input asks the host to filter.
                    if (searchText.trim().length() <= 0) {
                        holder.headerBinding.clearB.setVisibility(View.GONE);
                        holder.headerBinding.searchIv.setVisibility(View.VISIBLE);
                        if (host != null)
                            host.clearSearch();
                    } else {
                        holder.headerBinding.clearB.setVisibility(View.VISIBLE);
                        holder.headerBinding.searchIv.setVisibility(View.GONE);
                        if (host != null)
                            host.filter(searchText);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        };
        holder.headerBinding.inputSearch.addTextChangedListener(holder.searchWatcher);
        // The clear button does not empty the field itself; the field shows whatever searchText
        // holds at the next bind.
        holder.headerBinding.clearB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (host != null)
                    host.clearSearch();
            }
        });
        // The heading appears only when there is an item besides the header: a list holding just
        // the header has size 1 and hides it.
        if (invoices.size() > 1) {
            holder.headerBinding.headingLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerBinding.headingLayout.setVisibility(View.GONE);
        }

        // When the host reports no invoices at all, the search box is hidden even though it was
        // made visible earlier in this bind.
        if (host.totalCount > 0) {
            holder.headerBinding.searchLayout.setVisibility(View.VISIBLE);
        } else {
            holder.headerBinding.searchLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Fills one invoice row; the status badge gets its text, background and colour from the status
     * string.
     */
    private void bindCustomerLayout(SimpleViewHolder holder, int position) {
        currentInvoice = invoices.get(position);
        holder.itemBinding.invoiceNumberTv.setText(currentInvoice.getInvoiceNumber());
        holder.itemBinding.customerNameTv.setText(currentInvoice.getCustomerName());
        holder.itemBinding.invoiceDateTv.setText(Utils.getDateList(Utils.convertStingToLong(currentInvoice.getInvoiceDate())));
        holder.itemBinding.dueTv.setText(currentInvoice.getDueStatus());

        // The due dot is shown only for a non-blank due status.
        if (currentInvoice.getDueStatus() != null && currentInvoice.getDueStatus().trim().length() > 0) {
            holder.itemBinding.dueDot.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.dueDot.setVisibility(View.GONE);
        }

        // The balance is parsed to a float and shown only when it is above zero, so "0" or a
        // negative value hides it.
        if (Utils.convertStingToFloat(currentInvoice.getBalanceAmount()) > 0) {
            holder.itemBinding.balanceTv.setVisibility(View.VISIBLE);
            Utils.setPrice(holder.itemBinding.balanceTv, currentInvoice.getBalanceAmount(), context);
        } else {
            holder.itemBinding.balanceTv.setVisibility(View.GONE);
        }

        Utils.setPrice(holder.itemBinding.amountTv, currentInvoice.getInvoiceAmount(), context);
        holder.itemBinding.statusTv.setText(currentInvoice.getInvoiceStatus());

        // The status is matched case-insensitively. Balance, Paid and overdue are replaced by
        // localized text and their own colours, and any other status keeps its raw text with the
        // Balance styling.
        if (currentInvoice.getInvoiceStatus().equalsIgnoreCase("Balance")) {
            holder.itemBinding.statusTv.setText(context.getResources().getString(R.string.balance));
            holder.itemBinding.statusLayout.setBackgroundResource(R.drawable.rouded_d3d5ff);
            holder.itemBinding.statusTv.setTextColor(context.getResources().getColor(R.color.color_292e98));
        } else if (currentInvoice.getInvoiceStatus().equalsIgnoreCase("Paid")) {
            holder.itemBinding.statusLayout.setBackgroundResource(R.drawable.rounded_d3fbd7);
            holder.itemBinding.statusTv.setTextColor(context.getResources().getColor(R.color.color_419949));
            holder.itemBinding.statusTv.setText(context.getResources().getString(R.string.paid));
        } else if (currentInvoice.getInvoiceStatus().equalsIgnoreCase("overdue")) {
            holder.itemBinding.statusLayout.setBackgroundResource(R.drawable.rounded_fedede_4dp);
            holder.itemBinding.statusTv.setTextColor(context.getResources().getColor(R.color.color_ff1f1f));
            holder.itemBinding.statusTv.setText(context.getResources().getString(R.string.overdue));
        } else {
            holder.itemBinding.statusLayout.setBackgroundResource(R.drawable.rouded_d3d5ff);
            holder.itemBinding.statusTv.setTextColor(context.getResources().getColor(R.color.color_292e98));
        }
        holder.itemBinding.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time goes to the listener together with the tapped
                // view.
                listener.selectedPosition(position, view);
            }
        });
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's own view type decides which cast and bind method are used, matching what
        // onCreateViewHolder built.
        if (holder.getItemViewType() == 1) {
            bindHeaderLayout((HeaderHolder) holder, position);
        } else {
            bindCustomerLayout((SimpleViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderHolder(InvoiceHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new SimpleViewHolder(DataViewInvoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        DataViewInvoiceItemBinding itemBinding;

        public SimpleViewHolder(DataViewInvoiceItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        InvoiceHeaderBinding headerBinding;
        /**
         * The watcher is kept on the holder so the next bind of this header can detach it before
         * adding a new one.
         */
        TextWatcher searchWatcher;

        public HeaderHolder(InvoiceHeaderBinding itemBinding) {
            super(itemBinding.getRoot());
            this.headerBinding = itemBinding;
        }
    }

    public void setData(ArrayList<InvoiceDetails> list, String searchText) {
        // The incoming list is copied, so later changes to the caller's list do not reach the
        // adapter until setData is called again.
        this.invoices = new ArrayList<>(list);
        this.searchText = searchText;
        try {
            // A call made while the RecyclerView is computing a layout is retried once that pass
            // has finished.
            notifyDataSetChanged();
        } catch (Exception ignored) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }
    }

}
