/*
 * Completion callback delivering a single Config object to the implementer.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.Config;

public interface GetConfigInterface {

    void onComplete(Config config);

}
