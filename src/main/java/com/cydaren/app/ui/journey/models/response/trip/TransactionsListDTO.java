/*
 * Groups a trip's transactions from JSON into five TransactionTypeDTO buckets: deductions,
 * payments, advance, freight and charges. Four getters return their field as parsed. getDeductions
 * instead derives deductions from charges when none were parsed.
 */
package com.cydaren.app.ui.journey.models.response.trip;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cydaren.app.datamodels.TripTransaction;
import com.cydaren.app.utility.StringUtils;
import com.cydaren.app.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionsListDTO implements Serializable {

	@Expose
	@SerializedName("deductions")
	private TransactionTypeDTO deductions;


	@Expose
	@SerializedName("payments")
	private TransactionTypeDTO payments;

	@Expose
	@SerializedName("advance")
	private TransactionTypeDTO advance;

	@Expose
	@SerializedName("freight")
	private TransactionTypeDTO freight;

	@Expose
	@SerializedName("charges")
	private TransactionTypeDTO charges;


	public TransactionTypeDTO getAdvance() {
		return advance;
	}

	public TransactionTypeDTO getCharges() {
		return charges;
	}

	// Falls back to the DEDUCTION entries of charges and caches the result
	public TransactionTypeDTO getDeductions() {
		// Parsed or previously derived deductions take priority, and charges are not re-examined.
		if (deductions != null) {
			return deductions;
		} else if (charges == null) {
			// With no charges, each call returns a new empty group with a null list and a zero
			// total, and nothing is cached.
			return new TransactionTypeDTO();
		} else {
			ArrayList<TripTransaction> list = new ArrayList<>();
			long total = 0;
			for (TripTransaction charge : charges.getList()) {

				// Only entries whose parent type matches DEDUCTION regardless of case are kept, so
				// "deduction" and "Deduction" both count.
				if (!StringUtils.compareCaseInsensitive(charge.getTransactionParentType(), "DEDUCTION")) {
					continue;
				}

				list.add(charge);
				// Amounts are strings, parsed through Utils.convertStingToLong and summed as
				// longs.
				total += Utils.convertStingToLong(charge.getAmount());
			}
			TransactionTypeDTO transactionTypeDTO = new TransactionTypeDTO();
			transactionTypeDTO.setList(list);
			// The sum is negated, so DEDUCTION charges of "100" and "250" give a total of -350.
			transactionTypeDTO.setTotalAmount(total * -1);
			// Because of this cache, a later setCharges call does not change what this getter
			// returns.
			deductions = transactionTypeDTO;
			return transactionTypeDTO;
		}
	}

	public TransactionTypeDTO getFreight() {
		return freight;
	}

	public TransactionTypeDTO getPayments() {
		return payments;
	}

	public void setAdvance(TransactionTypeDTO advance) {
		this.advance = advance;
	}

	public void setCharges(TransactionTypeDTO charges) {
		this.charges = charges;
	}

	public void setFreight(TransactionTypeDTO freight) {
		this.freight = freight;
	}

	public void setPayments(TransactionTypeDTO payments) {
		this.payments = payments;
	}

}
