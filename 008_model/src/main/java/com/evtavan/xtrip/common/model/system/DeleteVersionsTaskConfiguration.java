/*
 * Entity carrying includeCodes as one string and a threadsCount number. It supports XML write and
 * read and copying from another instance. Each method handles the BaseEntity fields before these
 * two.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;

/**
 * Delete versions task configuration.
 */
public class DeleteVersionsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -3435315865941878245L;

    private String includeCodes;
    /**
     * Primitive int, so an unset value is 0; fromXML also passes 0 as the third argument when
     * reading it.
     */
    private int threadsCount;

    public String getIncludeCodes() {
        return includeCodes;
    }

    public void setIncludeCodes(String value) {
        includeCodes = value;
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
        XHelper.writeString(elm, "includeCodes", includeCodes);
        XHelper.writeInt(elm, "threadsCount", threadsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        includeCodes = XHelper.readString(elm, "includeCodes");
        // Element names match those written by toXML, so the two methods must be renamed together.
        threadsCount = XHelper.readInt(elm, "threadsCount", 0);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast fails with ClassCastException for any source that is not a
        // DeleteVersionsTaskConfiguration.
        DeleteVersionsTaskConfiguration src = (DeleteVersionsTaskConfiguration) source;
        includeCodes = src.includeCodes;
        threadsCount = src.threadsCount;
    }
}
