/*
 * Stores one thread count for a task and round-trips it through an XML element under the key
 * threadCount after the base entity data, with copying delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * InitializeUserAccountCreateDateTaskConfiguration
 */
public class InitializeUserAccountCreateDateTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = 179519357359718654L;

    /**
     * No range is enforced: 0, which is both a new instance's value and the value passed to
     * readInt, is stored as is, and so is a negative number.
     */
    private int threadCount;

    public InitializeUserAccountCreateDateTaskConfiguration() {
        super();
    }

    public InitializeUserAccountCreateDateTaskConfiguration(String uid) {
        super(uid);
    }

    public int getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(int value) {
        threadCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeInt(elm, "threadCount", threadCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        threadCount = XHelper.readInt(elm, "threadCount", 0);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
