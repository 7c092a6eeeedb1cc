package com.cydaren.app.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * To bind a particular View holder and object.
 *
 * @param <T> Type of object which is populated in corresponding viewHolder class
 */
public abstract class BaseVH<T> extends RecyclerView.ViewHolder {
    /**
     * Subclasses look up their child views here once, and bind fills them for each item.
     */
    public BaseVH(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
