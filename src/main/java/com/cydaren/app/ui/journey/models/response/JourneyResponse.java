/*
 * Gives the shared BaseResponse wrapper a single Journey as its payload.
 */
package com.cydaren.app.ui.journey.models.response;

import com.cydaren.app.ui.base.BaseResponse;

public class JourneyResponse extends BaseResponse<Journey> {
}
