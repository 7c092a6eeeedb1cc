/*
 * Gives the shared BaseResponse wrapper a JourneyListDTO, one page of journeys, as its payload.
 */
package com.cydaren.app.ui.journey.models.response;

import com.cydaren.app.ui.base.BaseResponse;

public class JourneyListResponse extends BaseResponse<JourneyListDTO> {
}
