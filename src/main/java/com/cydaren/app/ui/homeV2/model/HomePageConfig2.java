/*
 * Binds BaseResponse's payload type to a list of BottomTabItem entries.
 */
package com.cydaren.app.ui.homeV2.model;

import com.cydaren.app.ui.base.BaseResponse;

import java.util.List;

public class HomePageConfig2 extends BaseResponse<List<BottomTabItem>> {
}
