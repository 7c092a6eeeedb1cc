/*
 * Binds BaseResponse to VahanInfoDTO, giving Gson a concrete type argument to deserialize.
 */
package com.cydaren.app.ui.vahanInfo.models;

import com.cydaren.app.ui.base.BaseResponse;

public class VahanInfoResponse extends BaseResponse<VahanInfoDTO> {

    public VahanInfoResponse() {
    }

}
