/*
 * A list item for one date choice, filled through ListItem's three-field constructor.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

public class DateItem extends ListItem {

    public DateItem(String display, String value, int tripCount){
        super(display, value, tripCount);
    }
}
