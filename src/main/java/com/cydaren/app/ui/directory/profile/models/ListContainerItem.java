/*
 * Base for profile items that show a list of strings, which is stored and returned as given.
 */
package com.cydaren.app.ui.directory.profile.models;

import java.util.List;

public abstract class ListContainerItem implements ProfileItem {
    private final List<String> list;

    protected ListContainerItem(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
