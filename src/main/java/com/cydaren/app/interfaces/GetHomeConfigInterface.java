/*
 * Completion callback delivering a GetHomeConfigResponse from the reponse model package.
 */
package com.cydaren.app.interfaces;

import com.cydaren.app.datamodels.reponse.GetHomeConfigResponse;

public interface GetHomeConfigInterface {

    void onComplete(GetHomeConfigResponse getHomeConfigResponse);

}
