/*
 * Three callbacks: search and realTimeSearch each receive a key string, and close takes none.
 */
package com.cydaren.app.interfaces;

public interface SearchInterface {

    void search(String key);
    void realTimeSearch(String key);
    void close();

}
