/*
 * Pairs a mutable count with a fixed int id and String key for one truck type. equals and hashCode
 * cover all three fields. As a result, changing the count makes an instance unequal to a copy
 * taken earlier.
 */
package com.cydaren.app.ui.directory.profile.edit.fragments;

import java.util.Objects;

public class TruckTypeSelection {
    private int count;
    private final int id;
    private final String key;

    public TruckTypeSelection(int count, int id, String key) {
        this.count = count;
        this.id = id;
        this.key = key;
    }

    /**
     * Builds a separate instance with the same count, id and key. Later setCount calls on either
     * instance leave the other unchanged.
     */
    public static TruckTypeSelection copy(TruckTypeSelection truckSelection) {
        return new TruckTypeSelection(truckSelection.getCount(),truckSelection.id, truckSelection.key);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TruckTypeSelection other = (TruckTypeSelection) obj;
        // The count is part of equality, so two selections of the same type with different counts
        // are not equal. The key is dereferenced, so a null key on this instance throws.
        return count == other.count && id == other.id && key.equals(other.key);
    }

    public int getCount() {
        return count;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals uses. Changing the count also changes the hash,
        // so an instance should not be mutated while it is stored in a hash-based collection.
        return Objects.hash(count, id, key);
    }

    public void setCount(int count) {
        this.count = count;
    }
}
