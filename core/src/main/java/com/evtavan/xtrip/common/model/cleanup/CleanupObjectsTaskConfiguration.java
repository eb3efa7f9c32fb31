/*
 * Stores the settings of an object cleanup task as an entity: two code strings and a thread count,
 * written to and read from XML after the base entity's own fields, and copied through the shared
 * clone helper.
 */
package com.evtavan.xtrip.common.model.cleanup;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * CleanupObjectsTaskConfiguration
 */
public class CleanupObjectsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 172059936864066196L;

    /**
     * Kept as raw strings, as set or read; nothing here splits or checks them.
     */
    private String includeCodes;
    private String ignoreCodes;
    private int threadsCount;

    public CleanupObjectsTaskConfiguration() {
        super();
    }

    public CleanupObjectsTaskConfiguration(String uid) {
        super(uid);
    }

    public String getIncludeCodes() {
        return includeCodes;
    }

    public void setIncludeCodes(String value) {
        includeCodes = value;
    }

    public String getIgnoreCodes() {
        return ignoreCodes;
    }

    public void setIgnoreCodes(String value) {
        ignoreCodes = value;
    }

    public int getThreadsCount() {
        return threadsCount;
    }

    public void setThreadsCount(int value) {
        threadsCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // These element names must match the ones fromXML reads, or a saved value comes back
        // empty.
        XHelper.writeString(elm, "includeCodes", includeCodes);
        XHelper.writeString(elm, "ignoreCodes", ignoreCodes);
        XHelper.writeInt(elm, "threadsCount", threadsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        includeCodes = XHelper.readString(elm, "includeCodes");
        ignoreCodes = XHelper.readString(elm, "ignoreCodes");
        // 0 is passed as the fallback, the same count a new instance starts with.
        threadsCount = XHelper.readInt(elm, "threadsCount", 0);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // Hands the whole copy, with the new-uid flag and the uid map, to the clone helper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
