/*
 * Holds a set of type names and two flags for a task, and round-trips them through an XML element.
 * toXML writes the base entity data first and then each field under its own key, and fromXML reads
 * the same keys back after the base data, so the key strings in both methods must stay identical.
 * copyFrom hands the whole copy to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * CheckDuplicateIndexEntryTaskConfiguration
 */
public class CheckDuplicateIndexEntryTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -46152456230899053L;

    /**
     * Insertion-ordered and free of duplicates: adding "A", "B", "A" leaves two entries, A then B.
     */
    private final Set<String> typeList = new LinkedHashSet<>();
    private boolean recover;
    private boolean stopOnError;

    public CheckDuplicateIndexEntryTaskConfiguration() {
        super();
    }

    public CheckDuplicateIndexEntryTaskConfiguration(String uid) {
        super(uid);
    }

    /**
     * There is no setter because the set is final; this returns the live set, so callers add or
     * remove names on it directly.
     */
    public Set<String> getTypeList() {
        return typeList;
    }

    public boolean isRecover() {
        return recover;
    }

    public void setRecover(boolean value) {
        recover = value;
    }

    public boolean isStopOnError() {
        return stopOnError;
    }

    public void setStopOnError(boolean value) {
        stopOnError = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeCollection(elm, "typeList", typeList);
        XHelper.writeBoolean(elm, "recover", recover);
        XHelper.writeBoolean(elm, "stopOnError", stopOnError);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // The set is reused rather than replaced, so it is emptied first; without this, reading
        // into an instance that already holds names would merge old and new ones.
        typeList.clear();
        typeList.addAll(XHelper.<String>readCollection(elm, "typeList"));
        recover = XHelper.readBoolean(elm, "recover", false);
        stopOnError = XHelper.readBoolean(elm, "stopOnError", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
