/*
 * Generic callback that delivers a fetched value of the caller-chosen type T.
 */
package com.cydaren.app.interfaces;

public interface ConfigFetchListener<T> {
    void onConfigFetched(T configVal);
}
