/*
 * Binds BaseResponse to RecentSearchesDTO, giving Gson a concrete type argument to deserialize.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.cydaren.app.ui.base.BaseResponse;

public class RecentSearchesResponse extends BaseResponse<RecentSearchesDTO> {

    public RecentSearchesResponse() {
    }

}
