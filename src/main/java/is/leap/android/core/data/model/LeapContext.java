/*
 * Base description of one piece of guided content: its id, name, native and web identifiers,
 * weight, tagged events, trigger and sort position. getInstruction and getContextType tell the
 * LeapFlowDiscovery, LeapAssist and Stage subtypes apart with instanceof checks. compareTo orders
 * contexts by sortOrder. The trigger methods report whether a trigger shows an AUI, whether it is
 * instant or delayed, and how long its delay is.
 */
package is.leap.android.core.data.model;

import java.util.List;

public class LeapContext implements Comparable{

    public final int     id;
    public final List<String> nativeIdentifiers;
    private Integer sortOrder;
    public final int     weight;
    public final boolean hasWebIdentifiers;
    public final List<String> webIdentifiers;
    public final String  name;
    private String downloadAlias;
    public TaggedEvents taggedEvents;
    public boolean checkPoint = false;
    public static final String TAGGED_EVENTS = "tagged_events";

    public final String[] key = {"id", "name"};

    public Trigger trigger;
    public final String uniqueID;

    public LeapContext(int id, String name, List<String> ntvIden, List<String> webIden, int weight, TaggedEvents taggedEvents, boolean checkPoint, Trigger trigger, String uniqueID, Integer sortOrder) {
        this.id = id;
        this.name = name;
        this.nativeIdentifiers = ntvIden;
        this.webIdentifiers = webIden;
        this.weight = weight;
        // A null and an empty web list both count as having no web identifiers.
        this.hasWebIdentifiers = webIden != null && !webIden.isEmpty();
        this.taggedEvents = taggedEvents;
        this.checkPoint = checkPoint;
        this.trigger = trigger;
        this.uniqueID = uniqueID;
        this.sortOrder = sortOrder;
    }

    /**
     * Copies every field by assignment, so the identifier lists, taggedEvents and trigger are
     * shared with the source; a null source throws NullPointerException.
     */
    public LeapContext(LeapContext context) {
        this.id = context.id;
        this.nativeIdentifiers = context.nativeIdentifiers;
        this.weight = context.weight;
        this.hasWebIdentifiers = context.hasWebIdentifiers;
        this.webIdentifiers = context.webIdentifiers;
        this.name = context.name;
        this.downloadAlias = context.downloadAlias;
        this.taggedEvents = context.taggedEvents;
        this.checkPoint = context.checkPoint;
        this.trigger = context.trigger;
        this.uniqueID = context.uniqueID;
        this.sortOrder = context.sortOrder;
    }

    /**
     * Returns null for a null context or any other type, since instanceof is false for null.
     */
    public static Instruction getInstruction(LeapContext ctx) {
        Instruction instruction = null;
        if (ctx instanceof LeapFlowDiscovery) {
            instruction = ((LeapFlowDiscovery) ctx).instruction;
        }
        if (ctx instanceof LeapAssist) {
            instruction = ((LeapAssist) ctx).instruction;
        }
        if (ctx instanceof Stage) {
            instruction = ((Stage) ctx).instruction;
        }
        return instruction;
    }

    /**
     * A plain LeapContext that is none of the three subtypes returns null.
     */
    public String getContextType() {
        if (this instanceof LeapFlowDiscovery) {
            return "discovery";
        }
        if (this instanceof LeapAssist) {
            return "assist";
        }
        if (this instanceof Stage) {
            return "flow";
        }
        return null;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setDownloadAlias(String downloadAlias) {
        this.downloadAlias = downloadAlias;
    }
    public boolean hasActiveTrigger() {
        return this.trigger != null && this.trigger.isShowAui();
    }

    /**
     * A context without a trigger counts as valid.
     */
    public boolean hasValidTrigger() {
        return this.trigger == null || this.trigger.isDelayOrInstant();
    }

    @Override
    public int compareTo(Object o) {
        LeapContext context = (LeapContext) o;
        // nullsLast is true when the other context or its sortOrder is missing.
        boolean nullsLast = !(context != null && context.sortOrder != null);

        // Trace: 3 against 5 gives -2, so this sorts first; 3 against a missing order gives -3; a
        // missing order against 5 gives 5, so this sorts after; two missing orders compare equal.
        if (sortOrder == null) {
            return nullsLast ? 0 : context.sortOrder;
        }

        return nullsLast ? -sortOrder : (sortOrder - context.sortOrder);
    }

    public boolean hasNativeIdentifiers() {
        return nativeIdentifiers != null && !nativeIdentifiers.isEmpty();
    }

    public String getDownloadAlias() { return downloadAlias; }

    /**
     * -1 means no delayed trigger, either because there is no trigger or because it is not of the
     * delay kind.
     */
    public long getTriggerDelay() {
        if (trigger != null && trigger.isDelay()) {
            return trigger.getDelayMillis();
        }
        return -1;
    }
}
