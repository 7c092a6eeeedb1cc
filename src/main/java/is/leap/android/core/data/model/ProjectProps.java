/*
 * Wraps a project id that may carry a sub-flow project after a # separator, plus embed and reset
 * flags that default to false. The getters split the id on each call: for A#B, getProjectID
 * returns A and getSubFlowProjectID returns B.
 */
package is.leap.android.core.data.model;

public class ProjectProps {

    public static final String FLOW_MENU_PROJECT_ID_SPLITTER = "#";
    public final String projectID;

    private boolean embed;
    private boolean resetProject;

    public ProjectProps(String projectID) {
        this.projectID = projectID;
    }

    /**
     * Without a separator the id is returned whole, and a null id gives null.
     */
    public String getProjectID() {
        if (projectID == null) {
            return null;
        } else {
            return shouldStartSubFlowProject() ? projectID.split(FLOW_MENU_PROJECT_ID_SPLITTER)[0] : projectID;
        }
    }

    /**
     * Returns null when the id is null or has no separator.
     */
    public String getSubFlowProjectID() {
        if (!shouldStartSubFlowProject()) {
            return null;
        } else {
            return projectID.split(FLOW_MENU_PROJECT_ID_SPLITTER)[1];
        }
    }

    public boolean isEmbed() {
        return embed;
    }

    public boolean isResetProject() {
        return resetProject;
    }

    public void setEmbed(boolean embed) {
        this.embed = embed;
    }

    public void setResetProject(boolean resetProject) {
        this.resetProject = resetProject;
    }

    public boolean shouldStartSubFlowProject() {
        return projectID != null && projectID.contains(FLOW_MENU_PROJECT_ID_SPLITTER);
    }
}
