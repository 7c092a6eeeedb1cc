package com.cydaren.app.datamodels;

/**
 * A payment type tile: its label and icon drawable.
 */
public class Item {

    private final String name;
    private final int icon;

    public Item(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
