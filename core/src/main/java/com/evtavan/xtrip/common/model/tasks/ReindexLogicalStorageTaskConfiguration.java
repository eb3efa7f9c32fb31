/*
 * Extends the entity-update task configuration with one optional index name, singleIndex, written
 * after the parent's fields and read back under the same key.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * ReindexLogicalStorageTaskConfiguration
 */
public class ReindexLogicalStorageTaskConfiguration extends BaseEntityUpdateTaskConfiguration {

    private static final long serialVersionUID = 535914313811431097L;

    private String singleIndex;

    public ReindexLogicalStorageTaskConfiguration() {
        super();
    }

    public ReindexLogicalStorageTaskConfiguration(String uid) {
        super(uid);
    }

    public String getSingleIndex() {
        return singleIndex;
    }

    public void setSingleIndex(String value) {
        singleIndex = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // Parent fields go first, and singleIndex is added to the same element.
        super.toXML(elm);
        XHelper.writeString(elm, "singleIndex", singleIndex);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        singleIndex = XHelper.readString(elm, "singleIndex");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        // No super.copyFrom call precedes this, so the whole copy, inherited state included, rests
        // on XCloneModelHelper.
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
