/*
 * Single callback delivering a DirectoryFilter from the directory UI models package.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.ui.directory.models.DirectoryFilter;

public interface DirectoryFilterInterFace {
    void onSelected(DirectoryFilter directoryFilter);
}
