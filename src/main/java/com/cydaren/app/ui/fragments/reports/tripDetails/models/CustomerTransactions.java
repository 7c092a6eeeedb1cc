package com.cydaren.app.ui.fragments.reports.tripDetails.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for a trip's customer-side amounts. Every field is a boxed Long, so any key absent
 * from the JSON stays null and callers must check before unboxing.
 */
public class CustomerTransactions {
    /**
     * Each JSON key matches the field name, so renaming a field needs the annotation value kept as
     * is or deserialisation silently leaves it null.
     */
    @SerializedName("advance")
    @Expose
    private Long advance;
    @SerializedName("payment")
    @Expose
    private Long payment;
    @SerializedName("deduction")
    @Expose
    private Long deduction;
    @SerializedName("balance")
    @Expose
    private Long balance;
    @SerializedName("freight")
    @Expose
    private Long freight;
    @SerializedName("charge")
    @Expose
    private Long charge;

    /**
     * 
     * @return
     *     The advance
     */
    public Long getAdvance() {
        // May return null when the server omitted "advance"; unboxing it straight into a long
        // throws.
        return advance;
    }

    /**
     * 
     * @param advance
     *     The advance
     */
    public void setAdvance(Long advance) {
        this.advance = advance;
    }

    /**
     * 
     * @return
     *     The payment
     */
    public Long getPayment() {
        return payment;
    }

    /**
     * 
     * @param payment
     *     The payment
     */
    public void setPayment(Long payment) {
        this.payment = payment;
    }

    /**
     * 
     * @return
     *     The deduction
     */
    public Long getDeduction() {
        return deduction;
    }

    /**
     * 
     * @param deduction
     *     The deduction
     */
    public void setDeduction(Long deduction) {
        this.deduction = deduction;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public Long getBalance() {
        // Read as sent by the server; nothing here derives it from the other amounts.
        return balance;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(Long balance) {
        this.balance = balance;
    }

    /**
     * 
     * @return
     *     The freight
     */
    public Long getFreight() {
        return freight;
    }

    /**
     * 
     * @param freight
     *     The freight
     */
    public void setFreight(Long freight) {
        this.freight = freight;
    }

    /**
     * 
     * @return
     *     The charge
     */
    public Long getCharge() {
        return charge;
    }

    /**
     * 
     * @param charge
     *     The charge
     */
    public void setCharge(Long charge) {
        this.charge = charge;
    }

}
