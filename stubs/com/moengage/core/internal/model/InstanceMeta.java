/*
 * Stand-in for the MoEngage SDK's instance data (see com.moengage.core.MoEngage): the instance id,
 * which is the app id.
 */
package com.moengage.core.internal.model;

public class InstanceMeta {

    private final String instanceId;

    public InstanceMeta(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getInstanceId() {
        return instanceId;
    }
}
