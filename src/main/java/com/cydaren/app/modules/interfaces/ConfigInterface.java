/*
 * Callback contract for starting an app update, forced or optional, and a refresh.
 */
package com.cydaren.app.modules.interfaces;

public interface ConfigInterface {

    void appUpdate(boolean isForced);

    void refresh();
}
