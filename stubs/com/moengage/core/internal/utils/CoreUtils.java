/*
 * Stand-in for the MoEngage SDK's helpers (see com.moengage.core.MoEngage).
 */
package com.moengage.core.internal.utils;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.core.model.AccountMeta;

public class CoreUtils {

    public static AccountMeta accountMetaForInstance(SdkInstance sdkInstance) {
        return new AccountMeta(sdkInstance.getInstanceMeta().getInstanceId());
    }
}
