package com.cydaren.app.ui.base;

/**
 * Listens the action of recycler view click.
 *
 * @param <T> Type of the clicked item
 */
public interface AdapterItemClickListener<T> {
    /**
     * Called with the item that was tapped; the generic type keeps the callback typed to the
     * adapter's items.
     */
    void onItemClick(T object);
}
