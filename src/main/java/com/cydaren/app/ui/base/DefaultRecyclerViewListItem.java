package com.cydaren.app.ui.base;

/**
 * Empty class with no fields or methods; its instances carry only their type.
 */
public class DefaultRecyclerViewListItem {
}
