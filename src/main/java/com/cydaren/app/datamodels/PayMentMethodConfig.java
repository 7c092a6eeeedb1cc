/*
 * Groups payment methods for display and carries no Gson annotations, so any JSON mapping of it
 * would rest on the raw field names. A single PaymentMethod, a name and a type sit beside three
 * separate lists for bank, preferred and UPI or card methods, plus a show-more flag.
 */
package com.cydaren.app.datamodels;

import java.util.ArrayList;

public class PayMentMethodConfig {

    private String name ;

    private PaymentMethod paymentMethod ;

    private String type ;

    public ArrayList<PaymentMethod> getBankPaymentMethods() {
        return bankPaymentMethods;
    }

    public String getName() {
        return name;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public ArrayList<PaymentMethod> getPreferPaymentMethods() {
        return preferPaymentMethods;
    }

    public String getType() {
        return type;
    }

    public ArrayList<PaymentMethod> getUpiCardPaymentMethods() {
        return upiCardPaymentMethods;
    }

    public void setBankPaymentMethods(ArrayList<PaymentMethod> bankPaymentMethods) {
        this.bankPaymentMethods = bankPaymentMethods;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPreferPaymentMethods(ArrayList<PaymentMethod> preferPaymentMethods) {
        this.preferPaymentMethods = preferPaymentMethods;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpiCardPaymentMethods(ArrayList<PaymentMethod> upiCardPaymentMethods) {
        this.upiCardPaymentMethods = upiCardPaymentMethods;
    }

    /**
     * The three lists are stored and returned by reference with no copy, so a list passed to a
     * setter and edited later changes what the getters return.
     */
    private ArrayList<PaymentMethod> bankPaymentMethods ;
    private ArrayList<PaymentMethod> preferPaymentMethods ;
    private ArrayList<PaymentMethod> upiCardPaymentMethods ;

    /**
     * False until setShowMore changes it.
     */
    private boolean isShowMore ;


}
