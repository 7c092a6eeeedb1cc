/*
 * A list item carrying only a display label; value stays null and tripCount 0.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

public class SearchItem extends ListItem{
    public SearchItem(String display){
        this.display = display;
    }
}
