/*
 * Single callback delivering a HomeBanner to the implementer through onSelect.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.HomeBanner;

public interface HomePageConfigSelectInterface {

    void onSelect(HomeBanner homeBanner);

}
