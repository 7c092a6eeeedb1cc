/*
 * A list item with no fields of its own, filled afterwards through ListItem setters.
 */
package com.cydaren.app.ui.fragments.trip.filter.models.listing;

public class DateRangeItem extends ListItem {
}
