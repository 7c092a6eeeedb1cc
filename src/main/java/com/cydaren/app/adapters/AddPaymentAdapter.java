/*
 * Shows a list of advance payments as rows, each with mode, date, amount, optional reference and
 * notes, and edit and delete buttons. setData swaps in a list and redraws, and each bind reads one
 * entry by position. Clicks are passed to the listener as row positions, and the read-only flag
 * hides both buttons.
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
import com.cydaren.app.datamodels.Advance;
import com.cydaren.app.interfaces.ChargesAdapterInterface;
import com.cydaren.app.utility.Utils;

import in.cydaren.app.R;

import java.util.ArrayList;

public class AddPaymentAdapter extends RecyclerView.Adapter<AddPaymentAdapter.SimpleViewHolder> {

	/**
	 * The context is used for price formatting; the listener receives edit and delete clicks.
	 */
	Context context;
	ChargesAdapterInterface listener;
	ArrayList<Advance> advances = new ArrayList<>();

	/**
	 * When true, every row hides its edit and delete buttons.
	 */
	boolean readOnly;

	public AddPaymentAdapter(Context context, boolean readOnly,boolean pendingBill, ChargesAdapterInterface listener) {
		this.context = context;
		this.readOnly = readOnly;
		this.listener = listener;
	}



	@Override
	public int getItemCount() {
		return advances.size();
	}


	/**
	 * Keeps a reference to the caller's list, not a copy, and redraws every row. The list must not
	 * be null, since getItemCount calls size on it.
	 */
	public void setData(ArrayList<Advance> advances) {
		this.advances = advances;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
		// The payment mode must be non-null, because it is upper-cased before being shown.
		holder.paymentModeTv.setText(advances.get(position).getPaymentMode().toUpperCase());
		holder.paymentDateTv.setText(Utils.getDateList(advances.get(position).getPaymentDate()));
		// The amount is turned into a string by concatenating it with an empty string before it is
		// formatted.
		Utils.setPrice(holder.amountTv, "" + advances.get(position).getAmount(),context);

		// The reference is shown only when it is non-null and non-empty. Otherwise it is set to
		// GONE, so a recycled row cannot keep text from an earlier item.
		if (advances.get(position).getPaymentData() != null && advances.get(position).getPaymentData().length() > 0) {
			holder.referenceTv.setVisibility(View.VISIBLE);
			holder.referenceTv.setText(advances.get(position).getPaymentData());
		} else {
			holder.referenceTv.setVisibility(View.GONE);
		}

		if (advances.get(position).getDescription() != null && advances.get(position).getDescription().length() > 0) {
			holder.notesTv.setVisibility(View.VISIBLE);
			holder.notesTv.setText(advances.get(position).getDescription());
		} else {
			holder.notesTv.setVisibility(View.GONE);
		}

        if (position == advances.size() - 1) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }

		// The listener gets the position captured at bind time, not a position looked up at click
		// time.
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onDelete(position);
			}
		});

		holder.editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onEdit(position);
			}
		});

		if (readOnly) {
			holder.editButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.GONE);
		} else {
			holder.editButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.VISIBLE);
		}

		// This block sets the divider's final state and overrides the earlier one. With three
		// rows, positions 0 and 1 show the divider and position 2 hides it.
		if (position == advances.size() - 1) {
			holder.lineView.setVisibility(View.GONE);
		} else {
			holder.lineView.setVisibility(View.VISIBLE);
		}

	}


	@Override
	public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The row is inflated against the parent for layout params but not attached, so that
		// RecyclerView can add it itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_view_add_advance, parent, false);
		return new SimpleViewHolder(itemView);
	}

	public static class SimpleViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.payment_mode_tv)
		TextView paymentModeTv;

		@BindView(R.id.payment_date_tv)
		TextView paymentDateTv;


		@BindView(R.id.edit_button)
		MaterialRippleLayout editButton;

		@BindView(R.id.delete_button)
		MaterialRippleLayout deleteButton;

		@BindView(R.id.reference_tv)
		TextView referenceTv;

		@BindView(R.id.notes_tv)
		TextView notesTv;

		@BindView(R.id.amount_tv)
		TextView amountTv;

		@BindView(R.id.line_view)
		View lineView;

		public SimpleViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

}
