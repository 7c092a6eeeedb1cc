/*
 * Holds a pair of long bounds, from and to, stored exactly as set. Nothing requires from to
 * precede to.
 */
package com.cydaren.app.datamodels;

public class DataFilter {
    long from;
    long to;

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setTo(long to) {
        this.to = to;
    }
}
