/*
 * Row model built in one of two ways. It is either a named entity with an id and balance, or a
 * header row holding a balance, a total count and a mode, marked by isHeader.
 */
package com.cydaren.app.ui.simpleKhata.models;

import com.cydaren.app.ui.simpleKhata.models.response.EntityDTO;

public class Entity {
    private String name;
    private long id;
    private long balance;

    /**
     * Distinct int codes for the entity kinds; the detail screens pass them to EditTxnBottomSheet.
     */
    public static final int SUPPLIER_MODE = 213;
    public static final int PARTY_MODE = 123;
    public static final int DRIVER_MODE = 231;

    private int totalCount;
    private boolean isHeader;
    private int headerMode;

    public static Entity from(EntityDTO entityDTO) {
        return new Entity(entityDTO.getName(), entityDTO.getId(), entityDTO.getBalance());
    }

    public long getBalance() {
        return balance;
    }

    public int getHeaderMode() {
        return headerMode;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public Entity(String name, long id, long balance) {
        this.name = name;
        this.id = id;
        this.balance = balance;
    }

    /**
     * Header rows leave name null and id at zero.
     */
    public Entity(long balance, int totalCount, int headerMode) {
        isHeader = true;
        this.balance = balance;
        this.headerMode = headerMode;
        this.totalCount = totalCount;
    }
}
