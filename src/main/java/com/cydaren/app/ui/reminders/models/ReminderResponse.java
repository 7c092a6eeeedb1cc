/*
 * Fixes BaseResponse's type parameter to ReminderDTO in a concrete class.
 */
package com.cydaren.app.ui.reminders.models;

import com.cydaren.app.ui.base.BaseResponse;

public class ReminderResponse extends BaseResponse<ReminderDTO> {
}
