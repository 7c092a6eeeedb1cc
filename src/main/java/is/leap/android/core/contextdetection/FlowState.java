/*
 * Holds the flow now running: a Flow built from the one passed in, plus its name and unique id.
 * When no flow is held, getFlowId returns -1 and getAllStages returns null. getAllStages lists web
 * pages before non-web ones. The flow's cache entry is read under the "flow_" prefix, and with no
 * flow it is looked up with id -1.
 */
package is.leap.android.core.contextdetection;

import is.leap.android.core.data.LeapCoreCache;
import is.leap.android.core.data.model.Flow;
import is.leap.android.core.data.model.PageData;
import is.leap.android.core.data.model.ProjectParam;

import java.util.ArrayList;
import java.util.List;

public class FlowState {
    private Flow flow;
    private String flowUniqueId;
    private String flowName;

    /**
     * A null argument keeps the flow already held; otherwise a new Flow is built from the argument
     * instead of storing the caller's object.
     */
    private void copyFlow(Flow newFlow) {
        if (newFlow == null) {
            return;
        }
        this.flow = new Flow(newFlow);
    }

    public void reset() {
        clearState();
    }

    /**
     * Name and unique id are overwritten even when newFlow is null and the old flow stays.
     */
    public void setFlow(Flow newFlow, String name, String uniqueId) {
        copyFlow(newFlow);
        this.flowName = name;
        this.flowUniqueId = uniqueId;
    }

    public int getFlowId() {
        if (flow != null) {
            return flow.id;
        }
        return -1;
    }

    public List<PageData> getAllStages() {
        if (flow == null) {
            return null;
        }

        List<PageData> allPages = new ArrayList<>();

        if (flow.webPages != null) {
            allPages.addAll(flow.webPages);
        }
        if (flow.nonWebPages != null) {
            allPages.addAll(flow.nonWebPages);
        }

        return allPages;
    }

    void updateFlow(Flow newFlow) {
        copyFlow(newFlow);
    }

    public ProjectParam getFlowCacheEntry() {
        return LeapCoreCache.getFlowStatus(getFlowId(), "flow_");
    }

    public String getFlowName() {
        return flowName;
    }

    public String getFlowUniqueId() {
        return flowUniqueId;
    }

    /**
     * The project is marked completed by its unique id before clearState nulls that id.
     */
    public void discardFlow() {
        LeapCoreCache.markProjectCompleted(flowUniqueId);
        clearState();
    }

    public boolean hasFlowStages() {
        if (flow == null) {
            return false;
        }
        // Only web pages count, so a flow with only non-web pages reports false.
        return flow.webPages != null && !flow.webPages.isEmpty();
    }

    public void clearState() {
        this.flow = null;
        this.flowUniqueId = null;
        this.flowName = null;
    }
}
